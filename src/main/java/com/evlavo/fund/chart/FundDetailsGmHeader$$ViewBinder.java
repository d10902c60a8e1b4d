package com.evlavo.fund.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.archive.PerformanceLayout;

import evlavo.android.palmfund.R;

/**
 * Binds every annotated view field of a FundDetailsGmHeader to its view in the given source, and
 * clears them again on unbind. Subclasses of the header reuse this binder through the type bound
 * on T.
 */
public class FundDetailsGmHeader$$ViewBinder<T extends FundDetailsGmHeader> implements ButterKnife.ViewBinder<T>
{
    /**
     * Every lookup here is required. If any id is missing from the source layout, the finder
     * throws with the quoted field description, and binding stops partway. Fields assigned before
     * the failing one stay set, and the later ones stay null.
     */
    @Override
    public void bind ( final ButterKnife.Finder finder, final T target, Object source )
    {
        // The same id and description are passed to castView. A view that exists but has the wrong
        // type for the field then fails with a message that names this field, not with a bare
        // ClassCastException.
        target.mTvFundTitle = finder.castView ( ( View ) finder.findRequiredView ( source, R.id.tv_fund_title,
                "field 'mTvFundTitle'" ), R.id.tv_fund_title, "field 'mTvFundTitle'" );
        target.mTvFundCode = finder.castView ( ( View ) finder.findRequiredView ( source, R.id.tv_fund_code,
                "field 'mTvFundCode'" ), R.id.tv_fund_code, "field 'mTvFundCode'" );
        target.mTvFundType = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.tv_fund_type, "field 'mTvFundType'" ), R.id.tv_fund_type,
                "field 'mTvFundType'" );
        target.mLayDianPin = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.ll_hmdp, "field 'mLayDianPin'" ), R.id.ll_hmdp,
                "field 'mLayDianPin'" );
        // The id here is lay_char while the field is mCharView. Renaming either side means keeping
        // the layout id and this line in step.
        target.mCharView = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.lay_char, "field 'mCharView'" ), R.id.lay_char, "field 'mCharView'" );
        // Fields declared as plain View need no cast, so findRequiredView is assigned directly. If
        // such a field's declared type is narrowed, this line must switch to castView the way the
        // others do.
        target.chartLine = finder.findRequiredView ( source, R.id.chart_line, "field 'chartLine'" );
        target.mTvValue = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.tv_value, "field 'mTvValue'" ), R.id.tv_value, "field 'mTvValue'" );
        target.mTvIncrease = finder.castView ( ( View ) finder.findRequiredView ( source, R.id.tv_increase,
                "field 'mTvIncrease'" ), R.id.tv_increase, "field 'mTvIncrease'" );
        target.mTvDate = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.tv_date, "field 'mTvDate'" ), R.id.tv_date, "field 'mTvDate'" );
        target.mTvValueDes = finder.castView ( ( View ) finder.findRequiredView ( source, R.id.tv_value_des,
                "field 'mTvValueDes'" ), R.id.tv_value_des, "field 'mTvValueDes'" );
        target.mTvIncreaseDes = finder.castView ( ( View ) finder.findRequiredView ( source, R.id.tv_increase_des,
                "field 'mTvIncreaseDes'" ), R.id.tv_increase_des, "field 'mTvIncreaseDes'" );
        // The field name and the id differ here, and in several lines below. The layout id, not
        // the field name, decides which view gets bound.
        target.mLayNetValue = finder.findRequiredView ( source, R.id.lay_history_net_value, "field 'mLayNetValue'" );
        target.mTvRatePrompt = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.tv_rate_prompt, "field 'mTvRatePrompt'" ), R.id.tv_rate_prompt,
                "field 'mTvRatePrompt'" );
        target.mTvRate = finder
                .castView ( ( View ) finder.findRequiredView ( source, R.id.tv_rate, "field 'mTvRate'" ), R.id.tv_rate,
                        "field 'mTvRate'" );
        target.mTvRateOld = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.tv_rate_old, "field 'mTvRateOld'" ), R.id.tv_rate_old,
                "field 'mTvRateOld'" );
        target.mLayGmRate = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.lay_gm_rate, "field 'mLayGmRate'" ), R.id.lay_gm_rate,
                "field 'mLayGmRate'" );
        target.mIvQuickSell = finder.castView ( ( View ) finder.findRequiredView ( source, R.id.iv_quick_sell,
                "field 'mIvQuickSell'" ), R.id.iv_quick_sell, "field 'mIvQuickSell'" );
        target.mFundTagsContainer = finder.castView ( ( View ) finder.findRequiredView ( source,
                R.id.fund_tags_container, "field 'mFundTagsContainer'" ), R.id.fund_tags_container,
                "field 'mFundTagsContainer'" );
        target.mFundTags = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.fund_tags, "field 'mFundTags'" ), R.id.fund_tags,
                "field 'mFundTags'" );
        target.mRateContainer = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.rate_container, "field 'mRateContainer'" ), R.id.rate_container,
                "field 'mRateContainer'" );
        target.mLayAd = finder
                .castView ( ( View ) finder.findRequiredView ( source, R.id.lay_ad, "field 'mLayAd'" ), R.id.lay_ad,
                        "field 'mLayAd'" );
        target.mIvAd = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.iv_ad_img, "field 'mIvAd'" ), R.id.iv_ad_img, "field 'mIvAd'" );
        target.mPbAd = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.pb_ad_progress, "field 'mPbAd'" ), R.id.pb_ad_progress,
                "field 'mPbAd'" );
        // mPerLayout and mLayPerformence come from two distinct ids. They are separate views even
        // though their names are close.
        target.mPerLayout = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.lay_per, "field 'mPerLayout'" ), R.id.lay_per, "field 'mPerLayout'" );
        target.mLayPerformence = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.lay_performence, "field 'mLayPerformence'" ), R.id.lay_performence,
                "field 'mLayPerformence'" );
        target.mLayFeeBottom = finder.findRequiredView ( source, R.id.lay_header_fee_bottom, "field 'mLayFeeBottom'" );
        target.mTvMinBuyAmt = finder.castView ( ( View ) finder.findRequiredView ( source,
                R.id.tv_header_fee_minbuy, "field 'mTvMinBuyAmt'" ), R.id.tv_header_fee_minbuy, "field 'mTvMinBuyAmt'" );
        target.mTvFeeStart = finder.castView ( ( View ) finder.findRequiredView ( source,
                R.id.tv_header_fee_start, "field 'mTvFeeStart'" ), R.id.tv_header_fee_start, "field 'mTvFeeStart'" );
        target.mTvFeeStartDesc = finder.castView ( ( View ) finder.findRequiredView ( source,
                R.id.tv_header_fee_start_desc, "field 'mTvFeeStartDesc'" ), R.id.tv_header_fee_start_desc,
                "field 'mTvFeeStartDesc'" );
        target.mTvFeeEnd = finder.castView ( ( View ) finder.findRequiredView ( source,
                R.id.tv_header_fee_end, "field 'mTvFeeEnd'" ), R.id.tv_header_fee_end, "field 'mTvFeeEnd'" );
        target.mTvFeeEndDesc = finder.castView ( ( View ) finder.findRequiredView ( source,
                R.id.tv_header_fee_end_desc, "field 'mTvFeeEndDesc'" ), R.id.tv_header_fee_end_desc,
                "field 'mTvFeeEndDesc'" );
        target.mTvFeeHint = finder.castView ( ( View ) finder
                .findRequiredView ( source, R.id.tv_header_fee_hint, "field 'mTvFeeHint'" ), R.id.tv_header_fee_hint,
                "field 'mTvFeeHint'" );
        target.mLayGmFeeBottom = finder.findRequiredView ( source, R.id.lay_gm_fee_bottom, "field 'mLayGmFeeBottom'" );
    }

    /**
     * Nulls every field that bind set, so the target stops holding views after its layout is gone.
     * After this runs, any access to these fields before the next bind returns null. A field added
     * to bind must also be cleared here, or it keeps its view alive.
     */
    @Override
    public void unbind ( T target )
    {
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
