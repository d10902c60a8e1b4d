/*
 * Stand-in for the live-broadcast SDK's logger (com.pelvador.logmanager, not served): android.util.Log at the
 * set level.
 */
package com.pelvador.logmanager;

import android.util.Log;

public class L {

    public enum LogLevel {
        NONE, ERROR, WARN, INFO, DEBUG
    }

    private static LogLevel level = LogLevel.ERROR;

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void e(String tag, String msg) {
        if (level.ordinal() >= LogLevel.ERROR.ordinal()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (level.ordinal() >= LogLevel.WARN.ordinal()) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (level.ordinal() >= LogLevel.INFO.ordinal()) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
