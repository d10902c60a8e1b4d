/*
 * Binds AdpHomeRecycleView.HomeTipsHolder to its row by storing the tips ViewFlipper. bindTips
 * fills that flipper with pages and setFlipping starts or stops it; unbind releases it.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleView$HomeTipsHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleView.HomeTipsHolder target;

  @UiThread
  public AdpHomeRecycleView$HomeTipsHolder_ViewBinding(AdpHomeRecycleView.HomeTipsHolder target,
      View source) {
    this.target = target;

    target.mvfpTips = Utils.findRequiredViewAsType(source, R.id.vfp_tips, "field 'mvfpTips'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleView.HomeTipsHolder target = this.target;
    // Clearing this.target before the field lets the null check catch a repeated unbind, which
    // then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvfpTips = null;
  }
}
