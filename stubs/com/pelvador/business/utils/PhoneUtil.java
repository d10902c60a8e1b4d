/*
 * Stand-in for the live-broadcast SDK's device helper (com.pelvador.business.utils, not served): the Android id stands for the
 * device number, which apps may no longer read.
 */
package com.pelvador.business.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
