/*
 * Stand-in for the live-broadcast SDK's live watcher base (com.pelvador.business, not served): what its two
 * watchers in the tree (WatchLiveH5, WatchLiveFlash) share and take from the WatchLive builder, and the play
 * addresses the Flash watcher hands its dispatcher, made from the webinar: the dispatch address (empty without a
 * dispatch host) and the default addresses, {"data": {"rtmp_url": {name: src}, "hls_domainname": {name: src}}},
 * "same" naming the webinar's rtmp_video / video.
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

abstract class Live {
    protected Context context;
    protected ViewGroup videoContainer;
    protected VHPlayerListener listener;
    protected VHVideoPlayerView videoView;
    protected int buffSeconds;
    protected int connectTimeout;
    protected MessageServer.Callback messageCallback;
    protected ChatServer.Callback chatCallback;
    protected WebinarInfo webinarInfo;
    protected boolean VR;
    protected String waterMarkUrl;
    protected int waterMarkGravity;
    protected float waterMarkAlpha;
    protected int scaleType;
    protected final Handler mDelivery = new Handler(Looper.getMainLooper());

    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public void setScaleType(int type) {
        scaleType = type;
    }

    /** Lays the video view out at the container's size. */
    protected void initWH(int width, int height) {
        if (videoView != null && width > 0 && height > 0) {
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                lp.height = height;
                ((View) videoView).setLayoutParams(lp);
            }
        }
    }

    protected String setRefreshURL() {
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.dispatch_host)) {
            return "";
        }
        return webinarInfo.dispatch_host + "/api/dispatch_play?webinar_id=" + webinarInfo.webinar_id + "&uid=" + webinarInfo.join_id
                + "&bu=" + PelvadorSDK.BU;
    }

    protected String setDefaultURL() {
        JSONObject data = new JSONObject();
        try {
            data.put("rtmp_url", addresses(webinarInfo.streams, webinarInfo.rtmp_video));
            data.put("hls_domainname", addresses(webinarInfo.hlsStreams, webinarInfo.video));
            return new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    static JSONObject addresses(List<WebinarInfo.Stream> streams, String same) throws JSONException {
        JSONObject byName = new JSONObject();
        if (!TextUtils.isEmpty(same)) {
            byName.put("same", same);
        }
        if (streams != null) {
            for (WebinarInfo.Stream s : streams) {
                if (!TextUtils.isEmpty(s.name) && !TextUtils.isEmpty(s.src)) {
                    byName.put(s.name, s.src);
                }
            }
        }
        return byName;
    }

    public abstract String getDefinition();

    public abstract void setDefinition(String definition);

    public abstract boolean isPlaying();

    public abstract void setPCSwitchDefinition();

    public abstract void start();

    public abstract void stop();

    public abstract void connectChatServer();

    public abstract void disconnectChatServer();

    public abstract void connectMsgServer();

    public abstract void disconnectMsgServer();

    public abstract void destroy();

    public abstract void startPlay(String url);

    public abstract void releasePlayer();

    public abstract void sendChat(String msg, RequestCallback callback);

    public abstract void sendCustom(JSONObject msg, RequestCallback callback);

    public abstract void sendQuestion(String question, RequestCallback callback);

    public abstract void onRaiseHand(String openId, int status, RequestCallback callback);

    public abstract void replyInvitation(String openId, int status, RequestCallback callback);

    public abstract void acquireChatRecord(boolean recentMinute, ChatServer.ChatRecordCallback callback);

    public abstract String getOriginalUrl();
}
