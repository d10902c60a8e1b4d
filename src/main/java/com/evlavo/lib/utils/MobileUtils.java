package com.evlavo.lib.utils;

/**
 * Mobile numbers shown with their middle masked.
 */
public class MobileUtils {

    public static String mask(String mobile) {
        return FormatUtils.maskMiddle(mobile);
    }
}
