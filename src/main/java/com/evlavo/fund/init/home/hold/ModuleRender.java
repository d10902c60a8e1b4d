/*
 * Static helpers that format amounts and income values for TextViews and colour them by sign.
 * Amount text goes through showItemTotalAmt, which falls back to a placeholder. renderAmount then
 * masks it with asterisks when details are hidden, but only if the shown text is "--" or parses as
 * a number. Income helpers build a label-plus-value string with SpanBuilder and colour just the
 * value span, using colorForValue or the same sign test inline. No state is kept between calls.
 */
package com.evlavo.fund.init.home.hold;

import android.widget.TextView;

import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.R;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

public abstract class ModuleRender {
    /**
     * Null or empty text is left untouched, so a blank view stays blank; any other text is
     * replaced wholesale with four asterisks.
     */
    public static void maskAmount(TextView tvAmount) {
        if (tvAmount.getText() == null) {
            return;
        }
        if (tvAmount.getText().length() <= 0) {
            return;
        }
        tvAmount.setText("****");
    }

    public static void renderAmount(TextView tv, boolean showDetail, String itemTotalAmt) {
        // The placeholder shown for an empty or unformattable total is neither "--" nor a number,
        // so it stays readable even when showDetail is false.
        showItemTotalAmt(itemTotalAmt, "计算中", tv);
        if (!showDetail) {
            if (StringUtils.isEqual((Object) "--", (Object) tv.getText().toString()) || isAmountNumber(tv.getText().toString())) {
                maskAmount(tv);
            }
        }
    }

    public static CharSequence buildLatestIncomeSpan(String latestIncValue, String latestIncDate) {
        String formatIncomeDate = latestIncomeLabel(latestIncDate);
        String incProfitContent = formatValue(latestIncValue);
        String latestIncMsg = formatIncomeDate + incProfitContent;
        SpanBuilder spanBuilder = new SpanBuilder(latestIncMsg);
        // A "--" value stays uncoloured; otherwise only the characters after the label, from the
        // label's length to the end, take the sign colour.
        if (!StringUtils.isEqual((Object) incProfitContent, (Object) "--")) {
            int colorResID = colorForValue(latestIncValue);
            spanBuilder.setColor(formatIncomeDate.length(), latestIncMsg.length(), colorResID, false);
        }
        return spanBuilder.build();
    }

    public static String latestIncomeLabel(String latestIncDate) {
        String formattedDate = DateUtils.formatDate(latestIncDate, "yyyyMMdd", "MM-dd");
        // Falls back to the bare label with no date when the input is empty or the formatter
        // yields "(--)". Otherwise the MM-dd date is inserted in brackets before a trailing space.
        return StringUtils.isEmpty(latestIncDate) || StringUtils.isEqual((Object) "(--)", (Object) formattedDate) ? "最新收益 " : String.format("最新收益(%s) ", formattedDate);
    }

    public static CharSequence buildColoredValue(String profitValue) {
        String formattedValue = formatValue(profitValue);
        // Returns plain "--" text without a span for empty input or when formatting gives "--".
        if (StringUtils.isEmpty(profitValue) || StringUtils.isEqual((Object) "--", (Object) formattedValue)) {
            return "--";
        }
        SpanBuilder spanBuilder = new SpanBuilder(formattedValue);
        spanBuilder.setColor(0, formattedValue.length(), colorForValue(profitValue), false);
        return spanBuilder.build();
    }

    public static int colorForValue(String number) {
        // Compares the parsed value with zero. For example, "-0.50" gives -1 and the fall colour,
        // and "0" gives 0 and the neutral colour. The method returns a resolved colour value, not
        // a resource id.
        int result = NumberUtils.parseBigDecimal(number).compareTo(BigDecimal.ZERO);
        int colorId = result == 0 ? R.color.fd_unbiased_black : result > 0 ? R.color.fd_rise_red : R.color.fd_fall_green;
        return GlobalApp.getApp().getResources().getColor(colorId);
    }

    /**
     * 数字格式化
     */
    public static String formatValue(String number) {
        return ProfitDetailMapper.formatAmount(number, true);
    }

    public static void renderIncome(TextView target, String number, String prefix, boolean highlightFg) {
        // The signed formatting is applied before the prefix is prepended, so the prefix length
        // marks where the value's colour span starts.
        String incProfitContent = FormatUtils.formatSigned(number, null, "", true);
        String incProfitNewV = prefix + incProfitContent;
        AppLog.logTagged("ModuleRender", "renderIncome, show value: " + incProfitNewV);
        if (!highlightFg) {
            target.setText(incProfitNewV);
        } else {
            SpanBuilder spanBuilder = new SpanBuilder(incProfitNewV);
            if (prefix.length() > 0) {
                // prefix shown in grey (0xFF878BA5)
                spanBuilder.setColor(0, prefix.length(), -7894107, false);
            }
            // Same sign test as colorForValue, but the resources come from the target view's
            // context instead of the application.
            int result = NumberUtils.parseBigDecimal(number).compareTo(BigDecimal.ZERO);
            int colorResId =
                result == 0 ? target.getContext().getResources().getColor(R.color.fd_unbiased_black)
                    : result > 0 ? target.getContext().getResources().getColor(R.color.fd_rise_red)
                        : target.getContext().getResources().getColor(R.color.fd_fall_green);
            spanBuilder.setColor(prefix.length(), incProfitNewV.length(), colorResId, false);
            spanBuilder.applyTo(target);
        }
    }

    public static void showItemTotalAmt(String itemTotalAmt, String currentAmt, TextView tvCurrentAmt) {
        String newValue = currentAmt;
        if (StringUtils.isEmpty(itemTotalAmt)) {
            AppLog.logTagged("ModuleRender", "showItemTotalAmtText, itemTotalAmt is empty, show default text");
        } else {
            // Any exception from formatting is logged and swallowed, leaving the placeholder as
            // the text.
            try {
                newValue = ProfitDetailMapper.formatAmount(itemTotalAmt, false);
            } catch (Exception e) {
                AppLog.logTagged("ModuleRender", "showItemTotalAmtText, format amount fail, show default text");
            }
        }
        tvCurrentAmt.setText(newValue);
    }

    public static boolean isAmountNumber(String text) {
        AppLog.logTagged("ModuleRender", "isAmountNumber, text: " + text);
        if (StringUtils.isEmpty(text)) {
            return false;
        }
        // Thousands separators are stripped before parsing. For example, "1,234.56" becomes
        // "1234.56": the int parse fails, the double parse succeeds, and the result is true.
        text = text.replace(",", "");
        //检查是否为整型
        boolean ok1 = false;
        try {
            Integer.valueOf(text);
            ok1 = true;
        } catch (Exception e) {
        }
        AppLog.logTagged("ModuleRender", "text is int : " + ok1);
        //检查是否为小数
        boolean ok2 = false;
        try {
            Double.valueOf(text);
            ok2 = true;
        } catch (Exception e) {
        }
        AppLog.logTagged("ModuleRender", "text is double : " + ok2);
        return ok1 || ok2;
    }
}
