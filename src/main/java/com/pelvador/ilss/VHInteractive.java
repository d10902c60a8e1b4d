/*
 * Adds a permission-gated co-hosting workflow on top of the inherited real-time room. init fetches
 * room info through VHInteractiveApi. On success it stores the room id, access token, join token,
 * push URL and permission set that every later call reads. enterRoom uses that join token and
 * registers this object with PelvadorSDK, so room messages then arrive in onMessage and connection
 * changes in onConnectStateChanged. The publish, request, audit, invite and kick methods check
 * mPermissions before calling the server, and onMessage can grant or revoke the publish
 * permission, unpublish or leave the room. Room events pass through the delegate field, which
 * reports publish state and then forwards to the caller's delegate.
 */
package com.pelvador.ilss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.rtc.PelvadorRTC;
import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.d.f;
import org.d.g;
import org.d.i;

/**
 * @Description: 直播连麦
 **/
public class VHInteractive extends PelvadorRTC implements IVHService {

    private static final String TAG = "VHInteractive";
    /**
     * Mixed-stream layout codes: they are passed as mode to broadcastRoom, which puts them
     * unchanged under layoutMode, and to broadcastLayout, which hands them to setMixLayoutMode.
     */
    public static final int CANVAS_LAYOUT_PATTERN_GRID_1 = 0;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_2_H = 1;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_3_E = 2;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_3_D = 3;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_4_M = 4;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_5_D = 5;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_6_E = 6;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_9_E = 7;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_2_1DR = 8;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_2_1DL = 9;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_3_2DL = 10;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_6_5D = 11;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_6_5T = 12;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1T4D = 13;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1D4T = 14;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1L4R = 15;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1R4L = 16;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_6_1T5D = 17;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_6_1D5T = 18;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_9_1L8R = 19;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_9_1R8L = 20;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_13_1L12R = 21;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_17_1TL16GRID = 22;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_9_1D8T = 23;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_13_1TL12GRID = 24;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_17_1TL16GRID_E = 25;
    public static final int CANVAS_LAYOUT_PATTERN_CUSTOM = 27;
    /**
     * Each of these strings serves twice: as an inav_event value matched in onMessage and as a
     * permission name kept in mPermissions. For example, isPushAvailable tests for
     * publish_inav_stream, and the kick_inav_stream event removes that same entry.
     */
    public static final String user_publish_callback = "user_publish_callback";
    public static final String kick_inav = "kick_inav";
    public static final String apply_inav_publish = "apply_inav_publish"; //申请上麦
    public static final String publish_inav_stream = "publish_inav_stream";
    public static final String publish_inav_another = "publish_inav_another";
    public static final String askfor_inav_publish = "askfor_inav_publish";
    public static final String audit_inav_publish = "audit_inav_publish";
    public static final String inav_close = "inav_close";
    public static final String kick_inav_stream = "kick_inav_stream";
    public static final String force_leave_inav = "force_leave_inav";
    public static final int CANVAS_LAYOUT_EX_PATTERN_GRID_12_E = 28;
    public static final int CANVAS_LAYOUT_EX_PATTERN_GRID_16_E = 29;
    /**
     * Video profile codes passed to Room.getProfile in broadcastRoom. The shorter overloads use
     * BROADCAST_VIDEO_PROFILE_720P_1, which is 5.
     */
    public static final int BROADCAST_VIDEO_PROFILE_480P_0 = 0;
    public static final int BROADCAST_VIDEO_PROFILE_480P_1 = 1;
    public static final int BROADCAST_VIDEO_PROFILE_540P_0 = 2;
    public static final int BROADCAST_VIDEO_PROFILE_540P_1 = 3;
    public static final int BROADCAST_VIDEO_PROFILE_720P_0 = 4;
    public static final int BROADCAST_VIDEO_PROFILE_720P_1 = 5;
    public static final int BROADCAST_VIDEO_PROFILE_960P_0 = 6;
    public static final int BROADCAST_VIDEO_PROFILE_960P_1 = 7;
    public static final int BROADCAST_VIDEO_PROFILE_1080P_0 = 8;
    public static final int BROADCAST_VIDEO_PROFILE_1080P_1 = 9;
    /**
     * mRoomId and mAccessToken stay empty until init gets code 200. Until then getMembers returns
     * early and getChannelId returns an empty string.
     */
    private String mRoomId = "";
    private String mAccessToken = "";
    /**
     * Filled from inav_token on a successful init. While it is empty, enterRoom skips
     * super.enterRoom.
     */
    private String TOKEN = "";//joinToken
    /**
     * Holds the joinKey from init, and is null when the three-argument init was used.
     * TextUtils.isEmpty treats null as empty, so broadcastRoom then fails with its
     * missing-broadcast-info error.
     */
    private String mBroadcastId = "";//旁路直播ID
    private String mPushUrl = "";//旁路推流地址
    /**
     * A copy-on-write set, so getPermissions can return this live object and callers can iterate
     * it while init or onMessage change it.
     */
    private CopyOnWriteArraySet<String> mPermissions = new CopyOnWriteArraySet<>();
    private OnMessageListener mMessageListener;
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    private Room.RoomDelegate roomDelegate;
    /**
     * Bound to the main looper in both constructors, so init results reach InitCallback on the
     * main thread whatever thread OkHttp calls back on.
     */
    private Handler mHandler;
    /**
     * 通过初始化传递的监听，实现监听者与当前类监听的绑定
     */
    private Room.RoomDelegate delegate = new Room.RoomDelegate() {
        @Override
        public void onDidConnect(Room room, i code) {
            if (null != roomDelegate) {
                roomDelegate.onDidConnect(room, code);
            }
        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus error, String content) {
            if (null != roomDelegate) {
                roomDelegate.onDidError(room, error, content);
            }
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            // Tells the server the local stream is in state 1 before the caller hears of it.
            // unpublish reports state 2 and refusePublish reports state 3 for the same stream id.
            VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 1, null);
            if (null != roomDelegate) {
                roomDelegate.onDidPublishStream(room, stream);
            }
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            if (null != roomDelegate) {
                roomDelegate.onDidUnPublishStream(room, stream);
            }
        }

