/*
 * ButterKnife binder for FragModifyTradeLoginPwd: the constructor assigns the old and new password
 * fields, the submit label and the progress bar from source by id, failing on a missing or
 * mistyped view. unbind nulls these fields again.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragModifyTradeLoginPwd_ViewBinding implements Unbinder {
  private FragModifyTradeLoginPwd target;

  public FragModifyTradeLoginPwd_ViewBinding(FragModifyTradeLoginPwd target, View source) {
    this.target = target;

    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.et_input_password_old, "field 'mEtPwdOld'", ClearableEdittext.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.et_input_password_new, "field 'mEtPwdNew'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragModifyTradeLoginPwd target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
