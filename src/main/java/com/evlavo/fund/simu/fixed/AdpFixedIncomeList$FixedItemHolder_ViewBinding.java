/*
 * Populates an AdpFixedIncomeList.FixedItemHolder's title TextView and its two nested
 * RecyclerViews from the item view, and resets all three to null in unbind.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpFixedIncomeList$FixedItemHolder_ViewBinding implements Unbinder {
  private AdpFixedIncomeList.FixedItemHolder target;

  @UiThread
  public AdpFixedIncomeList$FixedItemHolder_ViewBinding(AdpFixedIncomeList.FixedItemHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // rc_view_recom and rc_view are distinct IDs, and both must be present in the layout because
    // each lookup is required and throws when the view is absent.
    target.mRcViewRecom = Utils.findRequiredViewAsType(source, R.id.rc_view_recom, "field 'mRcViewRecom'", RecyclerView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFixedIncomeList.FixedItemHolder target = this.target;
    // Guards against unbinding twice, since target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcViewRecom = null;
    target.mRcView = null;
  }
}
