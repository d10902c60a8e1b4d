/*
 * Connects FragBindAccount's six view fields to views in its layout and clears them again. The
 * constructor looks each view up by ID and assigns it into the fragment, and unbind drops the
 * stored fragment first, then nulls every field.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragBindAccount_ViewBinding implements Unbinder {
  private FragBindAccount target;

  public FragBindAccount_ViewBinding(FragBindAccount target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view fails with a message
    // naming the field.
    target.cetAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'cetAuthCode'", ClearableEdittext.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", ClearableEdittext.class);
    target.tvAuthCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'tvAuthCodeSender'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.layNotice = Utils.findRequiredView(source, R.id.lay_notice, "field 'layNotice'");
  }

  @Override
  public void unbind() {
    FragBindAccount target = this.target;
    // A second unbind finds the target already cleared and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetAuthCode = null;
    target.inputPhone = null;
    target.tvAuthCodeSender = null;
    target.tvLogin = null;
    target.tvMessage = null;
    target.layNotice = null;
  }
}
