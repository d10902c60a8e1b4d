/*
 * Points each view field of an AdpFund.FundRecommendHolder at the view with the matching id inside
 * the row layout, and sets those fields back to null on unbind. The two calls pair up: the
 * constructor binds and unbind releases.
 */
package com.evlavo.fund.monthkeyrecommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpFund$FundRecommendHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then null, which is how a second unbind is detected.
   */
  private AdpFund.FundRecommendHolder target;

  @UiThread
  public AdpFund$FundRecommendHolder_ViewBinding(AdpFund.FundRecommendHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // quoted field in the message. Layout ids and holder field types must therefore stay in step.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvQsgz = Utils.findRequiredViewAsType(source, R.id.tv_qsgz, "field 'mTvQsgz'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    target.mLayReport = Utils.findRequiredViewAsType(source, R.id.lay_report_parent, "field 'mLayReport'", LinearLayout.class);
    target.mReportTitle = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'mReportTitle'", TextView.class);
    target.mTvZixuan = Utils.findRequiredViewAsType(source, R.id.tv_zixuan, "field 'mTvZixuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFund.FundRecommendHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mTvName = null;
    target.mTvCode = null;
    target.mTvQsgz = null;
    target.mTvTime = null;
    target.mTvIncome = null;
    target.mTvMonth = null;
    target.mCbCollect = null;
    target.mLayReport = null;
    target.mReportTitle = null;
    target.mTvZixuan = null;
  }
}
