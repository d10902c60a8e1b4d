/*
 * Fills and clears the @BindView fields of RecommendGroupAnalysis by looking up each view id in a
 * source view and casting it to the field's type. The constructor binds every field at once and
 * unbind nulls them all and can run only once per binding.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.group.GroupChartPagerLayout;

public class RecommendGroupAnalysis_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, which also uses its null state to detect a repeated call.
   */
  private RecommendGroupAnalysis target;

  public RecommendGroupAnalysis_ViewBinding(RecommendGroupAnalysis target) {
    // The layout is its own view source, since its child views are looked up inside itself.
    this(target, target);
  }

  public RecommendGroupAnalysis_ViewBinding(RecommendGroupAnalysis target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time rather than as a later null field.
    target.mLvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'mLvType'", ListView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.lay_recommend_group_chart, "field 'mChartView'", GroupChartPagerLayout.class);
    target.mGroupPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart_group, "field 'mGroupPieChart'", GroupPieChart.class);
    // assetsView is declared as a plain View, so no type check or cast is needed.
    target.assetsView = Utils.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
    target.mTvHistoryRate = Utils.findRequiredViewAsType(source, R.id.tv_history_rate, "field 'mTvHistoryRate'", TextView.class);
    target.mTvNetValueDes = Utils.findRequiredViewAsType(source, R.id.tv_net_value_des, "field 'mTvNetValueDes'", TextView.class);
    target.mTvNetValue = Utils.findRequiredViewAsType(source, R.id.tv_net_value, "field 'mTvNetValue'", TextView.class);
    target.mTvDayIncrease = Utils.findRequiredViewAsType(source, R.id.tv_day_increase, "field 'mTvDayIncrease'", TextView.class);
    target.mTvAdditionalAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_additional_amount_label, "field 'mTvAdditionalAmountLabel'", TextView.class);
    target.mTvTimeHoldSuggest = Utils.findRequiredViewAsType(source, R.id.tv_time_hold_suggest, "field 'mTvTimeHoldSuggest'", TextView.class);
    target.mTvProductRisk = Utils.findRequiredViewAsType(source, R.id.tv_product_risk, "field 'mTvProductRisk'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvRunDay = Utils.findRequiredViewAsType(source, R.id.tv_run_day, "field 'mTvRunDay'", TextView.class);
    target.recommendGroupRatioDetail = Utils.findRequiredViewAsType(source, R.id.lay_robot_fund_detail, "field 'recommendGroupRatioDetail'", RecommendGroupRatioDetail.class);
  }

  @Override
  public void unbind() {
    RecommendGroupAnalysis target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so even a failure midway
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulling every field releases this layout's references to its child views.
    target.mLvType = null;
    target.mChartView = null;
    target.mGroupPieChart = null;
    target.assetsView = null;
    target.mTvHistoryRate = null;
    target.mTvNetValueDes = null;
    target.mTvNetValue = null;
    target.mTvDayIncrease = null;
    target.mTvAdditionalAmountLabel = null;
    target.mTvTimeHoldSuggest = null;
    target.mTvProductRisk = null;
    target.mTvCreateTime = null;
    target.mTvRunDay = null;
    target.recommendGroupRatioDetail = null;
  }
}
