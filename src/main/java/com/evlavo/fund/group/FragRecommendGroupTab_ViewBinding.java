/*
 * Fills eleven view fields of the recommended-groups tab page from its layout and sets them back
 * to null in unbind. Every lookup is required, so the constructor must run on a source view that
 * already holds the inflated layout. The private target field links to the page and also marks
 * whether the bindings are live: the constructor sets it, unbind takes it and clears it, and a
 * second unbind throws.
 */
package com.evlavo.fund.group;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;
import com.evlavo.fund.widgets.CirclePageIndicator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragRecommendGroupTab by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragRecommendGroupTab_ViewBinding implements Unbinder {
  private FragRecommendGroupTab target;

  @UiThread
  public FragRecommendGroupTab_ViewBinding(FragRecommendGroupTab target, View source) {
    this.target = target;

    target.mainVp = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mainVp'", ViewPager.class);
    // analyLay is looked up as FundGroupAnaly, so the element at lay_group_analy must be that
    // class or binding fails at once rather than on first use.
    target.analyLay = Utils.findRequiredViewAsType(source, R.id.lay_group_analy, "field 'analyLay'", FundGroupAnaly.class);
    target.mTvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'mTvLow'", TextView.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'mTvCommon'", TextView.class);
    target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'mTvHigh'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_group, "field 'mTvEdit'", TextView.class);
    // The error and buy views use plain findRequiredView, so any View subclass fits; only their
    // presence is checked.
    target.netErrorView = Utils.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.buyView = Utils.findRequiredView(source, R.id.lay_one_key_buy, "field 'buyView'");
    target.mTvUserRiskType = Utils.findRequiredViewAsType(source, R.id.tv_user_risk_type, "field 'mTvUserRiskType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRecommendGroupTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the page no longer holds these views after unbind, even though the
    // page object itself is kept.
    target.mainVp = null;
    target.analyLay = null;
    target.mTvLow = null;
    target.mTvCommon = null;
    target.mTvHigh = null;
    target.mTvEdit = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.mIndicator = null;
    target.buyView = null;
    target.mTvUserRiskType = null;
  }
}
