/*
 * Binds a school holder's image and description views from its item view, and nulls both again on
 * unbind. Construction fails if either view is missing or has the wrong type.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpHomeRecycleViewChoice$SchoolHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.SchoolHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$SchoolHolder_ViewBinding(AdpHomeRecycleViewChoice.SchoolHolder target,
      View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    // The description id comes from another module's R class; the lookup is still done inside
    // source, so the layout must contain a TextView with that id.
    target.mDesc = Utils.findRequiredViewAsType(source, com.evlavo.fund.user.R.id.tv_des, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.SchoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing means a second unbind reaches the throw above rather than clearing
    // twice.
    this.target = null;

    target.mIvTitle = null;
    target.mDesc = null;
  }
}
