package com.evlavo.lib.utils;

/**
 * FormatUtils' sized texts under the name some screens import.
 */
public class TextSpanUtils extends FormatUtils {

    public static CharSequence sizeSuffix(String text, int size, String suffix) {
        return buildSizedSuffix(text, size, suffix);
    }
}
