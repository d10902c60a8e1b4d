/*
 * Binds the thirteen views of the group analysis layout into FundGroupAnaly's fields and releases
 * them in unbind. These are six text views, the detail list, the cycle chart pager, the pie chart
 * and four section containers. The constructor stores target and fills the fields, while unbind
 * takes target, clears it and nulls each field, so a second unbind throws.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FundGroupAnaly by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FundGroupAnaly_ViewBinding implements Unbinder {
  private FundGroupAnaly target;

  @UiThread
  public FundGroupAnaly_ViewBinding(FundGroupAnaly target, View source) {
    this.target = target;

    // The third argument only names the field in the exception thrown when the id is absent or the
    // view is of another class.
    target.mTvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_group_risk_type, "field 'mTvRiskType'", TextView.class);
    target.tvMinBuy = Utils.findRequiredViewAsType(source, R.id.tv_min_buy, "field 'tvMinBuy'", TextView.class);
    target.tvBuyRate = Utils.findRequiredViewAsType(source, R.id.tv_buy_rate, "field 'tvBuyRate'", TextView.class);
    target.tvMinBuyDes = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_des, "field 'tvMinBuyDes'", TextView.class);
    target.tvBuyRateDes = Utils.findRequiredViewAsType(source, R.id.tv_buy_rate_des, "field 'tvBuyRateDes'", TextView.class);
    target.lvGroupDetail = Utils.findRequiredViewAsType(source, R.id.lv_group_detail, "field 'lvGroupDetail'", ListView.class);
    // mChartView must be a GroupChartPagerLayout and pieChart the chart library's PieChart. A
    // layout holding other classes at these ids fails here, at bind time.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.lay_line_chart, "field 'mChartView'", GroupChartPagerLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    // These four section containers are bound as plain Views, so any layout type can stand at
    // these ids.
    target.assetsView = Utils.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
    target.stockView = Utils.findRequiredView(source, R.id.lay_stock, "field 'stockView'");
    target.bondView = Utils.findRequiredView(source, R.id.lay_bond, "field 'bondView'");
    target.areaView = Utils.findRequiredView(source, R.id.lay_area, "field 'areaView'");
    target.mTvAnalyTip = Utils.findRequiredViewAsType(source, R.id.tv_fund_analy_tip, "field 'mTvAnalyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundGroupAnaly target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRiskType = null;
    target.tvMinBuy = null;
    target.tvBuyRate = null;
    target.tvMinBuyDes = null;
    target.tvBuyRateDes = null;
    target.lvGroupDetail = null;
    target.mChartView = null;
    target.pieChart = null;
    target.assetsView = null;
    target.stockView = null;
    target.bondView = null;
    target.areaView = null;
    target.mTvAnalyTip = null;
  }
}
