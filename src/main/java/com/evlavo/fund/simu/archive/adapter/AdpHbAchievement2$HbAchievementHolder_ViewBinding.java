/*
 * Binds the four TextViews of an AdpHbAchievement2 row holder, including the extra tlpj column, to
 * views found by id in the item view, and clears them on unbind.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpHbAchievement2$HbAchievementHolder_ViewBinding implements Unbinder {
  private AdpHbAchievement2.HbAchievementHolder holder;

  public AdpHbAchievement2$HbAchievementHolder_ViewBinding(AdpHbAchievement2.HbAchievementHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    holder.tvAchievementType = Utils.findRequiredViewAsType(source, R.id.tv_achievement_type, "field 'tvAchievementType'", TextView.class);
    holder.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    holder.tvTlpjValue = Utils.findRequiredViewAsType(source, R.id.tv_tlpj_value, "field 'tvTlpjValue'", TextView.class);
    holder.tvHs300Value = Utils.findRequiredViewAsType(source, R.id.tv_hs300_value, "field 'tvHs300Value'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpHbAchievement2.HbAchievementHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder first makes a repeated unbind throw.
    this.holder = null;

    holder.tvAchievementType = null;
    holder.tvFundValue = null;
    holder.tvTlpjValue = null;
    holder.tvHs300Value = null;
  }
}
