/*
 * Assigns the landscape fragment's two loading views from the inflated root and clears them in
 * unbind; a second unbind throws IllegalStateException because the target has already been set to
 * null.
 */
package com.evlavo.fund.simu.pk.chart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.simu.R;

public class FragSmPKChartLandNew_ViewBinding implements Unbinder {
  private FragSmPKChartLandNew target;

  public FragSmPKChartLandNew_ViewBinding(FragSmPKChartLandNew target, View source) {
    this.target = target;

    target.mLayLoadingView = Utils.findRequiredView(source, R.id.lay_load, "field 'mLayLoadingView'");
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.asfv_load, "field 'mLoadingView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FragSmPKChartLandNew target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayLoadingView = null;
    target.mLoadingView = null;
  }
}
