package com.evlavo.lib.utils;

/**
 * Messages of pushed commands: shown to the user, or kept in the pop-up log.
 */
public class MessageUtils {

    public static void showText(String msg) {
        AppLog.showToast(msg);
    }

    public static void popMessage(String msg) {
        AppLog.logPop(msg);
    }
}
