package com.evlavo.fund.account;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

// Generated code from Butter Knife. Do not modify!
public class FragLevelUpgrade$$ViewBinder<T extends com.evlavo.fund.account.FragLevelUpgrade> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: a missing id throws during binding instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hb_bean, "field 'mTvHbBean'");
    target.mTvHbBean = finder.castView(view, R.id.tv_hb_bean, "field 'mTvHbBean'");
    view = finder.findRequiredView(source, R.id.tv_fund_name, "field 'mTvFundName'");
    target.mTvFundName = finder.castView(view, R.id.tv_fund_name, "field 'mTvFundName'");
    view = finder.findRequiredView(source, R.id.tv_fund_des, "field 'mTvFundDes'");
    target.mTvFundDes = finder.castView(view, R.id.tv_fund_des, "field 'mTvFundDes'");
    view = finder.findRequiredView(source, R.id.tv_fund_income_rate, "field 'mTvIncomeRate'");
    target.mTvIncomeRate = finder.castView(view, R.id.tv_fund_income_rate, "field 'mTvIncomeRate'");
    view = finder.findRequiredView(source, R.id.tv_fund_income_type, "field 'mTvIncomeType'");
    target.mTvIncomeType = finder.castView(view, R.id.tv_fund_income_type, "field 'mTvIncomeType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
  }

  /**
   * Nulls the bound views on unbind so the fragment keeps no view references. Code that runs after
   * this point, such as a late onDataChanged calling refreshViews, would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTvHbBean = null;
    target.mTvFundName = null;
    target.mTvFundDes = null;
    target.mTvIncomeRate = null;
    target.mTvIncomeType = null;
    target.mTvAmount = null;
  }
}
