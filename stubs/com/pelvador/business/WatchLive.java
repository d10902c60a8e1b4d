/*
 * Stand-in for the live-broadcast SDK's live watcher (com.pelvador.business, not served): the builder and calls
 * the live pages make, handed to one of the SDK's watchers in the tree, chosen when the webinar is set: WatchLiveH5
 * for a webinar of the SDK's newer room service (it carries a vss token), WatchLiveFlash otherwise. The builder
 * puts a video view into the page's container.
 */
package com.pelvador.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

public class WatchLive {

    private final Builder builder;
    private Live live;
    private boolean vrHeadTracker;

    private WatchLive(Builder builder) {
        this.builder = builder;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        if (live == null) {
            live = TextUtils.isEmpty(webinarInfo.vss_token) ? new WatchLiveFlash(builder) : new WatchLiveH5(builder);
        }
        live.setWebinarInfo(webinarInfo);
    }

    public void setVRHeadTracker(boolean enable) {
        vrHeadTracker = enable;
    }

    public void setScaleType(int mode) {
        if (live != null) {
            live.setScaleType(mode);
        }
    }

    public void setDefinition(String definition) {
        if (live != null) {
            live.setDefinition(definition);
        }
    }

    public String getDefinition() {
        return live == null ? "" : live.getDefinition();
    }

    public boolean isAvaliable() {
        return live != null && live.isAvaliable();
    }

    public boolean isPlaying() {
        return live != null && live.isPlaying();
    }

    public void start() {
        if (live != null) {
            live.start();
        }
    }

    public void stop() {
        if (live != null) {
            live.stop();
        }
    }

    public void releasePlayer() {
        if (live != null) {
            live.releasePlayer();
        }
    }

    public void destroy() {
        if (live != null) {
            live.destroy();
        }
    }

    public static class Builder {
        Context context;
        ViewGroup videoContainer;
        VHVideoPlayerView videoView;
        VHPlayerListener listener;
        int buffSeconds;
        int connectTimeout;
        MessageServer.Callback messageCallback;
        ChatServer.Callback chatCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ViewGroup container) {
            this.videoContainer = container;
            return this;
        }

        public Builder bufferDelay(int seconds) {
            this.buffSeconds = seconds;
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.listener = callback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback callback) {
            this.messageCallback = callback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback callback) {
            this.chatCallback = callback;
            return this;
        }

        public Builder connectTimeoutMils(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public WatchLive build() {
            if (videoContainer != null) {
                videoView = new VHVideoPlayerView(context != null ? context : videoContainer.getContext());
                videoContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new WatchLive(this);
        }
    }
}
