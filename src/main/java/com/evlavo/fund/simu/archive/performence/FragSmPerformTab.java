/*
 * Shows a tab pager whose pages come from PerformPagerAdapter, always starting on the first tab,
 * and forwards events to its child fragments.
 */
package com.evlavo.fund.simu.archive.performence;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.aty.AbsFrag;

import java.util.List;

/**
 * 基金业绩走势页签
 */
public class FragSmPerformTab extends AbsHbFrag {

	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	@BindView(R.id.tabs)
	TabLayout mTabLayout;
	private PerformPagerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		// Reuses the net-worth tab layout, which must contain the viewpager and tabs ids bound
		// here.
		return R.layout.frag_sm_networth_list_layout;
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {

	}

	@Override
	protected void initData(Bundle parames) {
		// The adapter is built once, with the first arguments bundle, and later initData calls
		// reuse it.
		if (adapter == null) {
			adapter = new PerformPagerAdapter(getActivity(), getChildFragmentManager(),parames);

		}
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(0);
		mTabLayout.setupWithViewPager(mViewPager);
	}

	@Override
	public boolean dispatchChildEvent(int cmdId, int result) {
		List<Fragment> childList = getChildFragmentManager().getFragments();
		int size = childList == null ? 0 : childList.size();
		AbsFrag childFrag = null;
		for (int i = 0; i < size; i++) {
			// Each child fragment must be an AbsFrag or the cast throws; the method returns true
			// regardless.
			childFrag = (AbsFrag) childList.get(i);
			if (childFrag != null)
				childFrag.dispatchChildEvent(cmdId, result);
		}
		return true;
	}

}
