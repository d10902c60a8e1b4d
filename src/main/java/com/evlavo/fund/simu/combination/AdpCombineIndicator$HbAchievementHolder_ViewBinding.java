/*
 * Copies the three TextViews of a HbAchievementHolder out of an inflated item view by id, and
 * later clears them again. The constructor does all lookups at once; unbind works once per
 * binding, because it nulls the stored target first and a second call then finds it null and
 * throws.
 */
package com.evlavo.fund.simu.combination;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCombineIndicator$HbAchievementHolder_ViewBinding implements Unbinder {
  private AdpCombineIndicator.HbAchievementHolder target;

  public AdpCombineIndicator$HbAchievementHolder_ViewBinding(
      AdpCombineIndicator.HbAchievementHolder target, View source) {
    this.target = target;

    // Each error string names the field whose view is missing or of the wrong type.
    target.tvAchievementType = Utils.findRequiredViewAsType(source, R.id.tv_achievement_type, "field 'tvAchievementType'", TextView.class);
    target.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    target.tvHs300Value = Utils.findRequiredViewAsType(source, R.id.tv_hs300_value, "field 'tvHs300Value'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpCombineIndicator.HbAchievementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAchievementType = null;
    target.tvFundValue = null;
    target.tvHs300Value = null;
  }
}
