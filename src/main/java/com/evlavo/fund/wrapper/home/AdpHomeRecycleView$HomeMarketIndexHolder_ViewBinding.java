/*
 * Binds AdpHomeRecycleView.HomeMarketIndexHolder to its row. It stores the index layout and the
 * ViewFlipper that the holder's setFlipping drives, and unbind clears them again.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.common.widget.HomeMarketIndexLayout;
import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleView$HomeMarketIndexHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleView.HomeMarketIndexHolder target;

  @UiThread
  public AdpHomeRecycleView$HomeMarketIndexHolder_ViewBinding(
      AdpHomeRecycleView.HomeMarketIndexHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing in source or the view found has another class, so a
    // layout without both views fails here rather than at first use.
    target.layIndex = Utils.findRequiredViewAsType(source, R.id.lay_home_market_index, "field 'layIndex'", HomeMarketIndexLayout.class);
    target.mvfpIndex = Utils.findRequiredViewAsType(source, R.id.vfp_market_index, "field 'mvfpIndex'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleView.HomeMarketIndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layIndex = null;
    target.mvfpIndex = null;
  }
}
