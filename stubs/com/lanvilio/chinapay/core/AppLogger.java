/*
 * Stand-in for the ChinaPay plugin's log (com.lanvilio.chinapay.core, not in the tree, not served).
 */
package com.lanvilio.chinapay.core;

public class AppLogger {
    public static void log(String msg) {
        android.util.Log.d("chinapay", String.valueOf(msg));
    }
}
