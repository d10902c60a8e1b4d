/*
 * Turns dp and sp sizes into pixels, using the whole device's display metrics rather than any
 * Context's. It also scales text sizes to the screen width and tells small screens apart. Every
 * integer dp method funnels into dip2px, so they all round the same way.
 */
package com.evlavo.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/sp to pixels on this device's screen.
 */
public class DensityUtils {

    /**
     * Resources.getSystem() needs no Context, which lets the static converters run anywhere; its
     * metrics ignore any per-activity configuration.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    /** dp to whole pixels, rounded. */
    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28. For negative sizes the cast truncates toward zero:
        // -10dp gives -27.
        return (int) (dp * getDensity() + 0.5f);
    }

    public static float dp2pxFloat(float dp) {
        // Left unrounded for drawing code that takes fractional pixels.
        return dp * getDensity();
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so the same sp gives more pixels
        // when larger text is chosen.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    /** A text size in sp scaled to this screen's width against a 360dp wide design. */
    public static float scaleTextSize(Context context, int sp) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // The screen width in dp is divided by 360: a 1080px-wide screen at density 3 is 360dp, so
        // 14sp stays 14; at 411dp it becomes 14 × 411 / 360 ≈ 15.98.
        return sp * (m.widthPixels / m.density) / 360f;
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int dip2pxInt(float dp) {
        return dip2px(dp);
    }

    public static int dipToPx(float dp) {
        return dip2px(dp);
    }

    public static int dipToPixels(float dp) {
        return dip2px(dp);
    }

    public static int dipToPixel(float dp) {
        return dip2px(dp);
    }

    public static int dp(float dp) {
        return dip2px(dp);
    }

    public static int dp2pxRound(float dp) {
        return dip2px(dp);
    }

    public static int dp2pxRounded(float dp) {
        return dip2px(dp);
    }

    public static int dp2pxSize(float dp) {
        return dip2px(dp);
    }

    public static int dpToPixel(float dp) {
        return dip2px(dp);
    }

    public static int dpToPixels(float dp) {
        return dip2px(dp);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    public static int dpToPxAlt(float dp) {
        return dip2px(dp);
    }

    public static int dpToPxHeight(float dp) {
        return dip2px(dp);
    }

    public static int dpToPxInt(float dp) {
        return dip2px(dp);
    }

    public static int dpToPxRounded(float dp) {
        return dip2px(dp);
    }

    public static int toPixels(float dp) {
        return dip2px(dp);
    }

    public static int toPx(float dp) {
        return dip2px(dp);
    }

    /** A small screen: under 640dp high (the choice tab's risk note takes less room there). */
    public static boolean isSmallScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height is compared in dp: 1920px at density 3 is exactly 640dp, so it does not count as
        // small.
        return dm.heightPixels / dm.density < 640;
    }
}
