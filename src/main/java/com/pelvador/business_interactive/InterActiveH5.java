/*
 * Runs one interactive live session. initWebinarInfo enters the VSS room if that is needed, then
 * starts the VHInteractive engine with the room's inav id and token. After that, enterRoom,
 * publish and unpublish act on that engine. Publish and unpublish first ask VssRtcManager, and the
 * engine call follows only on success. Room events come back through RoomListener, which
 * subscribes remote streams and forwards results to roomCallback. onDestroy releases the engine,
 * local stream, message listener and view, and leaves the VSS room only if this object entered it.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pelvador.business.H5MessageChange;
import com.pelvador.business.MessageServer;
import com.pelvador.business.data.CallBackLister;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.ilss.VHInteractive;
import com.pelvador.message.ConnectServer;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import org.d.g;
import org.d.i;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.api.VssApiConstant;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.rtc.VssRtcManager;

class InterActiveH5 extends Rtc {
    private final static String TAG = "VHILSSH5";
    private int mDefinition = 1;//默认高清 0 标清  2 超清
    private H5MessageChange vssMessageLister;
    private VHRenderView mLocalView;


    protected Stream mLocalStream;
    private VHInteractive vhilss;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this object; runnables posted from RoomListener run on that thread.
     */
    private Handler handler;
    private ResponseRoomInfo roomInfo;

    /**
     * Set only when this object's own VSS enterRoom call succeeds, so onDestroy leaves the VSS
     * room only in that case and not when the room was already entered elsewhere.
     */
    private boolean leaveRoom = false;

    public InterActiveH5(Context context, boolean h5_rtc, RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        // Room events go to RoomListener; the message and connect-state listeners below have empty
        // bodies, so those events do nothing here.
        vhilss = new VHInteractive(context, new RoomListener(), h5_rtc);
        vhilss.setOnMessageListener(new VHInteractive.OnMessageListener() {
            @Override
            public void onRefreshMemberState() {

            }

            @Override
            public void onRefreshMembers(i onlineMember) {

            }

            @Override
            public void onMessage(i msg) {

            }
        });
        vhilss.setOnConnectChangedListener(new PelvadorConnectService.OnConnectStateChangedListener() {
            @Override
            public void onStateChanged(ConnectServer.State state, int code) {


            }
        });
        mContext = context;
        handler = new Handler();
        this.roomCallback = roomCallback;
        this.messageCallback = messageCallback;
    }

    public InterActiveH5(Context context, RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        this(context, true, roomCallback, messageCallback);
    }


    @Override
    public void initWebinarInfo(WebinarInfo webinarInfo, RequestCallback callback) {
        this.webinarInfo = webinarInfo;
        // If the VSS room is already entered and has room info, it is reused as is; otherwise the
        // room is entered with the token and room id, and initData runs only after that succeeds.
        if (VssRoomManager.enter && VssRoomManager.getInstance().getRoomInfo() != null) {
            initData(callback);
        } else {
            VssRoomManager.getInstance().enterRoom(webinarInfo.vss_token, webinarInfo.vss_room_id, new CallBack<ResponseRoomInfo>() {
                @Override
                public void onSuccess(ResponseRoomInfo data) {
                    leaveRoom = true;
                    initData(callback);
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            });

        }
    }

    /**
     * Copies the user id and role name from the room info into webinarInfo, then starts the engine
     * and hooks up VSS messages; callback reports only the engine init result.
     */
    private void initData(RequestCallback callback) {
        roomInfo = VssRoomManager.getInstance().getRoomInfo();
        webinarInfo.user_id = roomInfo.getThird_party_user_id();
        webinarInfo.role_name = roomInfo.getRole_name();
        // chatforbid is changed only when a user status exists, and becomes true when is_banned
        // equals CONSTANT_1.
        if (roomInfo.getUserStatus() != null) {
            webinarInfo.chatforbid = VssApiConstant.CONSTANT_1.equals(roomInfo.getUserStatus().getIs_banned());
        }
        vhilss.init(roomInfo.getInav_id(), roomInfo.getPaas_access_token(), new VHInteractive.InitCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (callback != null) {
                    callback.onError(errCode, msg);
                }
            }
        });


        // The listener is set up at once, without waiting for engine init; its change callback
        // replaces this.webinarInfo, so later calls such as enterRoom read the updated info.
        vssMessageLister = new H5MessageChange(messageCallback, null, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
            @Override
            public void dataChange(WebinarInfo webinarInfo) {
                InterActiveH5.this.webinarInfo = webinarInfo;
            }
        });

        VssRoomManager.getInstance().setVssMessageListener(vssMessageLister);
    }


    @Override
    public void enterRoom() {
        // Does nothing until initData has set roomInfo, so initWebinarInfo must finish before this
        // call.
        if (webinarInfo != null && roomInfo != null) {
            if (vhilss != null) {
                // join_info carries the join id, the SDK nickname and the room role under the keys
                // shown; if g is thrown, the stack trace is printed and the string form is still
                // sent.
                i join_info = new i();
                try {
                    join_info.c("join_uid", webinarInfo.join_id);
                    join_info.c("join_uname", VssSdk.getInstance().getNickName());
                    join_info.c("join_role", roomInfo.getRole_name());
                } catch (g e) {
                    e.printStackTrace();
                }
                vhilss.enterRoom(join_info.toString());
            }
        }

    }

    @Override
    public void publish() {
        if (vhilss != null) {
            // Publishing is first registered through VssRtcManager, and vhilss.publish runs only
            // in its success callback.
            VssRtcManager.getInstance().publish(new CallBack() {
                @Override
                public void onSuccess(Object data) {
                    vhilss.publish();
                }

                @Override
                public void onError(int code, String msg) {
                    // On failure the engine is not asked to publish and no caller is told; the
                    // error is only logged.
                    Log.e(TAG, "publish " + " onError");
                }
            });
        }
    }


    @Override
    public void unpublish(RequestCallback callback) {
        if (vhilss != null) {
            // As with publish, the engine unpublishes only after the manager succeeds; a null
            // callback is allowed on both paths.
            VssRtcManager.getInstance().unpublish("", new CallBack() {
                @Override
                public void onSuccess(Object data) {
                    vhilss.unpublish();
                    if (callback == null) return;
                    callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback == null) return;
                    callback.onError(code, msg);
                }
            });

        }
    }

    @Override
    public void leaveRoom() {
        // Leaves only the engine room; the VSS room is left in onDestroy, and only when leaveRoom
        // is true.
        if (vhilss != null) {
            vhilss.leaveRoom();
        }
    }

    @Override
    public void switchCamera() {
        if (vhilss != null) {
            if (mLocalStream != null) {
                mLocalStream.switchCamera();
            }
        }
    }

    @Override
    public Stream getLocalStream() {
        return mLocalStream;
    }

    @Override
    public void setLocalView(VHRenderView localView, Stream.PelvadorStreamType type, String deviceId) {
        mLocalView = localView;
        initLocalStream(type, deviceId);
    }

    /**
     * Builds a new local stream from mDefinition and the given type and device. Any earlier stream
     * is stopped and disposed first, so calling setLocalView again replaces the stream.
     */
    private void initLocalStream(Stream.PelvadorStreamType type, String deviceId) {
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        i localStreamConfig = new i();
        try {
            // The lowest resolution is the fallback, so a definition outside 0 to 2, for example
            // 5, still gets 192x144.
            int frameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
            // Example: definition 2 gives 480x360 and a bitrate range of 200 to 600 kbps starting
            // at 400; definitions 0 and 1 set no bitrate keys.
            switch (mDefinition) {
                case 0:
                    frameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
                    break;
                case 1:
                    frameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution320x240.getValue();
                    break;
                case 2:
                    frameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue();
                    localStreamConfig.b("minBitrateKbps", 200);
                    localStreamConfig.b("currentBitrateKbps", 400);
                    localStreamConfig.b("maxBitrateKbps", 600);
                    break;
            }
            localStreamConfig.b("streamType", type.getValue()); //  音视频关闭VhallStreamTypeMuteAudioAndVideo  仅视频VhallStreamTypeVideo   仅音频VhallStreamTypeAudio  音视频VhallStreamTypeAudioAndVideo
            localStreamConfig.b("frameResolutionType", frameResolutionValue);//配置最高画质
            localStreamConfig.b("numSpatialLayers", 1);//视频分辨率层数
        } catch (g e) {
            e.printStackTrace();
        }
        // The config goes to the engine even if g was thrown above, in which case some keys may be
        // missing.
        mLocalStream = vhilss.createLocalStream(localStreamConfig, deviceId);
        // mLocalView is attached only when the new stream has video, and any earlier render views
        // are removed first.
        if (mLocalStream.hasVideo()) {
            mLocalStream.removeAllRenderView();
            mLocalStream.addRenderView(mLocalView);
        }
    }

    /**
     * Only stores the value; it takes effect when setLocalView next builds the local stream.
     */
    @Override
    public void setDefinition(int definition) {
        mDefinition = definition;
    }

    @Override
    public void switchDevice(int authorization, int deviceType, RequestCallback callback) {
        // Both ints are sent as strings, and CallBackLister passes the result on to callback.
        VssRtcManager.getInstance().setDeviceStatus(String.valueOf(authorization), String.valueOf(deviceType), new CallBackLister(callback));
    }

    /**
     * The engine is released before the local stream is disposed. The VSS message listener is
     * removed before the room is left, and the view is released last.
     */
    @Override
    public void onDestroy() {
        if (vhilss != null) {
            vhilss.release();
        }
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
        }

        if (vssMessageLister != null) {
            VssRoomManager.getInstance().removeVssMessageListener(vssMessageLister);
        }
        if (leaveRoom) {
            VssRoomManager.leaveRoom();
        }
        if (mLocalView != null) {
            mLocalView.release();
            mLocalView = null;
        }
    }

    private class RoomListener implements Room.RoomDelegate {
        @Override
        public void onDidAddStream(Room room, Stream stream) {
            Log.e(TAG, " onDidAddStream " + stream);
            Log.e(TAG, "Stream Object: " + stream.getUserAttributes());
            // Each stream added after connecting is subscribed at once; the render view is
            // attached only once onDidSubscribeStream arrives.
            room.subscribe(stream);
        }

        @Override
        public void onDidConnect(Room room, i extend) {
            // Streams that already existed before the connection do not come through
            // onDidAddStream, so they are subscribed here before the caller hears of the
            // connection.
            for (Stream stream : room.getRemoteStreams()) {
                room.subscribe(stream);
            }
            //连接成功
            roomCallback.onDidConnect();
        }

        @Override
        public void onReconnect(int reason, int state) {

        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus status, String errorMessage) {
            Log.e(TAG, " onDidError " + status);
            //连接失败
            roomCallback.onDidError();
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            Log.e(TAG, " onDidPublishStream " + stream);
            //推流成功
            roomCallback.onDidPublishStream();
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            Log.e(TAG, " onDidUnPublishStream " + stream);
            //取消推流
            roomCallback.onDidUnPublishStream();
        }

        @Override
        public void onDidSubscribeStream(Room room, Stream stream) {
            Log.e(TAG, " onDidSubscribeStream " + stream);
            //订阅拉流成功
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The render view is built and attached on the handler thread, then handed to
                    // the caller together with the stream.
                    VHRenderView renderView = new VHRenderView(mContext);
                    renderView.init(null, null);
                    stream.removeAllRenderView();
                    stream.addRenderView(renderView);
                    roomCallback.onDidSubscribeStream(stream, renderView);
                }
            });
        }

        @Override
        public void onDidRemoveStream(final Room room, final Stream stream) {
            Log.e(TAG, " onDidRemoveStream " + stream);
            //远端流移除

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the same handler as subscriptions, so a removal reaches the caller
                    // after any subscription posted earlier.
                    roomCallback.onDidRemoveStream(room, stream);
                }
            });
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            Log.e(TAG, " onDidUnSubscribeStream " + stream);

        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {
            // Unlike the subscribe and remove events, status changes reach roomCallback directly
            // on the thread that raised them.
            roomCallback.onDidRoomStatus(room, status);
        }

        @Override
        public void onStreamMixed(i mixInfo) {

        }

        @Override
        public void onDidUpdateOfStream(Stream stream, i attributeInfo) {
            Log.e(TAG, " onDidUpdateOfStream " + stream);
        }
    }

}
