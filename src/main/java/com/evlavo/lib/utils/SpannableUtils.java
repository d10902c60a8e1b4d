package com.evlavo.lib.utils;

/**
 * FormatUtils' sized texts under the name some screens import.
 */
public class SpannableUtils extends FormatUtils {

    public static CharSequence resizeText(String text, int size, String suffix) {
        return buildSizedSuffix(text, size, suffix);
    }
}
