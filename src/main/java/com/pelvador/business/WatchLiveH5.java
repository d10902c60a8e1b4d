/*
 * Plays a live webinar for a viewer and relays room, chat and operation events once the webinar's
 * room has been entered. setWebinarInfo picks up the room info on its first call after entry and
 * reports whether the room is live. It also installs a message listener that feeds changed webinar
 * info back into setWebinarInfo, and joins the operation service, whose events become
 * message-callback events. start builds the player once, wiring innerListener so player state,
 * events and errors reach the caller's listener, then plays the room with its token;
 * setWebinarInfo must run first so roomInfo and webinarInfo are filled. Chat, custom messages,
 * questions, hand raising and invitation replies go to the room, chat, RTC and user-info managers,
 * and destroy releases the player, leaves the operation service and then leaves the room.
 */
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.rtc.VssRtcManager;

class WatchLiveH5 extends Live {
    private static final String TAG = "WatchLiveH5";
    protected VHOPS vhops;
    private VHLivePlayer mPlayer;
    /**
     * Maps room connection state onto chatCallback: connected calls onChatServerConnected,
     * disconnect calls onChatServerClosed, and other states are ignored. Any error becomes
     * onConnectFailed, and its code and message are not passed on. Every branch checks for null
     * because the builder may leave chatCallback unset.
     */
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {

        @Override
        public void onStateChanged(ConnectServer.State state, int i) {
            switch (state) {
                case STATE_CONNECTED:
                    if (chatCallback != null) {
                        chatCallback.onChatServerConnected();
                    }
                    break;
                case STATE_DISCONNECT:
                    if (chatCallback != null) {
                        chatCallback.onChatServerClosed();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (null != chatCallback) {
                chatCallback.onConnectFailed();
            }
        }
    };
    /**
     * Only events keyed KEY_OPERATE are handled. TYPE_ACTIVE becomes event 65 carrying the active
     * view read from vhops, and TYPE_SWITCHOFF and TYPE_SWITCHON both become event 64 with
     * watchType 0 and 1. Any other type leaves msgBean null, so nothing reaches messageCallback.
     */
    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onEvent(String key, String type, String number) {
            if (key.equals(VHOPS.KEY_OPERATE)) {
                MessageServer.MsgInfo msgBean = null;
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    msgBean = new MessageServer.MsgInfo();
                    msgBean.event = 65;
                    msgBean.h5DocView = vhops.getActiveView();
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    msgBean = new MessageServer.MsgInfo();
                    msgBean.event = 64;
                    msgBean.watchType = 0;
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    msgBean = new MessageServer.MsgInfo();
                    msgBean.event = 64;
                    msgBean.watchType = 1;
                }
                if (msgBean != null) {
                    messageCallback.onEvent(msgBean);
                }
            }
        }

        @Override
        public void onError(int i, int i1, String s) {
            if (i != -1 && i == 101) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject.optString("msg");
                    jsonObject.optString("cid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    /**
     * Forwards player callbacks to the caller's listener and adds two side effects: it aligns the
     * operation service's timing on start and records which definitions are available.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {

        @Override
        public void onStateChanged(Constants.State state) {
            if (listener != null) {
                // On START the operation service's deal time becomes the player's reality buffer
                // time plus 2500; for example, a buffer time of 3000 gives 5500. This step sits
                // inside the listener check, so it is skipped when no listener was supplied.
                if (state == Constants.State.START) {
                    if (vhops != null) {
                        vhops.setDealTime(mPlayer.getRealityBufferTime() + 2500);

                    }
                }
                listener.onStateChanged(state);
            }
        }

        @Override
        public void onEvent(int i, String msg) {
            if (i == -261) {// 可用dpi列表返回
                try {
                    // The message is a JSON array of definition names. Each of "A", "SD", "HD" or
                    // "UHD" sets valid = 1 on the matching webinarInfo entry, and other names are
                    // ignored. For example, ["SD","HD"] marks SD and HD valid and leaves A and UHD
                    // as they were, since this code only ever sets the flag and never clears it.
                    JSONArray dpi = new JSONArray(msg);
                    if (dpi.length() > 0) {
                        for (int j = 0; j < dpi.length(); j++) {
                            String dpiItem = (String) dpi.get(j);
                            switch (dpiItem) {
                                case "A": {
                                    webinarInfo.A.valid = 1;
                                    break;
                                }
                                case "SD": {
                                    webinarInfo.SD.valid = 1;
                                    break;
                                }
                                case "HD": {
                                    webinarInfo.HD.valid = 1;
                                    break;
                                }
                                case "UHD": {
                                    webinarInfo.UHD.valid = 1;
                                    break;
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The event is forwarded after the parsing attempt, even when the JSON could not be
            // parsed.
            if (listener != null) {
                listener.onEvent(i, msg);
            }
        }

        @Override
        public void onError(int code, int extra, String msg) {
            if (listener != null) {
                listener.onError(code, extra, msg);
            }
        }

    };
    /**
     * Stays null until setWebinarInfo runs after the room is entered. Once set, later
     * setWebinarInfo calls skip room setup, so the message listener is installed and vhops is
     * joined once per instance.
     */
    private ResponseRoomInfo roomInfo;

    /**
     * Copies only settings from the builder; the player is not created until start.
     */
    WatchLiveH5(WatchLive.Builder builder) {
        context = builder.context;
        videoContainer = builder.videoContainer;
        listener = builder.listener;
        videoView = builder.videoView;
        buffSeconds = builder.buffSeconds;
        connectTimeout = builder.connectTimeout;

        messageCallback = builder.messageCallback;
        chatCallback = builder.chatCallback;

    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        // On the first call after the room manager reports entry, room status 1 reports event
        // -273, and any other status reports error -17. The message listener is only registered
        // when a caller listener exists.
        if (roomInfo == null && VssRoomManager.enter) {
            roomInfo = VssRoomManager.getInstance().getRoomInfo();

            if (listener != null) {
                if (roomInfo.getStatus() == 1) {
                    listener.onEvent(-273, context.getString(R.string.event_init_play_success));
                } else {
                    listener.onError(-17, -17, context.getString(R.string.no_playing));
                }

                VssRoomManager.getInstance().setVssMessageListener(new H5MessageChange(messageCallback, chatCallback, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo webinarInfo) {
                        // Re-enters setWebinarInfo with the changed info. Because roomInfo is
                        // already set by then, this only updates the base info and the VR and
                        // watermark fields below.
                        WatchLiveH5.this.setWebinarInfo(webinarInfo);
                    }
                }));
            }

            vhops = new VHOPS(context, roomInfo.getChannel_id(), roomInfo.getRoom_id(), roomInfo.getPaas_access_token());
            // The listener is attached before join so that events arriving right after joining are
            // delivered.
            vhops.setListener(opsListener);
            vhops.join();
        } else if (roomInfo == null) {
            // This runs only while the room has not been entered, and each such call reports
            // event 20202.
            if (null != listener) {
                listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            }
        }

        // These fields are refreshed on every call, including re-entry from message changes; start
        // passes the watermark values to the player each time it starts playback.
        VR = webinarInfo.is_publish_vr == 1;//是否VR
        waterMarkUrl = webinarInfo.watermark.imgUrl;
        waterMarkGravity = webinarInfo.watermark.imgPosition;
        waterMarkAlpha = webinarInfo.watermark.imgAlpha;
    }

    /**
     * 获取当前清晰度
     */
    @Override
    public String getDefinition() {
        // Returns an empty string rather than null before start has created the player.
        if (null != mPlayer) {
            return mPlayer.getDpi();
        } else {
            return "";
        }
    }

    /**
     * 切换清晰度
     */
    @Override
    public void setDefinition(String dpi) {
        if (null != mPlayer) {
            mPlayer.setDPI(dpi);
        }
    }

    /**
     * 当前直播是否播放中
     */
    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        } else {
            return false;
        }

    }

    /**
     * pc切流时，此方法调用，视频源及清晰度改变
     */
    @Override
    public void setPCSwitchDefinition() {
        if (null != mPlayer) {
            mPlayer.pushMsgInfo();
        }
    }

    @Override
    public void start() {
        // The player is built once, on the first start, and reused afterwards. The container's
        // current width and height are handed to initWH before building.
        if (mPlayer == null) {
            if (videoContainer != null) {
                initWH(videoContainer.getWidth(), videoContainer.getHeight());
            }
            mPlayer = new VHLivePlayer.Builder().videoPlayer(videoView)
                    .bufferSeconds(buffSeconds)
                    .connectTimeout(connectTimeout)
                    .listener(innerListener)
                    .build();
        }
        // A start while already playing returns without re-checking availability or status.
        if (mPlayer.isPlaying()) {
            return;
        }

        if (!isAvaliable()) {
            listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            return;
        }
        // Any status other than 1 is reported as error 20209 with the status formatted into the
        // message, so status 2 yields the playing_status text filled with 2.
        if (webinarInfo.status != 1) {
            listener.onError(20209, 0, String.format(context.getString(R.string.playing_status), webinarInfo.status));
            return;
        }

        // Uses the room id and token captured by setWebinarInfo; the watermark is applied after
        // playback has been started.
        mPlayer.start(roomInfo.getRoom_id(), roomInfo.getPaas_access_token());
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void connectChatServer() {

    }

    @Override
    public void disconnectChatServer() {

    }

    @Override
    public void connectMsgServer() {

    }

    @Override
    public void disconnectMsgServer() {

    }

    @Override
    public void destroy() {
        // Order is player first, then the operation service, which is only left if setWebinarInfo
        // created it, then the room.
        releasePlayer();
        if (vhops != null) {
            vhops.leave();
        }
        VssRoomManager.leaveRoom();
    }

    @Override
    public void startPlay(String roomNum) {
        // Both calls do nothing until start has created the player.
        if (null != mPlayer) {
            mPlayer.startPlay(roomNum);
        }
    }

    @Override
    public void releasePlayer() {
        if (null != mPlayer) {
            mPlayer.release();
        }
    }


    /**
     * Time of the last completed chat send, set on success and on failure alike. Zero means no
     * send has completed yet, so the first message is never throttled.
     */
    private long lastMillis = 0;

    @Override
    public void sendChat(final String msg, final RequestCallback callback) {
        long sendMillis = System.currentTimeMillis();
        if (lastMillis != 0) {
            // Rejects a send less than 1000 ms after the last completion with error 20003. For
            // example, a completion at 10000 and a new send at 10600 gives 600, which is rejected,
            // while a send at 11000 is allowed. Because lastMillis only changes on completion, two
            // sends started before the first one finishes both pass this check.
            if ((sendMillis - lastMillis) < 1000) {
                PelvadorCallback.ErrorCallback(callback, 20003, context.getString(R.string.error_chat_often));
                return;
            }
        }
        VssRoomManager.getInstance().sendMsg(msg, "", new CallBack() {
            @Override
            public void onSuccess(Object o) {
                lastMillis = System.currentTimeMillis();
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                lastMillis = System.currentTimeMillis();
                if (null != callback) {
                    callback.onError(i, s);
                }
            }
        });
    }

    @Override
    public void sendCustom(JSONObject msg, final RequestCallback callback) {
        // Custom messages are sent as their JSON text with type "service_custom" and skip the chat
        // throttle, so callers can send them at any rate.
        VssRoomManager.getInstance().sendMsg(msg.toString(), "service_custom", new CallBack() {
            @Override
            public void onSuccess(Object o) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != callback) {
                    callback.onError(i, s);
                }
            }
        });
    }

    @Override
    public void sendQuestion(String question, RequestCallback callback) {
        // When the user is not logged in, this returns without calling the callback.
        if (!PelvadorSDK.isLogin()) {
            return;
        }
        // Empty questions and those longer than 200 characters get error 20003; exactly 200
        // characters is accepted.
        if (TextUtils.isEmpty(question) || question.length() > 200) {
            PelvadorCallback.ErrorCallback(callback, 20003, PelvadorSDK.mContext.getString(R.string.error_chat_length));
            return;
        }
        // The question is stored through the user-info repository with the logged-in user's id and
        // the current webinar id, and the result goes straight to callback.
        UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance())
                .sendQuestion(PelvadorSDK.user.user_id, webinarInfo.webinar_id, question, callback);
    }

    @Override
    public void onRaiseHand(String open_id, int status, RequestCallback callback) {
        // Checks run in order: login (20004), then a webinar with a join id (20003), then a
        // context (20001 below). The first failing check is the one reported.
        if (!PelvadorSDK.isLogin()) {
            callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            return;
        }

        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }

        if (context != null) {
            // Status 1 applies to speak; any other status cancels the application.
            if (status == 1) {
                VssRtcManager.getInstance().apply(new CallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (null != callback) {
                            callback.onError(i, s);
                        }
                    }
                });
            } else {
                VssRtcManager.getInstance().cancelApply(new CallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (null != callback) {
                            callback.onError(i, s);
                        }
                    }
                });
            }
        } else {
            if (null != callback) {
                callback.onError(20001, ErrorCode.ERROR_MSG_INIT);
            }
        }
    }

    @Override
    public void replyInvitation(String open_id, int status, RequestCallback callback) {
        if (!PelvadorSDK.isLogin()) {
            callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            return;
        }

        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }

        // Status 1 accepts the invitation and 2 rejects it. Any other value sends nothing and the
        // callback is never called.
        if (status == 1) {
            VssRtcManager.getInstance().agreeInvite(new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (null != callback) {
                        callback.onError(i, s);
                    }
                }
            });
        } else if (status == 2) {
            VssRtcManager.getInstance().rejectInvite(new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (null != callback) {
                        callback.onError(i, s);
                    }
                }
            });
        }

    }

    @Override
    public void acquireChatRecord(boolean recentMinute, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // Requests from the top; 20 messages normally or 200 when recentMinute is true.
        String top = "1";
        String num = "20";
        if (recentMinute) {
            num = "200";
        }
        VssChatManager.getInstance().chatLists(top, num, "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (null != chatRecordCallback) {

                    // A null or empty result still delivers an empty list to onDataLoaded rather
                    // than reporting a failure.
                    List<ChatServer.ChatInfo> chatInfos = new ArrayList<>();
                    if (null != responseChatInfos && responseChatInfos.size() > 0) {
                        for (int i = 0; i < responseChatInfos.size(); i++) {
                            ResponseChatInfo responseChatInfo = responseChatInfos.get(i);
                            ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
                            chatInfo.user_name = responseChatInfo.getNickname();
                            chatInfo.account_id = responseChatInfo.getSender_id();
                            chatInfo.avatar = responseChatInfo.getAvatar();
                            // The numeric role comes from the role name through H5MessageChange,
                            // and the raw role name is kept alongside it.
                            chatInfo.role = H5MessageChange.changeRoleNameToRole(responseChatInfo.getRole_name());
                            chatInfo.roleName = responseChatInfo.getRole_name();
                            chatInfo.time = responseChatInfo.getDate_time();
                            chatInfo.event = "msg";
                            // msgData is only filled when the record has data, so callers may see
                            // a null msgData.
                            if (null != responseChatInfo.getData()) {
                                ChatServer.ChatInfo.ChatData data = new ChatServer.ChatInfo.ChatData();
                                data.type = responseChatInfo.getData().getType();

                                // 处理回复相关
                                String replyNameContent = "";
                                ResponseChatInfo.ContextBean context = responseChatInfo.getContext();
                                if (null != context && context.getReplyMsg() != null) {
                                    ResponseChatInfo.ContextBean.ReplyMsgBean replyMsg = context.getReplyMsg();
                                    // A reply is rendered as a quoted prefix followed by the
                                    // message text. For example, replying to "hi" from nick with
                                    // text "ok" gives "nick: hi\n回复：ok"; without a reply the text
                                    // is just the message's own content.
                                    replyNameContent = replyMsg.getNickName() + ": " + replyMsg.getContent().getText_content() + "\n回复：";
                                }
                                // 处理@对象相关
                                if (null != context && context.getAtList() != null && context.getAtList().size() > 0) {
                                    context.getAtList().get(0);
                                }

                                if (null != responseChatInfo.getData().getText_content()) {
                                    replyNameContent += responseChatInfo.getData().getText_content();
                                }
                                data.text = replyNameContent;
                                // resourceUrl holds the first image URL, or "" when there are
                                // none, while imageUrls receives every URL.
                                if (null != responseChatInfo.getData().getImage_urls()
                                        && !responseChatInfo.getData().getImage_urls().isEmpty()) {
                                    data.resourceUrl = responseChatInfo.getData().getImage_urls().get(0);
                                } else {
                                    data.resourceUrl = "";
                                }
                                if (null != responseChatInfo.getData().getImage_urls()) {
                                    data.imageUrls.addAll(responseChatInfo.getData().getImage_urls());
                                }
                                chatInfo.msgData = data;
                            }
                            chatInfos.add(chatInfo);
                        }
                    }
                    chatRecordCallback.onDataLoaded(chatInfos);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != chatRecordCallback) {
                    chatRecordCallback.onFailed(i, s);
                }
            }
        });

    }


    @Override
    public void setScaleType(int type) {
        // The base class records the type first; the video view's draw mode is then set to the
        // same value when a view exists.
        super.setScaleType(type);
        if (videoView != null) {
            videoView.setDrawMode(type);
        }
    }

    @Override
    public String getOriginalUrl() {
        // Returns the player's original URL only when cast_screen is 1 and the player exists;
        // every other case yields null.
        if (webinarInfo.getCast_screen() == 1) {
            if (mPlayer != null) {
                return mPlayer.getOriginalUrl();
            }
        }

        return null;
    }

}
