/*
 * Binds the three TendencyRenderLayout fields of a FragValueLandNew from the inflated view by id,
 * and unbind sets them back to null. A second unbind throws instead of running again.
 */
package com.evlavo.fund.archive.tendcy.valued;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;
import com.evlavo.fund.chart.common.TendencyRenderLayout;

public class FragValueLandNew_ViewBinding implements Unbinder {
  private FragValueLandNew target;

  public FragValueLandNew_ViewBinding(FragValueLandNew target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a
    // TendencyRenderLayout.
    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
    target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
  }

  @Override
  public void unbind() {
    FragValueLandNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mLayRenderView1 = null;
    target.mLayRenderView2 = null;
    target.mLayRenderView3 = null;
  }
}
