/*
 * Stand-in for the live-broadcast SDK's verbose logger (com.pelvador.logmanager, not served).
 */
package com.pelvador.logmanager;

import android.util.Log;

public class VLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
