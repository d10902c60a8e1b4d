/*
 * Assigns the detail page's analysis panel, content view, error views and risk type label from its
 * layout when constructed. unbind nulls them and may run only once.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragFundGroupDetail by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragFundGroupDetail_ViewBinding implements Unbinder {
  private FragFundGroupDetail target;

  @UiThread
  public FragFundGroupDetail_ViewBinding(FragFundGroupDetail target, View source) {
    this.target = target;

    // analyLay must be a FundGroupAnaly in the layout; any other view under this id fails the
    // typed lookup.
    target.analyLay = Utils.findRequiredViewAsType(source, R.id.lay_group_analy, "field 'analyLay'", FundGroupAnaly.class);
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    // The network-error and request-error views are kept as plain Views, so any view type may sit
    // under those ids.
    target.netErrorView = Utils.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
    target.mTvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_group_risk_type, "field 'mTvRiskType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragFundGroupDetail target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analyLay = null;
    target.contentView = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.mTvRiskType = null;
  }
}
