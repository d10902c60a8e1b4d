/*
 * Binds the risk note row holder's one text view from the row's item view and clears it again on
 * unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's risk note rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$AdvTextHint_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.AdvTextHint target;

  /**
   * The lookup is required: a missing tv_hint view, or one that isn't a TextView, fails at once
   * with mTextHint named in the message.
   */
  public AdpHomeRecycleViewChoice$AdvTextHint_ViewBinding(AdpHomeRecycleViewChoice.AdvTextHint target, View source) {
    this.target = target;

    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTextHint'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.AdvTextHint target = this.target;
    // The first unbind nulls target, so unbinding the same binding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHint = null;
  }
}
