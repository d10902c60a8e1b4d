/*
 * Runs a live broadcast: captured audio and video go out through a VHLivePusher, and chat and room
 * events travel through the VSS room and chat managers. The constructor builds the pusher.
 * setWebinarInfo must then run before start, because it takes the room info from VssRoomManager
 * once the room has been entered and installs the message and connection listeners. start refuses
 * to push without that room info or while the pusher is already started. Chat sends, custom
 * messages and chat history run through asynchronous manager callbacks that report to the caller's
 * callback, and destroy releases the pusher, leaves the room and ends the live session.
 */
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.lss.push.VHLivePusher;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json2.JsonObject2;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;

class BroadcastH5 extends Push{
    private final static String TAG="BroadcastH5";
    /**
     * Created in every constructor call, so it is non-null unless replaced elsewhere; the null
     * checks below guard the push and stop paths anyway.
     */
    private VHLivePusher mPelvadorPushLive;

    /**
     * Stays null until setWebinarInfo runs after the room has been entered; start treats null as
     * "room not ready".
     */
    private ResponseRoomInfo roomInfo;
    /**
     * Turns the room manager's connection events into chatCallback calls, checking chatCallback
     * each time because it may be absent.
     */
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {
        @Override
        public void onStateChanged(ConnectServer.State state, int paasErrorCode) {
            // Only the connected and disconnected states are forwarded; any other state is
            // ignored.
            switch (state){
                case STATE_CONNECTED:
                    if (chatCallback!=null){
                        chatCallback.onChatServerConnected();
                    }
                    break;
                case STATE_DISCONNECT:
                    if (chatCallback!=null){
                        chatCallback.onChatServerClosed();
                    }
                    break;
            }
        }

        @Override
        public void onError(int reconnectCode, String reconnectMsg) {
            if (chatCallback!=null){
                chatCallback.onConnectFailed();
            }
        }
    };

    public BroadcastH5(Builder mBuilder) {
        super();
        mPelvadorPushLive = new VHLivePusher(mBuilder.videoCapture,mBuilder.audioCapture,mBuilder.config);
        streamOnly = mBuilder.streamOnly;
        chatCallback = mBuilder.chatCallback;
        // In stream-only mode the capture objects, listener and noise-cancelling setting are not
        // applied, so listener stays unset and the listener-guarded errors below stay silent.
        if (!streamOnly){
            videoCapture = mBuilder.videoCapture;
            mAudioCapture = mBuilder.audioCapture;
            listener =  mBuilder.listener;
            mPelvadorPushLive.openNoiseCancelling(mBuilder.denoise);
            mPelvadorPushLive.setListener(listener);
        }
    }

