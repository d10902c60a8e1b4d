/*
 * Finds the fragment's six views by id in the inflated layout and assigns them to its fields, and
 * unbind sets them back to null. findRequiredViewAsType fails when a view is absent or of a
 * different type, naming the field in its message. The first unbind clears target, so a second
 * call throws.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;
import com.evlavo.hbpay.widget.PasswordInputView;

public class FragSetTradePwd_ViewBinding implements Unbinder {
  private FragSetTradePwd target;

  public FragSetTradePwd_ViewBinding(FragSetTradePwd target, View source) {
    this.target = target;

    target.mIvChangePwdStauts = Utils.findRequiredViewAsType(source, R.id.iv_change_pwd_show_hidden, "field 'mIvChangePwdStauts'", ImageView.class);
    target.mCellPwd = Utils.findRequiredViewAsType(source, R.id.trade_wechatpwd, "field 'mCellPwd'", PasswordInputView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCheckbox'", CheckBox.class);
    target.mCbPayment = Utils.findRequiredViewAsType(source, R.id.cb_agree_payment, "field 'mCbPayment'", CheckBox.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragSetTradePwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind reaches the exception above instead
    // of clearing again.
    this.target = null;

    target.mIvChangePwdStauts = null;
    target.mCellPwd = null;
    target.mTvSubmit = null;
    target.mCheckbox = null;
    target.mCbPayment = null;
    target.mPb = null;
  }
}
