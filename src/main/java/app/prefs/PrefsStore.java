package app.prefs;

import android.content.SharedPreferences;

import com.evlavo.lib.compont.GlobalApp;

/**
 * The app's key-value store, on the application's preferences (GlobalApp.getsF()). Callers reach it
 * as PrefsStore.instance / PrefsStore.INSTANCE or through the static forms; the put forms with a
 * number suffix are the same writes under the names some callers use.
 */
public final class PrefsStore {

    public static final PrefsStore instance = new PrefsStore();
    public static final PrefsStore INSTANCE = instance;

    private PrefsStore() {
    }

    private static SharedPreferences sf() {
        return GlobalApp.getApp().getsF();
    }

    public static boolean hasKey(String key) {
        return sf().contains(key);
    }

    public static String getString(String key, String defaultV) {
        return sf().getString(key, defaultV);
    }

    public static int getInt(String key, int defaultV) {
        return sf().getInt(key, defaultV);
    }

    public static boolean getBoolean(String key, boolean defaultV) {
        return sf().getBoolean(key, defaultV);
    }

    public static void putString(String key, String value) {
        sf().edit().putString(key, value).apply();
    }

    public static void putString2(String key, String value) {
        putString(key, value);
    }

    public static void putInt2(String key, int value) {
        sf().edit().putInt(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        sf().edit().putBoolean(key, value).apply();
    }

    public static void remove3(String key) {
        sf().edit().remove(key).apply();
    }
}
