/*
 * Runs a one-to-one audio/video call on top of a media room and a signaling connection. init must
 * succeed first: it fetches room info and stores the room id, access token, room token and
 * permissions that the other calls send to the server. enterRoom then joins the room and the
 * signaling service. onMessage turns incoming "Inav" signals into listener callbacks and records
 * the peer in targetId, which roomDelegate uses to subscribe only to that peer's stream and to
 * start publishing automatically. OTOCall and the answer methods block the calling thread on a
 * latch until the HTTP reply arrives, and return 1 on success or -1 otherwise.
 */
package com.pelvador.ilss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.rtc.PelvadorRTC;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.d.f;
import org.d.g;
import org.d.i;

/**
 * <p>
 * 支持一对一互动业务
 */
public class VHOTOInteractive extends PelvadorRTC implements IVHService {

    private static final String TAG = "VHOTOInteractive";

    /**
     * 推流权限
     */
    public static final String publish_inav_stream = "publish_inav_stream";

    /**
     * 信令类型
     * 呼叫（同时为邀请连麦权限）
     */
    public static final String askfor_inav_publish = "askfor_inav_publish";

    /**
     * 信令类型
     * 互动关闭
     */
    public static final String inav_close = "inav_close";

    /**
     * 信令类型
     * 发送推流状态
     */
    public static final String user_publish_callback = "user_publish_callback";

    /**
     * 应答
     */
    public static final int STATUS_AGREE = 1;

    /**
     * 离开
     */
    public static final int STATUS_LEAVE = 2;

    /**
     * 拒绝连麦
     */
    public static final int STATUS_REJECT = 3;

    /**
     * Of these callbacks, only onDidAddStream is explicitly posted to the main looper; the others
     * run on whatever thread delivers the underlying signaling or room event.
     */
    public interface OTOInteractiveListener {

        /**
         * 连接信令服务连接成功.
         */
        void onServerConnected();

        /**
         * 信令服务重连.
         */
        void onServerConnecting();

        /**
         * 断开与信令服务的链接.
         */
        void onServerDisConnected();

        /**
         * 加入房间回调.
         */
        void onRoomDidConnect();

        /**
         * 连接房间异常.
         */
        void onRoomConnectError();

        /**
         * 与房间服务重连.
         */
        void onRoomReconnect();

        /**
         * 订阅远端流成功.
         */
        void onDidAddStream(Stream stream);

        /**
         * 被叫，被呼叫发起连麦
         */
        void onOTOCall(String userId);

        /**
         * 主呼，呼叫对应用户应答
         */
        void onOTOPositiveAnswer();

        /**
         * 对应用户离开，通话结束
         */
        void onOTOCallEnd();

        /**
         * 主呼，对应用户拒绝
         */
        void onOTONegativeAnswer();
    }


    // 被呼叫人ID
    private String targetId = "";
    // 房间ID
    private String mRoomId = "";
    /**
     * Empty until init succeeds; it is then passed together with mRoomId to every VHInteractiveApi
     * request.
     */
    private String mAccessToken = "";
    // 房间token
    private String TOKEN = "";

    // 用户权限  (publish_inav_stream:推流权限 askfor_inav_publish:邀请连麦权限）
    private CopyOnWriteArraySet<String> mPermissions = new CopyOnWriteArraySet<>();


    /**
     * Bound to the main looper so that init's results, which arrive on the HTTP callback thread,
     * reach the caller on the main thread.
     */
    private Handler mHandler;

