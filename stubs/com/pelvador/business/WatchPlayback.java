/*
 * Stand-in for the live-broadcast SDK's recording player (com.pelvador.business, not served; its
 * video servers can't be had): the builder and the calls the playback page makes. There is no
 * decoder: once given a webinar it is available, start reports START and stop STOP, the position
 * stays where it was sought to and the duration is unknown (0).
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

public class WatchPlayback {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VHPlayerListener listener;
    private WebinarInfo webinarInfo;
    private Constants.State state = Constants.State.IDLE;
    private long position;

    private WatchPlayback(Builder builder) {
        this.listener = builder.callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public void setScaleType(int mode) {
    }

    public void setDefinition(String definition) {
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    public Constants.State getPlayerState() {
        return state;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
    }

    public void start() {
        if (isAvaliable() && !isPlaying()) {
            setState(Constants.State.START);
        }
    }

    public void stop() {
        if (isPlaying()) {
            setState(Constants.State.STOP);
        }
    }

    public void onResume() {
    }

    public void onPause() {
        stop();
    }

    public void destroy() {
        stop();
    }

    public void releasePlayer() {
        webinarInfo = null;
        listener = null;
        state = Constants.State.IDLE;
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(final Constants.State newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(newState);
                }
            }
        });
    }

    public static class Builder {
        private VHPlayerListener callback;

        public Builder context(Context context) {
            return this;
        }

        public Builder vodPlayView(VodPlayerView view) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }
}
