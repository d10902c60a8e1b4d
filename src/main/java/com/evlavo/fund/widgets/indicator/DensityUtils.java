/*
 * Converts dp to whole pixels with the system display density, rounding to nearest.
 */
package com.evlavo.fund.widgets.indicator;

import android.content.res.Resources;

class DensityUtils {
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
