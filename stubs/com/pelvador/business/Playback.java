/*
 * Stand-in for the live-broadcast SDK's playback watcher base (com.pelvador.business, not served): what its two
 * watchers in the tree (WatchPlaybackH5, WatchPlaybackFlash) share and take from the WatchPlayback builder, and the
 * play addresses the Flash watcher hands its dispatcher, made from the webinar's recording: the dispatch address
 * (empty without a dispatch host) and the default addresses, {"data": {"hls_domainname"|"mp4_domainname":
 * {name: src}}}, "same" naming the recording (video).
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class Playback {
    protected Context context;
    protected SurfaceView surfaceView;
    protected VodPlayerView vodPlayerView;
    protected VHPlayerListener listener;
    protected WatchPlayback.DocumentEventCallback docEventCallback;
    protected Handler mDelivery;
    protected WebinarInfo webinarInfo;
    protected List<String> qualities;
    protected String waterMarkUrl;
    protected int waterMarkGravity;
    protected float waterMarkAlpha;
    protected String mCurrentDpi = "same";
    protected long mSavePlayerPoint;
    protected int scaleType;
    protected volatile boolean flag;
    /** 1 while the recording's document is shown, 0 once the host switched it off. */
    protected int isUseDoc = 1;

    protected void setIsUseDoc(int isUseDoc) {
        this.isUseDoc = isUseDoc;
    }
    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public void setScaleType(int type) {
        scaleType = type;
    }

    public void initWH(int width, int height) {
    }

    protected String setRefreshURL() {
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.dispatch_host)) {
            return webinarInfo == null || webinarInfo.video == null ? "" : webinarInfo.video;
        }
        return webinarInfo.dispatch_host + "/api/dispatch_replay?webinar_id=" + webinarInfo.webinar_id + "&uid=" + webinarInfo.join_id
                + "&bu=" + PelvadorSDK.BU;
    }

    protected String setDefaultURL() {
        JSONObject data = new JSONObject();
        try {
            JSONObject record = Live.addresses(webinarInfo.hlsStreams, webinarInfo.video);
            data.put("hls_domainname", record);
            data.put("mp4_domainname", record);
            return new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public abstract boolean isPlaying();

    public abstract void setDefinition(String definition);

    public abstract void start();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void stop();

    public abstract void destroy();

    public abstract void seekTo(long position);

    public abstract float setSpeed(float speed);

    public abstract void startPlay(String path);

    public abstract void releasePlayer();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract Constants.State getPlayerState();

    public abstract String getOriginalUrl();

    public abstract void sendComment(String content, RequestCallback callback);
}
