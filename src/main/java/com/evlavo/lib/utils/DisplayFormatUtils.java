package com.evlavo.lib.utils;

/**
 * FormatUtils' texts under the name some screens import.
 */
public class DisplayFormatUtils extends FormatUtils {

    /** 尾号1234 of a card number. */
    public static String formatBankNo(String cardNo) {
        return formatTailNumber(cardNo);
    }
}
