/*
 * Looks up the seven views of the fragment's layout by id and stores them in its fields; unbind
 * later sets those fields back to null.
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
 * Holds the fragment until unbind, and a null target marks the bindings as cleared.
 */
public class FragGMIncomeChartPortNew_ViewBinding implements Unbinder {
  private FragGMIncomeChartPortNew target;

  public FragGMIncomeChartPortNew_ViewBinding(FragGMIncomeChartPortNew target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when a view id is absent from source or has another
    // type, so binding fails at once instead of leaving a null field.
    target.ll_income = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
    target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
    target.mChartTips = Utils.findRequiredViewAsType(source, R.id.chart_tips, "field 'mChartTips'", TextView.class);
    target.mLayCharFrag = Utils.findRequiredViewAsType(source, R.id.lay_char_frag, "field 'mLayCharFrag'", LinearLayout.class);
    target.mLayTradeDot = Utils.findRequiredViewAsType(source, R.id.lay_trade_dot, "field 'mLayTradeDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragGMIncomeChartPortNew target = this.target;
    // A second unbind throws rather than running twice; clearing target first is what makes this
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_income = null;
    target.mLayRenderView1 = null;
    target.mLayRenderView2 = null;
    target.mLayRenderView3 = null;
    target.mChartTips = null;
    target.mLayCharFrag = null;
    target.mLayTradeDot = null;
  }
}
