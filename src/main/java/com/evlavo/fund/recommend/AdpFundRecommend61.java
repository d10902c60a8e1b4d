/*
 * Adapter that shows recommended funds, one HbRecommendFund61Bean.RecommendFundEntity per row.
 * createViewHolder supplies a FundRecommendHolder whose initView binds its views through
 * ButterKnife. bindData fills in the name, code, style tag, recommendation period, income value
 * with its label, months elapsed, and the watchlist checkbox. The annualized flag set by
 * setAnnualized is shared by all rows; when the entity gives no value or label of its own, it
 * picks which income field and which default label are shown. Tapping the checkbox runs
 * toggleCollect, which writes the collection status through FundCollectHelper and keeps the
 * entity's xunan value in step.
 */
package com.evlavo.fund.recommend;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.core.constant.FundConstants;
import com.evlavo.fund.entity.HbRecommendFund61Bean;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpFundRecommend61 extends BaseHolderAdapter<HbRecommendFund61Bean.RecommendFundEntity> {

    /**
     * Read during bindData, so changing it affects only rows bound afterwards.
     */
    boolean annualized; //是否是七日年化

    public AdpFundRecommend61(Context context, List<HbRecommendFund61Bean.RecommendFundEntity> data) {
        super(context, data);

    }

    public void setAnnualized(boolean annualized) {
        this.annualized = annualized;
    }


    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated with a null parent, so the inflater does not apply layout params from the
        // item's root.
        return this.mLayoutInflater.inflate(R.layout.com_recommend61_item, null);
    }

    @Override
    protected AbsViewHolder createViewHolder() {
        return new FundRecommendHolder();
    }

    class FundRecommendHolder extends AbsViewHolder<HbRecommendFund61Bean.RecommendFundEntity> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.tv_qsgz)
        TextView mTvQsgz;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_income)
        TextView mTvIncome;
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.cb_collect)
        CheckBox mCbCollect;
        @BindView(R.id.tv_zixuan)
        TextView mTvZixuan;
        @BindView(R.id.tv_income_text)
        TextView mTvIncomeText; //收益标签


        public FundRecommendHolder() {
        }


        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(HbRecommendFund61Bean.RecommendFundEntity entity, boolean beSetting) {
            mTvName.setText(entity.getFundName());
            mTvCode.setText("(" + entity.getFundCode() + ")");
            // The style tag is hidden when the entity has no style, but its text is still set from
            // the style code's description.
            mTvQsgz.setVisibility(TextUtils.isEmpty(entity.getStyle()) ? View.GONE : View.VISIBLE);
            mTvQsgz.setText(FundConstants.StyleType.getDescByCode(entity.getStyle()));

            // Both dates must be longer than four characters and share their first four (the year
            // in yyyy-MM-dd). Then the year is dropped and both print as MM/dd; otherwise both
            // print as yyyy/MM/dd.
            if (!TextUtils.isEmpty(entity.getRecommendDate()) && !TextUtils.isEmpty(entity.getNowDate()) &&
                    entity.getRecommendDate().length() > 4 && entity.getNowDate().length() > 4 &&
                    StringUtils.isEqual(entity.getRecommendDate().substring(0, 4), entity.getNowDate().substring(0, 4))) {
                mTvTime.setText("推荐时间：" + DateUtils.formatDate(entity.getRecommendDate(), "yyyy-MM-dd", "MM/dd") + " - " + DateUtils.formatDate(entity.getNowDate(), "yyyy-MM-dd", "MM/dd"));
            } else {
                mTvTime.setText("推荐时间：" + DateUtils.formatDate(entity.getRecommendDate(), "yyyy-MM-dd", "yyyy/MM/dd") + " - " + DateUtils.formatDate(entity.getNowDate(), "yyyy-MM-dd", "yyyy/MM/dd"));
            }
            // The income comes from hbNeedShow when it is non-null, otherwise from qrsy if
            // annualized is set, otherwise from hbce.
            if (entity.getHbNeedShow() != null) {
                if (StringUtils.isEqual("万份收益", entity.getHbNeetShowTxt())) {
                    // With the "万份收益" label the raw value is shown, colored by its sign. An
                    // unparseable value parses as 0f and gets the third, neutral color.
                    if (NumberUtils.parseFloat(entity.getHbNeedShow(), 0f) > 0) {
                        mTvIncome.setText(Html.fromHtml("<font color=\"#ff5736\">" + entity.getHbNeedShow() + "</font>"));
                    } else if (NumberUtils.parseFloat(entity.getHbNeedShow(), 0f) < 0) {
                        mTvIncome.setText(Html.fromHtml("<font color=\"#2ebc53\">" + entity.getHbNeedShow() + "</font>"));
                    } else {
                        mTvIncome.setText(Html.fromHtml("<font color=\"#2a3050\">" + entity.getHbNeedShow() + "</font>"));
                    }
                } else {
                    String income = FormatUtils.formatRate(mTvIncome, entity.getHbNeedShow());
                    mTvIncome.setText(highlightPercent(income));
                }
            } else if (annualized) {
                String income = FormatUtils.formatRate(mTvIncome, entity.getQrsy());
                mTvIncome.setText(highlightPercent(income));
            } else {
                String income = FormatUtils.formatRate(mTvIncome, entity.getHbce());
                mTvIncome.setText(highlightPercent(income));
            }
            if (entity.getNowDate() != null && entity.getRecommendDate() != null) {
                // The millisecond difference becomes whole days, which are divided by 30 and
                // truncated. For example, 74 days gives 2 and shows "2个月以上", while anything under
                // 30 days gives 0 and shows "1个月以内".
                int month = (int) ((DateUtils.parseTime(entity.getNowDate(), "yyyy-MM-dd") - DateUtils.parseTime(entity.getRecommendDate(), "yyyy-MM-dd")) / (24 * 60 * 60 * 1000L)) / 30;
                setMonthLabel(month, mTvMonth);
            } else {
                mTvMonth.setText("--");
            }
            mTvZixuan.setText(entity.getXunan() >= 1 ? "已自选" : "加入自选");
            mCbCollect.setChecked(entity.getXunan() >= 1);
            mCbCollect.setTag(this);
            // A new listener is set on every bind. It calls toggleCollect, which acts on mItem
            // rather than on the captured entity.
            mCbCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect();
                }
            });
            // An empty entity label falls back to a default that depends on annualized, matching
            // the field chosen for the income above.
            if (TextUtils.isEmpty(entity.getHbNeetShowTxt())) {
                mTvIncomeText.setText(annualized ? "七日年化" : "推荐期超额收益");
            } else {
                mTvIncomeText.setText(entity.getHbNeetShowTxt());
            }
        }

        public void toggleCollect() {
            // By the time onClick runs, the CheckBox has already toggled, so isChecked() is the
            // requested new state. The status is written only when it differs from xunan and the
            // helper reports success. refresh(true) runs in every case.
            if (mCbCollect.isChecked()) {
                if (mItem.getXunan() < 1 && FundCollectHelper.updateCollectStatus(mItem.getFundCode(), 1, mItem.getFundName(), mItem.getFundType())) {
                    mItem.setXunan(1);
                }
            } else {
                if (mItem.getXunan() >= 1 && FundCollectHelper.updateCollectStatus(mItem.getFundCode(), 0, mItem.getFundName(), mItem.getFundType())) {
                    mItem.setXunan(0);
                }
            }
            refresh(true);
        }

    }

    private SpannableString highlightPercent(String text) {
        SpannableString spans = new SpannableString(text);
        // Only the part from the first "%" to the end is resized to 12dp. For "2.35%" the span
        // runs from index 4 to 5, and the number keeps the view's text size.
        if (text.contains("%")) {
            spans.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12f)), text.indexOf("%"), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spans;
    }

    private void setMonthLabel(int month, TextView text) {
        // Only 0 is special-cased; every other value, negatives included, gets the "个月以上" form.
        switch (month) {
            case 0:
                text.setText("1个月以内");
                break;
            default:
                text.setText(month + "个月以上");
                break;

        }
    }

}
