/*
 * Bridges a one-to-one audio/video call between an RTC room engine and a signalling message
 * channel. `login` decrypts a token, registers identity with `OtoCallClient` and fetches the room
 * token and permission list. `startSession` joins the room and starts listening for signalling
 * messages, and the room callbacks subscribe to the peer's stream and publish the local one.
 * `handleMessage` turns incoming signalling into `RoomEventListener` calls (call request, answer,
 * hang-up, join, leave, room close). The order is `login`, wait for its success callback, then
 * `startSession`, because `inavId`, `accessToken` and `inavToken` are only filled on a successful
 * login response.
 */
package com.wellebex.dr.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.d.f;
import org.d.g;
import org.d.i;

import com.wellebex.dr.sdk.OtoCallClient;
import com.wellebex.dr.sdk.api.InavApi;
import com.wellebex.dr.sdk.api.StreamHolder;
import com.wellebex.dr.sdk.callback.OperationCallback;
import com.wellebex.dr.sdk.connect.MessageListener;
import com.wellebex.dr.sdk.listener.RoomEventListener;
import com.wellebex.dr.sdk.rtc.PelvadorRtcEngine;
import com.wellebex.dr.sdk.util.DesCrypto;

public class OtoCallController extends PelvadorRtcEngine implements MessageListener {

    /**
     * Action codes passed to `sendCallAction`; the same number is sent as the status argument of
     * `InavApi.userPublishCallback`.
     */
    private static final int ACTION_PUBLISH = 1;
    private static final int ACTION_UNPUBLISH = 2;
    private static final int ACTION_SUBSCRIBE = 3;
    private static final String EVENT_INAV_CLOSE = "inav_close";
    private static final String EVENT_USER_PUBLISH_CALLBACK = "user_publish_callback";
    private static final String PERMISSION_ASKFOR_PUBLISH = "askfor_inav_publish";
    private static final String PERMISSION_PUBLISH_STREAM = "publish_inav_stream";
    private static final String TAG = "YuninOTOCall";

    /**
     * User id of the other party, or empty when unknown; it is rewritten by join/leave messages,
     * call requests and `refreshPeerUser`, and it filters which remote stream gets subscribed.
     */
    private String peerUserId = "";
    /**
     * Set from the decrypted login token and used to drop signalling messages this user sent.
     */
    private String selfUserId = "";
    private String inavId = "";
    private String accessToken = "";
    /**
     * Room join token; it stays empty until a login response with code 200, and `startSession`
     * skips joining while it is empty.
     */
    private String inavToken = "";
    /**
     * Permission names from the login response; entries are only ever added, so repeated logins
     * accumulate them, and duplicates collapse because it is a set.
     */
    private CopyOnWriteArraySet<String> permissions = new CopyOnWriteArraySet<>();
    private i loginInfo = null;
    private RoomEventListener listener;
    /**
     * Posts listener callbacks to the UI thread, since the network callbacks arrive on another
     * thread.
     */
    private Handler mainHandler;

    public void setListener(RoomEventListener listener) {
        this.listener = listener;
    }

    @Override
    public String getInavId() {
        return inavId;
    }

