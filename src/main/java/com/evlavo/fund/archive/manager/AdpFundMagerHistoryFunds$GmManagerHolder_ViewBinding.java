/*
 * Connects the six view fields of a history-fund row holder to the views in one row, five as
 * TextView and the divider as a plain View, and unbind nulls them all again. unbind works once per
 * binding; a second call throws IllegalStateException because the first one set target to null.
 */
package com.evlavo.fund.archive.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpFundMagerHistoryFunds$GmManagerHolder_ViewBinding implements Unbinder {
  private AdpFundMagerHistoryFunds.GmManagerHolder target;

  public AdpFundMagerHistoryFunds$GmManagerHolder_ViewBinding(
      AdpFundMagerHistoryFunds.GmManagerHolder target, View source) {
    this.target = target;

    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.tvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'tvFundType'", TextView.class);
    target.tvFundHbrq = Utils.findRequiredViewAsType(source, R.id.tv_fund_hbrq, "field 'tvFundHbrq'", TextView.class);
    target.tvFundPmrq = Utils.findRequiredViewAsType(source, R.id.tv_fund_pmrq, "field 'tvFundPmrq'", TextView.class);
    target.tvFundHbtl = Utils.findRequiredViewAsType(source, R.id.tv_fund_hbtl, "field 'tvFundHbtl'", TextView.class);
    // The divider is looked up with findRequiredView and no type check, since its field is
    // declared as a plain View.
    target.view_diver_line = Utils.findRequiredView(source, R.id.view_diver_line, "field 'view_diver_line'");
  }

  @Override
  public void unbind() {
    AdpFundMagerHistoryFunds.GmManagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.tvFundType = null;
    target.tvFundHbrq = null;
    target.tvFundPmrq = null;
    target.tvFundHbtl = null;
    target.view_diver_line = null;
  }
}
