package com.evlavo.lib.utils;

/**
 * Id card numbers shown with their middle masked.
 */
public class IdNoUtils {

    public static String mask(String idNo) {
        return FormatUtils.maskMiddleSegment(idNo);
    }
}
