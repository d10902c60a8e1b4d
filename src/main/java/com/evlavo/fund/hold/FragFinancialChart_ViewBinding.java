/*
 * Looks up the chart fragment's progress bar, line chart and bar chart in the source view by id,
 * assigns them to its fields, and sets them back to null on unbind.
 */
package com.evlavo.fund.hold;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

public class FragFinancialChart_ViewBinding implements Unbinder {
  private FragFinancialChart target;

  public FragFinancialChart_ViewBinding(FragFinancialChart target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgress'", ProgressBar.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mLineChart'", HbFundLineChart.class);
    target.mHbBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mHbBarChart'", HbBarChart.class);
  }

  @Override
  public void unbind() {
    FragFinancialChart target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // the three fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mLineChart = null;
    target.mHbBarChart = null;
  }
}
