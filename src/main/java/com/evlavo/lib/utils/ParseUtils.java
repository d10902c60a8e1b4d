/*
 * Adds further names for NumberUtils' parsers: each passes the text and its fallback value
 * straight to the inherited method and returns what that gives.
 */
package com.evlavo.lib.utils;

/**
 * NumberUtils' parsing under the name some screens import.
 */
public class ParseUtils extends NumberUtils {

    public static float parseDecimalOr(String value, float defVal) {
        return parseFloatDecimal(value, defVal);
    }

    public static float parseFloatSafe(String value, float defVal) {
        return parseFloatOrDefault(value, defVal);
    }

    public static double toDouble(String value, double defVal) {
        return parseDoubleOrDefault(value, defVal);
    }
}
