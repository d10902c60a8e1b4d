package com.evlavo.fund.base.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Makes solid backgrounds in code: plain or with rounded corners (radius in pixels).
 */
public class ShapeCreator {

    public static GradientDrawable createRounded(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    public static GradientDrawable createRoundRect(int color, float radius) {
        return createRounded(color, radius);
    }

    public static GradientDrawable shape(int color, float radius) {
        return createRounded(color, radius);
    }

    public static GradientDrawable createSolid(int color) {
        return createRounded(color, 0);
    }
}
