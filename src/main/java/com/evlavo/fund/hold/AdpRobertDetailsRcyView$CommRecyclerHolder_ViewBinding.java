/*
 * Connects a CommRecyclerHolder's title, description and list views to the views in its row
 * layout, and later releases them. The constructor fills the holder's three fields by id. unbind()
 * nulls them and works once per binding.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;

public class AdpRobertDetailsRcyView$CommRecyclerHolder_ViewBinding implements Unbinder {
  private AdpRobertDetailsRcyView.CommRecyclerHolder holder;

  @UiThread
  public AdpRobertDetailsRcyView$CommRecyclerHolder_ViewBinding(
      AdpRobertDetailsRcyView.CommRecyclerHolder holder, View source) {
    this.holder = holder;

    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // This id comes from a different module's R class than the other two, so the row layout must
    // hold ids from both modules or the lookup throws.
    holder.mTitleDes = Utils.findRequiredViewAsType(source, com.evlavo.fund.user.R.id.tv_des, "field 'mTitleDes'", TextView.class);
    holder.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRobertDetailsRcyView.CommRecyclerHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitle = null;
    holder.mTitleDes = null;
    holder.mRecycler = null;
  }
}
