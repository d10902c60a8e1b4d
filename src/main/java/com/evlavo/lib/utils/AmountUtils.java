package com.evlavo.lib.utils;

import android.widget.TextView;

/**
 * FormatUtils' amount texts under the name some screens import.
 */
public class AmountUtils extends FormatUtils {

    /** Shows the text (a mask when amounts are hidden) in the colour of the value's sign. */
    public static void setIncomeText(TextView tv, String text, double value) {
        setTextWithTrend(tv, text, value);
    }
}
