/*
 * Binds FragActive2SetPwd's SMS sender, submit text and the trade- and login-password inputs from
 * its view, and nulls them on unbind. The fragment's fields point at views only from construction
 * until unbind, and unbind may run once.
 */
package com.evlavo.fund.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.widgets.AuthSmSender;

import evlavo.android.palmfund.R;

public class FragActive2SetPwd_ViewBinding implements Unbinder {
  private FragActive2SetPwd target;

  @UiThread
  public FragActive2SetPwd_ViewBinding(FragActive2SetPwd target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the given type, so
    // the layout must hold all four.
    target.mSmSender = Utils.findRequiredViewAsType(source, R.id.lay_sm_sender, "field 'mSmSender'", AuthSmSender.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mEtPassTrade = Utils.findRequiredViewAsType(source, R.id.et_password_trade, "field 'mEtPassTrade'", ClearableEdittext.class);
    target.mEtPassLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'mEtPassLogin'", ClearableEdittext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragActive2SetPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind hits the null check and throws instead of
    // clearing twice.
    this.target = null;

    target.mSmSender = null;
    target.mTvSubmit = null;
    target.mEtPassTrade = null;
    target.mEtPassLogin = null;
  }
}

