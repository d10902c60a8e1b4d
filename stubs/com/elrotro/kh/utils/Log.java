/*
 * Stand-in for the account-opening SDK's log (com.elrotro.kh.utils, not in the tree, not served): android's log.
 */
package com.elrotro.kh.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }
}
