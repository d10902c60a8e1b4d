/*
 * Connects the four TextViews of an AdpCombinePKIndicator row holder to views found by id inside a
 * given root view, and later releases those references. The constructor must run before unbind,
 * and unbind can succeed only once per instance.
 */
package com.evlavo.fund.simu.combination.pk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCombinePKIndicator$HbAchievementHolder_ViewBinding implements Unbinder {
  private AdpCombinePKIndicator.HbAchievementHolder holder;

  public AdpCombinePKIndicator$HbAchievementHolder_ViewBinding(AdpCombinePKIndicator.HbAchievementHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails at construction if source lacks the id or the view there is not a
    // TextView, so the layout and the holder fields must agree.
    holder.tvAchievementType = Utils.findRequiredViewAsType(source, R.id.tv_achievement_type, "field 'tvAchievementType'", TextView.class);
    holder.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    holder.tvFundValue2 = Utils.findRequiredViewAsType(source, R.id.tv_fund_value2, "field 'tvFundValue2'", TextView.class);
    holder.tvHs300Value = Utils.findRequiredViewAsType(source, R.id.tv_hs300_value, "field 'tvHs300Value'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpCombinePKIndicator.HbAchievementHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvAchievementType = null;
    holder.tvFundValue = null;
    holder.tvFundValue2 = null;
    holder.tvHs300Value = null;
  }
}
