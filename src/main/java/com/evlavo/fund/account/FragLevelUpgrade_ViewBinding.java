/*
 * Binds FragLevelUpgrade's six text views (the hb_bean text, fund name and description, income
 * rate and type, amount) from its view, and nulls them on unbind. The fragment reads these fields
 * only between construction and unbind; unbind throws if called a second time.
 */
package com.evlavo.fund.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragLevelUpgrade_ViewBinding implements Unbinder {
  private FragLevelUpgrade target;

  @UiThread
  public FragLevelUpgrade_ViewBinding(FragLevelUpgrade target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the layout must
    // contain all six ids.
    target.mTvHbBean = Utils.findRequiredViewAsType(source, R.id.tv_hb_bean, "field 'mTvHbBean'", TextView.class);
    target.mTvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'mTvFundName'", TextView.class);
    target.mTvFundDes = Utils.findRequiredViewAsType(source, R.id.tv_fund_des, "field 'mTvFundDes'", TextView.class);
    target.mTvIncomeRate = Utils.findRequiredViewAsType(source, R.id.tv_fund_income_rate, "field 'mTvIncomeRate'", TextView.class);
    target.mTvIncomeType = Utils.findRequiredViewAsType(source, R.id.tv_fund_income_type, "field 'mTvIncomeType'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragLevelUpgrade target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail on the check above.
    this.target = null;

    target.mTvHbBean = null;
    target.mTvFundName = null;
    target.mTvFundDes = null;
    target.mTvIncomeRate = null;
    target.mTvIncomeType = null;
    target.mTvAmount = null;
  }
}

