/*
 * Binds the eight view fields of the by-group row holder to views looked up by id in a row, and
 * clears them again on unbind. The constructor fills each holder field from the given source view.
 * unbind nulls those same fields, so the holder no longer references that row's views.
 */
package com.evlavo.fund.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpAdjustByGroup$AdjustByGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is how a second unbind is
   * detected.
   */
  private AdpAdjustByGroup.AdjustByGroupViewHolder holder;

  public AdpAdjustByGroup$AdjustByGroupViewHolder_ViewBinding(
      AdpAdjustByGroup.AdjustByGroupViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails when its id is missing from source, and the quoted field name appears in
    // the error. findRequiredViewAsType also requires the found view to be a TextView.
    holder.rootView = Utils.findRequiredView(source, R.id.lay_adjust_by_group_item, "field 'rootView'");
    holder.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_type, "field 'mTvType'", TextView.class);
    holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_name, "field 'mTvName'", TextView.class);
    holder.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_income, "field 'mTvIncome'", TextView.class);
    holder.mTvIncomeTip = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_income_tip, "field 'mTvIncomeTip'", TextView.class);
    holder.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_date, "field 'mTvDate'", TextView.class);
    holder.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_days, "field 'mTvDays'", TextView.class);
    holder.mTvBuyTag = Utils.findRequiredViewAsType(source, R.id.tv_adjust_by_group_buy_tag, "field 'mTvBuyTag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpAdjustByGroup.AdjustByGroupViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rootView = null;
    holder.mTvType = null;
    holder.mTvName = null;
    holder.mTvIncome = null;
    holder.mTvIncomeTip = null;
    holder.mTvDate = null;
    holder.mTvDays = null;
    holder.mTvBuyTag = null;
  }
}
