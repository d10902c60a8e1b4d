/*
 * Supplies one fragment per entry of FragOptional.TAB_TITLES to a tabbed pager and remembers which
 * page object the pager last made primary. Each fragment is created by class name with a bundle
 * carrying its tab title and position.
 */
package com.evlavo.fund.init.home.optional;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.optional.FragOptionalGmList;
import com.evlavo.fund.optional.FragOptionalGroupNew;
import com.evlavo.fund.simu.optional.FragOptionalSmList;
import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpOptionalPager extends AbsFragPageAdp {
    private Object primaryItem;

    public AdpOptionalPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putString("IT_TYPE", FragOptional.TAB_TITLES[position]);
        args.putInt("IT_ID", position);
        String cls;
        // Positions 0 and 1 get their own fragment classes; every later position, however many
        // titles exist, uses FragOptionalSmList.
        if (position == 0) {
            cls = FragOptionalGmList.class.getName();
        } else if (position == 1) {
            cls = FragOptionalGroupNew.class.getName();
        } else {
            cls = FragOptionalSmList.class.getName();
        }
        return Fragment.instantiate(FundApp.getApp(), cls, args);

    }

    @Override
    protected String getTabTitle(int position) {
        return FragOptional.TAB_TITLES[position];
    }

    @Override
    public long getFragmentId(int position) {
        return super.getFragmentId(position);
    }

    @Override
    public int getCount() {
        return FragOptional.TAB_TITLES.length;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stored before delegating so getPrimaryItem returns the current page; it stays null until
        // the pager first sets one.
        this.primaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public Object getPrimaryItem() {
        return primaryItem;
    }
}
