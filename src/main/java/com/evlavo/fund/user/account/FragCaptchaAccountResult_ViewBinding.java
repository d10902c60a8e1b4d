/*
 * Looks up five TextViews in the given root view by id and stores them in the
 * FragCaptchaAccountResult fields. unbind nulls those fields and drops the target, so it can run
 * only once per binding.
 */
package com.evlavo.fund.user.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragCaptchaAccountResult_ViewBinding implements Unbinder {
  private FragCaptchaAccountResult target;

  public FragCaptchaAccountResult_ViewBinding(FragCaptchaAccountResult target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // quoted field name appears in that error.
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.tvBeanMun = Utils.findRequiredViewAsType(source, R.id.tv_bean_mun, "field 'tvBeanMun'", TextView.class);
    target.tvBeanTips = Utils.findRequiredViewAsType(source, R.id.tv_bean_tips, "field 'tvBeanTips'", TextView.class);
    target.tvTimerSign = Utils.findRequiredViewAsType(source, R.id.tv_timer_sign, "field 'tvTimerSign'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragCaptchaAccountResult target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResult = null;
    target.tvBeanMun = null;
    target.tvBeanTips = null;
    target.tvTimerSign = null;
    target.tvSubmit = null;
  }
}
