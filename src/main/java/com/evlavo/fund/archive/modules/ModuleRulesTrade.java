/*
 * Shows the trade-rules section of a fund page: either a buy/confirm/profit date timeline or
 * fundraising start and end dates, plus three feature labels and an optional lock memo. bindView
 * must run first to bind the fields, set the label icons and wire the entry click. showRate asks
 * the presenter's fund hold which mode applies (isSg, then isRg) and shows the matching timeline,
 * or hides the section. updateRate fills the memo and labels from a FundRate independently of
 * showRate, and hideRules hides the section together with its parent container. Dates arrive as
 * yyyyMMdd strings, and the current time arrives as yyyyMMddHHmmss.
 */
package com.evlavo.fund.archive.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ModuleRulesTrade extends FundArchiveContract.Module {

    /**
     * detailsView is the bind source; showRate toggles anchorView with it, but hideRules leaves
     * anchorView as it is.
     */
    View detailsView;
    View anchorView;

    @BindView(R.id.ll_1) LinearLayout ll_1;
    @BindView(R.id.tv_1) TextView tv_1;
    @BindView(R.id.tv_2) TextView tv_2;
    @BindView(R.id.tv_3) TextView tv_3;
    @BindView(R.id.view_2) View view_2;

    @BindView(R.id.buy_time_value) TextView mBuyTimeValue;
    @BindView(R.id.buy_time_value2) TextView mBuyTimeValue2;
    @BindView(R.id.confirm_time_value) TextView mConfirmTimeValue;
    @BindView(R.id.profit_time_value) TextView mProfitTimeValue;
    @BindView(R.id.profit_time_value2) TextView mProfitTimeValue2;
    @BindView(R.id.tv_fof_lock_ack) TextView tv_fof_lock_ack;

    @BindView(R.id.tv_label_1) TextView tv_label_1;
    @BindView(R.id.tv_label_2) TextView tv_label_2;
    @BindView(R.id.tv_label_3) TextView tv_label_3;

    public ModuleRulesTrade(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    protected void onRelease() {

    }

    @Override
    public void bindView(View parentView) {
        detailsView = parentView.findViewById(R.id.fund_details_rulestrade);
        anchorView = parentView.findViewById(R.id.anchor_rulestrade);

        ButterKnife.bind(this, detailsView);
        // One drawable instance is shared by all three labels. Its bounds are set to 18dp because
        // setCompoundDrawables uses the bounds already on the drawable.
        Drawable drawable = ContextCompat.getDrawable(detailsView.getContext(), R.drawable.icon_detail_jy);
        drawable.setBounds(0, 0, DensityUtils.dip2px(18.0F), DensityUtils.dip2px(18.0F));
        tv_label_1.setCompoundDrawables(null, drawable, null, null);
        tv_label_2.setCompoundDrawables(null, drawable, null, null);
        tv_label_3.setCompoundDrawables(null, drawable, null, null);
        bindEntryClick();
    }

    public void showRate(FundRate fundRate) {
        // isSg is checked first, so a hold reporting both flags takes this branch. The isRg branch
        // also needs a non-null fundRate, and any other case hides the section.
        if (null != presenter.getFundHold() && presenter.getFundHold().isSg()) {
            detailsView.setVisibility(View.VISIBLE);
            anchorView.setVisibility(View.VISIBLE);
            showTimes(presenter.getFundHold().getNowDtm(), presenter.getFundHold().getTaTradeDt(), presenter.getFundHold().getConfirmDt(), presenter.getFundHold().getFundProfitDt());
        } else if (null != presenter.getFundHold() && presenter.getFundHold().isRg() && null != fundRate) {
            detailsView.setVisibility(View.VISIBLE);
            anchorView.setVisibility(View.VISIBLE);
            showIpoPeriod(fundRate);
        } else {
            detailsView.setVisibility(View.GONE);
            anchorView.setVisibility(View.GONE);
        }
    }

    public void updateRate(FundRate fundRate) {
        showFofLockMemo(fundRate);
        showBuyLabels(fundRate);
    }

    public void hideRules() {
        detailsView.setVisibility(View.GONE);
        // Also hides the parent container when detailsView is attached to one.
        ViewGroup wrapParent = (ViewGroup) detailsView.getParent();
        if (wrapParent != null) {
            wrapParent.setVisibility(View.GONE);
        }
    }

    private void showFofLockMemo(FundRate rate) {
        String fofLockMemo = rate.fofLockMemo;
        if (TextUtils.isEmpty(fofLockMemo)) {
            tv_fof_lock_ack.setVisibility(View.GONE);
        } else {
            tv_fof_lock_ack.setVisibility(View.VISIBLE);
            tv_fof_lock_ack.setText(fofLockMemo);
        }
    }

    private void showBuyLabels(FundRate rate) {
        // Branches are tried in order. A daily-limit label takes the first slot only when
        // getMaxSumAmt is non-empty and isBetweenValid holds, and the not-redeemable text appears
        // when isAllowSh is false. Fixed texts fill the remaining slots, and in the last branch
        // the third slot depends on isSupportKs.
        if (!TextUtils.isEmpty(rate.getMaxSumAmt()) && rate.isBetweenValid() && !rate.isAllowSh()) {
            tv_label_1.setText("日最高（" + handleMaxSumAmt(rate.getMaxSumAmt()) + "元）");
            tv_label_2.setText("不可赎回");
            tv_label_3.setText("储蓄罐活期购买");
        } else if (!TextUtils.isEmpty(rate.getMaxSumAmt()) && rate.isBetweenValid()) {
            tv_label_1.setText("日最高（" + handleMaxSumAmt(rate.getMaxSumAmt()) + "元）");
            tv_label_2.setText("储蓄罐活期购买");
            tv_label_3.setText("货币赢+购买");
        } else if (!rate.isAllowSh()) {
            tv_label_1.setText("不可赎回");
            tv_label_2.setText("储蓄罐活期购买");
            tv_label_3.setText("货币赢+购买");
        } else {
            tv_label_1.setText("储蓄罐活期购买");
            tv_label_2.setText("货币赢+购买");
            tv_label_3.setText(rate.isSupportKs() ? "支持快速赎回" : "大额网银转账");
        }
    }

    @ExceptionAnnotation
    private String handleMaxSumAmt(String maxSumAnt) {
        if (TextUtils.isEmpty(maxSumAnt)) {
            return "--";
        } else {
            long am = new BigDecimal(maxSumAnt).longValue();
            if (am < 10000) {
                return String.valueOf((int) am);
            } else {
                return String.valueOf(am / 10000) + "万";
            }
        }
    }

    private void bindEntryClick() {
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the entry row delegates to presenter.loadNotice.
                presenter.loadNotice();
            }
        });
    }

    private void showTimes(String nowDtm, String targetDate, String confirmDate, String profitDate) {
        // If nowDtm or targetDate is empty, the buy date shows "--". It shows the fixed "today"
        // text when nowDtm falls on targetDate, and otherwise the date with its weekday.
        // mProfitTimeValue2 is shown only when a profit date exists.
        mBuyTimeValue.setText(TextUtils.isEmpty(nowDtm) || TextUtils.isEmpty(targetDate) ? "--" : isBuyToday(nowDtm, targetDate) ? "今天" : formatDateWithWeekday(targetDate));
        mConfirmTimeValue.setText(TextUtils.isEmpty(confirmDate) ? "--" : formatDateWithWeekday(confirmDate));
        mProfitTimeValue.setText(TextUtils.isEmpty(profitDate) ? "--" : formatDateWithWeekday(profitDate));
        mProfitTimeValue2.setVisibility(TextUtils.isEmpty(profitDate) ? View.GONE : View.VISIBLE);
    }

    private void showIpoPeriod(FundRate fundRate) {
        // Reuses the timeline layout for fundraising dates. INVISIBLE keeps the middle column's
        // space so the start and end columns stay where they were.
        tv_2.setVisibility(View.INVISIBLE);
        tv_1.setText("募集开始");
        tv_3.setText("募集结束");

        mConfirmTimeValue.setVisibility(View.INVISIBLE);
        view_2.setVisibility(View.INVISIBLE);
        mBuyTimeValue2.setVisibility(View.GONE);
        mProfitTimeValue2.setVisibility(View.GONE);
        if (null == fundRate) {
            mBuyTimeValue.setText("--");
            mProfitTimeValue.setText("--");
            return;
        }
        //yyyyMMdd
        String buyTime = fundRate.ipoStartDt;
        String openTime = fundRate.ipoEndDt;
        // Converts yyyyMMdd to a year-month-day form with no zero padding on month or day; an
        // empty value shows "--".
        mBuyTimeValue.setText(TextUtils.isEmpty(buyTime) ? "--" : DateUtils.convertFormat(buyTime, "yyyyMMdd", "yyyy年M月d日"));
        mProfitTimeValue.setText(TextUtils.isEmpty(openTime) ? "--" : DateUtils.convertFormat(openTime, "yyyyMMdd", "yyyy年M月d日"));
    }

    private boolean isBuyToday(String nowDtm, String targetDate) {
        // Cuts nowDtm down to its yyyyMMdd day so that it can be compared as a string with
        // targetDate; the time of day is ignored.
        String now = DateUtils.format(DateUtils.parse(nowDtm, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        if (TextUtils.isEmpty(now) || TextUtils.isEmpty(targetDate)) {
            return false;
        } else {
            return StringUtils.isEqual((Object) now, (Object) targetDate);
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 indexes this
     * Sunday-first array; Wednesday is 4, which gives index 3. A value outside that range falls
     * back to the date without a weekday.
     */
    private String formatDateWithWeekday(String dateStr) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Date date = DateUtils.parse(dateStr, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week > 0 && week <= weekDays.length) {
            return new SimpleDateFormat("M月d日", Locale.getDefault()).format(date) + "(" + weekDays[week - 1] + ")";
        } else {
            return new SimpleDateFormat("M月d日", Locale.getDefault()).format(date);
        }
    }
}
