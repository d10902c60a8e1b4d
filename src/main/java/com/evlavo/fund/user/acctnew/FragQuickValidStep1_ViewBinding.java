/*
 * Binds the four views of FragQuickValidStep1 from its inflated layout and releases them again.
 * The constructor looks up each view by id and checks it against the expected type, failing when
 * one is missing; unbind nulls the same four fields.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragQuickValidStep1_ViewBinding implements Unbinder {
  private FragQuickValidStep1 target;

  public FragQuickValidStep1_ViewBinding(FragQuickValidStep1 target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtPhone'", ClearableEdittext.class);
    target.mTvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'mTvHintMsg'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragQuickValidStep1 target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvHintMsg = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
