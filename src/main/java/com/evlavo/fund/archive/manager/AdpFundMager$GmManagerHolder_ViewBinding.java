/*
 * Binds the four TextView fields of a current-fund row holder to views found by id in the given
 * row view, checking each view's type, and unbind later clears them. unbind may run only once per
 * binding, because the first call nulls target and a second call then throws.
 */
package com.evlavo.fund.archive.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpFundMager$GmManagerHolder_ViewBinding implements Unbinder {
  private AdpFundMager.GmManagerHolder target;

  public AdpFundMager$GmManagerHolder_ViewBinding(AdpFundMager.GmManagerHolder target,
      View source) {
    this.target = target;

    target.tvMagerStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mager_start_time, "field 'tvMagerStartTime'", TextView.class);
    target.tvMagerEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mager_end_time, "field 'tvMagerEndTime'", TextView.class);
    target.tvMagerFundName = Utils.findRequiredViewAsType(source, R.id.tv_mager_fund_name, "field 'tvMagerFundName'", TextView.class);
    target.tvMagerIncome = Utils.findRequiredViewAsType(source, R.id.tv_mager_income, "field 'tvMagerIncome'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpFundMager.GmManagerHolder target = this.target;
    // A repeated unbind lands here, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMagerStartTime = null;
    target.tvMagerEndTime = null;
    target.tvMagerFundName = null;
    target.tvMagerIncome = null;
  }
}
