/*
 * Binds the banner row holder's two views, the banner layout and a FrameLayout, from the row's
 * item view, and nulls them on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.R;

/**
 * The views of the choice list's banner rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeAdHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeAdHolder target;

  public AdpHomeRecycleViewChoice$HomeAdHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeAdHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed. A missing id, or a view that is not an HbBannerLayout
    // or FrameLayout, fails with the field's name.
    target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.home_adv_layout, "field 'mHomeAdvLayout'", HbBannerLayout.class);
    target.fl_dot = Utils.findRequiredViewAsType(source, R.id.fl_dot, "field 'fl_dot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeAdHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAdvLayout = null;
    target.fl_dot = null;
  }
}
