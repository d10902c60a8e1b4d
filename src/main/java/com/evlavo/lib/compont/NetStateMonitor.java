/*
 * Maps the device's current connection to one of this class's int codes. A single lazily created
 * instance keeps an application context, and each getNetType call asks ConnectivityManager afresh,
 * with nothing cached between calls.
 */
package com.evlavo.lib.compont;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reads the current network type: {@link #TYPE_NONE} 1, 2G 2, 3G 3, WIFI 4, 4G 5 (the codes of
 * NetUtils.NetType).
 */
public class NetStateMonitor {
    public static final int TYPE_NONE = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_WIFI = 4;
    public static final int TYPE_4G = 5;

    private static NetStateMonitor sInstance;
    private final Context mContext;

    private NetStateMonitor(Context context) {
        // The application context is kept so that the long-lived singleton does not hold the
        // caller's activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed in later calls are ignored.
     */
    public static synchronized NetStateMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetStateMonitor(context);
        }
        return sInstance;
    }

    public int getNetType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network and a network that is not connected all give
        // TYPE_NONE.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Any subtype not listed here, including unknown ones, counts as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_4G;
            default:
                return TYPE_3G;
        }
    }
}
