package com.evlavo.lib.utils;

/**
 * NumberUtils under the name some charts import.
 */
public class MathUtils extends NumberUtils {

    public static float add(float a, float b) {
        return add2(a, b);
    }

    public static String formatNumber(float value, String pattern) {
        return formatFloat(value, pattern);
    }
}
