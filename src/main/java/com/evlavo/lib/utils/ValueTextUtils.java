package com.evlavo.lib.utils;

import android.widget.TextView;

/**
 * FormatUtils' amount texts under the name some screens import.
 */
public class ValueTextUtils extends FormatUtils {

    /** Shows the mask in the colour of the hidden value's sign. */
    public static void setMaskedValue(TextView tv, String mask, double value) {
        setTextWithTrend(tv, mask, value);
    }
}
