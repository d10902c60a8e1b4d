package com.evlavo.fund.archive.simu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

public class FragFundSMArchive$$ViewBinder<T extends FragFundSMArchive> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvFundCompany'");
		target.mTvFundCompany = finder.castView(view, R.id.tv_company_name, "field 'mTvFundCompany'");
		view = finder.findRequiredView(source, R.id.tv_manager, "field 'mTvFundManager'");
		target.mTvFundManager = finder.castView(view, R.id.tv_manager, "field 'mTvFundManager'");
	}

	@Override
	public void unbind(T target) {
		// Cleared on unbind so the fragment holds no views after they are destroyed.
		target.mTvFundCompany = null;
		target.mTvFundManager = null;
	}
}
