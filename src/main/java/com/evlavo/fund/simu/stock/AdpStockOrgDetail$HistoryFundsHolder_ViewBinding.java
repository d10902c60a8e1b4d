/*
 * Sets and clears the one RecyclerView field of an AdpStockOrgDetail.HistoryFundsHolder, found
 * under R.id.recycler_view in the holder's item view.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$HistoryFundsHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.HistoryFundsHolder holder;

  @UiThread
  public AdpStockOrgDetail$HistoryFundsHolder_ViewBinding(AdpStockOrgDetail.HistoryFundsHolder holder,
      View source) {
    this.holder = holder;

    holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpStockOrgDetail.HistoryFundsHolder holder = this.holder;
    // this.holder is nulled before the field is cleared, so a second unbind() fails this check and
    // throws instead of clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.recyclerView = null;
  }
}
