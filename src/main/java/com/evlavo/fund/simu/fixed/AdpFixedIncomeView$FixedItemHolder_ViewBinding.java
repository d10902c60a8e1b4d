/*
 * Generated ButterKnife binder for the nested-list row. The constructor finds the RecyclerView by
 * id and stores it in FixedItemHolder.mRcView, and unbind clears that field again.
 */
package com.evlavo.fund.simu.fixed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpFixedIncomeView$FixedItemHolder_ViewBinding implements Unbinder {
  private AdpFixedIncomeView.FixedItemHolder target;

  @UiThread
  public AdpFixedIncomeView$FixedItemHolder_ViewBinding(AdpFixedIncomeView.FixedItemHolder target,
      View source) {
    this.target = target;

    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rcFixedIncome, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFixedIncomeView.FixedItemHolder target = this.target;
    // Clearing target first makes any repeated unbind fail at once instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
  }
}
