package com.evlavo.lib.utils;

/**
 * DensityUtils under the name some screens import.
 */
public class DisplayUtils extends DensityUtils {
}
