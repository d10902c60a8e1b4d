package com.evlavo.entity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** The network state's page helpers: the older pages' "设置网络" link opens the system's network settings. */
public class NetObserver {

    public static void launchNetSetting(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
