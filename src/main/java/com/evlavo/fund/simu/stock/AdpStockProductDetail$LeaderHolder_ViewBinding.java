/*
 * Looks up the nested RecyclerView that lists leader entries in an
 * AdpStockProductDetail.LeaderHolder row and assigns it to the holder, failing if rc_leader is
 * missing. unbind nulls both its target reference and that field, and a repeated unbind throws
 * IllegalStateException.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.at;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockProductDetail$LeaderHolder_ViewBinding implements Unbinder {
  private AdpStockProductDetail.LeaderHolder target;

  @at
  public AdpStockProductDetail$LeaderHolder_ViewBinding(AdpStockProductDetail.LeaderHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_leader, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AdpStockProductDetail.LeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
