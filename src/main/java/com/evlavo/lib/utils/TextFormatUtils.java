package com.evlavo.lib.utils;

/**
 * FormatUtils' amount texts under the name some screens import.
 */
public class TextFormatUtils extends FormatUtils {
}
