/*
 * Ties the recommended-group row holder's five text fields and root view to views found by id in a
 * row, and clears them on unbind. Each lookup fails when its id is missing from the source view,
 * and the error names the holder field. unbind nulls the stored holder first, so a second call
 * throws IllegalStateException.
 */
package com.evlavo.fund.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpAdjustRecommendGroup$AdjustRecommendGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private AdpAdjustRecommendGroup.AdjustRecommendGroupViewHolder holder;

  public AdpAdjustRecommendGroup$AdjustRecommendGroupViewHolder_ViewBinding(
      AdpAdjustRecommendGroup.AdjustRecommendGroupViewHolder holder, View source) {
    this.holder = holder;

    holder.tvAdjustRecommendGroupName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_recommend_group_name, "field 'tvAdjustRecommendGroupName'", TextView.class);
    holder.tvAdjustRecommendGroupIncome = Utils.findRequiredViewAsType(source, R.id.tv_adjust_recommend_group_income, "field 'tvAdjustRecommendGroupIncome'", TextView.class);
    holder.tvAdjustRecommendGroupInfo = Utils.findRequiredViewAsType(source, R.id.tv_adjust_recommend_group_info, "field 'tvAdjustRecommendGroupInfo'", TextView.class);
    holder.tvAdjustRecommendGroupIncomeDate = Utils.findRequiredViewAsType(source, R.id.tv_adjust_recommend_group_income_date, "field 'tvAdjustRecommendGroupIncomeDate'", TextView.class);
    holder.tvAdjustRecommendByGroupBuyTag = Utils.findRequiredViewAsType(source, R.id.tv_adjust_recommend_by_group_buy_tag, "field 'tvAdjustRecommendByGroupBuyTag'", TextView.class);
    // The root is looked up as a plain View with no type check, because the holder only toggles
    // its enabled state.
    holder.rootView = Utils.findRequiredView(source, R.id.ll_adjust_recommend_group_item, "field 'rootView'");
  }

  @Override
  public void unbind() {
    AdpAdjustRecommendGroup.AdjustRecommendGroupViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvAdjustRecommendGroupName = null;
    holder.tvAdjustRecommendGroupIncome = null;
    holder.tvAdjustRecommendGroupInfo = null;
    holder.tvAdjustRecommendGroupIncomeDate = null;
    holder.tvAdjustRecommendByGroupBuyTag = null;
    holder.rootView = null;
  }
}
