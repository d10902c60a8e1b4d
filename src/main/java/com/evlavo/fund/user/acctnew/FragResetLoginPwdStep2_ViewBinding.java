/*
 * Finds the fragment's five views by id in the inflated layout and assigns them to its fields, and
 * unbind sets them back to null. findRequiredViewAsType fails when a view is absent or of another
 * type, naming the field in its message.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragResetLoginPwdStep2_ViewBinding implements Unbinder {
  private FragResetLoginPwdStep2 target;

  public FragResetLoginPwdStep2_ViewBinding(FragResetLoginPwdStep2 target, View source) {
    this.target = target;

    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtLoginPwd'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragResetLoginPwdStep2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call reaches the exception above
    // instead of clearing twice.
    this.target = null;

    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mEtLoginPwd = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
