/*
 * Binds FragActivityStep2's six typed views and two section containers to its fields by id, and
 * nulls all eight on unbind. Every lookup is required, so a layout lacking any of these ids fails
 * at bind time, with the field name in the error. The two containers are fetched without a cast
 * because their fields are plain View.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragActivityStep2_ViewBinding implements Unbinder {
  private FragActivityStep2 target;

  /**
   * Each lookup runs under source, and the typed lookups cast to the class of their field.
   */
  public FragActivityStep2_ViewBinding(FragActivityStep2 target, View source) {
    this.target = target;

    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", ClearableEdittext.class);
    target.mEtIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'mEtIdentify'", ClearableEdittext.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_input_login_pwd, "field 'mEtLoginPwd'", ClearableEdittext.class);
    target.mEtTradePwd = Utils.findRequiredViewAsType(source, R.id.et_input_trade_pwd, "field 'mEtTradePwd'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
    // These section containers are the views initArgs hides outside the "1" flow.
    target.mLayRealName = Utils.findRequiredView(source, R.id.lay_realname, "field 'mLayRealName'");
    target.mLayTradePwd = Utils.findRequiredView(source, R.id.lay_tradepwd, "field 'mLayTradePwd'");
  }

  @Override
  public void unbind() {
    FragActivityStep2 target = this.target;
    // A second unbind throws, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealName = null;
    target.mEtIdentify = null;
    target.mEtLoginPwd = null;
    target.mEtTradePwd = null;
    target.mTvSubmit = null;
    target.mPb = null;
    target.mLayRealName = null;
    target.mLayTradePwd = null;
  }
}
