package com.evlavo.lib.utils;

import android.graphics.Color;

/**
 * Colours from the texts the services and layouts give ("#5a6efa", "#205a6efa", "5a6efa").
 */
public class ColorParser {

    /** The colour a text names; empty or bad text gives transparent. */
    public static int parseColor(String color) {
        if (StringUtils.isBlank(color)) return Color.TRANSPARENT;
        String c = color.trim();
        try {
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
