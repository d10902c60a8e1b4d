package com.evlavo.lib.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * StringUtils under the name some screens import, with the fund-value text they also use.
 */
public class StringUtils2 extends StringUtils {

    /** A net value with four decimals ("1.2" → "1.2000"); text that is no number stays as it is. */
    public static String formatValue(String value) {
        try {
            return new DecimalFormat("0.0000").format(new BigDecimal(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    /** Two date texts name the same day. */
    public static boolean isSameDate(String a, String b) {
        return !isEmpty(a) && isEqual(a, b);
    }
}
