/*
 * Base for chart pagers that hold one fragment page per entry in primaryList, managed by the host
 * fragment's child fragment manager. Subclasses build each page and call withCycleArgs to hand it
 * its cycle value and a copy of secondaryList.
 */
package com.evlavo.fund.group.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdpFragPageChart extends AbsFragPageAdp {
	protected List<Integer> primaryList;
	protected List<Integer> secondaryList;

	public BaseAdpFragPageChart(Fragment mHbFragment, List<Integer> primaryList, List<Integer> secondaryList) {
		super(mHbFragment.getChildFragmentManager());
		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
	}

	@Override
	protected String getFragTag(int arg1) {
		// Page tags are the position as text, e.g. "2" for the third page.
		return String.valueOf(arg1);
	}

	@Override
	public int getCount() {
		// A null primary list gives an empty pager instead of failing.
		return primaryList == null ? 0 : primaryList.size();
	}

	/** Tells the page its cycle (IT_TYPE) and the cycles left out of the pager (IT_VALUE_1), by which it finds its label. */
	protected Fragment withCycleArgs(Fragment page, int position) {
		Bundle args = new Bundle();
		args.putInt("IT_TYPE", primaryList.get(position));
		// The list is copied, so later changes to secondaryList do not reach arguments already
		// given to a page.
		args.putIntegerArrayList("IT_VALUE_1", secondaryList == null ? null : new ArrayList<>(secondaryList));
		page.setArguments(args);
		return page;
	}
}
