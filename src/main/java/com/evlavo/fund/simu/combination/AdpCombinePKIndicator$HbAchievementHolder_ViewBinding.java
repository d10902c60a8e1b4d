/*
 * Butter Knife binding for the indicator adapter's row holder: it fills the four text views from
 * an inflated row and clears them on unbind.
 */
package com.evlavo.fund.simu.combination;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCombinePKIndicator$HbAchievementHolder_ViewBinding implements Unbinder {
  private AdpCombinePKIndicator.HbAchievementHolder target;

  public AdpCombinePKIndicator$HbAchievementHolder_ViewBinding(AdpCombinePKIndicator.HbAchievementHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout as a TextView, or the lookup throws.
    target.tvAchievementType = Utils.findRequiredViewAsType(source, R.id.tv_achievement_type, "field 'tvAchievementType'", TextView.class);
    target.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    target.tvFundValue2 = Utils.findRequiredViewAsType(source, R.id.tv_fund_value2, "field 'tvFundValue2'", TextView.class);
    target.tvHs300Value = Utils.findRequiredViewAsType(source, R.id.tv_hs300_value, "field 'tvHs300Value'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpCombinePKIndicator.HbAchievementHolder target = this.target;
    // Target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAchievementType = null;
    target.tvFundValue = null;
    target.tvFundValue2 = null;
    target.tvHs300Value = null;
  }
}
