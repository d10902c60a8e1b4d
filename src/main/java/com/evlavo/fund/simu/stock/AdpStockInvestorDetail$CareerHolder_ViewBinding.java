/*
 * Connects a CareerHolder to its row view: the constructor finds the RecyclerView with id
 * recycler_view in source and stores it in the holder, and unbind later drops it. Binding must
 * come first, and unbind succeeds only once.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockInvestorDetail$CareerHolder_ViewBinding implements Unbinder {
  private AdpStockInvestorDetail.CareerHolder target;

  @UiThread
  public AdpStockInvestorDetail$CareerHolder_ViewBinding(AdpStockInvestorDetail.CareerHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView, and the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpStockInvestorDetail.CareerHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
