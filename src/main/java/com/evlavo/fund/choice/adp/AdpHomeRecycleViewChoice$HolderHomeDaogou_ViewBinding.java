/*
 * Binds the adviser row holder's single view from the row's item view and clears it on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's adviser rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HolderHomeDaogou_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HolderHomeDaogou target;

  public AdpHomeRecycleViewChoice$HolderHomeDaogou_ViewBinding(AdpHomeRecycleViewChoice.HolderHomeDaogou target, View source) {
    this.target = target;

    // Only presence is checked here: the field gets a plain View with no type cast, so any view
    // type at investment_adviser is accepted.
    target.investmentAdviser = Utils.findRequiredView(source, R.id.investment_adviser, "field 'investmentAdviser'");
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HolderHomeDaogou target = this.target;
    // The first unbind nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investmentAdviser = null;
  }
}
