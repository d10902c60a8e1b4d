/*
 * Connects a FixedStopHolder to the views of its row: the constructor finds tv_more and rc_view in
 * the given root view and stores them in the holder, and unbind drops those references once.
 */
package com.evlavo.fund.fixedinvestment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * AdpFixedTradeRecycleView$FixedStopHolder ViewBinding Class.<br>
 */
public class AdpFixedTradeRecycleView$FixedStopHolder_ViewBinding implements Unbinder {
  private AdpFixedTradeRecycleView.FixedStopHolder holder;

  /**
   * Each lookup throws with the quoted field name if the id is missing or the view has another
   * class, so the row layout must contain both views.
   */
  public AdpFixedTradeRecycleView$FixedStopHolder_ViewBinding(
      AdpFixedTradeRecycleView.FixedStopHolder holder, View source) {

    this.holder = holder;

    holder.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more,
        "field 'mTvMore'", TextView.class);
    holder.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rc_view,
        "field 'mRecycleView'", RecyclerView.class);
  }

  /**
   * Because the holder reference is cleared first, a second call finds null and throws instead of
   * clearing again.
   */
  @Override
  public void unbind() {
    AdpFixedTradeRecycleView.FixedStopHolder sources = this.holder;
    if (sources == null) throw new IllegalStateException("Bindings already cleared."); 

    holder = null;
    sources.mTvMore = null;
    sources.mRecycleView = null;
  }
}
