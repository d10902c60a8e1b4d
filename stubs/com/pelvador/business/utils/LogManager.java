/*
 * Stand-in for the live-broadcast SDK's internal log (com.pelvador.business.utils, not served).
 */
package com.pelvador.business.utils;

import android.util.Log;

public class LogManager {
    public static void innerLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
