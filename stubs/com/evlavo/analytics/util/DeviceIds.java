/*
 * Stand-in for the maker's analytics SDK device id store (com.evlavo.analytics.util.DeviceIds): the
 * members the app calls. There is no SDK store here: the device id is the system's Android id, and
 * saving it encrypted is only logged.
 */
package com.evlavo.analytics.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class DeviceIds {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void saveEncryptedDeviceId(Context context) {
        Log.d("DeviceIds", "saveEncryptedDeviceId: no analytics SDK store");
    }
}
