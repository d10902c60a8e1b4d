/*
 * Connects FragFixedPastPerformance's recycler list, its "more" text and its empty-state text to
 * views in the inflated layout by id, and clears them in unbind. Each lookup is required and
 * checked against the given view class.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFixedPastPerformance_ViewBinding implements Unbinder {
  private FragFixedPastPerformance target;

  public FragFixedPastPerformance_ViewBinding(FragFixedPastPerformance target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FragFixedPastPerformance target = this.target;
    // Clearing this.target first makes a repeated unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMore = null;
    target.mTvEmpty = null;
  }
}
