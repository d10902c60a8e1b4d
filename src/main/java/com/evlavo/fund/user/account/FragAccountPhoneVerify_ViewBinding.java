/*
 * Binds the verify fragment's six view fields. The constructor looks up each view by id in the
 * source view and casts it to the field's type, and unbind sets the same fields to null.
 */
package com.evlavo.fund.user.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountPhoneVerify_ViewBinding implements Unbinder {
  private FragAccountPhoneVerify target;

  /**
   * Each lookup is required, so a missing or mistyped view fails here rather than leaving a null
   * field.
   */
  public FragAccountPhoneVerify_ViewBinding(FragAccountPhoneVerify target, View source) {
    this.target = target;

    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", ClearableEdittext.class);
    target.cetAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'cetAuthCode'", ClearableEdittext.class);
    target.tvAuthCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'tvAuthCodeSender'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.mTvServerTel = Utils.findRequiredViewAsType(source, R.id.tv_server_tel, "field 'mTvServerTel'", TextView.class);
  }

  @Override
  public void unbind() {
    FragAccountPhoneVerify target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealname = null;
    target.etIdentify = null;
    target.cetAuthCode = null;
    target.tvAuthCodeSender = null;
    target.tvSubmit = null;
    target.mTvServerTel = null;
  }
}
