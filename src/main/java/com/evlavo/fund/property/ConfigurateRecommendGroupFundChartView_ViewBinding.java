/*
 * ButterKnife binding class that looks up the chart view's six child views by id, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ConfigurateRecommendGroupFundChartView_ViewBinding implements Unbinder {
  private ConfigurateRecommendGroupFundChartView target;

  public ConfigurateRecommendGroupFundChartView_ViewBinding(
      ConfigurateRecommendGroupFundChartView target) {
    // Uses the view itself as the root in which the ids are searched.
    this(target, target);
  }

  public ConfigurateRecommendGroupFundChartView_ViewBinding(
      ConfigurateRecommendGroupFundChartView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
    // another type.
    target.mChartTips = Utils.findRequiredViewAsType(source, R.id.chart_tips, "field 'mChartTips'", TextView.class);
    target.mFundTypeChart = Utils.findRequiredViewAsType(source, R.id.fund_type_chart, "field 'mFundTypeChart'", TextView.class);
    target.mFundRateChart = Utils.findRequiredViewAsType(source, R.id.fund_rate_chart, "field 'mFundRateChart'", TextView.class);
    target.mStockType = Utils.findRequiredViewAsType(source, R.id.stock_type, "field 'mStockType'", TextView.class);
    target.mStockRate = Utils.findRequiredViewAsType(source, R.id.stock_rate, "field 'mStockRate'", TextView.class);
    target.mVpChart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'mVpChart'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConfigurateRecommendGroupFundChartView target = this.target;
    // unbind may run only once; target is dropped first so that a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartTips = null;
    target.mFundTypeChart = null;
    target.mFundRateChart = null;
    target.mStockType = null;
    target.mStockRate = null;
    target.mVpChart = null;
  }
}
