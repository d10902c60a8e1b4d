package com.evlavo.lib.utils;

import java.text.DecimalFormat;

/**
 * FormatUtils' amount texts under the name some screens import.
 */
public class NumberFormatUtils extends FormatUtils {

    public static String format(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
