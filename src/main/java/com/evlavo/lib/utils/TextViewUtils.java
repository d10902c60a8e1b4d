package com.evlavo.lib.utils;

import android.widget.TextView;

/**
 * FormatUtils' amount texts set on views, under the name some screens import.
 */
public class TextViewUtils extends FormatUtils {

    /** The amount grouped with two decimals (a "+" before a positive one when showZheng), coloured by its sign. */
    public static String setAmountText(String value, TextView tv, String def, boolean showZheng) {
        return formatSigned(value, tv, def, showZheng);
    }

    /** The text, coloured by the sign of the value. */
    public static void setRiseDownText(TextView tv, String text, double value) {
        setTextWithTrend(tv, text, value);
    }
}
