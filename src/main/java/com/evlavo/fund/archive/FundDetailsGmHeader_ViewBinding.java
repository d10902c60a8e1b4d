/*
 * Wires the views of a FundDetailsGmHeader layout into the header's fields. The constructor looks
 * up each view by resource id in the source view and assigns it, and unbind() later sets every one
 * of those fields back to null. Lookups are required: a layout missing an id, or holding a view of
 * another class, fails at construction with the quoted field name in the error, rather than
 * leaving a null field. The header's mGmTimesShow child is a FundDetailsGmTimesShow, which binds
 * its own inner text views in its onFinishInflate. Construction must come before any use of the
 * fields, and unbind() may run only once per instance.
 */
package com.evlavo.fund.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.widgets.FundRateView;

public class FundDetailsGmHeader_ViewBinding implements Unbinder {
  /**
   * Header whose fields get filled; it is null once unbind() has run, which is how a second
   * unbind() is detected.
   */
  private FundDetailsGmHeader target;

  /**
   * Uses the header itself as the view to search, since the header is a View that contains its own
   * layout.
   */
  @UiThread
  public FundDetailsGmHeader_ViewBinding(FundDetailsGmHeader target) {
    this(target, target);
  }

  /**
   * Runs on the UI thread; source is the view tree searched for ids, and it may differ from target
   * when the layout is held elsewhere.
   */
  @UiThread
  public FundDetailsGmHeader_ViewBinding(FundDetailsGmHeader target, View source) {
    this.target = target;

    // Each lookup checks both presence and type; the string names the field only for the failure
    // message, so it should be kept in step if the field is renamed.
    target.mTvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'mTvFundTitle'", TextView.class);
    target.mTvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code, "field 'mTvFundCode'", TextView.class);
    target.mTvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'mTvFundType'", TextView.class);
    target.mViewsStubReviews = Utils.findRequiredViewAsType(source, R.id.viewstub_reviews, "field 'mViewsStubReviews'", ViewStub.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvValueDes = Utils.findRequiredViewAsType(source, R.id.tv_value_des, "field 'mTvValueDes'", TextView.class);
    target.mTvIncreaseDes = Utils.findRequiredViewAsType(source, R.id.tv_increase_des, "field 'mTvIncreaseDes'", TextView.class);
    // Plain findRequiredView keeps the result as a View, so this field, like mLayGmFeeBottom and
    // mLayOpenFundDate, needs no particular widget class under its id.
    target.mLayNetValue = Utils.findRequiredView(source, R.id.lay_history_net_value, "field 'mLayNetValue'");
    target.mTvRatePrompt = Utils.findRequiredViewAsType(source, R.id.tv_rate_prompt, "field 'mTvRatePrompt'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvRateOld = Utils.findRequiredViewAsType(source, R.id.tv_rate_old, "field 'mTvRateOld'", TextView.class);
    // Typed as ViewGroup, so any layout class placed under this id passes the type check.
    target.mLayGmRate = Utils.findRequiredViewAsType(source, R.id.lay_gm_rate, "field 'mLayGmRate'", ViewGroup.class);
    target.mIvQuickSell = Utils.findRequiredViewAsType(source, R.id.iv_quick_sell, "field 'mIvQuickSell'", ImageView.class);
    target.mFundTagsContainer = Utils.findRequiredViewAsType(source, R.id.fund_tags_container, "field 'mFundTagsContainer'", ViewGroup.class);
    target.mFundTags = Utils.findRequiredViewAsType(source, R.id.fund_tags, "field 'mFundTags'", LinearLayout.class);
    target.mLayAd = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'mLayAd'", ViewGroup.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAd'", ImageView.class);
    target.mPbAd = Utils.findRequiredViewAsType(source, R.id.pb_ad_progress, "field 'mPbAd'", ProgressBar.class);
    target.mLayTradeFundStatus = Utils.findRequiredViewAsType(source, R.id.lay_trade_fund_status, "field 'mLayTradeFundStatus'", RelativeLayout.class);
    target.mTvTradeFundStatus = Utils.findRequiredViewAsType(source, R.id.trade_fund_info, "field 'mTvTradeFundStatus'", TextView.class);
    target.mTvMinBuyAmt = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_minbuy, "field 'mTvMinBuyAmt'", TextView.class);
    target.mTvFeeStart = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_start, "field 'mTvFeeStart'", TextView.class);
    target.mTvFeeStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_start_desc, "field 'mTvFeeStartDesc'", TextView.class);
    target.mTvFeeEnd = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_end, "field 'mTvFeeEnd'", TextView.class);
    target.mTvFeeEndDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_end_desc, "field 'mTvFeeEndDesc'", TextView.class);
    target.mTvFeeHint = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_hint, "field 'mTvFeeHint'", TextView.class);
    target.mLayGmFeeBottom = Utils.findRequiredView(source, R.id.lay_gm_fee_bottom, "field 'mLayGmFeeBottom'");
    target.mLayOpenFundDate = Utils.findRequiredView(source, R.id.lay_open_fund_date, "field 'mLayOpenFundDate'");
    target.mTvOpenFundSGDate = Utils.findRequiredViewAsType(source, R.id.tv_fund_detail_open_sg_date, "field 'mTvOpenFundSGDate'", TextView.class);
    target.mTvOpenFundSHDate = Utils.findRequiredViewAsType(source, R.id.tv_fund_detail_open_sh_date, "field 'mTvOpenFundSHDate'", TextView.class);
    target.mGvRateInfo = Utils.findRequiredViewAsType(source, R.id.gv_rate_info, "field 'mGvRateInfo'", GridView.class);
    target.mFundRateView = Utils.findRequiredViewAsType(source, R.id.rate_view, "field 'mFundRateView'", FundRateView.class);
    // Typed as FundDetailsGmTimesShow, so this id must name that custom view in the layout; its
    // own fields are bound separately when it finishes inflating.
    target.mGmTimesShow = Utils.findRequiredViewAsType(source, R.id.lay_details_times_show, "field 'mGmTimesShow'", FundDetailsGmTimesShow.class);
    target.mHoldLabel = Utils.findRequiredViewAsType(source, R.id.iv_hold_label, "field 'mHoldLabel'", TextView.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a repeated call throws
   * IllegalStateException; subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    FundDetailsGmHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the header's references to the view tree, so any header code
    // that reads these fields afterwards sees null.
    target.mTvFundTitle = null;
    target.mTvFundCode = null;
    target.mTvFundType = null;
    target.mViewsStubReviews = null;
    target.mTvValue = null;
    target.mTvIncrease = null;
    target.mTvDate = null;
    target.mTvValueDes = null;
    target.mTvIncreaseDes = null;
    target.mLayNetValue = null;
    target.mTvRatePrompt = null;
    target.mTvRate = null;
    target.mTvRateOld = null;
    target.mLayGmRate = null;
    target.mIvQuickSell = null;
    target.mFundTagsContainer = null;
    target.mFundTags = null;
    target.mLayAd = null;
    target.mIvAd = null;
    target.mPbAd = null;
    target.mLayTradeFundStatus = null;
    target.mTvTradeFundStatus = null;
    target.mTvMinBuyAmt = null;
    target.mTvFeeStart = null;
    target.mTvFeeStartDesc = null;
    target.mTvFeeEnd = null;
    target.mTvFeeEndDesc = null;
    target.mTvFeeHint = null;
    target.mLayGmFeeBottom = null;
    target.mLayOpenFundDate = null;
    target.mTvOpenFundSGDate = null;
    target.mTvOpenFundSHDate = null;
    target.mGvRateInfo = null;
    target.mFundRateView = null;
    target.mGmTimesShow = null;
    target.mHoldLabel = null;
  }
}
