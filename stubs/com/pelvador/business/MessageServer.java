/*
 * Stand-in for the live-broadcast SDK's room message channel (com.pelvador.business, not served; its message
 * server can't be had): the callback the live pages give it and the message they read (event 0: the broadcast is
 * over; 64/65: the document switch and the active document). connect opens the webinar's message server
 * (msg_server, with its msg_token) through the tree's socket.io com.pelvador.message.MessageServer and hands
 * each message on as a MsgInfo; a webinar without a message server reports the connection failed.
 */
package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.MPlayer;

public class MessageServer {

    public interface Callback {
        void onMsgServerConnected();

        void onMsgServerClosed();

        void onConnectFailed();

        void onEvent(MsgInfo msgInfo);
    }

    public static class MsgInfo {
        public int event;
        public int watchType;
        public Object h5DocView;
        public String doc;
        public int page;
        public Step step;
        public int showType;
        /** Seconds from the recording's start. */
        public int created_at;
    }

    /** The page a document's animation step belongs to. */
    public static class Step {
        public String pageID;
        public int step;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private MPlayer playLive;
    private WebinarInfo webinarInfo;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setmPlayLive(MPlayer player) {
        this.playLive = player;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    private com.pelvador.message.MessageServer socket;

    public void connect() {
        if (webinarInfo == null || android.text.TextUtils.isEmpty(webinarInfo.msg_server)
                || android.text.TextUtils.isEmpty(webinarInfo.msg_token)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onConnectFailed();
                    }
                }
            });
            return;
        }
        socket = new com.pelvador.message.MessageServer();
        socket.setToken(webinarInfo.msg_token);
        socket.setEventCallback(new com.pelvador.message.ConnectServer.EventCallback() {
            @Override
            public void onStateChanged(final com.pelvador.message.ConnectServer.State state) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (state == com.pelvador.message.ConnectServer.State.STATE_CONNECTED) {
                            callback.onMsgServerConnected();
                        } else if (state == com.pelvador.message.ConnectServer.State.STATE_DISCONNECT) {
                            callback.onMsgServerClosed();
                        }
                    }
                });
            }

            @Override
            public void onMsg(String msg) {
                final MsgInfo info = parse(msg);
                if (info != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onEvent(info);
                            }
                        }
                    });
                }
            }
        });
        socket.connect(webinarInfo.msg_server);
    }

    /** A room message {event, doc, page, show_type, created_at, ...} as a MsgInfo; anything else is dropped. */
    static MsgInfo parse(String msg) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(msg);
            MsgInfo info = new MsgInfo();
            info.event = json.optInt("event", -1);
            info.watchType = json.optInt("watch_type");
            info.doc = json.optString("doc");
            info.page = json.optInt("page");
            info.showType = json.optInt("show_type");
            info.created_at = json.optInt("created_at");
            return info;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
    }
}
