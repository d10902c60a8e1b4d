/*
 * Looks up the required tv_name TextView in the row view and stores it in the holder's mTvName.
 * unbind clears that field and throws IllegalStateException if it is called again.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpHbRecommendMonthly$ViewHolder_ViewBinding implements Unbinder {
  private AdpHbRecommendMonthly.ViewHolder target;

  public AdpHbRecommendMonthly$ViewHolder_ViewBinding(AdpHbRecommendMonthly.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpHbRecommendMonthly.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second unbind call fail at the check above.
    this.target = null;

    target.mTvName = null;
  }
}
