/*
 * Stand-in for the maker's analytics SDK device id store (com.evlavo.analytics.util.DeviceIds): the
 * member the upgrade step calls. There is no SDK store here, so the step is only logged.
 */
package com.evlavo.analytics.util;

import android.content.Context;
import android.util.Log;

public class DeviceIds {

    public static void saveEncryptedDeviceId(Context context) {
        Log.d("DeviceIds", "saveEncryptedDeviceId: no analytics SDK store");
    }
}
