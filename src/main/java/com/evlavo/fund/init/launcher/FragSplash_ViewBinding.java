/*
 * Binds FragSplash's six annotated view fields to views looked up by id in the given root, and
 * clears them again in unbind.
 */
package com.evlavo.fund.init.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;

public class FragSplash_ViewBinding implements Unbinder {
  private FragSplash target;

  @UiThread
  public FragSplash_ViewBinding(FragSplash target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or, for the typed calls, if the view has
    // the wrong type; the message names the field.
    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_full_img, "field 'mIvSplash'", ImageView.class);
    target.mLayBirthday = Utils.findRequiredView(source, R.id.lay_birthday, "field 'mLayBirthday'");
    target.mBackgroundBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mBackgroundBirthday'", LinearLayout.class);
    target.mIVBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'mIVBirthday'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_birthday_name, "field 'mTvName'", TextView.class);
    target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSplash target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplash = null;
    target.mLayBirthday = null;
    target.mBackgroundBirthday = null;
    target.mIVBirthday = null;
    target.mTvName = null;
    target.mBtnSkip = null;
  }
}
