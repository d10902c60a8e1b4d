/*
 * Binds the two text views of a search-history row holder to the views found by id in a row, and
 * on unbind clears them again so the holder no longer points at that row's views.
 */
package com.evlavo.fund.init.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;

public class AdpSmSearchHistory$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSmSearchHistory.HistoryHolder target;

  public AdpSmSearchHistory$HistoryHolder_ViewBinding(AdpSmSearchHistory.HistoryHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.tv_history_name1, "field 'view'", TextView.class);
    target.hisCode = Utils.findRequiredViewAsType(source, R.id.tv_history_code1, "field 'hisCode'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmSearchHistory.HistoryHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.hisCode = null;
  }
}
