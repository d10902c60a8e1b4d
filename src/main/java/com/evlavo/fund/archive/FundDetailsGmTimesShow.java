/*
 * Shows three fund trade dates (buy, confirmation and profit) in text views, formatting yyyyMMdd
 * strings as month and day with a weekday name. ButterKnife fills the five fields once inflation
 * finishes, after which bind() takes a current timestamp and the three dates, using isToday and
 * formatDate as helpers. A buy date equal to the current day is shown as today, with a
 * before-15:00 note.
 */
package com.evlavo.fund.archive;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FundDetailsGmTimesShow  extends LinearLayout {
    @BindView(R.id.buy_time_value)
    TextView mBuyTimeValue;
    /**
     * Holds the before-15:00 note, visible only when the buy date is the current day.
     */
    @BindView(R.id.buy_time_value2)
    TextView mBuyTimeValue2;
    @BindView(R.id.confirm_time_value)
    TextView mConfirmTimeValue;
    @BindView(R.id.profit_time_value)
    TextView mProfitTimeValue;
    @BindView(R.id.profit_time_value2)
    TextView mProfitTimeValue2;

    public FundDetailsGmTimesShow(Context context) {
        super(context);
    }

    public FundDetailsGmTimesShow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding waits until the children are inflated, so bind() must not be called before this has
     * run, or its fields are still null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Empty dates show "--"; nowTimeValue is parsed as yyyyMMddHHmmss and the other three as
     * yyyyMMdd, the formats the helpers expect.
     */
    @ExceptionAnnotation
    public void bind(String nowTimeValue, String tradeTimeValue, String confirmTimeValue, String profitTimeValue) {
        mBuyTimeValue.setText(TextUtils.isEmpty(tradeTimeValue) ? "--":((!TextUtils.isEmpty(nowTimeValue) && isToday(nowTimeValue,tradeTimeValue))? "今天":formatDate(tradeTimeValue)));
        if(!StringUtils.isEmpty(nowTimeValue) && isToday(nowTimeValue,tradeTimeValue)){
            mBuyTimeValue2.setText("15:00前");
            mBuyTimeValue2.setVisibility(VISIBLE);
        }else{
            mBuyTimeValue2.setVisibility(GONE);
        }
        mConfirmTimeValue.setText(TextUtils.isEmpty(confirmTimeValue) ? "--":formatDate(confirmTimeValue));
        mProfitTimeValue.setText(TextUtils.isEmpty(profitTimeValue) ? "--":formatDate(profitTimeValue));
        // The second profit label stays hidden when there is no profit date.
        mProfitTimeValue2.setVisibility( TextUtils.isEmpty(profitTimeValue) ? GONE : VISIBLE);
    }

    /**
     * 判断当前时间是否是交易日当天
     */
    private boolean isToday(String nowTimeValue, String tradeTimeValue) {
        // Cuts the timestamp down to its yyyyMMdd part so it can be compared as a plain string
        // with the trade date; a trade date in any other format never matches.
        String nowDate = DateUtils.format(DateUtils.parse(nowTimeValue, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        return !TextUtils.isEmpty(nowDate) && ( !TextUtils.isEmpty(tradeTimeValue) && nowDate.equals(tradeTimeValue));
    }

    /**
     * 格式化日期
     *
     * @param date 需要格式化的date
     * @return String
     */
    private String formatDate(String date) {
        String[] mWeek = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Date d = DateUtils.parse(date, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        String formateDateYMD = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // DAY_OF_WEEK counts from 1 for Sunday to 7 for Saturday, so w - 1 indexes mWeek, which
        // starts at Sunday; a Monday gives 2, index 1, and the suffix "(周一)".
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (w > 0 && w <= mWeek.length) {
            formateDateYMD = new SimpleDateFormat("M月d日", Locale.getDefault()).format(d) + "(" + mWeek[w - 1] + ")";
        } else {
            formateDateYMD = new SimpleDateFormat("M月d日", Locale.getDefault()).format(d);
        }
        return formateDateYMD;
    }
}
