/*
 * Binds the six views of a fund-recommendation row to the fields of
 * AdpFundRecommend.FundRecommendHolder, and nulls them again on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing view or a view of the wrong class fails during binding
 * instead of later. The lookups read from the row view passed in as source. The holder's bindData
 * relies on all six fields being set before it runs.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.MixTextView;

import evlavo.android.palmfund.R;

public class AdpFundRecommend$FundRecommendHolder_ViewBinding implements Unbinder {
  private AdpFundRecommend.FundRecommendHolder target;

  @UiThread
  public AdpFundRecommend$FundRecommendHolder_ViewBinding(AdpFundRecommend.FundRecommendHolder target, View source) {
    this.target = target;

    // The reason view must be a MixTextView, because the holder calls its setMText.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_fund_recommend_reason, "field 'tvReason'", MixTextView.class);
    target.tvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'tvFundType'", TextView.class);
    target.tvFundVal = Utils.findRequiredViewAsType(source, R.id.tv_fund_income_rate, "field 'tvFundVal'", TextView.class);
    target.tvFundValDes = Utils.findRequiredViewAsType(source, R.id.tv_fund_income_type, "field 'tvFundValDes'", TextView.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    // The whole row's clickable container, which the holder gives a click listener on each bind.
    target.content = Utils.findRequiredViewAsType(source, R.id.ll_layout_fund_item, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFundRecommend.FundRecommendHolder target = this.target;
    // Guards against unbinding twice: after the first call target is null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvFundType = null;
    target.tvFundVal = null;
    target.tvFundValDes = null;
    target.tvFundName = null;
    // All six fields are cleared so the holder no longer references the row's views.
    target.content = null;
  }
}
