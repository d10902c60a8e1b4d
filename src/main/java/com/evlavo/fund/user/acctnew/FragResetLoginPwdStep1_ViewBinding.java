/*
 * Binds the three views of FragResetLoginPwdStep1 by id and type and releases them again. A
 * missing view makes the constructor fail; unbind nulls the same three fields.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragResetLoginPwdStep1_ViewBinding implements Unbinder {
  private FragResetLoginPwdStep1 target;

  public FragResetLoginPwdStep1_ViewBinding(FragResetLoginPwdStep1 target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtPhone'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragResetLoginPwdStep1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.mEtPhone = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
