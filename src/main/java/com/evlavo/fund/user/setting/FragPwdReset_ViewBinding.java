/*
 * Wires FragPwdReset to its layout. The constructor stores its hint text, code input, resend text,
 * password input and submit text by id, and unbind clears them. Each lookup requires the view to
 * exist with the expected type.
 */
package com.evlavo.fund.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragPwdReset_ViewBinding implements Unbinder {
  private FragPwdReset target;

  public FragPwdReset_ViewBinding(FragPwdReset target, View source) {
    this.target = target;

    target.mTvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_msg, "field 'mTvHintMsg'", TextView.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragPwdReset target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind may run only once: target is nulled first, so a second call throws.
    this.target = null;

    target.mTvHintMsg = null;
    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mEtPassword = null;
    target.mTvSubmit = null;
  }
}
