package com.evlavo.fund.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Binds the four settings views by id; any missing id makes findRequiredView throw while the view
 * is being bound.
 */
public class FragModifyMgr$$ViewBinder<T extends FragModifyMgr> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_gesture, "field 'mGestureSwitch'");
    target.mGestureSwitch = finder.castView(view, R.id.switch_gesture, "field 'mGestureSwitch'");
    view = finder.findRequiredView(source, R.id.lay_modify_gesture_pwd, "field 'mLayGesturePwd'");
    target.mLayGesturePwd = view;
    view = finder.findRequiredView(source, R.id.tv_modify_gesture_pwd, "field 'modifyGesturePwdTv'");
    target.modifyGesturePwdTv = finder.castView(view, R.id.tv_modify_gesture_pwd, "field 'modifyGesturePwdTv'");
    view = finder.findRequiredView(source, R.id.tv_modify_phone, "field 'modifyPhoneTv'");
    target.modifyPhoneTv = finder.castView(view, R.id.tv_modify_phone, "field 'modifyPhoneTv'");
  }

  /**
   * Drops the view references when the fragment's view goes away, so a fragment held without its
   * view keeps none of them.
   */
  @Override public void unbind(T target) {
    target.mGestureSwitch = null;
    target.mLayGesturePwd = null;
    target.modifyGesturePwdTv = null;
    target.modifyPhoneTv = null;
  }
}
