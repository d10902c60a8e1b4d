/*
 * Binds the strategy question row holder's ViewFlipper from the row's item view and clears it on
 * unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's strategy question rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeStrategyAskQuestioinHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeStrategyAskQuestioinHolder target;

  public AdpHomeRecycleViewChoice$HomeStrategyAskQuestioinHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeStrategyAskQuestioinHolder target, View source) {
    this.target = target;

    // The lookup is required: the row layout must hold a ViewFlipper at flipper, or construction
    // fails with the field named.
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeStrategyAskQuestioinHolder target = this.target;
    // The first unbind nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flipper = null;
  }
}
