/*
 * Binds the three TextViews of an AdpHbAchievement row holder to views found by id in the item
 * view, and clears them again on unbind.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpHbAchievement$HbAchievementHolder_ViewBinding implements Unbinder {
  private AdpHbAchievement.HbAchievementHolder holder;

  public AdpHbAchievement$HbAchievementHolder_ViewBinding(AdpHbAchievement.HbAchievementHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    holder.tvAchievementType = Utils.findRequiredViewAsType(source, R.id.tv_achievement_type, "field 'tvAchievementType'", TextView.class);
    holder.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    holder.tvHs300Value = Utils.findRequiredViewAsType(source, R.id.tv_hs300_value, "field 'tvHs300Value'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpHbAchievement.HbAchievementHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference before the fields makes a second unbind throw instead of
    // running twice.
    this.holder = null;

    holder.tvAchievementType = null;
    holder.tvFundValue = null;
    holder.tvHs300Value = null;
  }
}
