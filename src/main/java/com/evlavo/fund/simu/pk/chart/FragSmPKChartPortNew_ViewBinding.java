/*
 * Looks up the chart fragment's views in an inflated layout and assigns them to its fields, and
 * unbind clears those fields again. The constructor performs all twelve lookups at once, so the
 * layout must contain every id. ButterKnife's required lookups throw an exception naming the
 * quoted field when a view is missing or has the wrong type.
 */
package com.evlavo.fund.simu.pk.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.internal.FlowLayout;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.simu.R;

public class FragSmPKChartPortNew_ViewBinding implements Unbinder {
  private FragSmPKChartPortNew target;

  /**
   * The fragment's view fields are valid only from this constructor until unbind, and each binding
   * may be unbound only once.
   */
  public FragSmPKChartPortNew_ViewBinding(FragSmPKChartPortNew target, View source) {
    this.target = target;

    target.mLaySettingsDate = Utils.findRequiredView(source, R.id.lay_settings_date, "field 'mLaySettingsDate'");
    target.mTvSettingsDate = Utils.findRequiredViewAsType(source, R.id.tv_settings_date, "field 'mTvSettingsDate'", TextView.class);
    // The four render layouts and the legend are cast on lookup, so their layout tags must match
    // these classes.
    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
    target.mLayLine2 = Utils.findRequiredView(source, R.id.lay_line2, "field 'mLayLine2'");
    target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
    target.mLayRenderView4 = Utils.findRequiredViewAsType(source, R.id.lay_render4, "field 'mLayRenderView4'", TendencyRenderLayout.class);
    target.mLayLegend = Utils.findRequiredViewAsType(source, R.id.lay_legend_normal, "field 'mLayLegend'", FlowLayout.class);
    target.mLayLegendClick = Utils.findRequiredView(source, R.id.lay_legend_click, "field 'mLayLegendClick'");
    target.mTvFloatDate = Utils.findRequiredViewAsType(source, R.id.tv_float_date_pk, "field 'mTvFloatDate'", TextView.class);
    target.mLayLoadingView = Utils.findRequiredView(source, R.id.lay_load, "field 'mLayLoadingView'");
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.asfv_load, "field 'mLoadingView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FragSmPKChartPortNew target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree so that it can be
    // collected.
    target.mLaySettingsDate = null;
    target.mTvSettingsDate = null;
    target.mLayRenderView1 = null;
    target.mLayRenderView2 = null;
    target.mLayLine2 = null;
    target.mLayRenderView3 = null;
    target.mLayRenderView4 = null;
    target.mLayLegend = null;
    target.mLayLegendClick = null;
    target.mTvFloatDate = null;
    target.mLayLoadingView = null;
    target.mLoadingView = null;
  }
}
