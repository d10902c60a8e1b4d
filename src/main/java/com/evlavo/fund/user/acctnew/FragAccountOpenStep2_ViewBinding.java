/*
 * Binds the views of FragAccountOpenStep2 in the ButterKnife way. The constructor fills each field
 * from its id, with a required lookup that throws if the view is missing or of the wrong type.
 * unbind clears them, and the list must match the fragment's @BindView fields.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountOpenStep2_ViewBinding implements Unbinder {
  private FragAccountOpenStep2 mTarget;

  public FragAccountOpenStep2_ViewBinding(FragAccountOpenStep2 target, View source) {
    this.mTarget = target;

    target.mTvRegisgerMsg = Utils.findRequiredViewAsType(source, R.id.tv_regist_msg, "field 'mTvRegisgerMsg'", TextView.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mTvLoginErrMsg = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_msg, "field 'mTvLoginErrMsg'", TextView.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtLoginPwd'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragAccountOpenStep2 target = this.mTarget;
    // Clearing mTarget first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTvRegisgerMsg = null;
    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mTvLoginErrMsg = null;
    target.mEtLoginPwd = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
