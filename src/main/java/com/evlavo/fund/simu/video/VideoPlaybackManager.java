package com.evlavo.fund.simu.video;

/**
 * The one floating video playback of the private-fund pages. The main tab screen stops and releases it when
 * the app is left; nothing in the build starts a playback yet, so it holds only whether one is going.
 */
public class VideoPlaybackManager {

    private static VideoPlaybackManager sInstance;
    private boolean mPlaying;

    public static synchronized VideoPlaybackManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoPlaybackManager();
        }
        return sInstance;
    }

    public void stop() {
        mPlaying = false;
    }

    public void release() {
        stop();
        synchronized (VideoPlaybackManager.class) {
            sInstance = null;
        }
    }
}