    @Override
    public void setWebinarInfo(WebinarInfo webinfo) {
        webinarInfo = webinfo;
        if (roomInfo==null){
            if (VssRoomManager.enter){
                roomInfo = VssRoomManager.getInstance().getRoomInfo();
                VssRoomManager.getInstance().setVssMessageListener(new H5MessageChange(messageCallback, chatCallback, webinfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo webinarInfo) {
                        BroadcastH5.this.setWebinarInfo(webinarInfo);
                    }
                }));
                VssRoomManager.getInstance().setVssCallBackListener(iVssCallBackListener);
            }else{
                // roomInfo stays null here, so a later start reports error 20102, and a later
                // setWebinarInfo call can retry once the room has been entered.
                if (listener!=null)listener.onEvent(20102,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            }
        }
    }

    @Override
    public void destroy() {
        // The pusher is released whatever state it is in.
        if (mPelvadorPushLive!=null){
            mPelvadorPushLive.release();
        }
        VssRoomManager.leaveRoom();
        VssRoomManager.getInstance().roomEndLive(new CallBack<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(int i, String s) {
                if (listener!=null)listener.onError(20101,i,s);
            }
        });
    }

    @Override
    public void start() {
        if (mPelvadorPushLive.getState() == Constants.State.START){
            if (listener!=null)listener.onError(20101,0,PelvadorSDK.mContext.getString(R.string.living));
        }else {
            if (roomInfo==null){
                if (listener!=null)listener.onError(20102,0,PelvadorSDK.mContext.getString(R.string.error_room_info_init));
            }else {
                onStart();
            }
        }
    }
    /**
     * Starts pushing with the webinar's vss_room_id and the room's paas access token, then
     * separately tells the room manager the live session began; a failure of that notification is
     * reported as 20102 with the server's code and message.
     */
    private void onStart() {
        if (null==mPelvadorPushLive){
            listener.onError(20102,0,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            return;
        }
        mPelvadorPushLive.start(webinarInfo.vss_room_id, roomInfo.getPaas_access_token());
        VssRoomManager.getInstance().roomStartLive(new CallBack<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(int i, String s) {
                listener.onError(20102,i,s);
            }
        });
    }

    @Override
    public void connectChatServer() {

    }

    @Override
    public void disconnectChatServer() {

    }
    @Override
    public void stop() {
        if (mPelvadorPushLive==null)return;
         if(mPelvadorPushLive.getState() ==  Constants.State.START){
            mPelvadorPushLive.stop();
        }
    }

    /**
     * Time the previous send finished, success or error; 0 means no send has finished yet, so the
     * first message is never throttled.
     */
    private  long lastMillis=0;

    @Override
    public void sendChat(String msg, final RequestCallback requestCallback) {
        // Example: a send that finishes at 10000 ms sets lastMillis; a call at 10600 ms gives 600
        // < 1000 and is rejected with 20003, while a call at 11000 ms goes through.
        long millis = System.currentTimeMillis();
        if (lastMillis!=0&&millis-lastMillis<1000){//距离上次发送不足1秒，视为发送过于频繁
            PelvadorCallback.ErrorCallback(requestCallback,20003,PelvadorSDK.mContext.getString(R.string.error_chat_often));
            return;
        }
        // Plain chat passes an empty type string, unlike sendCustom's "service_custom".
        VssRoomManager.getInstance().sendMsg(msg, "", new CallBack() {
            @Override
            public void onSuccess(Object o) {
                lastMillis = System.currentTimeMillis();
                if (requestCallback != null) {
                    requestCallback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                lastMillis = System.currentTimeMillis();
                if (requestCallback != null) {
                    requestCallback.onError(i, s);
                }
            }
        });

    }

    @Override
    public void sendCustom(JsonObject2 customContent, final RequestCallback requestCallback) {

        VssRoomManager.getInstance().sendMsg(customContent.toString(), "service_custom", new CallBack() {
            @Override
            public void onSuccess(Object o) {
                if (requestCallback != null) {
                    requestCallback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (requestCallback != null) {
                    requestCallback.onError(i, s);
                }
            }
        });
    }

    @Override
    public void acquireChatRecord(boolean isAdmin,final ChatServer.ChatRecordCallback chatRecordCallback) {
        // Asks with "1" and a count string of "200" for admins or "20" otherwise, then turns each
        // ResponseChatInfo into a ChatServer.ChatInfo.
        VssChatManager.getInstance().chatLists("1", isAdmin?"200":"20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (chatRecordCallback != null) {
                    List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();
                    // A null or empty response still delivers an empty list to onDataLoaded rather
                    // than an error.
                    if (responseChatInfos!=null&&responseChatInfos.size()>0){
                        for (int i=0;i<responseChatInfos.size();i++){
                            ResponseChatInfo info = responseChatInfos.get(i);
                            ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
                            chatInfo.user_name = info.getNickname();
                            chatInfo.account_id = info.getSender_id();
                            chatInfo.avatar = info.getAvatar();
                            // The role is converted through H5MessageChange, and the raw role name
                            // is kept alongside it.
                            chatInfo.role = H5MessageChange.changeRoleNameToRole(info.getRole_name());
                            chatInfo.roleName = info.getRole_name();
                            chatInfo.time = info.getDate_time();
                            // Entries without data get no msgData at all.
                            if (info.getData()!=null){
                                ChatServer.ChatInfo.ChatData chatData = new ChatServer.ChatInfo.ChatData();
                                chatData.type = info.getData().getType();//消息类型：txt文本消息、img图片、voice语音
                                ResponseChatInfo.ContextBean context = info.getContext();
                                String text = "";
                                if (context!=null){
                                    if (context.getReplyMsg()!=null){
                                        ResponseChatInfo.ContextBean.ReplyMsgBean replyMsg = context.getReplyMsg();
                                        // A reply is put in front of the message text. Example: a
                                        // reply to user A's "hi" with text "ok" becomes "A: hi", a
                                        // newline, the reply label and then "ok".
                                        text += replyMsg.getNickName()+": "+replyMsg.getContent().getText_content()+"\n回复：";
                                    }
                                }
                                if (info.getData().getText_content()!=null){
                                    text+=info.getData().getText_content();
                                }
                                chatData.text = text;
                                // The first image URL is kept as resourceUrl, and every URL is
                                // appended to imageUrls; a null or empty list yields an empty resourceUrl.
                                chatData.resourceUrl = (info.getData().getImage_urls()==null||info.getData().getImage_urls().isEmpty())?"":info.getData().getImage_urls().get(0);
                                if (info.getData().getImage_urls()!=null)chatData.imageUrls.addAll(info.getData().getImage_urls());
                                chatInfo.msgData =  chatData;
                            }
                            chatInfoList.add(chatInfo);
                        }
                    }
                    chatRecordCallback.onDataLoaded(chatInfoList);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onFailed(i, s);
                }
            }
        });
    }

    @Override
    public int PushAACDataTs(byte[] data, int length, int type, long timestamp) {
        if(mPelvadorPushLive !=null){
            return  mPelvadorPushLive.pushAACDataTs(data,length,type,timestamp);
        }
        return -1;
    }
    @Override
    public  int PushH264DataTs(byte[] data, int length, int type, long timestamp){
        if(mPelvadorPushLive !=null){
            return  mPelvadorPushLive.pushH264DataTs(data,length,type,timestamp);
        }
        return -1;
    }

    @Override
    public int setVolumeAmplificateSize(float size) {
        if(mPelvadorPushLive !=null){
            return  mPelvadorPushLive.setVolumeAmplificateSize(size);
        }
        return -1;
    }
}
