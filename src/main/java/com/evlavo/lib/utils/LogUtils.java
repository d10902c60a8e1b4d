/*
 * Writes debug text to the Android log under a tag, TAG_D when none is given, and only while DEBUG
 * is true and the text is not null. Most methods are other names that forward to log, info, w or
 * the two error calls. showMessage and toast instead hand the text to AppLog.showToast, outside
 * the switch.
 */
package com.evlavo.lib.utils;

import android.util.Log;

/**
 * 日志: debug logging behind one switch, off until the app turns it on.
 */
public class LogUtils {

    /**
     * The switch every log call here checks. A static boolean starts false, so nothing is logged
     * until the app sets it.
     */
    public static boolean DEBUG;
    /** Shows debug-only placeholders in the screens. */
    public static boolean debug;

    private static final String TAG_D = "Log_D";
    private static final String TAG_POP = "Log_Pop";

    public static void log(String tag, String msg) {
        if (DEBUG && msg != null) Log.d(tag, msg);
    }

    public static void log(String msg) {
        log(TAG_D, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String msg) {
        log(TAG_D, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(TAG_D, msg);
    }

    public static void logDebug(String msg) {
        log(TAG_D, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        if (DEBUG && msg != null) Log.i(TAG_D, msg);
    }

    public static void w(String msg) {
        if (DEBUG && msg != null) Log.w(TAG_D, msg);
    }

    /** A message kept for the pop-up log. */
    public static void pop(String msg) {
        log(TAG_POP, msg);
    }

    /** A short message shown to the user. */
    public static void showMessage(String msg) {
        // Not gated by DEBUG: the message is shown even with logging off.
        AppLog.showToast(msg);
    }

    public static void toast(String msg) {
        AppLog.showToast(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logError(String msg) {
        if (DEBUG && msg != null) Log.e(TAG_D, msg);
    }

    public static void error(String tag, String msg) {
        if (DEBUG && msg != null) Log.e(tag, msg);
    }
}