        @Override
        public void onDidSubscribeStream(Room room, Stream stream) {
            if (null != roomDelegate) {
                roomDelegate.onDidSubscribeStream(room, stream);
            }
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            if (null != roomDelegate) {
                roomDelegate.onDidUnSubscribeStream(room, stream);
            }
        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {
            if (null != roomDelegate) {
                roomDelegate.onDidChangeStatus(room, status);
            }
        }

        @Override
        public void onDidAddStream(Room room, Stream stream) {
            if (null != roomDelegate) {
                roomDelegate.onDidAddStream(room, stream);
            }
        }

        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            if (null != roomDelegate) {
                roomDelegate.onDidRemoveStream(room, stream);
            }
        }


        @Override
        public void onDidUpdateOfStream(Stream stream, i data) {
            if (null != roomDelegate) {
                roomDelegate.onDidUpdateOfStream(stream, data);
            }
        }

        @Override
        public void onReconnect(int errcode, int lastErrCode) {
            if (null != roomDelegate) {
                roomDelegate.onReconnect(errcode, lastErrCode);
            }
        }

        @Override
        public void onStreamMixed(i event) {
            if (null != roomDelegate) {
                roomDelegate.onStreamMixed(event);
            }
        }
    };

    /**
     * 默认设置AGC为true，表示开启
     *
     * @param context
     * @param roomDelegate 房间事件监听，由当前类转发
     * @see #VHInteractive(Context context, Room.RoomDelegate roomDelegate, boolean enableAgc) 控制AGC状态
     */
    public VHInteractive(Context context, Room.RoomDelegate roomDelegate) {
        // Passes true for AGC; the three-argument constructor lets the caller choose.
        super(context, true);
        this.roomDelegate = roomDelegate;
        // Routes room events through delegate rather than straight to roomDelegate, so the
        // publish-state report above always runs.
        setListener(delegate);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public VHInteractive(Context context, Room.RoomDelegate roomDelegate, boolean enableAgc) {
        super(context, enableAgc);
        this.roomDelegate = roomDelegate;
        setListener(delegate);
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * 设置消息监听
     *
     * @param messageListener
     */
    public void setOnMessageListener(OnMessageListener messageListener) {
        this.mMessageListener = messageListener;
    }

    /**
     * 设置主动连接服务回调
     *
     * @param connectChangedListener
     */
    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener connectChangedListener) {
        this.mOnConnectChangedListener = connectChangedListener;
    }

    /**
     * 初始化，需要在【enterRoom】之前调用，未初始化会导致进入房间失败
     *
     * @param roomId      房间ID
     * @param accessToken 房间AccessToken
     * @param cb          回调，onSuccess成功后软件SDK校验通过，否则都不通过
     */
    public void init(String roomId, String accessToken, InitCallback cb) {
        // Passes null as joinKey, so a room set up this way cannot use broadcastRoom.
        init(roomId, accessToken, null, cb);
    }

    /**
     * 添加日志附加数据字段{@link LogInfo#setExtraData(String)}
     *
     * @param extraData
     */
    public void addExtraLogParam(String extraData) {
        // Sets extra data on the shared LogInfo instance, so it applies to every reporter that
        // reads LogInfo, not just this room.
        LogInfo.getInstance().setExtraData(extraData);
    }

    /**
     * 初始化,该方法用于旁路直播，需要在【enterRoom】之前调用，未初始化会导致进入房间失败
     *
     * @param roomId      房间id
     * @param accessToken 房间AccessToken
     * @param joinKey     旁路直播ID,不需则传null
     * @param cb          回调，onSuccess成功后软件SDK校验通过，否则都不通过
     */
    public void init(final String roomId, final String accessToken, final String joinKey, final InitCallback cb) {
        // Results are reported to LogReporter under "2007". The error strings are "-1" for a
        // network failure, "code:msg" for a non-200 code and "-2" when the response cannot be
        // read.
        VHInteractiveApi.getRoomInfo(roomId, accessToken, joinKey, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, e.getMessage());
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2007", false, null);
                // Posted to the main thread so cb runs there too. The message is fixed, and the
                // IOException text goes only to the log.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null)
                            cb.onFailure(-1, "error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread, and only the resulting text is
                // handed to the main thread.
                final String s = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any g thrown while building jsonObject or reading its fields jumps
                            // to the catch below. That catch reports -1 to cb and "-2" to
                            // LogReporter and leaves the stored room values as they were.
                            i jsonObject = new i(s);
                            String msg = jsonObject.r("msg");
                            int code = jsonObject.n("code");
                            // Room, token and push URL fields are replaced only on code 200. A
                            // failed re-init keeps the previous room's values. mPermissions is
                            // cleared and refilled on each successful init, so permissions do
                            // not carry over between rooms.
                            if (code == 200) {
                                mRoomId = roomId;
                                mAccessToken = accessToken;
                                mBroadcastId = joinKey;
                                i dataObj = jsonObject.p("data");
                                TOKEN = dataObj.h("inav_token");
                                mPushUrl = dataObj.h("pushUrl");
                                i log_info = dataObj.p("log_info");
                                f permission = dataObj.o("permission");
                                mPermissions.clear();
                                if (permission != null && permission.a() > 0) {
                                    for (int i = 0; i < permission.a(); i++) {
                                        mPermissions.add((String) permission.a(i));
                                    }
                                }
                                // LogInfo gets the new room id and log_info first, so the object
                                // passed to setDataReport carries them.
                                LogInfo.getInstance().roomId = mRoomId;
                                if (log_info != null) {
                                    LogInfo.getInstance().initBaseData(log_info);
                                }
                                setDataReport(new i(LogInfo.getInstance().toString()));
                                // cb.onSuccess runs before the success collection, so work done in
                                // the callback happens before that report.
                                if (cb != null)
                                    cb.onSuccess();
                                LogReporter.getInstance().onCollection("2007", null);
                            } else {
                                if (cb != null)
                                    cb.onFailure(code, msg);
                                LogReporter.getInstance().setErr(code + ":" + msg);
                                LogReporter.getInstance().onCollection("2007", false, null);
                            }
                        } catch (g e) {
                            e.printStackTrace();
                            if (cb != null)
                                cb.onFailure(-1, "Request data exception");
                            LogReporter.getInstance().setErr("-2");
                            LogReporter.getInstance().onCollection("2007", false, null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 进入房间
     * <p>
     * 房间用户状态与推流无关，订阅代表成员存在
     *
     * @param userId
     */
    public void enterRoom(String userId) {
        // Without a successful init TOKEN is empty and the room itself is not entered. The
        // PelvadorSDK join below still runs, so room messages can arrive anyway.
        if (!TextUtils.isEmpty(TOKEN)) {
            super.enterRoom(TOKEN, userId);
        }
        PelvadorSDK.getInstance().join(this);
    }

    /**
     * 获取房间内用户
     * 可用于进房后数据更新
     */
    public void getMembers(Callback callback) {
        // Returns without calling callback when init has not succeeded, so the caller gets no
        // response at all.
        if (TextUtils.isEmpty(mRoomId))
            return;
        VHInteractiveApi.getRoomMember(mRoomId, mAccessToken, callback);
    }

    /**
     * 推流
     * 提前判断权限
     */
    @Override
    public void publish() {
        // publish_inav_stream can come from init, and onMessage grants it on askfor_inav_publish
        // or on audit_inav_publish with status 1. Without it the call only logs an error and no
        // stream is published.
        if (isPushAvailable()) {
            super.publish();
        } else {
            Log.e(TAG, "Do not have publish permission.");
        }
    }

    @Override
    public void unpublish() {
        // Reports state 2 after the local unpublish. It runs for every unpublish, including the
        // one onMessage triggers for kick_inav_stream.
        super.unpublish();
        VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 2, null);
    }

    /**
     * 离开房间
     */
    @Override
    public void leaveRoom() {
        // Leaves the room, unregisters from PelvadorSDK so no more messages reach onMessage, then
        // tells the server. release uses the same sequence after its own super call.
        super.leaveRoom();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId, mAccessToken);
    }


    /**
     * 用户请求上麦,根据权限 {@link #isReqPushAvailable()}
     * 可以用来让管理员显示有请求
     *
     * @param callback 成功失败回调{@link Response}
     */
    public void requestPublish(Callback callback) {
        // Without apply_inav_publish this returns without calling callback. checkPublishRequest,
        // invitePublish, kickoutStream and kickoutRoom also skip both the request and the callback
        // when their permission is missing.
        if (!isReqPushAvailable())
            return;
        VHInteractiveApi.reqPush(mRoomId, mAccessToken, callback);
    }

    /**
     * 审核上麦申请，需要权限 {@link #isCheckReqAvailable()}
     * <p>
     * 针对从房间内申请上麦
     *
     * @param userId 申请上麦用户ID
     * @param status 审核结果
     * @param cb     成功失败回调
     */
    public void checkPublishRequest(String userId, int status, Callback cb) {
        if (!isCheckReqAvailable())
            return;
        VHInteractiveApi.checkPushReq(mRoomId, mAccessToken, userId, status, cb);
    }

    /**
     * 邀请用户推流
     *
     * @param userId 受邀请用户ID
     * @param cb     成功失败回调
     */
    public void invitePublish(String userId, Callback cb) {
        if (!isInviteAvailable())
            return;
        VHInteractiveApi.invitePush(mRoomId, mAccessToken, userId, cb);
    }

    /**
     * 拒绝邀请、取消邀请或从房间内取消申请上麦动作
     */
    public void refusePublish() {
        // No permission check here: it only reports state 3 for the local stream and leaves
        // mPermissions untouched.
        VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 3, null);
    }

    /**
     * 下麦指定用户或主持人
     *
     * @param userId 用户ID
     * @param cb     成功失败回调
     */
    public void kickoutStream(String userId, Callback cb) {
        if (!isKickoutStreamAvailable())
            return;
        VHInteractiveApi.kickoutPush(mRoomId, mAccessToken, userId, 1, cb);
    }

    /**
     * 踢出房间
     *
     * @param userId 用户ID
     * @param cb     成功失败回调
     */
    public void kickoutRoom(String userId, Callback cb) {
        if (!isKickoutRoomAvailable())
            return;
        VHInteractiveApi.kickoutRoom(mRoomId, mAccessToken, userId, 1, cb);
    }

    /**
     * 强制退出
     *
     * @param userId 用户ID,传null则代表自身
     * @param cb     成功失败回调
     */
    public void forceLeaveRoom(String userId, Callback cb) {
        // A null userId targets the current SDK user, so calling forceLeaveRoom(null, cb) removes
        // yourself.
        String tmpId = (userId == null ? PelvadorSDK.getInstance().getmUserId() : userId);
        VHInteractiveApi.forceLeaveRoom(mRoomId, mAccessToken, tmpId, cb);
    }

    /**
     * 设置旁路直播,需要配合{@link #init(String, String, String, InitCallback)}
     * <p>
     * 默认配置 {@link #BROADCAST_VIDEO_PROFILE_720P_1} 与 {@link #CANVAS_LAYOUT_PATTERN_TILED_5_1T4D}
     *
     * @param type 1开启，2结束直播
     * @param cb   操作回调
     * @see #broadcastRoom(int, i, Callback)
     */
    public void broadcastRoom(int type, Callback cb) {
        // Uses profile 5 (720P_1) and layout 13 (TILED_5_1T4D).
        broadcastRoom(type, BROADCAST_VIDEO_PROFILE_720P_1, CANVAS_LAYOUT_PATTERN_TILED_5_1T4D, cb);
    }

    /**
     * 设置旁路直播,需要配合{@link #init(String, String, String, InitCallback)}
     * <p>
     * 默认配置 {@link #BROADCAST_VIDEO_PROFILE_720P_1}
     *
     * @param type 1开启，2结束直播
     * @param mode 混流style样式
     * @param cb   操作回调
     */
    public void broadcastRoom(int type, int mode, Callback cb) {
        broadcastRoom(type, BROADCAST_VIDEO_PROFILE_720P_1, mode, cb);
    }

    /**
     * 设置旁路直播,需要配合{@link #init(String, String, String, InitCallback)}
     *
     * @param type          1开启，2结束直播
     * @param streamProfile 设置旁路视频转码配置，见[VIDEO_PROFILE]
     * @param mode          混流style样式
     * @param cb            操作回调
     */
    public void broadcastRoom(int type, int streamProfile, int mode, Callback cb) {
        // Builds options from the profile for streamProfile and the layout mode, then goes through
        // the checks of the options overload. A g thrown while building is turned into
        // cb.onFailure with a null Call.
        i map = new i();
        try {
            map.c("profile", Room.getProfile(streamProfile));
            map.b("layoutMode", mode);
            broadcastRoom(type, map, cb);
        } catch (g e) {
            e.printStackTrace();
            if (cb != null)
                cb.onFailure(null, new IOException(e.getMessage()));
        }
    }

    /**
     * 设置旁路直播,需要配合{@link #init(String, String, String, InitCallback)}
     *
     * @param type    1开启，2关闭旁路直播
     * @param options 直播配置属性，开启时会加入推流地址publishUrl
     * @param cb      成功失败回调
     */
    public void broadcastRoom(final int type, final i options, final Callback cb) {
        // Broadcast info is checked before permission. Both failures call cb at once with a null
        // Call and send no request.
        if (TextUtils.isEmpty(mBroadcastId) || TextUtils.isEmpty(mPushUrl)) {
            if (cb != null)
                cb.onFailure(null, new IOException("未设置旁路信息"));
            return;
        }
        if (!isBrocastRoomAvailable()) {//检查权限
            if (cb != null)
                cb.onFailure(null, new IOException("请开通设置旁路权限"));
            return;
        }
        // The server is told first. The local mixing is configured or stopped only in this
        // onResponse, and a local failure then sends the opposite type back to the server to undo
        // the change.
        VHInteractiveApi.onBrocast(mRoomId, mAccessToken, mBroadcastId, type, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (cb != null)
                    cb.onFailure(call, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // For type 1 the caller's options object gets publishUrl added, so reusing it
                // later keeps that key. On a non-200 finish the response is closed, the server is
                // sent type 2, and cb gets the errMsg. On 200, cb gets the original call and
                // response.
                if (type == 1) {
                    try {
                        options.c("publishUrl", mPushUrl);
                        configRoomBroadCast(options, null, new FinishCallback() {
                            @Override
                            public void onFinish(int code, String errMsg) {
                                if (code != 200) {
                                    response.close();
                                    VHInteractiveApi.onBrocast(mRoomId, mAccessToken, mBroadcastId, 2, null);
                                    if (cb != null)
                                        cb.onFailure(null, new IOException(errMsg));
                                } else {
                                    if (cb != null)
                                        try {
                                            cb.onResponse(call, response);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                }
                            }
                        });
                    } catch (g e) {
                        e.printStackTrace();
                        if (cb != null)
                            cb.onFailure(call, new IOException(e.getMessage()));
                    }
                } else if (type == 2) {
                    // For type 2, a failed local stop sends type 1 back to the server to restore
                    // the previous state. Any type other than 1 or 2 does nothing here, and cb is
                    // never called.
                    stopRoomBroadCast(null, new FinishCallback() {
                        @Override
                        public void onFinish(int code, String errMsg) {
                            if (code != 200) {
                                VHInteractiveApi.onBrocast(mRoomId, mAccessToken, mBroadcastId, 1, null);
                                if (cb != null)
                                    cb.onFailure(null, new IOException(errMsg));
                            } else {
                                if (cb != null)
                                    try {
                                        cb.onResponse(call, response);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                            }
                        }
                    });
                }

            }
        });

    }

    /**
     * 设置混流布局模式
     *
     * @param mode 布局模式
     * @param cb   操作回调
     */
    public void broadcastLayout(int mode, final Callback cb) {
        // Needs only the publish_inav_another permission and not mBroadcastId, so it can run
        // without a joinKey. On success cb.onResponse gets null for both Call and Response.
        if (!isBrocastRoomAvailable()) {//检查权限
            if (cb != null)
                cb.onFailure(null, new IOException("请开通设置旁路权限"));
            return;
        }
        setMixLayoutMode(mode, null, new FinishCallback() {
            @Override
            public void onFinish(int code, String errMsg) {
                if (code != 200) {
                    if (cb != null)
                        cb.onFailure(null, new IOException(errMsg));
                } else {
                    if (cb != null)
                        try {
                            cb.onResponse(null, null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
        });
    }

    /**
     * 获取权限列表
     *
     * @return
     */
    public Set<String> getPermissions() {
        // Returns the live set, so callers see later grants and revocations from onMessage and
        // init without calling again.
        return mPermissions;
    }

    @Override
    public String getChannelId() {
        // Serves as the channel id for the PelvadorSDK join and leave calls, and is empty before a
        // successful init.
        return mRoomId;
    }

    /**
     * 消息连接状态回调
     *
     * @param state 状态
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State state, int code) {
        if (mOnConnectChangedListener != null)
            mOnConnectChangedListener.onStateChanged(state, code);
    }

    /**
     * 房间实时消息
     */
    @Override
    public void onMessage(String data) {
        // Every non-empty message calls onRefreshMemberState first. Messages whose event is not
        // Inav carry member data in a URL-encoded text field, which is decoded and passed to
        // onRefreshMembers. Only Inav messages reach the switch below.
        if (TextUtils.isEmpty(data))
            return;
        Log.i(TAG, "onMsg:" + data);
        try {
            i jsonObject2 = new i(data);
            String event = jsonObject2.r("event");
            if (null != mMessageListener) {//查人判断
                mMessageListener.onRefreshMemberState();
            }
            if (!event.equals("Inav")) {//表示人员信息
                // The one-argument URLDecoder.decode uses the platform default charset.
                i jsonObject = new i(URLDecoder.decode(jsonObject2.r("text")));
                if (null != mMessageListener) {//刷新消息
                    mMessageListener.onRefreshMembers(jsonObject);
                }
                return;
            }
            i payload = jsonObject2.f("data");
            String inavEvent = payload.h("inav_event");
            String userId = payload.r("third_party_user_id");
            // inav_event values not listed here are ignored without reaching the listener. Apart
            // from user_publish_callback, apply_inav_publish and inav_close, each case acts only
            // when third_party_user_id matches the current SDK user.
            switch (inavEvent) {
                case user_publish_callback:
                    if (null != mMessageListener) {
                        mMessageListener.onMessage(payload);
                    }
                    break;
                case apply_inav_publish://申请上麦，通知有审核权限的用户
                    // Your own application is not echoed back to you, and only users holding
                    // audit_inav_publish are told about it.
                    if (userId.equals(PelvadorSDK.getInstance().mUserId))
                        return;
                    if (!isCheckReqAvailable())
                        return;
                    if (null != mMessageListener) {
                        mMessageListener.onMessage(payload);
                    }
                    break;
                case kick_inav_stream:
                    // unpublish also reports state 2 to the server. The permission is removed
                    // after that, so a later publish() only logs an error until permission is
                    // granted again.
                    if (userId.equals(PelvadorSDK.getInstance().mUserId)) {
                        unpublish();
                        mPermissions.remove(publish_inav_stream);
                        if (null != mMessageListener) {
                            mMessageListener.onMessage(payload);
                        }
                    }
                    break;
                case kick_inav:
                    // The publish permission is dropped before leaveRoom, so the set no longer
                    // holds it by the time the listener is called.
                    if (userId.equals(PelvadorSDK.getInstance().mUserId)) {
                        mPermissions.remove(publish_inav_stream);
                        leaveRoom();
                        if (null != mMessageListener) {
                            mMessageListener.onMessage(payload);
                        }
                    }
                    break;
                case force_leave_inav:
                    if (userId.equals(PelvadorSDK.getInstance().mUserId)) {
                        leaveRoom();
                        if (null != mMessageListener) {
                            mMessageListener.onMessage(payload);
                        }
                    }
                    break;
                case audit_inav_publish:
                    if (userId.equals(PelvadorSDK.getInstance().mUserId)) {
                        // Status 1 grants publish_inav_stream, and any other status revokes it.
                        // For example, status 2 removes it even if init had granted it.
                        if (payload.d("status") == 1)
                            mPermissions.add(publish_inav_stream);
                        else
                            mPermissions.remove(publish_inav_stream);
                        if (null != mMessageListener) {
                            mMessageListener.onMessage(payload);
                        }
                    }
                    break;
                case askfor_inav_publish://邀请上麦
                    if (userId.equals(PelvadorSDK.getInstance().mUserId)) {
                        // The grant happens as soon as the invitation arrives, before the user
                        // accepts it, and refusePublish does not take it back.
                        mPermissions.add(publish_inav_stream);
                        if (null != mMessageListener) {
                            mMessageListener.onMessage(payload);
                        }
                    }
                    break;
                case inav_close:
                    // Applies to every user in the room with no user id check: the room is left
                    // before the listener is told.
                    leaveRoom();
                    if (null != mMessageListener) {
                        mMessageListener.onMessage(payload);
                    }
                    break;
            }

        } catch (g e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 是否可以下麦房间推流
     *
     * @return
     */
    public boolean isKickoutStreamAvailable() {
        // mPermissions changes only in init (cleared and refilled) and in onMessage (single grants
        // and removals).
        return mPermissions != null && mPermissions.contains(kick_inav_stream);
    }

    /**
     * 是否可以踢出房间
     *
     * @return
     */
    public boolean isKickoutRoomAvailable() {
        return mPermissions != null && mPermissions.contains(kick_inav);
    }

    /**
     * 是否可以设置旁路
     *
     * @return
     */
    public boolean isBrocastRoomAvailable() {
        return mPermissions != null && mPermissions.contains(publish_inav_another);
    }

    /**
     * 是否可以申请推流
     *
     * @return
     */
    public boolean isReqPushAvailable() {
        return mPermissions != null && mPermissions.contains(apply_inav_publish);
    }

    /**
     * 是否可以直接推流
     *
     * @return
     */
    public boolean isPushAvailable() {
        return mPermissions != null && mPermissions.contains(publish_inav_stream);
    }

    /**
     * 是否可以直接邀请推流
     *
     * @return
     */
    public boolean isInviteAvailable() {
        return mPermissions != null && mPermissions.contains(askfor_inav_publish);
    }

    /**
     * 是否可以审核推流
     *
     * @return
     */
    public boolean isCheckReqAvailable() {
        return mPermissions != null && mPermissions.contains(audit_inav_publish);
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // Mirrors leaveRoom, but runs the parent release instead of the parent leaveRoom before
        // unregistering and notifying the server.
        super.release();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId, mAccessToken);
    }

    /**
     * onRefreshMemberState fires for every non-empty message, onRefreshMembers for each non-Inav
     * event, and onMessage for handled Inav events, which receive the data payload.
     */
    public interface OnMessageListener {// 房间信息监听
        void onMessage(i data);//互动事件消息

        void onRefreshMembers(i data);//刷新用户信息

        void onRefreshMemberState();//刷新用户状态信息
    }

    /**
     * Always called on the main thread. Code -1 means a network failure or an unreadable response;
     * any other code, with its msg, comes from the server.
     */
    public interface InitCallback {//初始化结果回调
        void onSuccess();

        void onFailure(int code, String msg);
    }
}
