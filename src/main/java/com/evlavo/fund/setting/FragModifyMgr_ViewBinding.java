/*
 * Binds the gesture-lock switch, the modify-gesture row and the two modify text views of the
 * account management page, and clears them on unbind.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragModifyMgr_ViewBinding implements Unbinder {
  private FragModifyMgr target;

  @UiThread
  public FragModifyMgr_ViewBinding(FragModifyMgr target, View source) {
    this.target = target;

    // The switch listeners in this package read mGestureSwitch and mLayGesturePwd, so they work
    // only while these fields are bound.
    target.mGestureSwitch = Utils.findRequiredViewAsType(source, R.id.switch_gesture, "field 'mGestureSwitch'", SwitchCompat.class);
    // Stays a plain View, since GestureSwitchCheckListener only changes its clickability.
    target.mLayGesturePwd = Utils.findRequiredView(source, R.id.lay_modify_gesture_pwd, "field 'mLayGesturePwd'");
    target.modifyGesturePwdTv = Utils.findRequiredViewAsType(source, R.id.tv_modify_gesture_pwd, "field 'modifyGesturePwdTv'", TextView.class);
    target.modifyPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone, "field 'modifyPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragModifyMgr target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGestureSwitch = null;
    target.mLayGesturePwd = null;
    target.modifyGesturePwdTv = null;
    target.modifyPhoneTv = null;
  }
}

