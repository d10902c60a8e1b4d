/*
 * Connects a manager-fund row holder to its row views and releases them. The constructor finds
 * four required views by id and type and assigns them to tvFundName, IvOffice, tvFundStartTime and
 * tvFundIncome. unbind detaches the holder first and then nulls the same four fields.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmManagerFund$SmManagerHolder_ViewBinding implements Unbinder {
  private AdpSmManagerFund.SmManagerHolder target;

  @UiThread
  public AdpSmManagerFund$SmManagerHolder_ViewBinding(AdpSmManagerFund.SmManagerHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the quoted field name appears in that message.
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.IvOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'IvOffice'", ImageView.class);
    target.tvFundStartTime = Utils.findRequiredViewAsType(source, R.id.tv_fund_start_time, "field 'tvFundStartTime'", TextView.class);
    target.tvFundIncome = Utils.findRequiredViewAsType(source, R.id.tv_fund_income, "field 'tvFundIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmManagerFund.SmManagerHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.IvOffice = null;
    target.tvFundStartTime = null;
    target.tvFundIncome = null;
  }
}
