package com.evlavo.lib.utils;

/**
 * Short messages shown to the user.
 */
public class ToastUtils {

    public static void show(String msg) {
        AppLog.showToast(msg);
    }

    public static void showToast(String msg) {
        AppLog.showToast(msg);
    }
}
