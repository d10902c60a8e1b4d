package com.evlavo.fund.base.utils;

import android.widget.TextView;

import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;

/**
 * The fund screens' number and text formatting: the library's FormatUtils, with the forms the
 * screens call it in. A rate is shown with two decimals and "%" in the rise/fall colour, an amount
 * grouped with two decimals; a value that is not a number shows "--".
 */
public class FormatUtils extends com.evlavo.lib.utils.FormatUtils {

    public static final String NONE = "--";

    public static boolean isEmpty(Collection<?> list) {
        return CollectionUtils.isEmpty(list);
    }

    // ---- text, or the default when there is none (kind 0: the text as it is) ----

    public static String formatText(String value, int kind, String def) {
        return StringUtils.isEmpty(value) ? def : value;
    }

    public static String valueOrDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String orDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String formatDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String getOrDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String defaultText(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String textOrDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String formatWithDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String formatString(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String formatRate(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    // ---- rates: "12.35%" in the rise/fall colour on the view (when given), "--" for no number ----

    public static String formatRate(TextView tv, String value, boolean withColor) {
        String text = formatPercent(value, NONE, false, 2, true);
        if (tv != null) {
            if (withColor) {
                setTextWithTrend(tv, text, parseDecimalOr(value, 0f));
            } else {
                tv.setText(text);
            }
        }
        return text;
    }

    public static String formatRate(TextView tv, String value) {
        return formatRate(tv, value, true);
    }

    public static String setRateText(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String setPercentText(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String setIncreaseText(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String setIncreaseValue(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String showRate(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String formatIncrease(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String formatRateColor(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String formatWithColor(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String formatRatio(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String formatPercent(TextView tv, String value) {
        return formatRate(tv, value);
    }

    public static String valueOrDefault(TextView tv, String value) {
        return formatRate(tv, value);
    }

    /** Only the colour of the rate's sign, the text stays. */
    public static void applyIncreaseColor(TextView tv, String value) {
        setTextWithTrend(tv, tv.getText().toString(), parseDecimalOr(value, 0f));
    }

    // ---- values: two decimals, grouped, "--" for no number; no colour ----

    public static String formatValue(String value) {
        return formatAmount(value, null, NONE);
    }

    public static String formatValue(TextView tv, String value) {
        String text = formatValue(value);
        if (tv != null) {
            tv.setText(text);
        }
        return text;
    }

    /** The value as given (a name, a date, a figure with its unit), a bare decimal with two decimals, "--" when empty. */
    public static String setValueText(TextView tv, String value) {
        String text = StringUtils.isEmpty(value) ? NONE : value.matches("-?\\d+\\.\\d+") ? formatAmount(value, 2) : value;
        if (tv != null) {
            tv.setText(text);
        }
        return text;
    }

    public static String bindValue(TextView tv, String value) {
        return formatValue(tv, value);
    }

    public static String setText(TextView tv, String value) {
        return formatValue(tv, value);
    }

    public static String setFormattedText(TextView tv, String value) {
        return formatValue(tv, value);
    }

    public static String formatMoney(String value) {
        return formatAmount(value, null, NONE);
    }

    public static String formatAmount(String value) {
        return formatMoney(value);
    }

    /** Grouped, with the given number of decimals (half up); the value itself when it is no number. */
    public static String formatAmount(String value, int decimals) {
        try {
            BigDecimal bd = new BigDecimal(value).setScale(decimals, BigDecimal.ROUND_HALF_UP);
            StringBuilder pattern = new StringBuilder(INT_PATTERN);
            for (int i = 0; i < decimals; i++) {
                pattern.append(i == 0 ? ".0" : "0");
            }
            return new DecimalFormat(pattern.toString()).format(bd);
        } catch (Exception e) {
            return value;
        }
    }

    public static String formatDecimal(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- incomes: the amount in the rise/fall colour ----

    public static String setIncomeText(TextView tv, String value) {
        return formatAmount(value, tv, NONE);
    }

    public static String setIncomeValue(TextView tv, String value) {
        return setIncomeText(tv, value);
    }

    /**
     * Shows a text made elsewhere (the default when it is empty), coloured by its sign when
     * withColor.
     */
    public static void setColoredText(TextView tv, String text, String def, boolean withColor) {
        String shown = StringUtils.isEmpty(text) ? def : text;
        if (withColor) {
            setTextWithTrend(tv, shown, parseDecimalOr(shown == null ? null : shown.replace(",", "").replace("%", ""), 0f));
        } else {
            tv.setText(shown);
        }
    }

    public static void setColoredText(TextView tv, String text) {
        setColoredText(tv, text, NONE, true);
    }

    public static void setIncreaseText(TextView tv, String text, String def, boolean withColor) {
        setColoredText(tv, text, def, withColor);
    }

    public static void setIncomeValue(TextView tv, String text, String def, boolean withColor) {
        setColoredText(tv, text, def, withColor);
    }

    public static void setProfitText(TextView tv, String text, String def, boolean withColor) {
        setColoredText(tv, text, def, withColor);
    }

    // ---- fund types ----

    public static String getFundTypeName(String classType) {
        FundClassTypes.FundTypeInfo info = FundClassTypes.getInstance().getTypeInfo(classType);
        return info == null ? NONE : info.FundName;
    }

    public static String getFundTypeLabel(String classType) {
        return getFundTypeName(classType);
    }

    // ---- net worths ----

    /**
     * One figure of a net worth: 1 the unit net worth, 3 the income per 10,000 shares (both as
     * given, null when none), 4 the 7-day annualised yield, 5 the day's change (the rates as
     * "1.23%", "--" for no number). Shown on tv when given, the rates in the rise/fall colour.
     */
    public static String formatNetValue(TextView tv, NetWorthBean bean, int kind) {
        if (kind >= 4) {
            String rate = kind == 4 ? bean.getQrsy() : bean.getHbdr();
            return formatRate(tv, rate);
        }
        String value = kind == 3 ? bean.getWfsy() : bean.getJjjz();
        if (tv != null) {
            tv.setText(StringUtils.isEmpty(value) ? NONE : value);
        }
        return value;
    }

    public static String formatOrDefault(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    public static String formatValue(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    /** A rate's text with its rise/fall colour (the kyc rows' name). */
    public static String bindText(TextView tv, String value) {
        return formatRate(tv, value);
    }

    /** A change as a signed two-decimal percentage (the trade calendar's NAV rows' name). */
    public static String getH2NumBr(TextView tv, String value) {
        return formatRate(tv, value);
    }

    /** A value with its unit ("5.23" and "%" give "5.23%", "--" for none), set on tv when given, coloured by sign if asked. */
    public static String formatWithUnit(TextView tv, String value, String unit, boolean withColor, int kind) {
        String text = formatText(value, kind, NONE);
        if (!NONE.equals(text) && unit != null) {
            text = text + unit;
        }
        if (tv != null) {
            tv.setText(text);
            if (withColor) {
                applyIncreaseColor(tv, value);
            }
        }
        return text;
    }

    // ---- one figure of a net worth by its key (the watchlist's column keys) ----

    /**
     * The figure a watchlist column shows: 1 unit net worth, 3 income per 10,000 shares, 4 7-day
     * yield, 5 day's change, 6..12 change over 1/3/6 months, 1 year, this year, 3/5 years, 13
     * estimated net worth, 14 estimated change, 15 change since added; null for any other key.
     */
    public static String getValue(NetWorthBean bean, int key) {
        switch (key) {
            case 1: return bean.getJjjz();
            case 3: return bean.getWfsy();
            case 4: return bean.getQrsy();
            case 5: return bean.getHbdr();
            case 6: return bean.getHb1y();
            case 7: return bean.getHb3y();
            case 8: return bean.getHb6y();
            case 9: return bean.getHb1n();
            case 10: return bean.getHbjn();
            case 11: return bean.getHb3n();
            case 12: return bean.getHb5n();
            case 13: return bean.getGzjz();
            case 14: return bean.getGzzf();
            case 15: return bean.getHbtjyl();
            default: return null;
        }
    }

    /**
     * Shows a figure taken by getValue: the net worths (keys 1, 3, 13; 2 the accumulated net worth
     * of the history list) as given, the rates as
     * "1.23%" (bBig100: the value is already multiplied by 100) in the rise/fall colour; the
     * default, or "--" when that is empty, for no value.
     */
    public static void setFormatText(TextView tv, String value, String def, boolean bBig100, int key) {
        String none = StringUtils.isEmpty(def) ? NONE : def;
        if (key == 1 || key == 2 || key == 3 || key == 13) {
            tv.setText(StringUtils.isEmpty(value) ? none : value);
            return;
        }
        String text = formatPercent(value, none, bBig100, 2, true);
        if (StringUtils.isEmpty(value)) {
            tv.setText(text);
        } else {
            setTextWithTrend(tv, text, parseDecimalOr(value.replace(",", ""), 0f));
        }
    }

    /** Shows the figure of the given column key (see getValue) on tv, as setFormatText does. */
    public static void setNetWorthText(TextView tv, NetWorthBean bean, int key) {
        setFormatText(tv, getValue(bean, key), "", false, key);
    }

    /** A rate or volatility ("bdl") as "12.35%", no colour, "--" for no number; shown on tv when given. */
    public static String formatBdl(TextView tv, String value) {
        return formatRate(tv, value, false);
    }

    /** {@link #formatText} under the name the trade notice's fee rows call. */
    public static String format(String value, int kind, String def) {
        return formatText(value, kind, def);
    }

    /** The redeem state of a fund: redeemable, in its closed period, or not redeemable. */
    public static String redeemStatusText(boolean allowRedeem, boolean openFund) {
        if (allowRedeem) {
            return "可赎回";
        }
        return openFund ? "不可赎回" : "封闭期";
    }

    /**
     * A number with the given decimal places ("2.3456", 3 gives "2.346"), the default for no number;
     * set on tv when given, coloured by sign if asked (the piggy bank's yields).
     */
    public static String formatDecimal(TextView tv, String value, String def, boolean withColor, int decimals) {
        String text = def;
        if (!StringUtils.isEmpty(value)) {
            try {
                text = new BigDecimal(value.replace(",", "")).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                text = def;
            }
        }
        if (tv != null) {
            tv.setText(text);
            if (withColor) {
                applyIncreaseColor(tv, value);
            }
        }
        return text;
    }
}
