/*
 * Binds the five date text views of a FundDetailsGmTimesShow by resource id and clears them again
 * on unbind(). ButterKnife.bind in that view's onFinishInflate creates it with the view as both
 * target and source.
 */
package com.evlavo.fund.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FundDetailsGmTimesShow_ViewBinding implements Unbinder {
  private FundDetailsGmTimesShow target;

  @UiThread
  public FundDetailsGmTimesShow_ViewBinding(FundDetailsGmTimesShow target) {
    this(target, target);
  }

  @UiThread
  public FundDetailsGmTimesShow_ViewBinding(FundDetailsGmTimesShow target, View source) {
    this.target = target;

    // Each id must exist and be a TextView, or construction fails with a message naming the field.
    target.mBuyTimeValue = Utils.findRequiredViewAsType(source, R.id.buy_time_value, "field 'mBuyTimeValue'", TextView.class);
    target.mBuyTimeValue2 = Utils.findRequiredViewAsType(source, R.id.buy_time_value2, "field 'mBuyTimeValue2'", TextView.class);
    target.mConfirmTimeValue = Utils.findRequiredViewAsType(source, R.id.confirm_time_value, "field 'mConfirmTimeValue'", TextView.class);
    target.mProfitTimeValue = Utils.findRequiredViewAsType(source, R.id.profit_time_value, "field 'mProfitTimeValue'", TextView.class);
    target.mProfitTimeValue2 = Utils.findRequiredViewAsType(source, R.id.profit_time_value2, "field 'mProfitTimeValue2'", TextView.class);
  }

  /**
   * A second call throws because the target reference is cleared first; the fields are then nulled
   * so the view no longer holds its children.
   */
  @Override
  @CallSuper
  public void unbind() {
    FundDetailsGmTimesShow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyTimeValue = null;
    target.mBuyTimeValue2 = null;
    target.mConfirmTimeValue = null;
    target.mProfitTimeValue = null;
    target.mProfitTimeValue2 = null;
  }
}
