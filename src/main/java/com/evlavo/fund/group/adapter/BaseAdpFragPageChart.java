package com.evlavo.fund.group.adapter;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

/**
 * Pager adapter for chart pages. The number of pages follows primaryList only, and a null list
 * gives zero pages.
 */
public abstract class BaseAdpFragPageChart extends AbsFragPageAdp {
	protected List<Integer> primaryList;
	protected List<Integer> secondaryList;

	public BaseAdpFragPageChart(AbsHbFrag mHbFragment, List<Integer> primaryList, List<Integer> secondaryList) {
		super(mHbFragment.getChildFragmentManager());
		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
	}

	@Override
	protected String getFragTag(int arg1) {
		// The tag is the page position, so the fragment for each position can be found again.
		return String.valueOf(arg1);
	}

	@Override
	public int getCount() {
		return primaryList == null ? 0 : primaryList.size();
	}

}
