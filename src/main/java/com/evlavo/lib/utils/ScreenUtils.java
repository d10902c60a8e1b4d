package com.evlavo.lib.utils;

/**
 * DensityUtils under the name some screens import.
 */
public class ScreenUtils extends DensityUtils {

    public static int dpToPxSystem(float dp) {
        return dip2px(dp);
    }
}
