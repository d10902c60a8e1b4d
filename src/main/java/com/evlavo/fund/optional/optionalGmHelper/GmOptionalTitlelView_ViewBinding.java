/*
 * Binds the seven child view fields of GmOptionalTitlelView by id and sets them to null again in
 * unbind, which may run only once per binding.
 */
package com.evlavo.fund.optional.optionalGmHelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class GmOptionalTitlelView_ViewBinding implements Unbinder {
  private GmOptionalTitlelView target;

  @UiThread
  public GmOptionalTitlelView_ViewBinding(GmOptionalTitlelView target) {
    this(target, target);
  }

  @UiThread
  public GmOptionalTitlelView_ViewBinding(GmOptionalTitlelView target, View source) {
    this.target = target;

    target.mTvOptionFundName = Utils.findRequiredViewAsType(source, R.id.tv_option_fund_name, "field 'mTvOptionFundName'", TextView.class);
    target.mLayOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.lay_option_netvalue, "field 'mLayOptionNetvalue'", LinearLayout.class);
    target.mTvOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_option_netvalue, "field 'mTvOptionNetvalue'", TextView.class);
    target.mIvOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.iv_option_netvalue, "field 'mIvOptionNetvalue'", ImageView.class);
    target.mLayOptionSortype = Utils.findRequiredViewAsType(source, R.id.lay_option_sortype, "field 'mLayOptionSortype'", LinearLayout.class);
    target.mTvOptionSortype = Utils.findRequiredViewAsType(source, R.id.tv_option_sortype, "field 'mTvOptionSortype'", TextView.class);
    target.mIvOptionSortype = Utils.findRequiredViewAsType(source, R.id.iv_option_sortype, "field 'mIvOptionSortype'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields, so a repeated call fails fast; afterwards every bound
    // field, mTvOptionFundName included, is null.
    GmOptionalTitlelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptionFundName = null;
    target.mLayOptionNetvalue = null;
    target.mTvOptionNetvalue = null;
    target.mIvOptionNetvalue = null;
    target.mLayOptionSortype = null;
    target.mTvOptionSortype = null;
    target.mIvOptionSortype = null;
  }
}
