/*
 * Connects a company-fund row holder to the views of its row layout and releases them again. The
 * constructor looks up each view by id, requires it to exist with the expected type, and stores it
 * in the matching holder field. unbind forgets the holder and then nulls those same fields.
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

public class AdpSmCompanyFund$SmManagerHolder_ViewBinding implements Unbinder {
  private AdpSmCompanyFund.SmManagerHolder target;

  @UiThread
  public AdpSmCompanyFund$SmManagerHolder_ViewBinding(AdpSmCompanyFund.SmManagerHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the id is missing from the source
    // view.
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.ivOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'ivOffice'", ImageView.class);
    target.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    target.tvFundValueDate = Utils.findRequiredViewAsType(source, R.id.tv_fund_value_date, "field 'tvFundValueDate'", TextView.class);
    target.tvFundIncome = Utils.findRequiredViewAsType(source, R.id.tv_fund_income, "field 'tvFundIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmCompanyFund.SmManagerHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.ivOffice = null;
    target.tvFundValue = null;
    target.tvFundValueDate = null;
    target.tvFundIncome = null;
  }
}
