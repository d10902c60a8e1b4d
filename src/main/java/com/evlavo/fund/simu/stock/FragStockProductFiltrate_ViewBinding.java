/*
 * Copies the seven filter labels of a FragStockProductFiltrate out of a root view into the
 * fragment's fields, and clears them later. The constructor fills the fields in label order 0 to
 * 6, the order the fragment later copies into its label list. unbind drops its reference to the
 * target first and then nulls the same seven fields. A second unbind call throws.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragStockProductFiltrate_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards marks the bindings as cleared.
   */
  private FragStockProductFiltrate target;

  @UiThread
  public FragStockProductFiltrate_ViewBinding(FragStockProductFiltrate target, View source) {
    this.target = target;

    // Each id must exist under source and be a TextView, so the layout must provide all seven
    // labels.
    target.mTvFiltrate0 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_0, "field 'mTvFiltrate0'", TextView.class);
    target.mTvFiltrate1 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_1, "field 'mTvFiltrate1'", TextView.class);
    target.mTvFiltrate2 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_2, "field 'mTvFiltrate2'", TextView.class);
    target.mTvFiltrate3 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_3, "field 'mTvFiltrate3'", TextView.class);
    target.mTvFiltrate4 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_4, "field 'mTvFiltrate4'", TextView.class);
    target.mTvFiltrate5 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_5, "field 'mTvFiltrate5'", TextView.class);
    target.mTvFiltrate6 = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_6, "field 'mTvFiltrate6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragStockProductFiltrate target = this.target;
    // A repeated unbind fails here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFiltrate0 = null;
    target.mTvFiltrate1 = null;
    target.mTvFiltrate2 = null;
    target.mTvFiltrate3 = null;
    target.mTvFiltrate4 = null;
    target.mTvFiltrate5 = null;
    target.mTvFiltrate6 = null;
  }
}
