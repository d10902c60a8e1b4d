/*
 * Shows three label-and-value pairs for a fund, such as time, net worth and change, or the same
 * slots filled with performance figures. onFinishInflate finds the six TextViews, so the setters
 * must run after inflation. setDisplayTitle replaces the labels. setDisplay fills the values with
 * an optional "--" fallback, and setPerformanceDisplay fills the same three value views with
 * yield, average increase and a coloured "rank/total".
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.lib.utils.StrUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.lanvilio.chinapay.R;

public class LinearWorthValue extends LinearLayout {
    /**
     * All six views are null until onFinishInflate runs.
     */
    TextView timeView;
    TextView valueView;
    TextView increaseView;

    TextView timeDesView;
    TextView valueDesView;
    TextView increaseDesView;

    /**
     * This is the only constructor, so the view is made by inflating it from XML.
     */
    public LinearWorthValue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeView = (TextView) findViewById(R.id.tv_time);
        valueView = (TextView) findViewById(evlavo.android.palmfund.R.id.tv_value);
        increaseView = (TextView) findViewById(evlavo.android.palmfund.R.id.tv_increase);
        timeDesView = (TextView) findViewById(evlavo.android.palmfund.R.id.tv_time_des);
        valueDesView = (TextView) findViewById(evlavo.android.palmfund.R.id.tv_value_des);
        increaseDesView = (TextView) findViewById(evlavo.android.palmfund.R.id.tv_increase_des);
    }

    /**
     * @param timeTitle  第一个显示  时间或者业绩基准
     * @param valueTitle 第二个显示  净值或者单位净值
     * @param incTitle   第三个显示  涨跌或者成立以来涨跌
     */
    public void setDisplayTitle(String timeTitle, String valueTitle, String incTitle) {
        // A title that StrUtils.isEmpty reports as empty leaves that label's current text.
        if (!StrUtils.isEmpty(timeTitle)) {
            timeDesView.setText(timeTitle);
        }
        if (!StrUtils.isEmpty(valueTitle)) {
            valueDesView.setText(valueTitle);
        }
        if (!StrUtils.isEmpty(incTitle)) {
            increaseDesView.setText(incTitle);
        }
    }

    /**
     * With defaultText null, empty text leaves the view's previous value on screen.
     */
    private void setTextOrDefault(TextView textView, String text, String defaultText) {
        if (!StrUtils.isEmpty(text)) {
            textView.setText(text);
        } else if (defaultText != null) {
            textView.setText(defaultText);
        }
    }

    public void setDisplay(String time, String worth, String increase, boolean defaultDisplay) {
        // Example: setDisplay("", "1.2345", null, true) shows "--" for time, "1.2345" for value,
        // and lets FormatUtils handle the null increase with "--" as its fallback.
        setTextOrDefault(timeView, time, defaultDisplay ? "--" : null);
        setTextOrDefault(valueView, worth, defaultDisplay ? "--" : null);
        // With defaultDisplay false and an empty increase, the previous increase text stays.
        if (!StrUtils.isEmpty(increase) || defaultDisplay) {
            // The increase text and its "--" fallback are formatted by FormatUtils, not by
            // setTextOrDefault.
            FormatUtils.setIncreaseText(increaseView, increase, "--", true);
        }
    }

    public void setPerformanceDisplay(FundArchiveLimitProto.LimitPerformance performance) {
        // performance must be non-null; each empty field below shows "--".
        String yield = performance.getYield();
        String averageIncrease = performance.getAverageIncrease();
        String rank = performance.getRank();
        String totalRank = performance.getTotalRank();

        if (!TextUtils.isEmpty(yield)) {
            FormatUtils.formatDecimal(timeView, yield, null, false, 5);
        } else {
            timeView.setText("--");
        }

        if (!TextUtils.isEmpty(averageIncrease)) {
            FormatUtils.formatPercent(valueView, averageIncrease);
        } else {
            valueView.setText("--");
        }

        // Example: rank "12", total "350" renders a red "12" followed by a grey "/350"; htmlEncode
        // keeps either value from adding markup.
        if (!TextUtils.isEmpty(rank) && !TextUtils.isEmpty(totalRank)) {
            StringBuilder result = new StringBuilder();
            result.append("<font color=").append("#cc0000").append(">").append(TextUtils.htmlEncode(rank)).append("</font>");
            result.append("<font color=").append("#333").append(">").append("/").append(TextUtils.htmlEncode(totalRank)).append("</font>");
            increaseView.setText(Html.fromHtml(result.toString()));
        } else {
            increaseView.setText("--");
        }
    }
}
