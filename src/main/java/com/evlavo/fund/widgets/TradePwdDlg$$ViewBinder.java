package com.evlavo.fund.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * ButterKnife binder for TradePwdDlg. Every view is required, so if the layout lacks any of these
 * ids, bind fails at runtime rather than leaving a null field.
 */
public class TradePwdDlg$$ViewBinder<T extends TradePwdDlg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names in the description strings appear in the failure message. They must match
    // the field names in TradePwdDlg.
    view = finder.findRequiredView(source, R.id.wet_wechatpwd, "field 'wPwdEdt'");
    target.wPwdEdt = finder.castView(view, R.id.wet_wechatpwd, "field 'wPwdEdt'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'dlgTitleTv'");
    target.dlgTitleTv = finder.castView(view, R.id.tv_dialog_title, "field 'dlgTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'dlgContentTv'");
    target.dlgContentTv = finder.castView(view, R.id.tv_dialog_content, "field 'dlgContentTv'");
    view = finder.findRequiredView(source, R.id.ll_dialog_content, "field 'dlgContentLl'");
    // Plain View fields are assigned directly with no cast, so any view type works for these ids.
    target.dlgContentLl = view;
    view = finder.findRequiredView(source, R.id.ll_forget_password, "field 'forgetPasswordLl'");
    target.forgetPasswordLl = view;
    view = finder.findRequiredView(source, R.id.iv_dialog_content, "field 'dlgContentIv'");
    target.dlgContentIv = finder.castView(view, R.id.iv_dialog_content, "field 'dlgContentIv'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'forgetPasswordTv'");
    target.forgetPasswordTv = finder.castView(view, R.id.tv_forget_pwd, "field 'forgetPasswordTv'");
    view = finder.findRequiredView(source, R.id.iv_dialog_dismiss, "field 'dlgDismissIv'");
    target.dlgDismissIv = finder.castView(view, R.id.iv_dialog_dismiss, "field 'dlgDismissIv'");
  }

  /**
   * Clears every bound view reference so the dialog no longer holds the view tree after unbinding.
   */
  @Override public void unbind(T target) {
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
