/*
 * Binds the RecyclerView field of FragOneKeyConfig from the inflated view, and clears it again on
 * unbind.
 */
package com.evlavo.fund.property.config.onekey;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragOneKeyConfig_ViewBinding implements Unbinder {
  private FragOneKeyConfig target;

  @UiThread
  public FragOneKeyConfig_ViewBinding(FragOneKeyConfig target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView.
    target.mRcyViewInvestment = Utils.findRequiredViewAsType(source, R.id.rcyview_investment, "field 'mRcyViewInvestment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragOneKeyConfig target = this.target;
    // A second unbind fails because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyViewInvestment = null;
  }
}
