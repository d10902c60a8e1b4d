/*
 * Looks up the password dialog's views by id under a source view and stores them in TradePwdDlg's
 * fields; unbind sets them back to null. The constructor must run before the dialog touches any of
 * the eight fields. Once unbind clears target, a second unbind throws.
 */
package com.evlavo.fund.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class TradePwdDlg_ViewBinding implements Unbinder {
  private TradePwdDlg target;

  @UiThread
  public TradePwdDlg_ViewBinding(TradePwdDlg target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils, which throws when the id is absent under
    // source or the view is not of the given class. The quoted field name goes into that error
    // message.
    target.wPwdEdt = Utils.findRequiredViewAsType(source, R.id.wet_wechatpwd, "field 'wPwdEdt'", WechatPwdEdt.class);
    target.dlgTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'dlgTitleTv'", TextView.class);
    target.dlgContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'dlgContentTv'", TextView.class);
    target.dlgContentLl = Utils.findRequiredView(source, R.id.ll_dialog_content, "field 'dlgContentLl'");
    target.forgetPasswordLl = Utils.findRequiredView(source, R.id.ll_forget_password, "field 'forgetPasswordLl'");
    target.dlgContentIv = Utils.findRequiredViewAsType(source, R.id.iv_dialog_content, "field 'dlgContentIv'", ImageView.class);
    target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'forgetPasswordTv'", TextView.class);
    target.dlgDismissIv = Utils.findRequiredViewAsType(source, R.id.iv_dialog_dismiss, "field 'dlgDismissIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradePwdDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wPwdEdt = null;
    target.dlgTitleTv = null;
    target.dlgContentTv = null;
    target.dlgContentLl = null;
    target.forgetPasswordLl = null;
    target.dlgContentIv = null;
    target.forgetPasswordTv = null;
    target.dlgDismissIv = null;
  }
}
