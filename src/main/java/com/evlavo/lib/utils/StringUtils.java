package com.evlavo.lib.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具: empty and equality tests, small text rules and number formatting that the screens share.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Empty, or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** Equal values; two texts compare by their characters, two nulls are equal. */
    public static boolean isEqual(Object a, Object b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a instanceof CharSequence && b instanceof CharSequence) return a.toString().equals(b.toString());
        return a.equals(b);
    }

    public static boolean isEquals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equalsText(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return isEqual(a, b);
    }

    /** The placeholder a screen shows for a missing value: empty or "--". */
    public static boolean isDefaultValue(String s) {
        return isBlank(s) || "--".equals(s.trim());
    }

    public static String valueOrDefault(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    public static String orDefault(Object o, String def) {
        return o == null || isEmpty(o.toString()) ? def : o.toString();
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isMobile(s);
    }

    public static boolean containsChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    /** Every character is a Chinese one. */
    public static boolean isChinese(String s) {
        return !isEmpty(s) && s.replaceAll("[\\u4e00-\\u9fa5]", "").isEmpty();
    }

    public static int countChar(String s, char c) {
        int n = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == c) n++;
            }
        }
        return n;
    }

    public static String limitLength(String s, int max) {
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }

    /** "5" → "05": a month or day with one digit gets a leading zero. */
    public static String padZero(String s) {
        return s != null && s.length() == 1 ? "0" + s : s;
    }

    /** "05" → "5". */
    public static String removeLeadingZero(String s) {
        if (s == null) return null;
        int i = 0;
        while (i < s.length() - 1 && s.charAt(i) == '0') i++;
        return s.substring(i);
    }

    public static String trimZero(String s) {
        return removeLeadingZero(s);
    }

    public static String bytesToString(byte[] bytes, String charset) {
        if (bytes == null) return null;
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    /** Adds name=value to a url's query. */
    public static String appendUrlParam(String url, String name, String value) {
        if (url == null) return null;
        int hash = url.indexOf('#');
        String frag = hash < 0 ? "" : url.substring(hash);
        String base = hash < 0 ? url : url.substring(0, hash);
        String sep = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + sep + name + "=" + (value == null ? "" : value) + frag;
    }

    /** "a=1&b=2" split by the item and pair separators into an ordered map. */
    public static Map<String, String> toMap(String s, String itemSep, String pairSep) {
        Map<String, String> map = new LinkedHashMap<>();
        if (isEmpty(s)) return map;
        for (String item : s.split(Pattern.quote(itemSep))) {
            if (item.isEmpty()) continue;
            int i = item.indexOf(pairSep);
            if (i < 0) map.put(item, "");
            else map.put(item.substring(0, i), item.substring(i + pairSep.length()));
        }
        return map;
    }

    public static Map<String, String> splitToMap(String s, String itemSep, String pairSep) {
        return toMap(s, itemSep, pairSep);
    }

    public static Map<String, String> splitParams(String s, String itemSep, String pairSep) {
        return toMap(s, itemSep, pairSep);
    }

    public static Map<String, String> toParamMap(String s, String itemSep, String pairSep) {
        return toMap(s, itemSep, pairSep);
    }

    public static Map<String, String> replaceText(String s, String itemSep, String pairSep) {
        return toMap(s, itemSep, pairSep);
    }

    public static String formatNumber(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatFloat(float value, String pattern) {
        return formatNumber(value, pattern);
    }

    public static String formatDecimal(float value, String pattern) {
        return formatNumber(value, pattern);
    }

    /** A number text with two decimals; text that is no number stays as it is. */
    public static String formatNumber(String value) {
        try {
            return new DecimalFormat("0.00").format(new BigDecimal(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    public static String formatDecimal(double value) {
        return formatDouble(value);
    }

    /** Two decimals at most, no trailing zeros: 12.50 → "12.5". */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * A chart axis for values from min to max: {bottom, top, step}, the step the round 1, 2 or 5 times a
     * power of ten nearest a fifth of the span, bottom and top whole steps around the values.
     */
    public static float[] calcAxisRange(float min, float max) {
        if (min > max) {
            float t = min;
            min = max;
            max = t;
        }
        double raw = (max - min) / 5d;
        if (raw <= 0) raw = Math.max(Math.abs(max), 1f) / 5d;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = mag;
        for (double m : new double[]{2, 5, 10}) {
            if (Math.abs(m * mag - raw) < Math.abs(step - raw)) step = m * mag;
        }
        double bottom = Math.floor(min / step + 1e-9) * step;
        double top = Math.ceil(max / step - 1e-9) * step;
        if (top <= bottom) top = bottom + step;
        return new float[]{(float) bottom, (float) top, (float) step};
    }

    public static float[] calculateAxisRange(float min, float max) {
        return calcAxisRange(min, max);
    }

    public static float[] computeAxisRange(float min, float max) {
        return calcAxisRange(min, max);
    }

    public static float[] getScaleRange(float min, float max) {
        return calcAxisRange(min, max);
    }

    public static boolean equalsValue(Object a, Object b) {
        return isEqual(a, b);
    }

    /** The name=value pairs of a url's query (all of the text when it has no "?"). */
    public static Map<String, String> parseUrlParams(String url, String itemSep, String pairSep) {
        if (url == null) return new LinkedHashMap<>();
        int q = url.indexOf('?');
        return toMap(q < 0 ? url : url.substring(q + 1), itemSep, pairSep);
    }
}
