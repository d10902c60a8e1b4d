package com.evlavo.lib.utils;

/**
 * StringUtils' equality under the name some screens import.
 */
public class CompareUtils extends StringUtils {
}
