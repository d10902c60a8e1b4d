package com.evlavo.fund.group.adapter;

import androidx.fragment.app.Fragment;


import com.evlavo.fund.group.FragChartPort;

import java.util.List;

/**
 * The group chart pager's default pages (GroupChartPagerLayout.setFragMger): one FragChartPort a
 * cycle of primaryList, told its cycle (IT_TYPE) and the cycles left out of the pager
 * (IT_VALUE_1), by which it finds its label.
 */
public class AdpFragPageChart extends BaseAdpFragPageChart {

	public AdpFragPageChart(Fragment mHbFragment, List<Integer> primaryList, List<Integer> secondaryList) {
		super(mHbFragment, primaryList, secondaryList);
	}

	@Override
	public Fragment getPageFragment(int position) {
		return withCycleArgs(new FragChartPort(), position);
	}
}
