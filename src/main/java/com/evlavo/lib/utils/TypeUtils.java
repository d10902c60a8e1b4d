package com.evlavo.lib.utils;

/**
 * NumberUtils under the name some screens import.
 */
public class TypeUtils extends NumberUtils {
}
