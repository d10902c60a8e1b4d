/*
 * Stand-in for the live-broadcast SDK's live watcher (com.pelvador.business, not served; its
 * stream servers can't be had): the builder and the calls the live page makes. There is no
 * decoder: once given a webinar it is available; start reports START and stop reports STOP to
 * the page's listener, and nothing is drawn into the container.
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

public class WatchLive {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VHPlayerListener listener;
    private WebinarInfo webinarInfo;
    private boolean playing;

    private WatchLive(Builder builder) {
        this.listener = builder.callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public void setVRHeadTracker(boolean enable) {
    }

    public void setScaleType(int mode) {
    }

    public void setDefinition(String definition) {
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public void start() {
        if (!isAvaliable() || playing) {
            return;
        }
        playing = true;
        report(Constants.State.START);
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        report(Constants.State.STOP);
    }

    public void releasePlayer() {
        playing = false;
        webinarInfo = null;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void report(final Constants.State state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(state);
                }
            }
        });
    }

    public static class Builder {
        private VHPlayerListener callback;

        public Builder context(Context context) {
            return this;
        }

        public Builder containerLayout(ViewGroup container) {
            return this;
        }

        public Builder bufferDelay(int seconds) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback callback) {
            return this;
        }

        public Builder connectTimeoutMils(int millis) {
            return this;
        }

        public WatchLive build() {
            return new WatchLive(this);
        }
    }
}
