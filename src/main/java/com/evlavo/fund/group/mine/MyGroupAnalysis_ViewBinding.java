/*
 * Binds MyGroupAnalysis's view fields and clears them again: the constructor looks each id up
 * under the source view and stores the result in the matching field, and unbind nulls those
 * fields. Each lookup is required, so a missing id or a view of the wrong type fails at binding
 * with a message naming the field.
 */
package com.evlavo.fund.group.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.R;
import com.evlavo.fund.group.GroupChartPagerLayout;

public class MyGroupAnalysis_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private MyGroupAnalysis target;

  public MyGroupAnalysis_ViewBinding(MyGroupAnalysis target) {
    // Passes the layout as its own source view, since it is the ViewGroup that holds the bound
    // children.
    this(target, target);
  }

  public MyGroupAnalysis_ViewBinding(MyGroupAnalysis target, View source) {
    this.target = target;

    target.mTvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_my_group_risk_type, "field 'mTvRiskType'", TextView.class);
    target.mTvRisk = Utils.findRequiredViewAsType(source, R.id.tv_my_group_risk, "field 'mTvRisk'", TextView.class);
    target.tvMinBuy = Utils.findRequiredViewAsType(source, R.id.tv_min_buy, "field 'tvMinBuy'", TextView.class);
    target.lvGroupDetail = Utils.findRequiredViewAsType(source, R.id.lv_group_detail, "field 'lvGroupDetail'", ListView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.lay_create_group_chart, "field 'mChartView'", GroupChartPagerLayout.class);
    target.mTvCompareBaseName = Utils.findRequiredViewAsType(source, R.id.tv_compare_base_name, "field 'mTvCompareBaseName'", TextView.class);
    target.mTvCompareBaseTipName = Utils.findRequiredViewAsType(source, R.id.tv_compare_base_tip_name, "field 'mTvCompareBaseTipName'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    // assetsView is typed only as View, so the untyped lookup is enough.
    target.assetsView = Utils.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
    target.mTvRiskTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_tips, "field 'mTvRiskTips'", TextView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupAnalysis target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the layout.
    this.target = null;

    // After this the layout's view fields are null, so its methods must not run until it is bound
    // again.
    target.mTvRiskType = null;
    target.mTvRisk = null;
    target.tvMinBuy = null;
    target.lvGroupDetail = null;
    target.mChartView = null;
    target.mTvCompareBaseName = null;
    target.mTvCompareBaseTipName = null;
    target.pieChart = null;
    target.assetsView = null;
    target.mTvRiskTips = null;
    target.constraint1 = null;
  }
}
