package com.evlavo.fund.home;

import android.content.Context;

import com.evlavo.lib.compont.GlobalApp;

/**
 * The A/B split of the trial red-packet business: version B is the one that offers it. The version is
 * the app setting SF_VERSION_AB_DEBUG (the test page switches it and restarts); A when it was never set.
 */
public class TrialRedPacketHelper {

    public static boolean isVersionB(Context context) {
        return GlobalApp.getApp().getPrefs().getBoolean("SF_VERSION_AB_DEBUG", false);
    }
}
