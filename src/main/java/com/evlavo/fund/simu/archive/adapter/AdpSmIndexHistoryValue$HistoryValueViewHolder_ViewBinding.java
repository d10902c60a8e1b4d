/*
 * Wires the four text views of a history-value row holder to views found by id in a source view,
 * and clears them again on unbind. The constructor fills the holder's fields, and unbind may run
 * only once: a second call finds the target already null and throws IllegalStateException.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmIndexHistoryValue$HistoryValueViewHolder_ViewBinding implements Unbinder {
  private AdpSmIndexHistoryValue.HistoryValueViewHolder target;

  public AdpSmIndexHistoryValue$HistoryValueViewHolder_ViewBinding(
      AdpSmIndexHistoryValue.HistoryValueViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view found is not a
    // TextView.
    target.tvValueDate = Utils.findRequiredViewAsType(source, R.id.tv_value_date, "field 'tvValueDate'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvLjValued = Utils.findRequiredViewAsType(source, R.id.tv_valued, "field 'tvLjValued'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmIndexHistoryValue.HistoryValueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, which is what makes a repeated unbind
    // detectable.
    this.target = null;

    target.tvValueDate = null;
    target.tvValue = null;
    target.tvLjValued = null;
    target.tvIncrease = null;
  }
}
