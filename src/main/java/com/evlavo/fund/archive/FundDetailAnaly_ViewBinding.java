/*
 * Binds the views of a FundDetailAnaly layout to that object's fields with ButterKnife, and clears
 * them again. The constructor looks up each view by id under the source view and fails if a view
 * is missing or has the wrong type. unbind nulls the same fields so the target stops holding the
 * views. unbind may run only once per binding.
 */
package com.evlavo.fund.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.widgets.RadarView;

public class FundDetailAnaly_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private FundDetailAnaly target;

  @UiThread
  public FundDetailAnaly_ViewBinding(FundDetailAnaly target) {
    // Uses the target itself as the root for the view lookups, which means FundDetailAnaly is
    // itself a View.
    this(target, target);
  }

  @UiThread
  public FundDetailAnaly_ViewBinding(FundDetailAnaly target, View source) {
    this.target = target;

    // Each lookup searches by id under source; the quoted text names the field in the error raised
    // when the view is absent.
    target.barChartLl = Utils.findRequiredViewAsType(source, R.id.lay_fund_chart_line, "field 'barChartLl'", LinearLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", HbBarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.assetsView = Utils.findRequiredView(source, R.id.lay_fund_chart_assets, "field 'assetsView'");
    target.stockView = Utils.findRequiredView(source, R.id.lay_fund_chart_stock, "field 'stockView'");
    target.bondView = Utils.findRequiredView(source, R.id.lay_fund_chart_bond, "field 'bondView'");
    target.areaView = Utils.findRequiredView(source, R.id.lay_fund_chart_area, "field 'areaView'");
    target.tzfgRootView = Utils.findRequiredViewAsType(source, R.id.lay_tzfg_rootview, "field 'tzfgRootView'", LinearLayout.class);
    target.raderView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'raderView'", RadarView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailAnaly target = this.target;
    // A second unbind call fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChartLl = null;
    target.barChart = null;
    target.pieChart = null;
    target.assetsView = null;
    target.stockView = null;
    target.bondView = null;
    target.areaView = null;
    target.tzfgRootView = null;
    target.raderView = null;
    target.horizontalScrollView = null;
  }
}
