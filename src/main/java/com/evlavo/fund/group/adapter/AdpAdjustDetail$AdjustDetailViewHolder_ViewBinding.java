/*
 * Connects the fund name and percent text fields of the adjust-detail row holder to views found by
 * id in a row, and unbind sets both back to null. A holder can be unbound only once: unbind clears
 * the stored holder reference first, so a second call throws IllegalStateException.
 */
package com.evlavo.fund.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpAdjustDetail$AdjustDetailViewHolder_ViewBinding implements Unbinder {
  private AdpAdjustDetail.AdjustDetailViewHolder holder;

  public AdpAdjustDetail$AdjustDetailViewHolder_ViewBinding(
      AdpAdjustDetail.AdjustDetailViewHolder holder, View source) {
    this.holder = holder;

    holder.mTvFundName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_fundName, "field 'mTvFundName'", TextView.class);
    holder.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_adjust_percent, "field 'mTvPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpAdjustDetail.AdjustDetailViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvFundName = null;
    holder.mTvPercent = null;
  }
}
