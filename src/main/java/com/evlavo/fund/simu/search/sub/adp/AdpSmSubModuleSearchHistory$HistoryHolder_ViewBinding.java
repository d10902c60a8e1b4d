/*
 * Connects the history row holder's text field to its view in the inflated row, and releases it
 * again on unbind.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSubModuleSearchHistory$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSmSubModuleSearchHistory.HistoryHolder target;

  @UiThread
  public AdpSmSubModuleSearchHistory$HistoryHolder_ViewBinding(
      AdpSmSubModuleSearchHistory.HistoryHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout lacks this id or holds a different
    // view type there.
    target.view = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmSubModuleSearchHistory.HistoryHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
