/*
 * Binds the five views of FragQuickValidStep2 from its inflated layout and releases them. Each
 * field is looked up by id and checked against its expected type, and the lookup fails when a
 * required view is absent. unbind clears target first and then nulls each of the five fields.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragQuickValidStep2_ViewBinding implements Unbinder {
  private FragQuickValidStep2 target;

  public FragQuickValidStep2_ViewBinding(FragQuickValidStep2 target, View source) {
    this.target = target;

    target.mTvValidMsg = Utils.findRequiredViewAsType(source, R.id.tv_valid_msg, "field 'mTvValidMsg'", TextView.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragQuickValidStep2 target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValidMsg = null;
    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
