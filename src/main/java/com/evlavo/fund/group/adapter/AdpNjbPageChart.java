package com.evlavo.fund.group.adapter;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.group.recommend.FragRecommendChartPort;

import java.util.List;

/**
 * The recommended group's chart pager (RecommendGroupAnalysis.setData): one FragRecommendChartPort a
 * cycle of primaryList, told its cycle (IT_TYPE) and the cycles left out (IT_VALUE_1), as the
 * default AdpFragPageChart tells its pages.
 */
public class AdpNjbPageChart extends BaseAdpFragPageChart {

	public AdpNjbPageChart(AbsHbFrag mHbFragment, List<Integer> primaryList, List<Integer> secondaryList) {
		super(mHbFragment, primaryList, secondaryList);
	}

	@Override
	public Fragment getPageFragment(int position) {
		return withCycleArgs(new FragRecommendChartPort(), position);
	}
}
