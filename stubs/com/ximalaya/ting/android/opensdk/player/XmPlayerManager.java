/*
 * Stand-in for the Ximalaya audio SDK's player manager (com.ximalaya.ting.android.opensdk.player, not served):
 * the members the tabs and the main tab screen call. One player per process; nothing is ever played through
 * it here, so it reports not playing until released.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

public class XmPlayerManager {

    private static XmPlayerManager sInstance;
    private boolean mPlaying;

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XmPlayerManager();
        }
        return sInstance;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.mPlaying = false;
            sInstance = null;
        }
    }
}
