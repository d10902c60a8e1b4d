/*
 * Reads the device fields of the reports from system services and build constants. The network is
 * classified in two steps: getNetworkType maps the active connection to one of four int codes, and
 * getNetworkName turns that code into the text the reports carry. getNetworkType and getAppVersion
 * catch exceptions and fall back to NETWORK_NONE or an empty string. getImei just returns its
 * default.
 */
package com.evlavo.analytics.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The device fields of the analytics reports.
 */
public class DeviceInfo {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    /** 0 when there is no connected network. */
    public static int getNetworkType(Context context) {
        try {
            // Any exception returns NETWORK_NONE, for example a SecurityException when the app
            // lacks network-state permission.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            // Only Wi-Fi and mobile are told apart; every other connected type, such as ethernet,
            // counts as NETWORK_OTHER.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
            return NETWORK_OTHER;
        } catch (Exception e) {
            return NETWORK_NONE;
        }
    }

    public static String getNetworkName(Context context) {
        switch (getNetworkType(context)) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_MOBILE:
                return "mobile";
            case NETWORK_OTHER:
                return "other";
            // default covers NETWORK_NONE and any code outside the four constants.
            default:
                return "none";
        }
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Gives width first, joined by an asterisk; for example 1080 by 2340 pixels gives
        // "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** The IMEI can't be read by an app on current Android; the given default is returned. */
    public static String getImei(Context context, String defaultValue) {
        return defaultValue;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can itself be null; a package lookup that fails gives "" instead.
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
