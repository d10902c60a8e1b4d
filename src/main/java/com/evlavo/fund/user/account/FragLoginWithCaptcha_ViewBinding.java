/*
 * Binds the fragment's view fields to views found by id under the given root, and unbind clears
 * them again. Both the constructor and unbind touch the same ten fields in the same order.
 */
package com.evlavo.fund.user.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragLoginWithCaptcha_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind.
   */
  private FragLoginWithCaptcha target;

  public FragLoginWithCaptcha_ViewBinding(FragLoginWithCaptcha target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.layNotice = Utils.findRequiredViewAsType(source, R.id.lay_notice, "field 'layNotice'", LinearLayout.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", ClearableEdittext.class);
    target.cetAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'cetAuthCode'", ClearableEdittext.class);
    target.tvAuthCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'tvAuthCodeSender'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    target.tvRegisterXieyi = Utils.findRequiredViewAsType(source, R.id.tv_register_xieyi, "field 'tvRegisterXieyi'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // clThirdLogin is declared as a plain View, so it is looked up without a type check.
    target.clThirdLogin = Utils.findRequiredView(source, R.id.cl_third_login, "field 'clThirdLogin'");
  }

  @Override
  public void unbind() {
    FragLoginWithCaptcha target = this.target;
    // A second unbind throws, because the target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.layNotice = null;
    target.inputPhone = null;
    target.cetAuthCode = null;
    target.tvAuthCodeSender = null;
    target.tvLogin = null;
    target.tvPwdLogin = null;
    target.tvRegisterXieyi = null;
    target.mScrollView = null;
    target.clThirdLogin = null;
  }
}
