/*
 * Displays a trade timeline of three labels with buy, confirm and profit dates, all written by a
 * single bind call. The TextView fields are wired from the inflated layout in onFinishInflate, so
 * bind must run only after inflation. Incoming dates use the yyyyMMdd pattern, while nowTimeValue
 * is a full yyyyMMddHHmmss timestamp. Each date is rendered as month and day plus a weekday, "--"
 * stands in for an empty value, and the buy date reads "今天" when it falls on the same day as
 * nowTimeValue.
 */
package com.evlavo.fund.archive.traderate.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.annotation.aop.AopTrace;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TradeNoticeTimesShow extends LinearLayout {

    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvlabel2;
    @BindView(R.id.tv_label3)
    TextView mTvLabel3;
    @BindView(R.id.buy_time_value)
    TextView mBuyTimeValue;
    @BindView(R.id.buy_time_value2)
    TextView mBuyTimeValue2;
    @BindView(R.id.confirm_time_value)
    TextView mConfirmTimeValue;
    @BindView(R.id.profit_time_value)
    TextView mProfitTimeValue;
    @BindView(R.id.profit_time_value2)
    TextView mProfitTimeValue2;

    public TradeNoticeTimesShow(Context context) {
        super(context);
    }


    public TradeNoticeTimesShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes; calling bind before this point would
        // dereference null fields and throw NullPointerException.
        ButterKnife.bind(this);
    }


    /**
     * Only the first, third and fourth value views are written here; mBuyTimeValue2 is bound but
     * never set by this method.
     */
    @AopTrace
    public void bind(String label1, String label2, String label3, String nowTimeValue, String tradeTimeValue, String confirmTimeValue, String profitTimeValue) {
        mTvLabel1.setText(label1);
        mTvlabel2.setText(label2);
        mTvLabel3.setText(label3);

        // An empty trade date shows "--"; otherwise the trade day reads "今天" when it matches
        // today.
        mBuyTimeValue.setText(TextUtils.isEmpty(tradeTimeValue)
                ?"--"
                :isSameDay(nowTimeValue, tradeTimeValue)?"今天": formatDateWithWeekday(tradeTimeValue));
        mConfirmTimeValue.setText(TextUtils.isEmpty(confirmTimeValue) ? "--" : formatDateWithWeekday(confirmTimeValue));
        mProfitTimeValue.setText(TextUtils.isEmpty(profitTimeValue) ? "--" : formatDateWithWeekday(profitTimeValue));
        // The second profit view is hidden when the profit date is empty, so only "--" remains
        // visible; bind sets its visibility again on every call.
        mProfitTimeValue2.setVisibility(TextUtils.isEmpty(profitTimeValue)?GONE:VISIBLE);
    }

    // 判断两个时间戳对应的是否在同一天
    private boolean isSameDay(String timestampA, String timestampB) {
        // 创建 SimpleDateFormat 对象，用于将时间戳转换为日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // The timestamp is cut down to its yyyyMMdd day string, and tradeTimeValue must equal that
        // exactly, so a trade value carrying time digits never counts as today.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        // 将时间戳转换为 Date 对象
        Date nowDate = DateUtils.parse(timestampA, sdf);
        // 将 Date 对象格式化为日期字符串
        String dateStringA = DateUtils.format(nowDate, sdf2);

        // 判断两个日期字符串是否相等
        return !TextUtils.isEmpty(dateStringA)&& !TextUtils.isEmpty(timestampB) &&dateStringA.equals(timestampB);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. Subtracting one indexes
     * daysOfWeek, so Sunday maps to "周日". The output shows month and day without zero padding,
     * followed by the weekday in parentheses.
     */
    private  String formatDateWithWeekday(String dateString) {
        String[] daysOfWeek = {"周日","周一", "周二", "周三", "周四", "周五", "周六"};

        // 定义输入日期的格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());

        // 将输入字符串解析为Date对象
        Date date = DateUtils.parse(dateString, inputFormat);

        // 使用Calendar工具获取该日期对应的星期几
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // 如果dayOfWeek是有效的索引（1-7），则获取对应的星期几
        if (dayOfWeek > 0 && dayOfWeek <= daysOfWeek.length) {
            SimpleDateFormat outputFormat = new SimpleDateFormat("M月d日",Locale.getDefault());
            String formattedDate = outputFormat.format(date);
            return formattedDate + "(" + daysOfWeek[dayOfWeek - 1] + ")";
        } else {
            SimpleDateFormat outputFormat = new SimpleDateFormat("M月d日",Locale.getDefault());
            return outputFormat.format(date);
        }
    }

    /**
     * Exposes the second profit view so callers can adjust it, though the next bind call resets
     * its visibility.
     */
    public TextView getmProfitTimeValue2() {
        return mProfitTimeValue2;
    }
}
