/*
 * Looks up the ad banner inside a holder's item view and stores it on the holder, then clears it
 * again on unbind. Binding and clearing are each meant to happen once per instance.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;

public class AdpHomeRecycleViewChoice$HomeAdHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeAdHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$HomeAdHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeAdHolder target,
      View source) {
    this.target = target;

    target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.lay_banner_home_adv, "field 'mHomeAdvLayout'", HbBannerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeAdHolder target = this.target;
    // A second unbind finds target already null and throws here, because the line below empties
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAdvLayout = null;
  }
}
