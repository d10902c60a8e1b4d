/*
 * Connects FragBindPhone's four view fields to views in its layout and later clears them. The
 * constructor looks up each id under the given root, failing if a view is missing or of the wrong
 * type; unbind nulls the fields and may run only once per instance.
 */
package com.evlavo.fund.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragBindPhone_ViewBinding implements Unbinder {
  private FragBindPhone target;

  @UiThread
  public FragBindPhone_ViewBinding(FragBindPhone target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is absent.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtPhone'", ClearableEdittext.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragBindPhone target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mTvSubmit = null;
  }
}
