/*
 * Connects FragFixedHistoryNetworth's recycler list, its "more" text and its empty-state text to
 * views in the inflated layout by id, and clears those fields in unbind. Each lookup is required,
 * so a missing id or a wrong view class throws.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFixedHistoryNetworth_ViewBinding implements Unbinder {
  private FragFixedHistoryNetworth target;

  public FragFixedHistoryNetworth_ViewBinding(FragFixedHistoryNetworth target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FragFixedHistoryNetworth target = this.target;
    // Once this.target is set to null, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMore = null;
    target.mTvEmpty = null;
  }
}
