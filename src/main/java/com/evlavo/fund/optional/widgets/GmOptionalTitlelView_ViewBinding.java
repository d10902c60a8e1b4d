/*
 * ButterKnife binding for GmOptionalTitlelView. The constructor looks up each bound view by id
 * under source and assigns it to the matching field on the target. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind sets the same fields back to null and can succeed
 * only once.
 */
package com.evlavo.fund.optional.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class GmOptionalTitlelView_ViewBinding implements Unbinder {
  private GmOptionalTitlelView target;

  public GmOptionalTitlelView_ViewBinding(GmOptionalTitlelView target) {
    // With no separate source, the view searches its own children for the ids.
    this(target, target);
  }

  public GmOptionalTitlelView_ViewBinding(GmOptionalTitlelView target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when this id cannot be
    // found or cast.
    target.mTvOptionFundName = Utils.findRequiredViewAsType(source, R.id.tv_option_fund_name, "field 'mTvOptionFundName'", TextView.class);
    target.mLayOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.lay_option_netvalue, "field 'mLayOptionNetvalue'", LinearLayout.class);
    target.mTvOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_option_netvalue, "field 'mTvOptionNetvalue'", TextView.class);
    target.mIvOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.iv_option_netvalue, "field 'mIvOptionNetvalue'", ImageView.class);
    target.mNetValueDate = Utils.findRequiredViewAsType(source, R.id.tv_netvalue_date, "field 'mNetValueDate'", TextView.class);
    target.mLayOptionSortype = Utils.findRequiredViewAsType(source, R.id.lay_option_sortype, "field 'mLayOptionSortype'", LinearLayout.class);
    target.mTvOptionSortype = Utils.findRequiredViewAsType(source, R.id.tv_option_sortype, "field 'mTvOptionSortype'", TextView.class);
    target.mIvOptionSortype = Utils.findRequiredViewAsType(source, R.id.iv_option_sortype, "field 'mIvOptionSortype'", ImageView.class);
    target.mSortTypeDate = Utils.findRequiredViewAsType(source, R.id.tv_sortype_date, "field 'mSortTypeDate'", TextView.class);
    target.lay_edit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'lay_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GmOptionalTitlelView target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding object no longer refers to the view.
    this.target = null;

    target.mTvOptionFundName = null;
    target.mLayOptionNetvalue = null;
    target.mTvOptionNetvalue = null;
    target.mIvOptionNetvalue = null;
    target.mNetValueDate = null;
    target.mLayOptionSortype = null;
    target.mTvOptionSortype = null;
    target.mIvOptionSortype = null;
    target.mSortTypeDate = null;
    target.lay_edit = null;
  }
}
