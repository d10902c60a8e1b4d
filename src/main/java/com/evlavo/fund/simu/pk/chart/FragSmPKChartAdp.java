/*
 * Creates one chart page per cycle for the PK pager, taking page and tab titles and each page's
 * cycle type from the shared cycle list.
 */
package com.evlavo.fund.simu.pk.chart;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.common.BaseChartAdapter;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;
import com.evlavo.lib.compont.GlobalApp;

public class FragSmPKChartAdp extends BaseChartAdapter {


    public FragSmPKChartAdp(AbsHbFrag frag, CycleListAdapter adapter, boolean isPort) {
        super(frag, adapter, isPort);
    }

    @Override
    public Fragment createFragment(int pos) {
        Bundle args = new Bundle();
        CycleItem cycleItem = dataSource.getItemByIndex(pos, true);

        // Each page receives its position as IT_ID and its cycle type as IT_TYPE, and IT_STATUS is
        // true for every page.
        args.putInt("IT_ID", pos);
        args.putInt("IT_TYPE", cycleItem.cycleType);
        args.putBoolean("IT_STATUS", true);

        // fullDisplay selects the portrait page class, otherwise the landscape one.
        Class<?> cls =(fullDisplay?FragSmPKChartPortNew.class:FragSmPKChartLandNew.class);
        return Fragment.instantiate(GlobalApp.getApp(), cls.getName(), args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataSource.getCycleName(position);
    }

    @Override
    protected String getTabTitle(int position) {
        return dataSource.getCycleName(position);
    }
}
