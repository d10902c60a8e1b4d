/*
 * List adapter for recommended funds whose holder fills each row from a FundEntity. A row shows
 * the name, code, style tag, recommendation period, income, months held, collection state and a
 * report link. The check box calls toggleCollect, which writes the change through
 * FundCollectHelper, updates the entity's xunan only on success and refreshes the row. The report
 * strip opens the report URL in a web view fragment hosted by AtyEmpty.
 */
package com.evlavo.fund.monthkeyrecommend;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.core.constant.FundConstants;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.RecommendFunddyEntity;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import html5.FragWebView;

import java.util.List;

public class AdpFund extends BaseHolderAdapter<RecommendFunddyEntity.FundEntity> {

    public AdpFund(Context mContext, List<RecommendFunddyEntity.FundEntity> data) {
        super(mContext, data);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated with no parent, so layout params on the root of the row XML are not applied.
        return inflater.inflate(R.layout.com_recommend61_item, null);
    }

    @Override
    protected AbsViewHolder createHolder() {
        return new FundRecommendHolder();
    }

    class FundRecommendHolder extends AbsViewHolder<RecommendFunddyEntity.FundEntity> {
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
        @BindView(R.id.lay_report_parent)
        LinearLayout mLayReport;
        @BindView(R.id.report_title)
        TextView mReportTitle;
        @BindView(R.id.tv_zixuan)
        TextView mTvZixuan;

        @Override
        protected void initView(View rootView, int position) {
            // Fills the annotated view fields; this must run before bindData touches any view.
            ButterKnife.bind(this, rootView);
        }

        @Override
        protected void bindData(RecommendFunddyEntity.FundEntity fund, boolean empty) {
            mTvName.setText(fund.getFundName());
            mTvCode.setText("(" + fund.getFundCode() + ")");
            // The style tag is hidden when the style code is null or empty, but its text is still
            // set either way.
            mTvQsgz.setVisibility(TextUtils.isEmpty(fund.getStyle()) ? View.GONE : View.VISIBLE);
            mTvQsgz.setText(FundConstants.StyleType.getDescByCode(fund.getStyle()));
            // When both dates are longer than four characters and share their first four (the year
            // under yyyy-MM-dd), the year is left out. So 2023-01-05 to 2023-06-30 shows 01/05 -
            // 06/30; any other case uses the full yyyy/MM/dd form.
            if (!TextUtils.isEmpty(fund.getRecommendDate()) && !TextUtils.isEmpty(fund.getNowDate())
                    && fund.getRecommendDate().length() > 4
                    && fund.getNowDate().length() > 4
                    && StringUtils.isEqual((Object) fund.getRecommendDate().substring(0, 4),
                    (Object) fund.getNowDate().substring(0, 4))) {
                mTvTime.setText("推荐时间：" + DateUtils.formatDate(fund.getRecommendDate(), "yyyy-MM-dd", "MM/dd") + " - " +
                        DateUtils.formatDate(fund.getNowDate(), "yyyy-MM-dd", "MM/dd"));
            } else {
                mTvTime.setText("推荐时间：" + DateUtils.formatDate(fund.getRecommendDate(), "yyyy-MM-dd", "yyyy/MM/dd") + " - " +
                        DateUtils.formatDate(fund.getNowDate(), "yyyy-MM-dd", "yyyy/MM/dd"));
            }
            String income = FormatUtils.formatWithColor(mTvIncome, fund.getHbce());
            mTvIncome.setText(highlightPercent(income));
            if (fund.getNowDate() != null && fund.getRecommendDate() != null) {
                // The millisecond difference is divided by the milliseconds in a day and
                // truncated. For example, 2023-01-01 to 2023-03-05 gives 63 days, so month is 63 /
                // 30 = 2.
                int day = (int) ((DateUtils.parseTime(fund.getNowDate(), "yyyy-MM-dd")
                        - DateUtils.parseTime(fund.getRecommendDate(), "yyyy-MM-dd")) / (86400000L));
                // Months are counted as 30-day blocks, so 0 to 29 days gives 0.
                int month = day / 30;
                setMonthText(month, mTvMonth);
            } else {
                mTvMonth.setText("--");
            }
            // Any xunan of 1 or more counts as collected, matching the checks in toggleCollect.
            mTvZixuan.setText(fund.getXunan() >= 1 ? "已自选" : "加入自选");
            mCbCollect.setChecked(fund.getXunan() >= 1);
            mCbCollect.setTag(this);
            // A new listener is attached on each bind and replaces the one left by the row's
            // previous item.
            mCbCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect();
                }
            });
            mLayReport.setVisibility(View.VISIBLE);
            mReportTitle.setText(fund.getReportTitle());
            mLayReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report URL travels under IT_URL in the bundle for the web view fragment.
                    Bundle bl = ActivityLauncher.createArgs("", "IT_URL", fund.getReportUrl());
                    ActivityLauncher.startActivity(v.getContext(), AtyEmpty.class, FragWebView.class.getName(), bl, 0);
                }
            });
        }

        //1 add success ; -1 delete success;  0 failure ;
        public int toggleCollect() {
            // A click has already flipped the check box before onClick runs, so isChecked is the
            // state the user wants. Returns 1 for an add, -1 for a removal, and 0 when nothing
            // changed or the update failed.
            int result = 0;
            if (mCbCollect.isChecked()) {
                // Skips the call when the item already counts as collected, so repeated clicks do
                // not send duplicate updates.
                if (item.getXunan() < 1) {
                    if (FundCollectHelper.updateCollectStatus(item.getFundCode(), 1
                            , item.getFundName(), item.getFundType())) {
                        item.setXunan(1);
                        result = 1;
                    }
                }
            } else {
                if (item.getXunan() >= 1) {
                    if (FundCollectHelper.updateCollectStatus(item.getFundCode(), 0
                            , item.getFundName(), item.getFundType())) {
                        item.setXunan(0);
                        result = -1;
                    }
                }
            }
            // Runs on every path, including failure and no change.
            refresh(true);
            return result;
        }
    }

    /**
     * A month count of 0 shows the within-one-month label; any other count shows that number
     * followed by the months-or-more label.
     */
    private void setMonthText(int month, TextView view) {
        switch (month) {
            case 0:
                view.setText("1个月以内");
                break;
            default:
                view.setText(month + "个月以上");

        }
    }
    /**
     * Sets everything from the first % to the end at 12dp, so in "+3.25%" only the "%" is drawn at
     * that size while the number keeps the view's size.
     */
    private SpannableString highlightPercent(String source) {
        SpannableString spannableString = new SpannableString(source);
        if (source.contains("%")) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.dip2px(12.0f));
            spannableString.setSpan(span, source.indexOf("%"), source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

}
