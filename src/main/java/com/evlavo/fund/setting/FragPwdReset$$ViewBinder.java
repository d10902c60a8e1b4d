/*
 * Binds FragPwdReset's submit button, password field and SMS sender widget, each one required and
 * cast to its field's type. unbind nulls them again.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.AuthSmSender;
import com.evlavo.fund.widgets.ClearableEdittext;

import evlavo.android.palmfund.R;

public class FragPwdReset$$ViewBinder<T extends FragPwdReset> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // This id comes from com.lanvilio.chinapay.R, unlike the other two.
    view = finder.findRequiredView(source, com.lanvilio.chinapay.R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, com.lanvilio.chinapay.R.id.et_password, "field 'mEtPassword'");
    // The sender widget must be present in the layout, or binding fails with this description.
    view = finder.findRequiredView(source, R.id.lay_sm_sender, "field 'mSmSender'");
    target.mSmSender = finder.castView(view, R.id.lay_sm_sender, "field 'mSmSender'");
  }

  /**
   * Clearing the fields lets the fragment outlive its view without holding on to the old views.
   */
  @Override public void unbind(T target) {
    target.mTvSubmit = null;
    target.mEtPassword = null;
    target.mSmSender = null;
  }
}
