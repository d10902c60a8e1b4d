/*
 * Looks up each of the fragment's annotated views in the inflated layout by id and assigns it to
 * the matching field. The lookup fails with the quoted field name if a required view is missing or
 * has the wrong type. unbind clears the same fields so the fragment no longer holds the views.
 */
package com.evlavo.fund.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragPwdSetting_ViewBinding implements Unbinder {
  private FragPwdSetting target;

  public FragPwdSetting_ViewBinding(FragPwdSetting target, View source) {
    this.target = target;

    target.tvLabelModifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_label_modify_password, "field 'tvLabelModifyPassword'", TextView.class);
    target.mLayModifyTradePwd = Utils.findRequiredView(source, R.id.lay_modify_trade_pwd, "field 'mLayModifyTradePwd'");
    target.mGestureSwitch = Utils.findRequiredViewAsType(source, R.id.switch_gesture, "field 'mGestureSwitch'", SwitchCompat.class);
    target.mLayGesturePwd = Utils.findRequiredView(source, R.id.lay_modify_gesture_pwd, "field 'mLayGesturePwd'");
    target.modifyGesturePwdTv = Utils.findRequiredViewAsType(source, R.id.tv_modify_gesture_pwd, "field 'modifyGesturePwdTv'", TextView.class);
    target.mLayFingerPwd = Utils.findRequiredView(source, R.id.lay_finger_pwd, "field 'mLayFingerPwd'");
  }

  @Override
  public void unbind() {
    FragPwdSetting target = this.target;
    // Unbinding twice is an error: target is set to null below, so this check fires on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelModifyPassword = null;
    target.mLayModifyTradePwd = null;
    target.mGestureSwitch = null;
    target.mLayGesturePwd = null;
    target.modifyGesturePwdTv = null;
    target.mLayFingerPwd = null;
  }
}
