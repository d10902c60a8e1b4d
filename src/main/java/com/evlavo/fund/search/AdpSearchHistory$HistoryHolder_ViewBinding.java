/*
 * Fills HistoryHolder's three view fields from a history row by view id, and unbind sets them back
 * to null.
 */
package com.evlavo.fund.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpSearchHistory$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSearchHistory.HistoryHolder target;

  @UiThread
  public AdpSearchHistory$HistoryHolder_ViewBinding(AdpSearchHistory.HistoryHolder target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredView throws when the row has no view with this id, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredView(source, R.id.tv_history_title1, "field 'tvTitle'");
    target.view = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.tv_history_name1, "field 'view'", TextView.class);
    target.hisCode = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.tv_history_code1, "field 'hisCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSearchHistory.HistoryHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.view = null;
    target.hisCode = null;
  }
}
