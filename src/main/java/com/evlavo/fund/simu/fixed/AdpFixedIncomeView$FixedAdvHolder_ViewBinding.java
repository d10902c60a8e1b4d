/*
 * Generated ButterKnife binder that wires the header row's views into a FixedAdvHolder. The
 * constructor looks up each view by id under the row's root view and assigns it to the holder's
 * fields. unbind later nulls those same fields. The two calls are meant to run once each,
 * constructor first.
 */
package com.evlavo.fund.simu.fixed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpFixedIncomeView$FixedAdvHolder_ViewBinding implements Unbinder {
  private AdpFixedIncomeView.FixedAdvHolder target;

  @UiThread
  public AdpFixedIncomeView$FixedAdvHolder_ViewBinding(AdpFixedIncomeView.FixedAdvHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout, and the string names
    // the field in that error. The AsType variants below also check that the view has the given
    // class.
    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title_with_title, "field 'mLayTitle'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFixedAdv = Utils.findRequiredViewAsType(source, R.id.iv_fixed_header_adv, "field 'mIvFixedAdv'", ImageView.class);
    target.mTvFixedtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_fixed_header_adv_title_1, "field 'mTvFixedtitle1'", TextView.class);
    target.mTvFixedtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_fixed_header_adv_title_2, "field 'mTvFixedtitle2'", TextView.class);
    target.mTvFixedtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_fixed_header_adv_title_3, "field 'mTvFixedtitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFixedIncomeView.FixedAdvHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayTitle = null;
    target.mTvTitle = null;
    target.mIvFixedAdv = null;
    target.mTvFixedtitle1 = null;
    target.mTvFixedtitle2 = null;
    target.mTvFixedtitle3 = null;
  }
}
