/*
 * Fills the row holder's view fields from the inflated row when constructed and nulls them again
 * in unbind. The target is held only between those two calls.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of AdpFoundFund.MViewHolder by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class AdpFoundFund$MViewHolder_ViewBinding implements Unbinder {
  private AdpFoundFund.MViewHolder target;

  @UiThread
  public AdpFoundFund$MViewHolder_ViewBinding(AdpFoundFund.MViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, with the quoted field name in the error, when the
    // id is absent from the row.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvNotFound = Utils.findRequiredView(source, R.id.tv_unable_found_tip, "field 'mTvNotFound'");
    // itemView points at the rl_item view; FoundFundItemClickListener.changed looks at this view's
    // parent to find the list and its adapter.
    target.itemView = Utils.findRequiredView(source, R.id.rl_item, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFoundFund.MViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mTvTitle = null;
    target.mTvPercent = null;
    target.mSeekBar = null;
    target.mTvNotFound = null;
    target.itemView = null;
  }
}
