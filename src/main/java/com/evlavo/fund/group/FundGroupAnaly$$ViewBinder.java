package com.evlavo.fund.group;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;

import evlavo.android.palmfund.R;

public class FundGroupAnaly$$ViewBinder<T extends FundGroupAnaly> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so every bound view must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tv_group_risk_type, "field 'mTvRiskType'");
    // castView checks the view type against the field, so changing a view's class in the layout
    // means changing the field type as well.
    target.mTvRiskType = finder.castView(view, R.id.tv_group_risk_type, "field 'mTvRiskType'");
    view = finder.findRequiredView(source, R.id.tv_min_buy, "field 'tvMinBuy'");
    target.tvMinBuy = finder.castView(view, R.id.tv_min_buy, "field 'tvMinBuy'");
    view = finder.findRequiredView(source, R.id.tv_buy_rate, "field 'tvBuyRate'");
    target.tvBuyRate = finder.castView(view, R.id.tv_buy_rate, "field 'tvBuyRate'");
    view = finder.findRequiredView(source, R.id.tv_min_buy_des, "field 'tvMinBuyDes'");
    target.tvMinBuyDes = finder.castView(view, R.id.tv_min_buy_des, "field 'tvMinBuyDes'");
    view = finder.findRequiredView(source, R.id.tv_buy_rate_des, "field 'tvBuyRateDes'");
    target.tvBuyRateDes = finder.castView(view, R.id.tv_buy_rate_des, "field 'tvBuyRateDes'");
    view = finder.findRequiredView(source, R.id.lv_group_detail, "field 'lvGroupDetail'");
    target.lvGroupDetail = finder.castView(view, R.id.lv_group_detail, "field 'lvGroupDetail'");
    view = finder.findRequiredView(source, R.id.lay_line_chart, "field 'mChartView'");
    target.mChartView = finder.castView(view, R.id.lay_line_chart, "field 'mChartView'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
    view = finder.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
    // These fields are declared as plain View, so a direct cast always works.
    target.assetsView = (View) view;
    view = finder.findRequiredView(source, R.id.lay_stock, "field 'stockView'");
    target.stockView = (View) view;
    view = finder.findRequiredView(source, R.id.lay_bond, "field 'bondView'");
    target.bondView = (View) view;
    view = finder.findRequiredView(source, R.id.lay_area, "field 'areaView'");
    target.areaView = (View) view;
    view = finder.findRequiredView(source, R.id.tv_fund_analy_tip, "field 'mTvAnalyTip'");
    target.mTvAnalyTip = finder.castView(view, R.id.tv_fund_analy_tip, "field 'mTvAnalyTip'");
  }

  @Override
  public void unbind(T target) {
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
