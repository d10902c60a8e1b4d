/*
 * Binds FragAccountOpen2's submit button, the cb_reg checkbox and the name, ID-number and
 * login-password inputs from its view, and nulls those fields on unbind. The constructor writes
 * the fragment's fields directly, so they hold views only from construction until unbind, and a
 * second unbind throws.
 */
package com.evlavo.fund.account;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.widgets.ImageTextBtn;

import evlavo.android.palmfund.R;

public class FragAccountOpen2_ViewBinding implements Unbinder {
  private FragAccountOpen2 target;

  @UiThread
  public FragAccountOpen2_ViewBinding(FragAccountOpen2 target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view has another type, so the
    // layout must hold all five.
    target.mITBsubmit = Utils.findRequiredViewAsType(source, R.id.submit_btn3, "field 'mITBsubmit'", ImageTextBtn.class);
    target.mCbReg = Utils.findRequiredViewAsType(source, R.id.cb_reg, "field 'mCbReg'", CheckBox.class);
    target.mCETCustName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mCETCustName'", ClearableEdittext.class);
    target.mCETIdNo = Utils.findRequiredViewAsType(source, R.id.cet_no, "field 'mCETIdNo'", ClearableEdittext.class);
    target.mCETCustPwd = Utils.findRequiredViewAsType(source, R.id.cet_login_pwd, "field 'mCETCustPwd'", ClearableEdittext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragAccountOpen2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding spent; the null check above then rejects
    // a repeat call.
    this.target = null;

    target.mITBsubmit = null;
    target.mCbReg = null;
    target.mCETCustName = null;
    target.mCETIdNo = null;
    target.mCETCustPwd = null;
  }
}

