/*
 * Binds FragAccountOpen1's auth-code sender and submit button from its inflated view, and nulls
 * them on unbind; the fields are set only between construction and unbind.
 */
package com.evlavo.fund.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.AuthCodeSender;
import com.evlavo.fund.widgets.ImageTextBtn;

import evlavo.android.palmfund.R;

public class FragAccountOpen1_ViewBinding implements Unbinder {
  private FragAccountOpen1 target;

  @UiThread
  public FragAccountOpen1_ViewBinding(FragAccountOpen1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.mAuthCodeSender = Utils.findRequiredViewAsType(source, R.id.lay_auth_code_sender, "field 'mAuthCodeSender'", AuthCodeSender.class);
    target.mITBsubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mITBsubmit'", ImageTextBtn.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragAccountOpen1 target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCodeSender = null;
    target.mITBsubmit = null;
  }
}

