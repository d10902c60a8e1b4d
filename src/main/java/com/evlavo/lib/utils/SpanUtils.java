package com.evlavo.lib.utils;

/**
 * FormatUtils' sized texts under the name some screens import.
 */
public class SpanUtils extends FormatUtils {
}
