/*
 * ButterKnife view binder for FragSimuDetails. bind looks up five required views by id in the
 * source, casts each one and assigns it to the matching package-visible field on the target.
 * unbind sets the same fields back to null so the fragment stops holding view references.
 */
package com.evlavo.fund.archive.simu;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.archive.WrapContentHeightViewPager;

import evlavo.android.palmfund.R;

public class FragSimuDetails$$ViewBinder<T extends FragSimuDetails> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		// The description string names the field in the error that a failed required lookup
		// reports, so it must match the field that is assigned on the next line.
		view = finder.findRequiredView(source, R.id.vp_archive, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.vp_archive, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.tab_sm, "field 'mIndicator'");
		target.mIndicator = finder.castView(view, R.id.tab_sm, "field 'mIndicator'");
		view = finder.findRequiredView(source, R.id.lay_details_header, "field 'mHeader'");
		target.mHeader = finder.castView(view, R.id.lay_details_header, "field 'mHeader'");
		view = finder.findRequiredView(source, R.id.tv_sm_online_appointment, "field 'mTvOnlineApp'");
		target.mTvOnlineApp = finder.castView(view, R.id.tv_sm_online_appointment, "field 'mTvOnlineApp'");
		view = finder.findRequiredView(source, R.id.tv_sm_telphone_buy, "field 'mTvTelphoneBuy'");
		target.mTvTelphoneBuy = finder.castView(view, R.id.tv_sm_telphone_buy, "field 'mTvTelphoneBuy'");
	}

	@Override
	public void unbind(T target) {
		// Every field set in bind is cleared here, so keep the two lists in step when a view is
		// added.
		target.mViewPager = null;
		target.mIndicator = null;
		target.mHeader = null;
		target.mTvOnlineApp = null;
		target.mTvTelphoneBuy = null;
	}
}
