/*
 * Binds AdpHomeRecycleView.UserGuideHolder to its row by storing the guide ImageView that
 * bindUserGuide loads an image into. unbind nulls it once and throws if called again.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleView$UserGuideHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleView.UserGuideHolder target;

  @UiThread
  public AdpHomeRecycleView$UserGuideHolder_ViewBinding(AdpHomeRecycleView.UserGuideHolder target,
      View source) {
    this.target = target;

    // Throws if iv_user_guide is missing from source or is not an ImageView.
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_user_guide, "field 'mIvGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleView.UserGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGuide = null;
  }
}
