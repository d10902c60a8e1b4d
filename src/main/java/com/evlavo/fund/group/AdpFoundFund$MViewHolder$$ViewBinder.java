package com.evlavo.fund.group;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Binds the six row views to the holder; the two plain View fields need no cast.
 */
public class AdpFoundFund$MViewHolder$$ViewBinder<T extends AdpFoundFund.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required, so a row layout missing any of them fails at bind time with the named
    // field.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'mTvPercent'");
    target.mTvPercent = finder.castView(view, R.id.tv_percent, "field 'mTvPercent'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_unable_found_tip, "field 'mTvNotFound'");
    target.mTvNotFound = view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'itemView'");
    target.itemView = view;
  }

  /**
   * Clears the holder's view fields so it stops holding the row views.
   */
  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mTvTitle = null;
    target.mTvPercent = null;
    target.mSeekBar = null;
    target.mTvNotFound = null;
    target.itemView = null;
  }
}
