/*
 * Stand-in for the live-broadcast SDK's recording watcher (com.pelvador.business, not served): the builder and
 * calls the playback pages make, handed to one of the SDK's watchers in the tree, chosen when the webinar is set:
 * WatchPlaybackH5 for a webinar of the SDK's newer room service (it carries a vss token), WatchPlaybackFlash
 * otherwise.
 */
package com.pelvador.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

import java.util.List;

public class WatchPlayback {

    /** What a recording's document channel tells the page. */
    public interface DocumentEventCallback {
        default void onEvent(MessageServer.MsgInfo msgInfo) {
        }

        default void onEvent(String key, List<MessageServer.MsgInfo> msgInfos) {
        }

        default void onEvent(String key, String type, View docView) {
        }

        default void onError(int errorCode, int innerCode, String msg) {
        }
    }

    private final Builder builder;
    private Playback playback;

    private WatchPlayback(Builder builder) {
        this.builder = builder;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        if (playback == null) {
            playback = TextUtils.isEmpty(webinarInfo.vss_token) ? new WatchPlaybackFlash(builder) : new WatchPlaybackH5(builder);
        }
        playback.setWebinarInfo(webinarInfo);
    }

    public void setScaleType(int mode) {
        if (playback != null) {
            playback.setScaleType(mode);
        }
    }

    public void setDefinition(String definition) {
        if (playback != null) {
            playback.setDefinition(definition);
        }
    }

    public boolean isAvaliable() {
        return playback != null && playback.isAvaliable();
    }

    public boolean isPlaying() {
        return playback != null && playback.isPlaying();
    }

    public Constants.State getPlayerState() {
        return playback == null ? Constants.State.NONE : playback.getPlayerState();
    }

    public long getDuration() {
        return playback == null ? 0 : playback.getDuration();
    }

    public long getCurrentPosition() {
        return playback == null ? 0 : playback.getCurrentPosition();
    }

    public void seekTo(long position) {
        if (playback != null) {
            playback.seekTo(position);
        }
    }

    public void start() {
        if (playback != null) {
            playback.start();
        }
    }

    public void stop() {
        if (playback != null) {
            playback.stop();
        }
    }

    public void onResume() {
        if (playback != null) {
            playback.onResume();
        }
    }

    public void onPause() {
        if (playback != null) {
            playback.onPause();
        }
    }

    public void destroy() {
        if (playback != null) {
            playback.destroy();
        }
    }

    public void releasePlayer() {
        if (playback != null) {
            playback.releasePlayer();
        }
    }

    public static class Builder {
        Context context;
        SurfaceView surfaceView;
        VodPlayerView vodPlayerView;
        VHPlayerListener listener;
        DocumentEventCallback docCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder vodPlayView(VodPlayerView view) {
            this.vodPlayerView = view;
            return this;
        }

        public Builder surfaceView(SurfaceView view) {
            this.surfaceView = view;
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.listener = callback;
            return this;
        }

        public Builder docCallback(DocumentEventCallback callback) {
            this.docCallback = callback;
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }
}
