/*
 * Sets and clears the RecyclerView field of an AdpStockOrgDetail.LeaderHolder, which is found
 * under R.id.rc_leader rather than the recycler_view id the other list holders use.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$LeaderHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.LeaderHolder holder;

  @UiThread
  public AdpStockOrgDetail$LeaderHolder_ViewBinding(AdpStockOrgDetail.LeaderHolder holder,
      View source) {
    this.holder = holder;

    // If the layout has no rc_leader view, or that view is not a RecyclerView, this lookup throws
    // when the holder is built.
    holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_leader, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpStockOrgDetail.LeaderHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.recyclerView = null;
  }
}
