/*
 * Writes debug and verbose output through android.util.Log only while the AnalyticsConfig switches
 * allow it, and checks them on each call. error ignores the switches.
 */
package com.evlavo.analytics.util;

import android.util.Log;

import com.evlavo.analytics.AnalyticsConfig;

/**
 * The analytics log: written only while logging is enabled (AnalyticsConfig.isEnabled); errors always.
 */
public class Logger {

    private static final String TAG = "HbAnalytics";

    public static void debug(String tag, String msg) {
        if (AnalyticsConfig.isEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg, Object... args) {
        if (AnalyticsConfig.isEnabled()) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void verbose(String msg, Object... args) {
        // Verbose output needs both switches, enabled and verbose.
        if (AnalyticsConfig.isEnabled() && AnalyticsConfig.isVerbose()) {
            Log.v(TAG, format(msg, args));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    private static String format(String msg, Object... args) {
        // String.format runs only when arguments are given, so a message with a % sign and no
        // arguments is printed as it is.
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