    /**
     * Registers roomDelegate with the parent before any room is entered, so that room events from
     * the first connection onward reach the listener.
     */
    public VHOTOInteractive(Context context) {
        super(context, true);
        setListener(roomDelegate);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * May stay null; every place that raises an event checks it first, and events are dropped
     * while it is unset.
     */
    private OTOInteractiveListener listener;

    public void setOTOListener(OTOInteractiveListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the empty string until init has succeeded, because mRoomId is only assigned on a 200
     * reply.
     */
    @Override
    public String getChannelId() {
        return mRoomId;
    }

    /**
     * Only events whose second argument is 1 are forwarded. Any other value, and any state outside
     * the three handled ones, is ignored.
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State state, int i) {
        if (listener != null && i == 1) {
            switch (state) {
                case STATE_CONNECTED:
                    listener.onServerConnected();
                    break;
                case STATE_DISCONNECT:
                    listener.onServerDisConnected();
                    break;
                case STATE_CONNECTIONG:
                    listener.onServerConnecting();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles only messages whose "event" is "Inav". Messages sent by the current user are
     * skipped, so the local side never reacts to its own call or status signals.
     */
    @Override
    public void onMessage(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (listener != null) {
            try {
                i jsonObject = new i(s);
                if (jsonObject.r("event").equals("Inav")) {
                    // 信令数据集合
                    i dataMap = jsonObject.p("data");
                    // 信令发起人ID
                    String event_map_user_id = jsonObject.r("third_party_user_id");
                    // 信令类型
                    String event_type = dataMap.h("inav_event");
                    // 信令接收人ID
                    String map_user_id = dataMap.r("third_party_user_id");
                    // 排除自己发出的消息
                    // 判断消息类型
                    if (!PelvadorSDK.getInstance().getmUserId().equals(event_map_user_id)) {
                        // Signal types other than the two handled cases fall through and are
                        // ignored.
                        switch (event_type) {
                            case askfor_inav_publish: //主动发起连麦
                                // 判断消息接收人是不是自己
                                if (PelvadorSDK.getInstance().getmUserId().equals(map_user_id)) {
                                    // 是自己弹出通话窗口  ，被叫方
                                    listener.onOTOCall(event_map_user_id);
                                    // Remembering the caller lets the later user_publish_callback
                                    // messages from that caller pass the sender check, and lets
                                    // onDidAddStream accept that caller's stream.
                                    targetId = event_map_user_id;
                                }
                                break;
                            // Only statuses 1 to 3 produce a callback. For example, status 2 from
                            // targetId calls onOTOCallEnd, a message from any other user is
                            // dropped, and status 4 does nothing.
                            case user_publish_callback: //主动发起连麦之后对端的应答回调（status:1 成功，status：2离座，status：3 取消连麦）
                                // 只接收指定人发的消息
                                if (event_map_user_id.equals(targetId)) {
                                    int status = dataMap.n("status");
                                    if (status == STATUS_AGREE) { //接通
                                        listener.onOTOPositiveAnswer();
                                    } else if (status == STATUS_LEAVE) { //离座或者下线
                                        listener.onOTOCallEnd();
                                    } else if (status == STATUS_REJECT) { //取消
                                        listener.onOTONegativeAnswer();
                                    }
                                }
                                break;
                        }
                    }
                }
            } catch (g e) {
                // A message that cannot be parsed is logged and dropped without notifying the
                // listener.
                e.printStackTrace();
            }
        }

    }

    /**
     * 初始化房间信息
     *
     * @param roomid
     * @param accessToken
     * @param callback
     */
    public void init(final String roomid, final String accessToken, final VHInteractive.InitCallback callback) {

        // The HTTP callback runs off the main thread, so the failure path and the success path
        // both post their result to mHandler.
        VHInteractiveApi.getRoomInfo(roomid, accessToken, null, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, e.getMessage());
                // A network failure is collected under event "2007" with error "-1", which
                // separates it from a bad server code or an unparseable body.
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2007", false, null);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onFailure(-1, "error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread, and only the resulting string is
                // handed to the main thread.
                final String content = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            i jsonObject = new i(content);
                            String msg = jsonObject.r("msg");
                            int code = jsonObject.n("code");
                            // Room state is stored only on a 200 code, so a failed init leaves the
                            // previous room id, tokens and permissions in place.
                            if (code == 200) {
                                mRoomId = roomid;
                                mAccessToken = accessToken;
                                i dataMap = jsonObject.p("data");
                                // enterRoom joins the media room only when this token is
                                // non-empty.
                                TOKEN = dataMap.h("inav_token");
                                // 获取信令权限
                                f permission = dataMap.o("permission");
                                // Permissions are added to the set without clearing it first.
                                // Duplicates collapse, and permissions from an earlier successful
                                // init remain.
                                if (permission != null && permission.a() > 0) {
                                    for (int i = 0; i < permission.a(); i++) {
                                        mPermissions.add((String) permission.a(i));
                                    }
                                }
                                LogInfo.getInstance().roomId = mRoomId;
                                // The room id is written into LogInfo before its string form is
                                // passed to setDataReport, so the report carries the new room.
                                setDataReport(new i(LogInfo.getInstance().toString()));
                                if (callback != null)
                                    callback.onSuccess();
                                LogReporter.getInstance().onCollection("2007", null);
                            } else {
                                if (callback != null)
                                    callback.onFailure(code, msg);
                                LogReporter.getInstance().setErr(code + ":" + msg);
                                LogReporter.getInstance().onCollection("2007", false, null);
                            }
                        } catch (g e) {
                            e.printStackTrace();
                            if (callback != null)
                                callback.onFailure(-1, "Request data exception");
                            LogReporter.getInstance().setErr("-2");
                            LogReporter.getInstance().onCollection("2007", false, null);
                        }
                    }
                });
            }
        });

    }

    /**
     * 加入房间
     *
     * @param identity
     */
    public void enterRoom(String identity) {
        // 加入房间
        if (!TextUtils.isEmpty(TOKEN)) {
            // Without a room token from init, only the signaling join below takes place.
            super.enterRoom(TOKEN, identity);
        }
        // 调用连接方法
        PelvadorSDK.getInstance().join(this);
    }

    /**
     * 发起一对一连麦
     */
    public int OTOCall(String targetId) {
        // The one-element array lets the anonymous callback set the result, and the latch makes
        // the method wait for that callback. The method returns 1 only when the HTTP status and
        // the body "code" are both 200. It returns -1 otherwise, and also when the user lacks
        // invite permission, in which case no request is sent.
        final int[] result = {-1};
        final CountDownLatch latch = new CountDownLatch(1);
        // targetId is set before the permission check, so the peer is remembered even when no
        // invitation is sent.
        this.targetId = targetId;
        if (isInviteAvailable()) {
            VHInteractiveApi.invitePush(mRoomId, mAccessToken, targetId, new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.code() == 200) {
                            String resultStr = response.body().string();
                            try {
                                i jsonObject = new i(resultStr);
                                if (jsonObject.n("code") == 200) {
                                    result[0] = 1;
                                }
                            } catch (g e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        // Counting down in finally releases the waiting caller even when reading
                        // or parsing the body throws.
                        response.close();
                        latch.countDown();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure releases the latch and leaves the result at -1.
                    latch.countDown();
                }
            });
            // Blocks the current thread until the invite request completes or fails.
            awaitResult(latch);
        }
        return result[0];
    }

    /**
     * 主呼或被呼，正向应答
     *
     * @return
     */
    public int OTOPositiveAnswer() {
        return OTOAnswer(STATUS_AGREE);
    }

    /**
     * 主呼或被呼，负向应答
     *
     * @return
     */
    public int OTONegativeAnswer() {
        // If the local stream is already published, a negative answer hangs up with status 2
        // (leave). Before that point it is a rejection with status 3.
        if (mLocalStream != null && mLocalStream.isPublish) {
            //如果已经建立上下行连接，负向应答等同于断开结束通话
            return OTOAnswer(STATUS_LEAVE);
        }
        return OTOAnswer(STATUS_REJECT);
    }

    /**
     * Calls the parent's publish and unpublish directly instead of this class's overrides. That
     * skips the publish permission check and the overrides' own state report, so only the status
     * below is sent to the server. The return value is 1 or -1, as in OTOCall.
     */
    private int OTOAnswer(int status) {
        final int[] result = {-1};
        final CountDownLatch latch = new CountDownLatch(1);
        if (status == STATUS_AGREE) {
            super.publish();
        } else {
            super.unpublish();
        }

        VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), status, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.code() == 200) {
                        String resultStr = response.body().string();
                        try {
                            i jsonObject = new i(resultStr);
                            if (jsonObject.n("code") == 200) {
                                result[0] = 1;
                            }
                        } catch (g e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    response.close();
                    latch.countDown();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                latch.countDown();
            }
        });
        awaitResult(latch);
        return result[0];
    }

    /**
     * On interruption the interrupt flag is restored and the method returns at once. The caller
     * then reads whatever result had been set, which is -1 unless the reply already arrived.
     */
    private static void awaitResult(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    /**
     * 创建本地流
     *
     * @param streamName 流名
     * @return
     */
    public Stream createLocalStream(String streamName) {
        // Configures an audio-and-video stream whose bitrate starts at 1500 kbps and can vary
        // between 1200 and 1900 kbps, with 2 resolution layers encoded at once. If setting an
        // option throws, the stream is still created with the options set so far.
        i option = new i();
        try {
            // stream config
            option.b("frameResolutionType", 3);    // 流分辨率
            // 码率单位为kbps
            option.b("minBitrateKbps", 1200);    // 最小码率
            option.b("currentBitrateKbps", 1500);// 初始码率
            option.b("maxBitrateKbps", 1900);    // 最大码率
            option.b("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());    // 流类型
            option.b("numSpatialLayers", 2);    // 同时编码的分辨率层数
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.createLocalStream(option, streamName);
    }

    /**
     * Publishing requires the publish_inav_stream permission. On success the server is told status
     * 1 (agree), with no callback for the reply.
     */
    @Override
    public void publish() {
        if (isPushAvailable()) {
            super.publish();
            VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), STATUS_AGREE, null);
        } else {
            Log.e(TAG, "Do not have publish permission.");
        }
    }

    /**
     * Does nothing when no local stream exists. Otherwise it stops publishing and reports status 2
     * (leave) to the server, without a callback.
     */
    @Override
    public void unpublish() {
        if (mLocalStream == null) {
            return;
        }
        super.unpublish();
        VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), STATUS_LEAVE, null);
    }

    /**
     * Leaves the media room, then the signaling service, and then notifies the server of the
     * departure.
     */
    @Override
    public void leaveRoom() {
        super.leaveRoom();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId, mAccessToken);
    }

    /**
     * Returns without calling the callback when init has not set a room id, so the caller gets no
     * reply in that case.
     */
    public void getMembers(okhttp3.Callback callback) {
        if (TextUtils.isEmpty(mRoomId)) {
            return;
        }

        VHInteractiveApi.getRoomMember(mRoomId, mAccessToken, callback);

    }

    /**
     * 检查当前用户是否有推流权限
     *
     * @return
     */
    public boolean isPushAvailable() {
        // Both checks read the set filled by init, so they return false until init has succeeded
        // with the matching permission.
        return mPermissions != null && mPermissions.contains(publish_inav_stream);
    }

    /**
     * 检查当前用户是否有邀请互动权限
     *
     * @return
     */
    public boolean isInviteAvailable() {
        return mPermissions != null && mPermissions.contains(askfor_inav_publish);
    }

    /**
     * Bridges room events to the listener and drives automatic publishing and unpublishing around
     * the peer's stream.
     */
    private Room.RoomDelegate roomDelegate = new Room.RoomDelegate() {
        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus roomStatus) {

        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus status, String reason) {
            Log.i(TAG, "onDidError");
            if (listener != null) {
                listener.onRoomConnectError();
            }
        }

        @Override
        public void onReconnect(int currentCount, int maxCount) {
            if (listener != null) {
                listener.onRoomReconnect();
            }
        }

        @Override
        public void onDidConnect(Room room, i extra) {
            Log.i(TAG, "onDidConnect");
            if (listener != null) {
                listener.onRoomDidConnect();
            }
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {

        }

        @Override
        public void onDidAddStream(Room room, Stream stream) {
            // Streams from any user other than targetId are neither subscribed nor published
            // against.
            if (!targetId.equals(stream.userId)) {
                return;
            }
            // 流订阅
            try {
                // The "dual" option is set to 1 before subscribing. If setting it fails, the
                // stream is still subscribed without it.
                stream.streamOption.b("dual", 1);
            } catch (g e) {
                e.printStackTrace();
            }
            room.subscribe(stream);

            // The local side starts publishing once the peer's stream appears, but only if a local
            // stream exists and is not yet published. Because this goes through the overridden
            // publish, the permission check and the status-1 report apply.
            if (mLocalStream != null && !mLocalStream.isPublish) {
                publish();
            }
        }

        @Override
        public void onStreamMixed(i extra) {

        }

        @Override
        public void onDidSubscribeStream(Room room, final Stream stream) {
            if (listener != null) {
                // Posting to the main looper lets the listener attach the subscribed stream to
                // views on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDidAddStream(stream);
                    }
                });
            }
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            Log.e(TAG, "onDidUnSubscribeStream: ");
            // Losing the subscription to any stream stops local publishing and reports status 2 to
            // the server.
            unpublish();
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {

        }

        @Override
        public void onDidUpdateOfStream(Stream stream, i attributes) {

        }

        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            Log.e(TAG, "onDidRemoveStream: ");
            // Only the removal of the peer's stream ends local publishing. Removal of other users'
            // streams is ignored.
            if (targetId.equals(stream.userId)) {
                // 停止推流
                unpublish();
            }
        }
    };
}
