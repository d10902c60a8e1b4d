package com.evlavo.lib.utils;

import java.math.BigDecimal;

/**
 * NumberUtils under the name some screens import.
 */
public class NumberUtils2 extends NumberUtils {

    public static int compareBigDecimals(BigDecimal a, BigDecimal b) {
        return compareBigDecimal(a, b);
    }
}
