package com.evlavo.fund.account;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.AuthCodeSender;
import com.evlavo.fund.widgets.ImageTextBtn;

import evlavo.android.palmfund.R;

/**
 * Binds the two required views; findRequiredView fails if either id is missing from the layout.
 */
public class FragAccountOpen1$$ViewBinder<T extends FragAccountOpen1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_auth_code_sender, "field 'mAuthCodeSender'");
    target.mAuthCodeSender = finder.castView(view, R.id.lay_auth_code_sender, "field 'mAuthCodeSender'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mITBsubmit'");
    target.mITBsubmit = finder.castView(view, R.id.bt_submit, "field 'mITBsubmit'");
  }

  /**
   * Clears both references so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mAuthCodeSender = null;
    target.mITBsubmit = null;
  }
}
