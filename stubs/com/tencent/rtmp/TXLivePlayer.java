/*
 * Stand-in for the Tencent live/VOD player SDK's player (com.tencent.rtmp, not served): the
 * members the video page calls. There is no decoder: startPlay checks the address as the SDK does
 * (-2 for one that is not an http, https or rtmp link), then reports playback begun (event 2004)
 * and nothing more; pause and resume only keep their state, seek does nothing, stopPlay ends the session.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TXLivePlayer {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setRenderMode(int mode) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(com.tencent.rtmp.ui.TXCloudVideoView view) {
    }

    /** 0 when started, -1 without an address, -2 for an address that is not a stream link. */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://") && !lower.startsWith("rtmp://")) {
            return -2;
        }
        playing = true;
        paused = false;
        handler.post(() -> {
            if (playing && listener != null) {
                listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        paused = playing;
    }

    public void resume() {
        paused = false;
    }

    public void seek(int seconds) {
    }
}
