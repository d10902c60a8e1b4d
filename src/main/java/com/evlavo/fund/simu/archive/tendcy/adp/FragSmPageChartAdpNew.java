/*
 * Variant of the page adapter with its own title array, a per-page selected flag and a distinct
 * last page, and it sets load options on every fragment it creates.
 */
package com.evlavo.fund.simu.archive.tendcy.adp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.base.FragSmChartBaseNew;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartLandNew;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartPortNew;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartPortSelf;
import com.evlavo.lib.compont.GlobalApp;

public class FragSmPageChartAdpNew extends FragSmPageChartAdp {

	/**
	 * Defaults to 0 and is read only in getItem, so it must be set before a page is created to
	 * affect that page's IT_STATUS.
	 */
	private int selectedItem;

	public FragSmPageChartAdpNew(AbsHbFrag frag, CycleListAdapter adp, boolean fullDisplay) {
		super(frag, adp, fullDisplay);
	}

	@Override
	protected void loadCycleNames(AbsHbFrag frag) {
		mCycles = frag.getActivity().getResources().getStringArray(R.array.chart_simu_cycle_new);
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
	}

	@Override
	public Fragment getItem(int pos) {
		Bundle bd = new Bundle();
		CycleItem cc = dataSource.getItemByIndex(pos, true);
		bd.putInt("IT_ID", pos);
		bd.putInt("IT_TYPE", cc.cycleType);
		bd.putBoolean("IT_FROM", true);
		bd.putBoolean("IT_STATUS", selectedItem == pos);
		// The last position counts as the self page: with getCount() 5, only pos 4 does. In full
		// display that page gets FragSmChartPortSelf.
		boolean isSelf = pos == getCount() - 1;
		String clsName = fullDisplay ?
				isSelf ? FragSmChartPortSelf.class.getName() : FragSmChartPortNew.class.getName() : FragSmChartLandNew.class.getName();
		FragSmChartBaseNew frg = (FragSmChartBaseNew) Fragment.instantiate(GlobalApp.getApp(), clsName, bd);
		// Every page uses cached settings; only the last page also loads by the settings' date
		// range.
		frg.setLoadOptions(true, isSelf);
		return frg;
	}
}
