/*
 * Looks up an image view at iv_title and a text view at tv_des under the holder's root and stores
 * them in the SchoolHolder. unbind nulls them so the holder stops referring to the views.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleViewChoice$SchoolHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.SchoolHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$SchoolHolder_ViewBinding(AdpHomeRecycleViewChoice.SchoolHolder target,
      View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.SchoolHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mDesc = null;
  }
}
