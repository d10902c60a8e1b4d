/*
 * Changes an Activity's status bar through its Window and decor view. setStatusBarColor leaves
 * translucent-status mode, takes over drawing the bar background, sets the colour, then picks the
 * icon shade. The icon and draw-under switches each read the decor view's current system UI flags
 * and set or clear only their own bits, so other flags survive. A null activity makes each method
 * return without change, and the remaining names forward unchanged.
 */
package com.evlavo.lib.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a screen: its colour, dark or light icons, and drawing under it.
 */
public class StatusBarUtils {

    /** Colours the status bar; darkText: dark icons for a light bar. */
    public static void setStatusBarColor(Activity activity, int color, boolean darkText) {
        if (activity == null) return;
        Window w = activity.getWindow();
        // Window.setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // and FLAG_TRANSLUCENT_STATUS cleared, so both flags change before the colour does.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
        setStatusBarDarkText(activity, darkText);
    }

    public static void setColor(Activity activity, int color, boolean darkText) {
        setStatusBarColor(activity, color, darkText);
    }

    public static void applyStatusBar(Activity activity, int color, boolean darkText) {
        setStatusBarColor(activity, color, darkText);
    }

    public static void setStatusBarMode(Activity activity, int color, boolean darkText) {
        setStatusBarColor(activity, color, darkText);
    }

    /** Dark status bar icons (for a light bar) or light ones. */
    public static void setStatusBarDarkText(Activity activity, boolean darkText) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons. Setting or masking only that bit
        // leaves the rest alone, such as the layout flags set by setTranslucentStatus.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarDark(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setStatusBarMode(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void applyStatusBarStyle(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setLightStatusBar(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    /** Lets the screen draw under a transparent status bar, or stops it. */
    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LAYOUT_FULLSCREEN lays content out under the bar, and LAYOUT_STABLE keeps the reported
        // insets steady; both are set or cleared together.
        int under = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(translucent ? flags | under : flags & ~under);
        // Only turning it on makes the bar transparent; turning it off leaves whatever colour was
        // set last.
        if (translucent) activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity, boolean translucent) {
        setTranslucentStatus(activity, translucent);
    }
}
