package com.evlavo.lib.utils;

/**
 * Short messages shown to the user, and debug logs.
 */
public class MsgUtils {

    public static void toast(String msg) {
        AppLog.showToast(msg);
    }

    public static void logD(String tag, String msg) {
        AppLog.logTagged(tag, msg);
    }
}
