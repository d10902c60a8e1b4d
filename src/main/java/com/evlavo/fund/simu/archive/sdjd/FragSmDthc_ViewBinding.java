/*
 * Binds views of a fragment layout to the fields of a FragSmDthc instance and clears them again.
 * The constructor looks up each id in the given root view and stores the result in the matching
 * target field. Where a field needs TextView, ViewStub, MoreItemLayout or HbFundLineChart, the
 * view is cast to that class. unbind must come after construction and at most once: it drops the
 * held target, then sets every bound field back to null.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;

public class FragSmDthc_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were bound; it becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private FragSmDthc target;

  /**
   * Every lookup is required: Butter Knife's Utils throws an IllegalStateException naming the
   * field when an id is absent from source. The typed variant also throws when the view is not of
   * the requested class, so the layout must contain all these ids with matching view types.
   */
  public FragSmDthc_ViewBinding(FragSmDthc target, View source) {
    this.target = target;

    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_dthc_chart_title, "field 'mLayTitle'");
    target.mLayTitleClick = Utils.findRequiredView(source, R.id.lay_dthc_chart_title_click, "field 'mLayTitleClick'");
    target.mTvBjzdhcName = Utils.findRequiredViewAsType(source, R.id.tv_bjzdhc_name, "field 'mTvBjzdhcName'", TextView.class);
    target.mTvBjzdhcNameClick = Utils.findRequiredViewAsType(source, R.id.tv_bjzdhc_name_click, "field 'mTvBjzdhcNameClick'", TextView.class);
    target.mTvZdhc = Utils.findRequiredViewAsType(source, R.id.tv_zdhc, "field 'mTvZdhc'", TextView.class);
    target.mTvBjzdhc = Utils.findRequiredViewAsType(source, R.id.tv_bjzdhc, "field 'mTvBjzdhc'", TextView.class);
    // The field mTvZdhcDate is filled from the view with id tv_click_point_time.
    target.mTvZdhcDate = Utils.findRequiredViewAsType(source, R.id.tv_click_point_time, "field 'mTvZdhcDate'", TextView.class);
    // Only the ViewStub itself is bound; whatever it inflates later is not bound by this class.
    target.mViewDthcSensStub = Utils.findRequiredViewAsType(source, R.id.stub_dthc_sens, "field 'mViewDthcSensStub'", ViewStub.class);
    target.mLvDTHCAchievementTitle = Utils.findRequiredView(source, R.id.lay_dthc_achievement_title, "field 'mLvDTHCAchievementTitle'");
    target.mLvDTHCAchievement = Utils.findRequiredViewAsType(source, R.id.lv_dthc_achievement, "field 'mLvDTHCAchievement'", MoreItemLayout.class);
    target.mTrigonView = Utils.findRequiredView(source, R.id.trigon_view, "field 'mTrigonView'");
    target.mLayDTHCHmjd = Utils.findRequiredView(source, R.id.lay_dthc_hmjd, "field 'mLayDTHCHmjd'");
    target.mTvMaxDrawDown = Utils.findRequiredViewAsType(source, R.id.tv_max_drawdown, "field 'mTvMaxDrawDown'", TextView.class);
    target.mTvMaxDrawDownDesc = Utils.findRequiredViewAsType(source, R.id.tv_max_drawdown_desc, "field 'mTvMaxDrawDownDesc'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", HbFundLineChart.class);
    target.mLayRetraceFlag = Utils.findRequiredView(source, R.id.lay_retrace_flag, "field 'mLayRetraceFlag'");
    target.mTvRetraceNestFlag = Utils.findRequiredViewAsType(source, R.id.tv_retrace_nest_flag, "field 'mTvRetraceNestFlag'", TextView.class);
    target.mTvRetraceFlag = Utils.findRequiredViewAsType(source, R.id.tv_retrace_flag, "field 'mTvRetraceFlag'", TextView.class);
    target.mLineLimit = Utils.findRequiredView(source, R.id.line_limit, "field 'mLineLimit'");
    target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
    target.mTvTitleBjjz = Utils.findRequiredViewAsType(source, R.id.tv_title_bjjz, "field 'mTvTitleBjjz'", TextView.class);
    target.mTvLengedClick1 = Utils.findRequiredViewAsType(source, R.id.tv_lenged_click1, "field 'mTvLengedClick1'", TextView.class);
    target.mTvLengedClick11 = Utils.findRequiredViewAsType(source, R.id.tv_lenged_click11, "field 'mTvLengedClick11'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the fragment.
    FragSmDthc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above instead of nulling
    // the fields a second time.
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment keeps no reference to the
    // released view hierarchy.
    target.mLayTitle = null;
    target.mLayTitleClick = null;
    target.mTvBjzdhcName = null;
    target.mTvBjzdhcNameClick = null;
    target.mTvZdhc = null;
    target.mTvBjzdhc = null;
    target.mTvZdhcDate = null;
    target.mViewDthcSensStub = null;
    target.mLvDTHCAchievementTitle = null;
    target.mLvDTHCAchievement = null;
    target.mTrigonView = null;
    target.mLayDTHCHmjd = null;
    target.mTvMaxDrawDown = null;
    target.mTvMaxDrawDownDesc = null;
    target.lineChart = null;
    target.mLayRetraceFlag = null;
    target.mTvRetraceNestFlag = null;
    target.mTvRetraceFlag = null;
    target.mLineLimit = null;
    target.mTvTitleTime = null;
    target.mTvTitleBjjz = null;
    target.mTvLengedClick1 = null;
    target.mTvLengedClick11 = null;
  }
}
