/*
 * Fills the six text fields of a RobertPropertyHolder from its row layout and releases them again.
 * Each field is looked up by id and must be a TextView. unbind() drops its own reference to the
 * holder first and then nulls the same six fields.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpRobertDetailsRcyView$RobertPropertyHolder_ViewBinding implements Unbinder {
  private AdpRobertDetailsRcyView.RobertPropertyHolder holder;

  @UiThread
  public AdpRobertDetailsRcyView$RobertPropertyHolder_ViewBinding(
      AdpRobertDetailsRcyView.RobertPropertyHolder holder, View source) {
    this.holder = holder;

    holder.mTvVol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'mTvVol'", TextView.class);
    // This id is camel case, unlike the others here, and must match the layout spelling exactly or
    // construction throws.
    holder.mTvUnComfirm = Utils.findRequiredViewAsType(source, R.id.tvUnComfirm, "field 'mTvUnComfirm'", TextView.class);
    holder.mTvIncomeDate = Utils.findRequiredViewAsType(source, R.id.tv_income_date, "field 'mTvIncomeDate'", TextView.class);
    holder.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    holder.mTvTotalTips = Utils.findRequiredViewAsType(source, R.id.tv_total_tips, "field 'mTvTotalTips'", TextView.class);
    holder.mTvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income_val, "field 'mTvCumulativeIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRobertDetailsRcyView.RobertPropertyHolder holder = this.holder;
    if (holder == null) {
      // Reaching this means unbind() already ran on this binding, so the holder's fields are
      // already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the fields makes any later call fail fast instead of
    // touching a released holder.
    this.holder = null;

    holder.mTvVol = null;
    holder.mTvUnComfirm = null;
    holder.mTvIncomeDate = null;
    holder.mTvIncome = null;
    holder.mTvTotalTips = null;
    holder.mTvCumulativeIncome = null;
  }
}
