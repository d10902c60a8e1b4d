/*
 * Binds and releases the single title view of a TradeHistoryRecordHolder. The constructor stores
 * the holder so that unbind() can later null mTvItemTitle. A second call to unbind() throws
 * IllegalStateException.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpRobertDetailsRcyView$TradeHistoryRecordHolder_ViewBinding implements Unbinder {
  private AdpRobertDetailsRcyView.TradeHistoryRecordHolder holder;

  @UiThread
  public AdpRobertDetailsRcyView$TradeHistoryRecordHolder_ViewBinding(
      AdpRobertDetailsRcyView.TradeHistoryRecordHolder holder, View source) {
    this.holder = holder;

    // The lookup throws when tv_item_title is missing from the inflated row, so a constructed
    // holder never keeps a null title.
    holder.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRobertDetailsRcyView.TradeHistoryRecordHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvItemTitle = null;
  }
}
