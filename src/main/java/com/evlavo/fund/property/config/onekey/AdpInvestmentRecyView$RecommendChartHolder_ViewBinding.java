/*
 * Wires the chart row holder's two views from its inflated layout and later detaches them. The
 * constructor resolves each id under source, casts it and stores it in the holder. unbind clears
 * those holder fields and the stored target, and a second call fails.
 */
package com.evlavo.fund.property.config.onekey;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.mpchart.bar.HbBarChart;

import evlavo.android.palmfund.R;

public class AdpInvestmentRecyView$RecommendChartHolder_ViewBinding implements Unbinder {
  private AdpInvestmentRecyView.RecommendChartHolder target;

  @UiThread
  public AdpInvestmentRecyView$RecommendChartHolder_ViewBinding(
      AdpInvestmentRecyView.RecommendChartHolder target, View source) {
    this.target = target;

    target.mTvOnekeyHint = Utils.findRequiredViewAsType(source, R.id.tv_onekey_hint, "field 'mTvOnekeyHint'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", HbBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpInvestmentRecyView.RecommendChartHolder target = this.target;
    // The target field doubles as the bound flag, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOnekeyHint = null;
    target.mBarChart = null;
  }
}
