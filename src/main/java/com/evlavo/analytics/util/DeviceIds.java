/*
 * Reads the Android id from the system settings on every call. The guid is a random UUID, made on
 * the first request and then kept in the hbanalytics preferences, so it lasts until that entry or
 * the app's data is removed. saveEncryptedDeviceId writes an encrypted copy of the Android id to
 * the same file under device_id; nothing in this class reads it back.
 */
package com.evlavo.analytics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.evlavo.analytics.common.DesCrypto;

import java.util.UUID;

/**
 * The device ids of the analytics reports: the system's Android id, and the install's guid (made once, kept
 * in the analytics preferences, where the Android id is also kept DES-encrypted).
 */
public class DeviceIds {

    private static final String PREFS = "hbanalytics";
    private static final String KEY_GUID = "guid";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Settings.Secure.getString can return null, and getAndroidId returns exactly this value.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidId(Context context) {
        return getDeviceId(context);
    }

    /**
     * This method is synchronized so that two first calls cannot each create and return a
     * different UUID. Although apply() writes to disk later, the in-memory preferences hold the
     * value at once.
     */
    public static synchronized String getGuid(Context context) {
        SharedPreferences sp = prefs(context);
        String guid = sp.getString(KEY_GUID, null);
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_GUID, guid).apply();
        }
        return guid;
    }

    public static void saveEncryptedDeviceId(Context context) {
        String deviceId = getDeviceId(context);
        // When the Android id is null or empty, nothing is stored.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            prefs(context).edit().putString(KEY_DEVICE_ID, DesCrypto.encrypt(deviceId)).apply();
        } catch (Exception e) {
            Logger.error("saveEncryptedDeviceId: " + e.getMessage());
        }
    }

    /**
     * Uses the application context, so callers get the same preference file whatever context they
     * pass.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
