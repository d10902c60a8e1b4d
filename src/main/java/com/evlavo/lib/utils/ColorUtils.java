package com.evlavo.lib.utils;

/**
 * ColorParser under the name some screens import.
 */
public class ColorUtils extends ColorParser {
}
