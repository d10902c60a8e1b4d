package com.evlavo.lib.utils;

/**
 * Masked numbers, under the name some screens import.
 */
public class MaskUtils extends FormatUtils {

    public static String maskMobile(String mobile) {
        return maskMiddle(mobile);
    }
}
