package com.evlavo.lib.utils;

/**
 * FormatUtils' amount texts under the name some screens import.
 */
public class ValueFormatUtils extends FormatUtils {

    /** The amount in the pattern (null: grouped, two decimals), with "+" before a positive one when showZheng. */
    public static String formatValue(String value, String pattern, String def, boolean showZheng) {
        if (pattern == null) return formatSigned(value, null, def, showZheng);
        String s = formatWithPattern(value, null, def, pattern);
        return showZheng && s != null && !s.equals(def) && NumberUtils.parseGroupedDouble(value, 0) > 0 ? "+" + s : s;
    }
}
