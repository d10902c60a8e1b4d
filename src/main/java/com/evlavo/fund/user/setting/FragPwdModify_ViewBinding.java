/*
 * Wires FragPwdModify to its layout. The constructor fills its two labels, two inputs, submit text
 * and forgot-password link by id from an inflated view, and unbind clears all six again. unbind
 * must follow the constructor and may run only once.
 */
package com.evlavo.fund.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragPwdModify_ViewBinding implements Unbinder {
  private FragPwdModify target;

  public FragPwdModify_ViewBinding(FragPwdModify target, View source) {
    this.target = target;

    // Each view must exist under its id with the expected type; a missing or mistyped view fails,
    // naming the quoted field.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_input_one, "field 'mTvOne'", TextView.class);
    target.mEtOne = Utils.findRequiredViewAsType(source, R.id.et_input_one, "field 'mEtOne'", ClearableEdittext.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_input_two, "field 'mTvTwo'", TextView.class);
    target.mEtTwo = Utils.findRequiredViewAsType(source, R.id.et_input_two, "field 'mEtTwo'", ClearableEdittext.class);
    target.mTvPayForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_hb_pay_forget_pwd, "field 'mTvPayForgetPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    FragPwdModify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.mTvSubmit = null;
    target.mTvOne = null;
    target.mEtOne = null;
    target.mTvTwo = null;
    target.mEtTwo = null;
    target.mTvPayForgetPwd = null;
  }
}
