/*
 * Stand-in for the adviser call SDK's log (com.evlavo.crmoto, not in the tree, not served).
 */
package com.evlavo.crmoto;

import android.util.Log;

public class OTOLog {
    public static void d(String msg) {
        Log.d("OTO", msg);
    }
}
