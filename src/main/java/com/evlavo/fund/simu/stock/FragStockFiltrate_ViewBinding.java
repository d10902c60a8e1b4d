/*
 * Assigns the GridView found under gv_vocation to FragStockFiltrate.mGvVocation and clears it on
 * unbind. The lookup throws if the id is absent or is not a GridView, and unbind throws
 * IllegalStateException once the binding has been released.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragStockFiltrate_ViewBinding implements Unbinder {
  private FragStockFiltrate target;

  @UiThread
  public FragStockFiltrate_ViewBinding(FragStockFiltrate target, View source) {
    this.target = target;

    target.mGvVocation = Utils.findRequiredViewAsType(source, R.id.gv_vocation, "field 'mGvVocation'", GridView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    FragStockFiltrate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvVocation = null;
  }
}
