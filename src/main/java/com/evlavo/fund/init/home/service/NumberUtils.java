/*
 * Tests whether a numeric string is above zero. Null gives false, "0.5" gives true, and "0" and
 * "-1" give false.
 */
package com.evlavo.fund.init.home.service;

import java.math.BigDecimal;

/**
 * 功能：工具
 */
public abstract class NumberUtils {

    public static boolean isPositive(String number) {
        if (number == null) {
            return false;
        }
        return com.evlavo.lib.utils.NumberUtils.parseBigDecimal(number).compareTo(BigDecimal.ZERO) > 0;
    }
}
