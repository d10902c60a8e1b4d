/*
 * Supplies the pages of a chart pager: each position becomes a new chart fragment whose arguments
 * carry the position and that item's cycle type, and page and tab titles come from a string array
 * read once during construction.
 */
package com.evlavo.fund.simu.archive.tendcy.adp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.common.BaseChartAdapter;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartLandNew;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartPortNew;
import com.evlavo.lib.compont.GlobalApp;

public class FragSmPageChartAdp extends BaseChartAdapter {
	String[] mCycles = null;
	
	public FragSmPageChartAdp(AbsHbFrag frag, CycleListAdapter adp, boolean fullDisplay) {
		super(frag,adp,fullDisplay);
		// Called after super so an override runs on an adapter that is already set up; the
		// fragment must already have an activity, because getActivity() is dereferenced here.
		loadCycleNames(frag);
	}
	
	protected void loadCycleNames(AbsHbFrag frag){
		mCycles = frag.getActivity().getResources().getStringArray(R.array.chart_simu_cycle);		
	}
	
	@Override
	public Fragment getItem(int pos) {		
		Bundle bd =new  Bundle();
		CycleItem cc = dataSource.getItemByIndex(pos, true);		
		bd.putInt("IT_ID", pos);
		bd.putInt("IT_TYPE", cc.cycleType);
		// The class choice is as written: fullDisplay true yields the Port fragment and false the Land
		// fragment.
		String clsName = (fullDisplay?FragSmChartPortNew.class:FragSmChartLandNew.class).getName();
		return Fragment.instantiate(GlobalApp.getApp(), clsName, bd);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Titles wrap by modulo: with 4 titles, position 5 shows mCycles[1].
		return mCycles[position%mCycles.length];
	}
	
	@Override
	protected String getTabTitle(int pos) {
		return mCycles[pos%mCycles.length];
	}

}
