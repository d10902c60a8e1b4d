/*
 * Wires the six view fields of an IncreaseAdapter.ValuationHolder to the views with matching ids
 * inside a row view, and clears them again on unbind. The constructor does every lookup at once,
 * so a row layout lacking any of those ids fails as soon as the binding is built. unbind may run
 * only once per binding.
 */
package com.evlavo.fund.indexrank.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class IncreaseAdapter$ValuationHolder_ViewBinding implements Unbinder {
  private IncreaseAdapter.ValuationHolder target;

  @UiThread
  public IncreaseAdapter$ValuationHolder_ViewBinding(IncreaseAdapter.ValuationHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: the view must exist under the id and be castable to the
    // given class, and the quoted field name appears in the failure message.
    target.fundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name_item_rank, "field 'fundName'", TextView.class);
    target.fundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code_item_rank, "field 'fundCode'", TextView.class);
    target.labelCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_label_item_rank, "field 'labelCode'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tv_class_name_item_rank, "field 'tvValueName'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseAdapter.ValuationHolder target = this.target;
    // A second unbind call is refused rather than ignored, because target is already null after
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundName = null;
    target.fundCode = null;
    target.labelCode = null;
    target.tvValue = null;
    target.tvValueName = null;
    target.cbCollect = null;
  }
}
