/*
 * Binds and releases the banner view of the home list's advert holder. The constructor finds
 * lay_banner_home_adv in the source view and stores it in mHomeAdvLayout, and unbind clears that
 * field.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;

public class AdpHomeRecycleViewFund$HolderHomeAdv_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewFund.HolderHomeAdv target;

  @UiThread
  public AdpHomeRecycleViewFund$HolderHomeAdv_ViewBinding(AdpHomeRecycleViewFund.HolderHomeAdv target, View source) {
    this.target = target;

    target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.lay_banner_home_adv, "field 'mHomeAdvLayout'", HbBannerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException, because the first call sets
    // target to null.
    AdpHomeRecycleViewFund.HolderHomeAdv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAdvLayout = null;
  }
}