    /**
     * Field initializers run after the superclass constructor returns, so this delegate does not
     * exist yet inside `super(context, true)`. That is why the constructor registers it
     * afterwards.
     */
    private Room.RoomDelegate roomDelegate = new Room.RoomDelegate() {
        @Override
        public void onDidConnect(Room room, i jsonObject) {
            Log.i(TAG, "onDidConnect");
            if (listener != null) {
                listener.onRoomDidConnect();
            }
        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus vhRoomError, String error) {
            Log.i(TAG, "onDidError");
            if (listener != null) {
                listener.onRoomConnectError();
            }
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            Log.i(TAG, "onDidPublishStream: ");
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            Log.i(TAG, "onDidUnPublishStream: ");
        }

        @Override
        public void onDidSubscribeStream(Room theRoom, Stream theStream) {

            // The stream is wrapped here on the callback thread, and only the listener call is
            // moved to the main looper.
            final StreamHolder holder = new StreamHolder(theStream);
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDidAddStream(holder);
                    }
                });
            }
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            Log.i(TAG, "onDidUnSubscribeStream: ");
            // Losing the subscription to the remote stream also stops and reports the local
            // stream.
            unpublish();//主动断线
        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus vhRoomStatus) {
            Log.i(TAG, "onDidChangeStatus: ");
        }

        @Override
        public void onDidAddStream(Room room, Stream stream) {

            // Streams from anyone other than the current peer are ignored; with `peerUserId`
            // empty, no stream matches.
            if (peerUserId.equals(stream.userId)) {
                try {
                    // The `dual` option is set to 1 before subscribing; a failure is only printed
                    // and the subscribe still happens.
                    stream.streamOption.b("dual", 1);
                } catch (g jsonError) {
                    jsonError.printStackTrace();
                }
                room.subscribe(stream);
                // The local stream is published once the peer's stream appears, and only if a
                // local stream was created and is not already published.
                if (OtoCallController.this.stream != null && !OtoCallController.this.stream.isPublish) {
                    publish();
                }
            }

        }

        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            Log.i(TAG, "onDidRemoveStream: ");
            // Only removal of the peer's stream ends the local publish; other users' streams
            // leaving are ignored.
            if (peerUserId.equals(stream.userId)) {
                unpublish();
            }
        }

        @Override
        public void onDidUpdateOfStream(Stream stream, i jsonObject) {
            Log.i(TAG, "onDidUpdateOfStream: ");
        }

        @Override
        public void onReconnect(int i, int i1) {
            if (listener != null) {
                listener.onRoomReconnect();
            }
        }

        @Override
        public void onStreamMixed(i jsonObject) {
            Log.i(TAG, "onStreamMixed: ");
        }
    };

    public OtoCallController(Context context) {
        super(context, true);
        // Registered here rather than passed to super, for the initialization-order reason noted
        // on `roomDelegate`.
        setRoomDelegate(roomDelegate);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int code) {
        // State changes reported with any code other than 1 are not forwarded, and neither are
        // states outside the three cases.
        if (listener != null && code == 1) {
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
            }
        }
    }

    @Override
    public void handleMessage(String msg) {
        // Without a listener nothing is parsed, so peer tracking from join/leave messages also
        // stops while no listener is set.
        if (TextUtils.isEmpty(msg) || listener == null) {
            return;
        }
        try {
            i json = new i(msg);
            String eventName = json.r("event");
            // Call-control messages: the sender is `userId`, `inavEvent` says what happened, and
            // `toUserId` is the addressee.
            if (eventName.equals("Inav")) {//语音通话过程中得状态回调<比如挂断啊之类的>
                i data = json.p("data");
                String userId = json.r("third_party_user_id");
                String inavEvent = data.h("inav_event");


                String toUserId = data.r("third_party_user_id");

                // Echoes of this user's own actions are skipped.
                if (!this.selfUserId.equals(userId)) { //自己动作过滤掉
                    switch (inavEvent) {
                        case EVENT_USER_PUBLISH_CALLBACK:
                            // Answer states count only when they come from the current peer:
                            // status 1 answered, 2 hung up, 3 declined; any other value is
                            // ignored.
                            if (userId.equals(peerUserId)) {
                                int status = data.n("status");
                                if (status == 1) {//接听
                                    listener.onOTOPositiveAnswer();
                                } else if (status == 2) {// 挂断
                                    listener.onOTOCallEnd();
                                } else if (status == 3) {// 应答否
                                    listener.onOTONegativeAnswer();
                                }
                            }
                            break;
                        case PERMISSION_ASKFOR_PUBLISH:
                            // A publish request counts as an incoming call only when addressed to
                            // this user, and its sender becomes the peer.
                            if (this.selfUserId.equals(toUserId)) {
                                listener.onOTOCall(userId);
                                // Recording the caller here lets a later `onDidAddStream`
                                // subscribe to that caller's stream.
                                peerUserId = userId;

                            }
                            break;
                    }
                }
            } else if (TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(json.r("text"))) {//聊天和进出房间消息

                // Chat and presence messages carry URL-encoded text, which is decoded as UTF-8 and
                // parsed again.
                String text = URLDecoder.decode(json.r("text"), "UTF-8");
                i textJson = new i(text);

                String userId = textJson.r("third_party_user_id");
                String event = textJson.r("event");

                // A join by another user makes that user the peer, and a leave clears the peer, so
                // with several visitors the last one to join or leave decides.
                if (!this.selfUserId.equals(userId) && "Join".equals(event)) {
                    Log.i(TAG, "onEnter: ");
                    peerUserId = userId;
                    listener.onEnter(userId);
                } else if (!this.selfUserId.equals(userId) && "Leave".equals(event)) {
                    Log.i(TAG, "onLeave: ");
                    peerUserId = "";
                    listener.onLeave(userId);
                }
            }
            // Checked for every message, whichever branch ran above; an `inav_close` in a
            // `service_room` message tells the listener the room was closed.
            if ("service_room".equals(json.r("service_type"))) {
                if (!"".equals(json.r("data"))) {

                    i data = new i(json.r("data"));
                    if (EVENT_INAV_CLOSE.equals(data.r("inav_event"))) {
                        listener.onRoomClose();
                    }
                }

            }
        } catch (g jsonError) {
            jsonError.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void login(String token, final OperationCallback callback) {
        try {
            // Either a thrown exception or a null result aborts login and sends failure -1 to the
            // callback on the main thread.
            loginInfo = DesCrypto.decrypt(token, null);
        } catch (Exception e) {
            // `subscribe` here only posts the login-failure message to the callback.
            subscribe(callback);
            return;
        }
        if (loginInfo == null) {
            subscribe(callback);
            return;
        }
        // Identity is saved before the network request, so `selfUserId` and `OtoCallClient` are
        // set even if the request later fails.
        selfUserId = loginInfo.r("user_id");
        saveLoginInfo(loginInfo);

        // A network failure reports error "-1" under log event 2007 and gives the callback -1. A
        // non-200 code passes the server's code and message, and unparsable data gives -1 and
        // reports "-2".
        InavApi.getInavInfo(loginInfo.r("inav_id"), loginInfo.r("access_token"), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2007", false, null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(-1, "error network,please try later！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the OkHttp callback thread; only the parsed result handling
                // is posted to the main thread.
                final String body = response.body().string();

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            i json = new i(body);
                            String msg = json.r("msg");
                            int code = json.n("code");

                            if (code == 200) {
                                // Room id and access token are taken from the decrypted token, not
                                // from the response, and only once the server accepts the login.
                                inavId = loginInfo.r("inav_id");
                                accessToken = loginInfo.r("access_token");
                                i data = json.p("data");
                                inavToken = data.h("inav_token");
                                f permissionArray = data.o("permission");
                                // A missing or empty permission list leaves the set unchanged, so
                                // the publish and ask-for-publish checks fail.
                                if (permissionArray != null && permissionArray.a() > 0) {
                                    for (int i = 0; i < permissionArray.a(); i++) {
                                        permissions.add((String) permissionArray.a(i));
                                    }

                                }
                                // The room id is stored in `LogInfo` before the report log is
                                // built from it, so reports carry this room.
                                LogInfo.getInstance().roomId = inavId;
                                setReportLog(new i(LogInfo.getInstance().toString()));
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                LogReporter.getInstance().onCollection("2007", null);
                            } else {
                                if (callback != null) {
                                    callback.onFailure(code, msg);
                                }
                                LogReporter.getInstance().setErr(code + ":" + msg);
                                LogReporter.getInstance().onCollection("2007", false, null);
                            }
                        } catch (g e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure(-1, "Request data exception");
                            }
                            LogReporter.getInstance().setErr("-2");
                            LogReporter.getInstance().onCollection("2007", false, null);
                        }
                    }
                });

            }
        });
    }

    /**
     * Copies app id and user id into the shared `OtoCallClient` and starts its service only if it
     * is not ready yet.
     */
    private void saveLoginInfo(i loginInfo) {
        OtoCallClient.getInstance().appId = loginInfo.r("app_id");
        OtoCallClient.getInstance().thirdPartyUserId = loginInfo.r("user_id");
        if (!OtoCallClient.getInstance().isServiceReady()) {
            OtoCallClient.getInstance().init(context);

        }


    }

    public void fetchRoomInfo(Callback callback) {

        // With no room id (login not finished) no request is made and the callback is never
        // called.
        if (!TextUtils.isEmpty(inavId)) {
            InavApi.getInavUserList(inavId, accessToken, callback);
        }


    }

    /**
     * Picks the first listed user who is not this user as the peer. For lists [self, B], the first
     * pass sets the peer to "" and the second sets B and stops. A list holding only self clears
     * the peer, and an empty list, a non-200 code or a failure leaves it unchanged.
     */
    private void refreshPeerUser() {
        fetchRoomInfo(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    i json = new i(body);
                    int code = json.n("code");
                    if (code == 200) {
                        i data = json.p("data");
                        f array = data.o("lists");

                        if (array != null && array.a() > 0) {

                            for (int i = 0; i < array.a(); i++) {
                                i userInfo = array.f(i);
                                String thirdPartyUserId = userInfo.h("third_party_user_id");
                                if (!selfUserId.equals(thirdPartyUserId)) {
                                    peerUserId = thirdPartyUserId;
                                    break;
                                }
                                peerUserId = "";

                            }
                        }
                    }
                } catch (g e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    public void startSession() {
        // Joining needs the token from a successful login; the listener registration and peer
        // refresh below run either way.
        if (!TextUtils.isEmpty(inavToken)) {
            super.joinRoom(inavToken, "");
        }
        // Registering here routes signalling messages and connection states into `handleMessage`
        // and `onConnectStateChanged`.
        OtoCallClient.getInstance().addListener(this);

        refreshPeerUser();
    }

    @Override
    public void leave() {
        // Leaves the room first, then stops receiving signalling, then tells the server this user
        // left the room.
        super.leave();
        OtoCallClient.getInstance().removeListener(this);
        InavApi.leaveInav(inavId, accessToken);
    }


    public int askForPublish() {
        final int code[] = {-1};
        // Without the `askfor_inav_publish` permission no request is sent and -1 is returned; the
        // request goes to whoever `peerUserId` holds at call time.
        if (hasAskForPublishPermission()) {

            InavApi.askforInavPublish(inavId, accessToken, peerUserId, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String body = response.body().string();
                        try {
                            i json = new i(body);
                            int c = json.n("code");
                            if (c == 200) {
                                code[0] = 1; //成功
                            }
                        } catch (g e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-200 responses are closed without reading; 200 responses are closed
                        // by `string()`.
                        response.close();
                    }
                }
            });
        }
        return code[0];

    }

    public int publishStream() {
        return sendCallAction(ACTION_PUBLISH);
    }


    public int toggleStream() {
        return toggleStreamState();
    }


    public int switchStream() {
        return toggleStreamState();
    }

    private int toggleStreamState() {
        // A published stream gives `ACTION_UNPUBLISH` (2); otherwise `ACTION_SUBSCRIBE` (3), which
        // also takes the unpublish branch in `sendCallAction`. `toggleStream` and `switchStream`
        // share this.
        int action = OtoCallController.this.stream != null && OtoCallController.this.stream.isPublish ? ACTION_UNPUBLISH : ACTION_SUBSCRIBE;
        return sendCallAction(action);
    }


    public StreamHolder createLocalStream() {
        i holderOptions = new i();
        try {
            // 1280x720 audio-and-video options; if setting them throws, the stream is still
            // created with whatever options were already set.
            holderOptions.b("videoWidth", 1280);
            holderOptions.b("videoHeight", 720);
            holderOptions.b("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Stream stream = super.createStream(holderOptions, "");
        StreamHolder localStream = new StreamHolder(stream);
        return localStream;
    }

    @Override
    public void destroy() {

        super.destroy();

    }

    @Override
    public void publish() {
        // Without `publish_inav_stream` permission nothing is published and nothing is reported;
        // otherwise status 1 is reported with the local stream id.
        if (hasPublishPermission()) {
            super.publish();
            InavApi.userPublishCallback(inavId, accessToken, "" + stream.streamId, 1, null);
        } else {
            Log.e(TAG, "Do not have publish permission.");
        }
    }

    @Override
    public void unpublish() {
        super.unpublish();
        // Status 2 is reported only when a local stream exists; the engine unpublish runs
        // regardless.
        if (stream != null) {
            InavApi.userPublishCallback(inavId, accessToken, "" + stream.streamId, 2, null);
        }
    }

    /**
     * Calls the engine's publish or unpublish directly, so the permission check in this class's
     * `publish` does not apply, and then reports `action` (1, 2 or 3) with the local stream id.
     */
    private int sendCallAction(int action) {
        final int code[] = {-1};

        // Only `ACTION_PUBLISH` publishes; both 2 and 3 unpublish, and they differ only in the
        // value reported.
        if (action == ACTION_PUBLISH) {
            super.publish();
        } else {

            super.unpublish();
        }
        InavApi.userPublishCallback(inavId, accessToken, "" + stream.streamId, action, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String body = response.body().string();
                    try {
                        i json = new i(body);
                        int c = json.n("code");
                        if (c == 200) {
                            code[0] = 1; //成功
                        }
                    } catch (g e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
        return code[0];

    }

    public boolean hasPublishPermission() {
        // True only after a login response listed `publish_inav_stream`.
        return permissions != null && permissions.contains(PERMISSION_PUBLISH_STREAM);
    }

    public boolean hasAskForPublishPermission() {
        return permissions != null && permissions.contains(PERMISSION_ASKFOR_PUBLISH);
    }

    /**
     * Posts the fixed initialization-failure message with code -1 to the callback on the main
     * thread; a null callback is skipped.
     */
    private void subscribe(final OperationCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(-1, "初始化双录失败");
                }
            }
        });

    }
}
