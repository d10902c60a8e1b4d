/*
 * Fills and clears the ButterKnife-bound fields of AdpShowFund.MViewHolder. bind looks up each
 * view by id in the source and casts it into the matching holder field. unbind sets the same six
 * fields back to null.
 */
package com.evlavo.fund.group;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

public class AdpShowFund$MViewHolder$$ViewBinder<T extends AdpShowFund.MViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is missing from the inflated
   * row, so every listed id must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvNewFundTag'");
    target.mTvNewFundTag = finder.castView(view, R.id.tv_tag, "field 'mTvNewFundTag'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'mTvPercent'");
    target.mTvPercent = finder.castView(view, R.id.tv_percent, "field 'mTvPercent'");
    view = finder.findRequiredView(source, R.id.tv_percent_tag, "field 'mTvPercentTag'");
    target.mTvPercentTag = finder.castView(view, R.id.tv_percent_tag, "field 'mTvPercentTag'");
    view = finder.findRequiredView(source, R.id.ll_show_group, "field 'showGroupLl'");
    target.showGroupLl = finder.castView(view, R.id.ll_show_group, "field 'showGroupLl'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder keeps no references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvNewFundTag = null;
    target.mTvContent = null;
    target.mTvPercent = null;
    target.mTvPercentTag = null;
    target.showGroupLl = null;
  }
}
