package com.evlavo.lib.utils;

/**
 * StringUtils under the short name some screens import, with their input filters.
 */
public class StrUtils extends StringUtils {

    /** Full-width letters, digits and signs to their half-width forms, the ideographic space to a space. */
    public static String convert(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '\u3000') sb.append(' ');
            else if (c >= '\uFF01' && c <= '\uFF5E') sb.append((char) (c - 0xFEE0));
            else sb.append(c);
        }
        return sb.toString();
    }

    /** Keeps only digits, Latin letters and the extra characters allowed (none when null). */
    public static String filterNumLiNoEmpty(String s, String allowed) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (allowed != null && allowed.indexOf(c) >= 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String formatDate(String value, String fromPattern, String toPattern) {
        return DateUtils.formatDate(value, fromPattern, toPattern);
    }
}
