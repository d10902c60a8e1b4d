/*
 * Connects the four views of one fund row to the manager fund adapter's holder and clears them
 * again. It follows the same one-shot rule: after unbind the binding cannot be used again.
 */
package com.evlavo.fund.simu.archive.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmManagerFund$SmManagerHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; afterwards it is null, and a second unbind throws.
   */
  private AdpSmManagerFund.SmManagerHolder target;

  @UiThread
  public AdpSmManagerFund$SmManagerHolder_ViewBinding(AdpSmManagerFund.SmManagerHolder target, View source) {
    this.target = target;

    // Each lookup is limited to the row view passed as source. The row layout must contain all
    // four ids, or an IllegalStateException names the missing field.
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.IvOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'IvOffice'", ImageView.class);
    target.tvFundStartTime = Utils.findRequiredViewAsType(source, R.id.tv_fund_start_time, "field 'tvFundStartTime'", TextView.class);
    target.tvFundIncome = Utils.findRequiredViewAsType(source, R.id.tv_fund_income, "field 'tvFundIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmManagerFund.SmManagerHolder target = this.target;
    // Nulling the stored target before the fields are cleared makes any repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.IvOffice = null;
    target.tvFundStartTime = null;
    target.tvFundIncome = null;
  }
}
