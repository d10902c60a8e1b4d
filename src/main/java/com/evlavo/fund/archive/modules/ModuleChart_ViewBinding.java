/*
 * Fills and clears the chart layout field of a ModuleChart through ButterKnife's Unbinder
 * contract.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.tendcy.widget.HbGmChartPortLayout;

public class ModuleChart_ViewBinding implements Unbinder {
  private ModuleChart target;

  public ModuleChart_ViewBinding(ModuleChart target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if it is not an HbGmChartPortLayout.
    target.mLayHbChart = Utils.findRequiredViewAsType(source, R.id.lay_hb_chart, "field 'mLayHbChart'", HbGmChartPortLayout.class);
  }

  @Override
  public void unbind() {
    ModuleChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.mLayHbChart = null;
  }
}
