/*
 * Binds the fragment's seven annotated view fields. The constructor looks up each id in the given
 * root view as a required view of the expected type and assigns it, and unbind sets them back to
 * null.
 */
package com.evlavo.fund.user.account.active;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountActivation_ViewBinding implements Unbinder {
  private FragAccountActivation target;

  public FragAccountActivation_ViewBinding(FragAccountActivation target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, and the message names the field.
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", ClearableEdittext.class);
    target.etInputTradePwd = Utils.findRequiredViewAsType(source, R.id.et_input_trade_pwd, "field 'etInputTradePwd'", ClearableEdittext.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvLabelMobile = Utils.findRequiredViewAsType(source, R.id.tv_label_mobile, "field 'tvLabelMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'etCode'", ClearableEdittext.class);
    target.tvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'tvCodeSender'", TextView.class);
  }

  @Override
  public void unbind() {
    FragAccountActivation target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealname = null;
    target.etIdentify = null;
    target.etInputTradePwd = null;
    target.tvSubmit = null;
    target.tvLabelMobile = null;
    target.etCode = null;
    target.tvCodeSender = null;
  }
}
