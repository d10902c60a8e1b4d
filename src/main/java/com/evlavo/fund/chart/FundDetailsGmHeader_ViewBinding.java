package com.evlavo.fund.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.archive.performence.PerformanceLayout;

import evlavo.android.palmfund.R;

/**
 * Binds every annotated view field of a FundDetailsGmHeader to its view in the given source, and
 * clears them again on unbind.
 */
public class FundDetailsGmHeader_ViewBinding implements Unbinder {
  private FundDetailsGmHeader target;

  @UiThread
  public FundDetailsGmHeader_ViewBinding(FundDetailsGmHeader target) {
    this(target, target);
  }

  /**
   * Every lookup here is required. If any id is missing from the source layout, Utils throws with
   * the quoted field description, and binding stops partway. Fields assigned before the failing
   * one stay set, and the later ones stay null.
   */
  @UiThread
  public FundDetailsGmHeader_ViewBinding(FundDetailsGmHeader target, View source) {
    this.target = target;

    // The description is passed with the expected type. A view that exists but has the wrong
    // type for the field then fails with a message that names this field, not with a bare
    // ClassCastException.
    target.mTvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'mTvFundTitle'", TextView.class);
    target.mTvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code, "field 'mTvFundCode'", TextView.class);
    target.mTvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'mTvFundType'", TextView.class);
    target.mLayDianPin = Utils.findRequiredViewAsType(source, R.id.ll_hmdp, "field 'mLayDianPin'", LinearLayout.class);
    // The id here is lay_char while the field is mCharView. Renaming either side means keeping
    // the layout id and this line in step.
    target.mCharView = Utils.findRequiredViewAsType(source, R.id.lay_char, "field 'mCharView'", DetailsCharPagerLayout.class);
    // Fields declared as plain View need no cast, so findRequiredView is assigned directly. If
    // such a field's declared type is narrowed, this line must switch to findRequiredViewAsType
    // the way the others do.
    target.chartLine = Utils.findRequiredView(source, R.id.chart_line, "field 'chartLine'");
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvValueDes = Utils.findRequiredViewAsType(source, R.id.tv_value_des, "field 'mTvValueDes'", TextView.class);
    target.mTvIncreaseDes = Utils.findRequiredViewAsType(source, R.id.tv_increase_des, "field 'mTvIncreaseDes'", TextView.class);
    // The field name and the id differ here, and in several lines below. The layout id, not
    // the field name, decides which view gets bound.
    target.mLayNetValue = Utils.findRequiredView(source, R.id.lay_history_net_value, "field 'mLayNetValue'");
    target.mTvRatePrompt = Utils.findRequiredViewAsType(source, R.id.tv_rate_prompt, "field 'mTvRatePrompt'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvRateOld = Utils.findRequiredViewAsType(source, R.id.tv_rate_old, "field 'mTvRateOld'", TextView.class);
    target.mLayGmRate = Utils.findRequiredViewAsType(source, R.id.lay_gm_rate, "field 'mLayGmRate'", ViewGroup.class);
    target.mIvQuickSell = Utils.findRequiredViewAsType(source, R.id.iv_quick_sell, "field 'mIvQuickSell'", ImageView.class);
    target.mFundTagsContainer = Utils.findRequiredViewAsType(source, R.id.fund_tags_container, "field 'mFundTagsContainer'", ViewGroup.class);
    target.mFundTags = Utils.findRequiredViewAsType(source, R.id.fund_tags, "field 'mFundTags'", LinearLayout.class);
    target.mRateContainer = Utils.findRequiredViewAsType(source, R.id.rate_container, "field 'mRateContainer'", LinearLayout.class);
    target.mLayAd = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'mLayAd'", ViewGroup.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAd'", ImageView.class);
    target.mPbAd = Utils.findRequiredViewAsType(source, R.id.pb_ad_progress, "field 'mPbAd'", ProgressBar.class);
    // mPerLayout and mLayPerformence come from two distinct ids. They are separate views even
    // though their names are close.
    target.mPerLayout = Utils.findRequiredViewAsType(source, R.id.lay_per, "field 'mPerLayout'", PerformanceLayout.class);
    target.mLayPerformence = Utils.findRequiredViewAsType(source, R.id.lay_performence, "field 'mLayPerformence'", LinearLayout.class);
    target.mLayFeeBottom = Utils.findRequiredView(source, R.id.lay_header_fee_bottom, "field 'mLayFeeBottom'");
    target.mTvMinBuyAmt = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_minbuy, "field 'mTvMinBuyAmt'", TextView.class);
    target.mTvFeeStart = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_start, "field 'mTvFeeStart'", TextView.class);
    target.mTvFeeStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_start_desc, "field 'mTvFeeStartDesc'", TextView.class);
    target.mTvFeeEnd = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_end, "field 'mTvFeeEnd'", TextView.class);
    target.mTvFeeEndDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_end_desc, "field 'mTvFeeEndDesc'", TextView.class);
    target.mTvFeeHint = Utils.findRequiredViewAsType(source, R.id.tv_header_fee_hint, "field 'mTvFeeHint'", TextView.class);
    target.mLayGmFeeBottom = Utils.findRequiredView(source, R.id.lay_gm_fee_bottom, "field 'mLayGmFeeBottom'");
  }

  /**
   * Nulls every field that the constructor set, so the target stops holding views after its
   * layout is gone. After this runs, any access to these fields before the next bind returns null.
   * A field added to the constructor must also be cleared here, or it keeps its view alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    FundDetailsGmHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFundTitle = null;
    target.mTvFundCode = null;
    target.mTvFundType = null;
    target.mLayDianPin = null;
    target.mCharView = null;
    target.chartLine = null;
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
    target.mRateContainer = null;
    target.mLayAd = null;
    target.mIvAd = null;
    target.mPbAd = null;
    target.mPerLayout = null;
    target.mLayPerformence = null;
    target.mLayFeeBottom = null;
    target.mTvMinBuyAmt = null;
    target.mTvFeeStart = null;
    target.mTvFeeStartDesc = null;
    target.mTvFeeEnd = null;
    target.mTvFeeEndDesc = null;
    target.mTvFeeHint = null;
    target.mLayGmFeeBottom = null;
  }
}
