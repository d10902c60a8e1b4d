/*
 * Wires a HomeAdHolder to its banner view: the constructor finds lay_banner_home_adv under the
 * given root as an HbBannerLayout and stores it in the holder. unbind later drops that reference
 * and may run only once.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.wrapper.R;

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
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAdvLayout = null;
  }
}
