/*
 * Looks up the line chart for a RobertIncomeChartHolder when the binding is built and nulls that
 * field in unbind(). As in the sibling bindings, unbind() works once and throws
 * IllegalStateException after that.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

import evlavo.android.palmfund.R;

public class AdpRobertDetailsRcyView$RobertIncomeChartHolder_ViewBinding implements Unbinder {
  private AdpRobertDetailsRcyView.RobertIncomeChartHolder holder;

  @UiThread
  public AdpRobertDetailsRcyView$RobertIncomeChartHolder_ViewBinding(
      AdpRobertDetailsRcyView.RobertIncomeChartHolder holder, View source) {
    this.holder = holder;

    // The quoted field name is only used in the message of the exception thrown when the chart
    // view is missing.
    holder.mHbChart = Utils.findRequiredViewAsType(source, R.id.hb_chart, "field 'mHbChart'", HbFundLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRobertDetailsRcyView.RobertIncomeChartHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mHbChart = null;
  }
}
