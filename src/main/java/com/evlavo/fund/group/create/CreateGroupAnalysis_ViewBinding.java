/*
 * ButterKnife binding for CreateGroupAnalysis. The constructor looks up each bound view by id
 * under the source view, checks its type and assigns it to the matching field of the target.
 * unbind sets those fields back to null. A missing view, or one of the wrong type, makes the
 * lookup throw with the field name in the message.
 */
package com.evlavo.fund.group.create;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.R;
import com.evlavo.fund.group.GroupChartPagerLayout;

public class CreateGroupAnalysis_ViewBinding implements Unbinder {
  private CreateGroupAnalysis target;

  @UiThread
  public CreateGroupAnalysis_ViewBinding(CreateGroupAnalysis target) {
    // The layout is its own source, so the ids are searched under the target itself.
    this(target, target);
  }

  @UiThread
  public CreateGroupAnalysis_ViewBinding(CreateGroupAnalysis target, View source) {
    this.target = target;

    target.mTvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_create_group_risk_type, "field 'mTvRiskType'", TextView.class);
    target.lvGroupDetail = Utils.findRequiredViewAsType(source, R.id.lv_group_detail, "field 'lvGroupDetail'", ListView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.lay_create_group_chart, "field 'mChartView'", GroupChartPagerLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    // assetsView is declared as a plain View, so no type check is needed.
    target.assetsView = Utils.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
    target.mTvCompareBaseName = Utils.findRequiredViewAsType(source, R.id.tv_compare_base_name, "field 'mTvCompareBaseName'", TextView.class);
    target.mTvCompareBaseTipName = Utils.findRequiredViewAsType(source, R.id.tv_compare_base_tip_name, "field 'mTvCompareBaseTipName'", TextView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupAnalysis target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the view.
    this.target = null;

    target.mTvRiskType = null;
    target.lvGroupDetail = null;
    target.mChartView = null;
    target.pieChart = null;
    target.assetsView = null;
    target.mTvCompareBaseName = null;
    target.mTvCompareBaseTipName = null;
    target.constraint1 = null;
  }
}
