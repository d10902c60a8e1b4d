/*
 * Binds the portrait net-value chart fragment's views from its inflated layout and clears them
 * again. The constructor looks each view up by id and stores it straight into the fragment's
 * fields. unbind releases those references and can run only once per binding.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.chart.common.TendencyRenderLayout;

/**
 * @file FragGMJzChartPortNew_ViewBinding.java
 * @brief 竖屏页面,净值绘制
 */
public class FragGMJzChartPortNew_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Set to null by unbind, which also marks the binding as
   * spent.
   */
  private FragGMJzChartPortNew target;

  /**
   * Utils.findRequiredViewAsType throws an exception naming the field when the id is absent from
   * source or the view has another type. So a layout change that drops any of these ids fails
   * here, not later at use.
   */
  public FragGMJzChartPortNew_ViewBinding(FragGMJzChartPortNew target, View source) {
    this.target = target;

    target.ll_jz = Utils.findRequiredViewAsType(source, R.id.ll_jz, "field 'll_jz'", LinearLayout.class);
    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1,
            "field 'mLayRenderView1'", TendencyRenderLayout.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2,
            "field 'mLayRenderView2'", TendencyRenderLayout.class);
    target.mChartTips = Utils.findRequiredViewAsType(source, R.id.chart_tips,
            "field 'mChartTips'", TextView.class);
    target.mLayCharFrag = Utils.findRequiredViewAsType(source, R.id.lay_char_frag,
            "field 'mLayCharFrag'", LinearLayout.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max,
            "field 'tv_max'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min,
            "field 'tv_min'", TextView.class);
    target.tv_fhfc = Utils.findRequiredViewAsType(source, R.id.tv_fhfc,
            "field 'tv_fhfc'", TextView.class);
  }

  @Override
  public void unbind() {
    FragGMJzChartPortNew target = this.target;
    // A second unbind call lands here because the first one cleared this.target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_jz = null;
    target.mLayRenderView1 = null;
    target.mLayRenderView2 = null;
    target.mChartTips = null;
    target.mLayCharFrag = null;
    target.tv_max = null;
    target.tv_min = null;
    target.tv_fhfc = null;
  }
}
