/*
 * ButterKnife-style binder for the search-history row holder: the constructor finds
 * tv_history_name in the row view and assigns it to the holder's view field, and unbind clears
 * that field.
 */
package com.evlavo.fund.simu.headline.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmHeadSearchHistory$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSmHeadSearchHistory.HistoryHolder target;

  public AdpSmHeadSearchHistory$HistoryHolder_ViewBinding(AdpSmHeadSearchHistory.HistoryHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'view'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmHeadSearchHistory.HistoryHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
