/*
 * Connects the holder's single view field to the tv_history_name TextView in a row, and nulls it
 * on unbind. A second unbind throws IllegalStateException because target is already null by then.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimpleSmSearchHistory$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSimpleSmSearchHistory.HistoryHolder target;

  public AdpSimpleSmSearchHistory$HistoryHolder_ViewBinding(AdpSimpleSmSearchHistory.HistoryHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView.
    target.view = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'view'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSimpleSmSearchHistory.HistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
