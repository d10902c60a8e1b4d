package com.evlavo.fund.chart.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;

/**
 * <p>
 * <p>描述：FragDetailsLandBase ButterKnife绑定类</p>
 */
public class FragDetailsLandBase_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second unbind throws.
   */
  private FragDetailsLandBase target;

  public FragDetailsLandBase_ViewBinding(FragDetailsLandBase target, View source) {
    this.target = target;

    // Each view is required; a missing id throws while binding.
    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
    target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
  }

  @Override
  public void unbind() {
    FragDetailsLandBase target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // References are cleared so the fragment does not keep views alive after unbind.
    target.mLayRenderView1 = null;
    target.mLayRenderView2 = null;
    target.mLayRenderView3 = null;
  }
}
