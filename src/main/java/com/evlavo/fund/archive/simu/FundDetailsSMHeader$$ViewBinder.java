/*
 * Copies thirteen child views from an inflated layout into the matching package-visible fields of
 * a FundDetailsSMHeader, and clears those same fields again. bind looks each view up by its
 * resource id and then casts it to the field's declared type. unbind reverses every assignment
 * that bind makes.
 */
package com.evlavo.fund.archive.simu;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FundDetailsSMHeader$$ViewBinder<T extends FundDetailsSMHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is handled in two steps: a lookup by id in source, then a cast to the field's type.
   * The quoted field name is passed along so that a failure message can name the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain all thirteen ids. castView likewise fails when a view's class does not match the
    // field, for example a plain View bound to lay_char.
    view = finder.findRequiredView(source, R.id.tv_fund_title, "field 'mTvFundTitle'");
    target.mTvFundTitle = finder.castView(view, R.id.tv_fund_title, "field 'mTvFundTitle'");
    view = finder.findRequiredView(source, R.id.rb_level, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.rb_level, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_fund_type, "field 'mTvFundType'");
    target.mTvFundType = finder.castView(view, R.id.tv_fund_type, "field 'mTvFundType'");
    view = finder.findRequiredView(source, R.id.tv_hmdp, "field 'mTvHmdp'");
    target.mTvHmdp = finder.castView(view, R.id.tv_hmdp, "field 'mTvHmdp'");
    view = finder.findRequiredView(source, R.id.ll_hmdp, "field 'hmdpLl'");
    target.hmdpLl = finder.castView(view, R.id.ll_hmdp, "field 'hmdpLl'");
    view = finder.findRequiredView(source, R.id.tv_sm_zf, "field 'mTvSmZf'");
    target.mTvSmZf = finder.castView(view, R.id.tv_sm_zf, "field 'mTvSmZf'");
    view = finder.findRequiredView(source, R.id.tv_sm_zf_prompt, "field 'mTvSmZfPrompt'");
    target.mTvSmZfPrompt = finder.castView(view, R.id.tv_sm_zf_prompt, "field 'mTvSmZfPrompt'");
    view = finder.findRequiredView(source, R.id.lay_char, "field 'mCharView'");
    target.mCharView = finder.castView(view, R.id.lay_char, "field 'mCharView'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_increase, "field 'mTvIncrease'");
    target.mTvIncrease = finder.castView(view, R.id.tv_increase, "field 'mTvIncrease'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_value_des, "field 'mTvValueDes'");
    target.mTvValueDes = finder.castView(view, R.id.tv_value_des, "field 'mTvValueDes'");
    view = finder.findRequiredView(source, R.id.tv_increase_des, "field 'mTvIncreaseDes'");
    target.mTvIncreaseDes = finder.castView(view, R.id.tv_increase_des, "field 'mTvIncreaseDes'");
  }

  /**
   * Sets the same thirteen fields to null, so the target no longer holds references to the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvFundTitle = null;
    target.mRatingBar = null;
    target.mTvFundType = null;
    target.mTvHmdp = null;
    target.hmdpLl = null;
    target.mTvSmZf = null;
    target.mTvSmZfPrompt = null;
    target.mCharView = null;
    target.mTvValue = null;
    target.mTvIncrease = null;
    target.mTvDate = null;
    target.mTvValueDes = null;
    target.mTvIncreaseDes = null;
  }
}
