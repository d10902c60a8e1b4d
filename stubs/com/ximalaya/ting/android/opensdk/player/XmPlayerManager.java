/*
 * Stand-in for the Ximalaya audio SDK's player manager (com.ximalaya.ting.android.opensdk.player, not served):
 * the members the tabs, the main tab screen and the audio programme page call. One player per process; nothing
 * is ever heard through it here: it keeps the state that play and pause set and the programme last played (its id
 * stands for the SDK's current sound), and reports not playing once released.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

public class XmPlayerManager {

    private static XmPlayerManager sInstance;
    private boolean mPlaying;
    private String mCurrSound;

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

    public void play(String soundId) {
        mCurrSound = soundId;
        mPlaying = true;
    }

    public String getCurrSound() {
        return mCurrSound;
    }

    public void pause() {
        mPlaying = false;
    }

    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.mPlaying = false;
            sInstance = null;
        }
    }
}
