package com.evlavo.component.widgets.bannerview.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion for the banner's settings.
 */
public final class BannerDimens {
    private BannerDimens() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
