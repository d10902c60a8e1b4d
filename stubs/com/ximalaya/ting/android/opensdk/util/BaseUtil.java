/*
 * Stand-in for the Ximalaya audio SDK's process helper (com.ximalaya.ting.android.opensdk.util, not in the tree,
 * not served): the app runs in one process.
 */
package com.ximalaya.ting.android.opensdk.util;

import android.content.Context;

public class BaseUtil {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
