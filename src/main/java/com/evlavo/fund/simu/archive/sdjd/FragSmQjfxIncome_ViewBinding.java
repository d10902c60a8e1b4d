/*
 * Binds each @BindView field of FragSmQjfxIncome to its view in the inflated layout by id, and
 * unbind sets all of them back to null. After unbind, the fragment's null checks on mLayTitle and
 * lineChart make updateTitle and refreshChart return without touching views.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;

public class FragSmQjfxIncome_ViewBinding implements Unbinder {
  private FragSmQjfxIncome target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids, or has a view of the wrong
   * type, fails here rather than later when the field is used.
   */
  public FragSmQjfxIncome_ViewBinding(FragSmQjfxIncome target, View source) {
    this.target = target;

    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_dthc_chart_title, "field 'mLayTitle'");
    target.mLayTitleClick = Utils.findRequiredView(source, R.id.lay_dthc_chart_title_click, "field 'mLayTitleClick'");
    target.mTvCurrentFund = Utils.findRequiredViewAsType(source, R.id.tv_current_fund, "field 'mTvCurrentFund'", TextView.class);
    target.mTvCurrentFundClick = Utils.findRequiredViewAsType(source, R.id.tv_current_fund_click, "field 'mTvCurrentFundClick'", TextView.class);
    target.mTvBjzdhcName = Utils.findRequiredViewAsType(source, R.id.tv_bjzdhc_name, "field 'mTvBjzdhcName'", TextView.class);
    target.mTvBjzdhcNameClick = Utils.findRequiredViewAsType(source, R.id.tv_bjzdhc_name_click, "field 'mTvBjzdhcNameClick'", TextView.class);
    target.mTvZdhc = Utils.findRequiredViewAsType(source, R.id.tv_zdhc, "field 'mTvZdhc'", TextView.class);
    target.mTvBjzdhc = Utils.findRequiredViewAsType(source, R.id.tv_bjzdhc, "field 'mTvBjzdhc'", TextView.class);
    target.mTvZdhcDate = Utils.findRequiredViewAsType(source, R.id.tv_click_point_time, "field 'mTvZdhcDate'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", HbFundLineChart.class);
  }

  @Override
  public void unbind() {
    FragSmQjfxIncome target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayTitle = null;
    target.mLayTitleClick = null;
    target.mTvCurrentFund = null;
    target.mTvCurrentFundClick = null;
    target.mTvBjzdhcName = null;
    target.mTvBjzdhcNameClick = null;
    target.mTvZdhc = null;
    target.mTvBjzdhc = null;
    target.mTvZdhcDate = null;
    target.lineChart = null;
  }
}
