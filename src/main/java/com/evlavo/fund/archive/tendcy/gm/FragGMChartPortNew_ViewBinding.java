/*
 * Connects FragGMChartPortNew's view fields to the views of an inflated layout, and clears them
 * again. The constructor looks up the six views by id and assigns them, failing if any is missing
 * or of another type. unbind nulls all six fields and may run only once, because a second call
 * finds no target and throws.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.chart.common.TendencyRenderLayout;

public class FragGMChartPortNew_ViewBinding implements Unbinder {
  private FragGMChartPortNew target;

  @UiThread
  public FragGMChartPortNew_ViewBinding(FragGMChartPortNew target, View source) {
    this.target = target;

    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
    target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
    target.mChartTips = Utils.findRequiredViewAsType(source, R.id.chart_tips, "field 'mChartTips'", TextView.class);
    target.mLayCharFrag = Utils.findRequiredViewAsType(source, R.id.lay_char_frag, "field 'mLayCharFrag'", FrameLayout.class);
    target.mLayTradeDot = Utils.findRequiredViewAsType(source, R.id.lay_trade_dot, "field 'mLayTradeDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragGMChartPortNew target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind is detected and
    // fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRenderView1 = null;
    target.mLayRenderView2 = null;
    target.mLayRenderView3 = null;
    target.mChartTips = null;
    target.mLayCharFrag = null;
    target.mLayTradeDot = null;
  }
}
