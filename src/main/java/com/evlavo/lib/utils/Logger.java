package com.evlavo.lib.utils;

/**
 * LogUtils under the name some screens import.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        LogUtils.log(tag, msg);
    }
}
