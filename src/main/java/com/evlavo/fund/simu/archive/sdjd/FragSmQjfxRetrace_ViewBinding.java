/*
 * Binds fourteen views of a FragSmQjfxRetrace layout into the fragment's fields and clears them
 * again on unbind. The constructor resolves every id against the given source view, and unbind
 * nulls the same fields and may run only once per binding.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;

public class FragSmQjfxRetrace_ViewBinding implements Unbinder {
  private FragSmQjfxRetrace target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is not found under
   * source, so the layout must contain all fourteen ids; the chart and text views are also cast to
   * their declared types.
   */
  public FragSmQjfxRetrace_ViewBinding(FragSmQjfxRetrace target, View source) {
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
    target.mLayRetraceFlag = Utils.findRequiredView(source, R.id.lay_retrace_flag, "field 'mLayRetraceFlag'");
    target.mTvRetraceNestFlag = Utils.findRequiredViewAsType(source, R.id.tv_retrace_nest_flag, "field 'mTvRetraceNestFlag'", TextView.class);
    target.mTvRetraceFlag = Utils.findRequiredViewAsType(source, R.id.tv_retrace_flag, "field 'mTvRetraceFlag'", TextView.class);
    target.mLineLimit = Utils.findRequiredView(source, R.id.line_limit, "field 'mLineLimit'");
  }

  @Override
  public void unbind() {
    FragSmQjfxRetrace target = this.target;
    // A second unbind throws because target was nulled on the first call, and clearing this.target
    // first keeps the binding from holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the detached views be collected while the fragment object lives on;
    // code touching these fields after unbind sees null.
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
    target.mLayRetraceFlag = null;
    target.mTvRetraceNestFlag = null;
    target.mTvRetraceFlag = null;
    target.mLineLimit = null;
  }
}
