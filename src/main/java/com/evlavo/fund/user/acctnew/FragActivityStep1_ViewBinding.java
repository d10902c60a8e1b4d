/*
 * Binds the five views that FragActivityStep1 marks with BindView to its fields, and clears them
 * again on unbind. Each lookup is required, so a layout missing any of these ids fails at bind
 * time, with the quoted field name in the error.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragActivityStep1_ViewBinding implements Unbinder {
  private FragActivityStep1 target;

  /**
   * Every id is looked up under source and cast to the class of the matching field.
   */
  public FragActivityStep1_ViewBinding(FragActivityStep1 target, View source) {
    this.target = target;

    target.mActivityHitMsg = Utils.findRequiredViewAsType(source, R.id.tv_avtivity_msg, "field 'mActivityHitMsg'", TextView.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragActivityStep1 target = this.target;
    // A binding can be cleared only once. The target is detached first, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityHitMsg = null;
    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
