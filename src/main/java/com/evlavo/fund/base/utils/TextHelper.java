package com.evlavo.fund.base.utils;

/**
 * Text for the screens: a value, or the "--" placeholder when there is none.
 */
public class TextHelper {

    private TextHelper() {
    }

    /** The value, or "--" when it is empty; kind is the value's kind as FormatUtils takes it. */
    public static String defaultText(String value, int kind) {
        return FormatUtils.formatText(value, kind, FormatUtils.NONE);
    }
}
