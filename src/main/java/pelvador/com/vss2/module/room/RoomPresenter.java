/*
 * Runs one live-room session. enterRoom stores the token and room id, then loads room data in a
 * chain of HTTP posts (room info, then attributes, then user status), joins the VHIM channel,
 * reports device state and may request the role access list. Most other methods post form requests
 * to VSS endpoints, using default params built from the stored token and room id, and often check
 * a role permission or room entry first. Incoming IM messages go through MsgListener, which sorts
 * them by service type and message type, updates ban flags on the cached roomInfo, and sends a
 * MessageData to every registered listener. leaveRoom leaves the channel and clears the listeners,
 * room info, token and room id.
 */
package pelvador.com.vss2.module.room;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.ims.VHIM;
import com.pelvador.message.ConnectServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.d.f;
import org.d.g;
import org.d.i;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.data.MessageData;
import pelvador.com.vss2.data.ResponseAttributes;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.ResponseJe;
import pelvador.com.vss2.data.ResponsePushInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.data.ResponseScrollingInfo;
import pelvador.com.vss2.data.ResponseUserStatus;
import pelvador.com.vss2.data.UserInfoData;
import pelvador.com.vss2.data.VssMessageAnnouncementData;
import pelvador.com.vss2.data.VssMessageChatData;
import pelvador.com.vss2.data.VssMessageLotteryData;
import pelvador.com.vss2.data.VssMessageQuestionData;
import pelvador.com.vss2.data.VssMessageSignData;
import pelvador.com.vss2.module.role.VssRoleManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;
import pelvador.com.vss2.net.VssNetCallback;
import pelvador.com.vss2.utils.VHJSON;
import pelvador.com.vss2.utils.exception.ApiException;
import pelvador.com.vss2.utils.exception.CustomException;
import pelvador.com.vss2.utils.rxutils.BasePresenter;

/**
 * Room presenter that shares the static vssToken and roomId, plus the cached roomInfo, across its
 * request methods and the message listener; enterRoom must run before the methods that read them.
 */
class RoomPresenter extends BasePresenter implements IRoomPresenter {
    /**
     * Receives connection-state changes forwarded from the IM channel; setVssCallBackLister stores
     * it only while im exists.
     */
    private IVssCallBackListener vssCallBackLister;
    private final String TAG = "RoomPresenter";
    /**
     * IM channel for the current room; enterRoom creates it when none exists and leaveRoom leaves
     * it and sets it back to null.
     */
    private VHIM im;
    /**
     * Listeners that receive every dispatched message. Adding the same listener twice makes it
     * receive each message twice, and leaveRoom empties the list.
     */
    private List<IVssMessageListener> messageListerList = new ArrayList<>();


    /**
     * Returns the cached room info. It is null before getRoomInfo succeeds and again after
     * leaveRoom.
     */
    public ResponseRoomInfo getInfo() {
        return roomInfo;
    }

    /**
     * Posts room/get and, on a 200 response with data, fetches attributes and then user status
     * before reporting success. Failures of those two follow-up calls do not fail the whole call:
     * each is replaced by an empty object, so every inner branch ends in
     * callBack.onSuccess(roomInfo).
     */
    private void getRoomInfo(String vssToken, final String roomId, final CallBack<ResponseRoomInfo> callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 2);
        vssBaseModel = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("room/get"))
                .build();
        VHNetApi.getNetApi().doPost(request, new IVHNetCallback() {


            @Override
            public void onFailure(VHNetResponse response, Exception e) {
                // Network failures are turned into an ApiException from the response code and
                // exception, and its code and message are passed on.
                if (callBack != null) {
                    ApiException apiException = CustomException.handleException(response.getResponseCode(), e);
                    callBack.onError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            public void response(VHNetResponse response) {

                // A missing response or an empty body goes to the "room data error" branch at the
                // bottom instead of being parsed.
                if (response != null && !TextUtils.isEmpty(response.getResult())) {

                    // The body is parsed with ResponseRoomInfo as the data type, and only code 200
                    // counts as success. Any other code is passed on with the server message.
                    ResponseJe responseJe = new ResponseJe<>(response.getResult(), ResponseRoomInfo.class);
                    if (responseJe.getCode() == 200) {
                        // roomInfo is assigned here, before enterRoom's success handler assigns it
                        // again, because getUserStatus reads the third-party user id from roomInfo
                        // while this chain is still running.
                        roomInfo = (ResponseRoomInfo) responseJe.getData();
                        if (roomInfo == null) {
                            callBack.onError(-1, "房间信息加载失败");
                            return;
                        }

                        // Starts from the user JSON stored in the SDK and overlays the room's user
                        // id and role. If parsing yields null, an empty UserInfoData is used
                        // instead.
                        String userJson = PelvadorSDK.getInstance().getmUserInfo();
                        UserInfoData userInfoData = VHJSON.parseObject(userJson, UserInfoData.class);

                        if (userInfoData == null) {
                            userInfoData = new UserInfoData();
                        }
                        userInfoData.setThird_party_user_id(roomInfo.getThird_party_user_id());
                        userInfoData.setRole_name(roomInfo.getRole_name());
                        // The device type "3" and device status "1" are fixed values written on
                        // every entry.
                        userInfoData.setDevice_type("3");
                        userInfoData.setDevice_status("1");
                        // A final copy so that the nested anonymous callbacks can update and store
                        // the same user object.
                        final UserInfoData finalUserInfo = userInfoData;
                        // Attributes must be set on roomInfo before the user status request, and
                        // the user info is stored in VssSdk only at the end of the chain, together
                        // with the ban flag.
                        getAttributes(new CallBack<ResponseAttributes>() {
                            @Override
                            public void onSuccess(ResponseAttributes data) {
                                roomInfo.setAttributes(data);
                                getUserStatus(new CallBack<ResponseUserStatus>() {
                                    @Override
                                    public void onSuccess(ResponseUserStatus data) {

                                        // A null status leaves roomInfo's user status as it was
                                        // and keeps whatever ban flag came from the stored user
                                        // JSON.
                                        if (data == null) {
                                            VssSdk.getInstance().setUserInfo(finalUserInfo);
                                            callBack.onSuccess(roomInfo);
                                            return;
                                        }
                                        roomInfo.setUserStatus(data);
                                        // The ban flag from the server is copied onto the stored
                                        // user info so that VssSdk reflects it.
                                        finalUserInfo.setIs_banned(data.getIs_banned());
                                        VssSdk.getInstance().setUserInfo(finalUserInfo);
                                        callBack.onSuccess(roomInfo);
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        // On a status error the user is treated as not banned, and
                                        // an empty status object is set so later code that reads
                                        // getUserStatus gets an object.
                                        roomInfo.setUserStatus(new ResponseUserStatus());
                                        finalUserInfo.setIs_banned("0");
                                        VssSdk.getInstance().setUserInfo(finalUserInfo);
                                        callBack.onSuccess(roomInfo);
                                    }
                                });
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                // On an attributes error an empty attributes object is set, so the
                                // all_banned updates in dealMessage have an object to write to.
                                // The status request still runs.
                                roomInfo.setAttributes(new ResponseAttributes());
                                getUserStatus(new CallBack<ResponseUserStatus>() {
                                    @Override
                                    public void onSuccess(ResponseUserStatus data) {

                                        if (data == null) {
                                            VssSdk.getInstance().setUserInfo(finalUserInfo);
                                            callBack.onSuccess(roomInfo);
                                            return;
                                        }
                                        roomInfo.setUserStatus(data);
                                        finalUserInfo.setIs_banned(data.getIs_banned());
                                        VssSdk.getInstance().setUserInfo(finalUserInfo);
                                        callBack.onSuccess(roomInfo);
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        roomInfo.setUserStatus(new ResponseUserStatus());
                                        finalUserInfo.setIs_banned("0");
                                        VssSdk.getInstance().setUserInfo(finalUserInfo);
                                        callBack.onSuccess(roomInfo);
                                    }
                                });
                            }
                        });
                    } else {
                        if (callBack != null) {
                            callBack.onError(responseJe.getCode(), responseJe.getMsg());
                        }
                    }
                } else {
                    callBack.onError(-1, "room data error");
                }
            }
        });
    }

    /**
     * Fails with "NO enter room" unless enterRoom has stored both a token and a room id. The
     * request body is built from those stored static values.
     */
    public void roomGetPushInfo(String vssToken, CallBack<ResponsePushInfo> responsePushInfoCallBack) {
        if (TextUtils.isEmpty(RoomPresenter.vssToken) || TextUtils.isEmpty(roomId)) {
            if (responsePushInfoCallBack != null) {
                responsePushInfoCallBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> vssBaseModel = getDefaultParam(RoomPresenter.vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("room/get-push-info"))
                .build();
        // The VssNetCallback built with a class parses the response data into ResponsePushInfo
        // before passing it to the callback.
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(responsePushInfoCallBack, ResponsePushInfo.class));
    }

    @Override
    public void roomStartLive(CallBack<String> callBack) {
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("room/start-live"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void setKicked(String receiveAccountId, String status, CallBack callBack) {
        if (!VssRoleManager.getInstance().canChatKickOut()) {
            if (callBack != null) {
                callBack.onError(1001, "没有踢出或取消踢出权限");
            }
            Log.e(TAG, "没有踢出或取消踢出权限");
            return;
        }
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 4);
        vssBaseModel.put("receive_account_id", receiveAccountId);
        vssBaseModel.put("status", status);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("inav/set-kicked"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void setMainScreen(String receiveJoinId, String joinId, CallBack callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 4);
        vssBaseModel.put("receive_join_id", receiveJoinId);
        vssBaseModel.put("join_id", joinId);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("inav/set-main-screen"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void setDocPermission(String receiveJoinId, String joinId, CallBack callBack) {
        if (!VssRoleManager.getInstance().canDocwhiteBoard()) {
            if (callBack != null) {
                callBack.onError(1001, "没有设置文档白板权限权限");
            }
            return;
        }
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 4);
        vssBaseModel.put("receive_join_id", receiveJoinId);
        vssBaseModel.put("join_id", joinId);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("inav/set-doc-permission"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void sendNotice(String content, CallBack callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(null, roomId, 2);
        vssBaseModel.put("content", content);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("inav/send-notice"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void getUserStatus(CallBack<ResponseUserStatus> callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 3);
        vssBaseModel.put("account_id", roomInfo.getThird_party_user_id());
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("inav/get-user-status"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponseUserStatus.class));
    }


    @Override
    public void roomEndLive(CallBack<String> responseChatInfoCallBack) {
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (responseChatInfoCallBack != null) {
                responseChatInfoCallBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("room/end-live"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(responseChatInfoCallBack));
    }


    @Override
    public void roomSwitchDoc(String status, CallBack callBack) {
        if (!VssRoleManager.getInstance().canDocSwitch()) {
            if (callBack != null) {
                callBack.onError(1001, "没有文档开关控制权限");
            }
            Log.e(TAG, "没有文档开关控制权限");
            return;
        }
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 3);
        vssBaseModel.put("status", status);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("room/switch-doc"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }


    @Override
    public void leaveRoom() {
        if (im != null) {
            im.leave();
            im = null;
        }
        messageListerList.clear();
        roomInfo = null;
        vssToken = null;
        roomId = null;
    }

    @Override
    public void enterRoom(String token, String roomId, CallBack callBack) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "data error");
            }
            return;
        }
        RoomPresenter.vssToken = token;
        RoomPresenter.roomId = roomId;
        getRoomInfo(vssToken, RoomPresenter.roomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo data) {
                roomInfo = data;
                // A channel is created only when none exists, so calling enterRoom again without
                // leaveRoom keeps the first channel and its listeners.
                if (im == null) {
                    im = new VHIM(data.getChannel_id(), data.getPaas_access_token());
                    im.setOnMessageListener(new MsgListener());
                    im.setOnConnectChangedListener(new PelvadorConnectService.OnConnectStateChangedListener() {
                        @Override
                        public void onStateChanged(ConnectServer.State state, int reoconnetTimes) {
                            // Connection changes are forwarded only when a listener has been set.
                            // The state and reconnect count are passed through unchanged.
                            if (vssCallBackLister != null) {
                                vssCallBackLister.onStateChanged(state, reoconnetTimes);
                            }
                        }
                    });
                    im.join();
                }
                // Device status "1" is reported when both camera and microphone are granted and
                // "2" otherwise, always with type "1" and no callback.
                if (isGrantExternal(VssSdk.getInstance().mContext)) {
                    setDevice("1", "1", null);
                } else {
                    setDevice("2", "1", null);
                }
                // The access list is requested only when isOpenRole is false. Its result is not
                // used here, and an error is only logged.
                if (!VssRoleManager.getInstance().isOpenRole()) {
                    VssRoleManager.getInstance().getAccessList(roomInfo.getThird_party_user_id(), roomInfo.getRole_name(), new CallBack<List<Integer>>() {
                        @Override
                        public void onSuccess(List<Integer> data) {

                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            Log.e(TAG, "getAccessList onError:   " + msg);
                        }
                    });
                }
                // The caller's success fires right after the device and access-list requests are
                // sent, not after they finish.
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors whose message contains "Can not perform" are dropped without any
                // callback, so the caller hears nothing in that case.
                if (msg != null && msg.contains("Can not perform")) {
                    return;
                }
                if (callBack != null) {
                    callBack.onError(errorCode, msg);
                }
            }
        });

    }

    /**
     * Returns true below API 23. From API 23 on, it returns true only when both CAMERA and
     * RECORD_AUDIO are granted; for example, camera granted but microphone denied returns false.
     */
    public static boolean isGrantExternal(Context context) {
        // API 23 及以上才检查运行时权限
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED
                    || checkCallPhonePermission2 != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        } else {
            return true;
        }

    }

    @Override
    public void setVssCallBackLister(IVssCallBackListener vssCallBackLister) {
        if (im != null) {
            this.vssCallBackLister = vssCallBackLister;
        } else {
            Log.e(TAG, "No enter room");
        }
    }


    @Override
    public void getScrollingInfo(CallBack<ResponseScrollingInfo> callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("scrolling/info"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponseScrollingInfo.class));
    }

    @Override
    public void getAttributes(CallBack<ResponseAttributes> callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("room/get-attributes"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponseAttributes.class));
    }

    /**
     * Reports a device status and type for the stored room. callBack may be null, which is how
     * enterRoom calls it.
     */
    public void setDevice(String status, String type, CallBack callBack) {
        HashMap<String, String> vssBaseModel = getDefaultParam(vssToken, roomId, 4);
        vssBaseModel.put("status", status);
        vssBaseModel.put("type", type);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(vssBaseModel)
                .setUrl(createVssUrl("inav/set-device"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void sendMsg(String msg, String type, final CallBack callBack) {
        if (TextUtils.isEmpty(type)) {
            type = "text";
        }
        if (im != null) {
            if ("service_custom".equals(type)) {
                im.sendCustomMsg(msg, new VHIM.Callback() {
                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(errorCode, msg);
                        }
                    }
                });
            } else {
                im.sendMsg(msg, type, new VHIM.Callback() {
                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(errorCode, msg);
                        }
                    }
                });
            }
        } else {
            if (callBack != null) {
                callBack.onError(-1, "初始化失败");
            }
        }
    }

    @Override
    public void sendImageMsg(String text, List<String> imageUrlList, final CallBack callBack) {
        if (im != null) {
            im.sendImageText(text, imageUrlList, new VHIM.Callback() {
                @Override
                public void onSuccess() {
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onError(errorCode, msg);
                }
            });
        } else {
            if (callBack == null) {
                return;
            }
            callBack.onError(-1, "初始化失败");
        }
    }

    @Override
    public void setVssMessageListener(IVssMessageListener iVssMessageListener) {
        messageListerList.add(iVssMessageListener);
    }

    public void removeVssMessageListener(IVssMessageListener iVssMessageListener) {
        // Removes only the first matching entry, so a listener added twice stays registered once.
        messageListerList.remove(iVssMessageListener);
    }

    /**
     * Turns raw IM payloads into typed MessageData and keeps the cached roomInfo ban flags in step
     * with ban messages.
     */
    class MsgListener implements VHIM.OnMessageListener {
        /**
         * Channel status strings are ignored.
         */
        @Override
        public void onChannelStatus(String s) {

        }

        @Override
        public void onMessage(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                ResponseImMessageInfo responseChatInfo = VHJSON.parseObject(msg, ResponseImMessageInfo.class);
                if (TextUtils.isEmpty(responseChatInfo.getData()) || TextUtils.isEmpty(responseChatInfo.getService_type())) {
                    return;
                }
                dealMessage(responseChatInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Each listener gets its own new MessageData holding the type, the payload and the raw
         * message. Null entries in the list are skipped.
         */
        private void sendMessage(String type, Object data, ResponseImMessageInfo vssMessageData) {
            if (messageListerList != null && messageListerList.size() > 0) {
                for (IVssMessageListener iVssMessageListener : messageListerList) {
                    if (iVssMessageListener != null) {
                        iVssMessageListener.onMessage(new MessageData<>(type, data, vssMessageData));
                    }
                }
            }
        }

        /**
         * The optional context string is parsed first. If parsing it throws g, the whole message
         * is dropped without being dispatched.
         */
        private void dealMessage(ResponseImMessageInfo responseChatInfo) {
            i context = null;
            try {
                if (!TextUtils.isEmpty(responseChatInfo.getContext())) {
                    context = new i(responseChatInfo.getContext());
                }
            } catch (g e) {
                e.printStackTrace();
                return;
            }
            // type stays "-1" and data stays null when building data or reading its type throws.
            String type = "-1";
            i data = null;
            try {
                try {
                    data = new i(responseChatInfo.getData());
                    type = data.r("type");
                } catch (Exception e) {
                    data = null;
                }
                // Maps service_type to a code. An unknown service type keeps -1 and falls to the
                // default branch, which forwards the raw message under the type read from data.
                int service_code = -1;
                String service_type = responseChatInfo.getService_type();
                switch (service_type) {
                    case "service_im":
                        service_code = 0;
                        break;
                    case "service_custom":
                        service_code = 1;
                        break;
                    case "service_online":
                        service_code = 2;
                        break;
                    case "service_room":
                        service_code = 3;
                        break;
                }
                switch (service_code) {
                    case 0:
                        // Maps the IM message type to a code. Unlisted types keep -1 and are
                        // forwarded raw by the default case.
                        int type_code = -1;
                        switch (type) {
                            case "disable":
                                type_code = 0;
                                break;

                            case "permit":
                                type_code = 1;
                                break;

                            case "disable_all":
                                type_code = 2;
                                break;

                            case "permit_all":
                                type_code = 3;
                                break;

                            case "image":
                                type_code = 4;
                                break;

                            case "text":
                                type_code = 5;
                                break;

                        }
                        switch (type_code) {
                            case 0:
                                // For "disable", the cached user status is marked banned "1" only
                                // when target_id equals the current user's id. The message is then
                                // forwarded with a null payload.
                                String target_id = data.r("target_id");
                                if (roomInfo != null && TextUtils.equals(roomInfo.getThird_party_user_id(), target_id)) {
                                    roomInfo.getUserStatus().setIs_banned("1");
                                }
                                sendMessage(type, null, responseChatInfo);
                                break;
                            case 1:
                                // "permit" clears the ban flag to "0" under the same target match
                                // as "disable".
                                target_id = data.r("target_id");
                                if (roomInfo != null && TextUtils.equals(roomInfo.getThird_party_user_id(), target_id)) {
                                    roomInfo.getUserStatus().setIs_banned("0");
                                }
                                sendMessage(type, null, responseChatInfo);
                                break;
                            case 2:
                                // The all-banned flag applies to the whole room, so it is updated
                                // for every user.
                                if (roomInfo != null) {
                                    roomInfo.getAttributes().setAll_banned("1");
                                }
                                sendMessage(type, null, responseChatInfo);
                                break;
                            case 3:
                                // "permit_all" resets the room-wide flag to "0", matching the
                                // update made for "disable_all".
                                if (roomInfo != null) {
                                    roomInfo.getAttributes().setAll_banned("0");
                                }
                                sendMessage(type, null, responseChatInfo);
                                break;
                            case 4:
                            case 5:

                                // Image and text messages both become a VssMessageChatData, and
                                // sender fields are read only when a context exists.
                                VssMessageChatData vssMessageChatData = new VssMessageChatData();
                                List<ResponseChatInfo.ContextBean.AtListBean> atlist = new ArrayList();
                                if (context != null) {
                                    vssMessageChatData.setAvatar(context.r("avatar"));
                                    vssMessageChatData.setRoom_id(context.r("room_id"));
                                    vssMessageChatData.setRoleName(context.r("role_name"));
                                    // The nickname is read from "nickname" and falls back to
                                    // "nick_name" when that is empty.
                                    if (!TextUtils.isEmpty(context.r("nickname"))) {
                                        vssMessageChatData.setNickname(context.r("nickname"));
                                    }

                                    if (TextUtils.isEmpty(vssMessageChatData.getNickname())) {
                                        vssMessageChatData.setNickname(context.r("nick_name"));
                                    }
                                    // A reply is parsed only when the trimmed replyMsg starts with
                                    // "{". For example, text like "ok" or a string starting with
                                    // "[" leaves the reply unset.
                                    String replyStr = context.r("replyMsg").trim();
                                    if (!TextUtils.isEmpty(replyStr) && !replyStr.startsWith("[") && replyStr.startsWith("{")) {
                                        VssMessageChatData.ReplyMsgBean replyMsgBean = VHJSON.parseObject(replyStr, VssMessageChatData.ReplyMsgBean.class);
                                        vssMessageChatData.setReplyMsg(replyMsgBean);
                                    }
                                    // A non-empty atList replaces the empty default list. That
                                    // list is used below to rewrite mentions in the text.
                                    f f4 = context.o("atList");
                                    if (f4 != null && f4.a() > 0) {
                                        // 为了获取泛型的Type
                                        atlist = VHJSON.parseObject(f4.toString(),
                                                new ArrayList<ResponseChatInfo.ContextBean.AtListBean>() {}.getClass());
                                        vssMessageChatData.setAtlist(atlist);
                                    }
                                }
                                // Each entry of image_urls is turned into a string and kept in
                                // order. The list is set only when the key is present.
                                f f4 = data.o("image_urls");
                                if (f4 != null) {
                                    List<String> image_urls = new ArrayList<>();
                                    for (int i = 0; i < f4.a(); i++) {
                                        String url = f4.a(i).toString();
                                        image_urls.add(url);
                                    }
                                    vssMessageChatData.setImage_urls(image_urls);
                                }

                                vssMessageChatData.setTime(responseChatInfo.getDate_time());
                                vssMessageChatData.setType(type);

                                // Each "***Name" mention becomes "@Name". For example, "hi ***Ann"
                                // with Ann in atList becomes "hi @Ann".
                                String content = data.r("text_content");
                                if (atlist.size() > 0) {
                                    for (ResponseChatInfo.ContextBean.AtListBean atListBean : atlist) {
                                        content = content.replace("***" + atListBean.getNickName(), "@" + atListBean.getNickName());
                                    }
                                }
                                vssMessageChatData.setText_content(content);
                                vssMessageChatData.setImage_url(data.r("image_url"));
                                vssMessageChatData.setUserId(responseChatInfo.getSender_id());
                                // A message counts as the user's own when its sender id equals the
                                // third-party user id in the cached roomInfo.
                                vssMessageChatData.setMy(responseChatInfo.getSender_id().equals(roomInfo.getThird_party_user_id()));
                                sendMessage(type, vssMessageChatData, responseChatInfo);
                                break;
                            default:
                                // Other service_im types are forwarded with the raw message as the
                                // payload.
                                sendMessage(type, responseChatInfo, responseChatInfo);
                                break;
                        }
                        break;
                    case 1:
                        // Custom messages are shown as "text" chat with event "custom_broadcast".
                        // The raw data string becomes the text, and they are dispatched under
                        // "service_custom" instead of the type read from data.
                        VssMessageChatData vssMessageChatData = new VssMessageChatData();

                        if (context != null) {
                            vssMessageChatData.setAvatar(context.r("avatar"));
                            vssMessageChatData.setRoom_id(context.r("room_id"));
                            vssMessageChatData.setRoleName(context.r("role_name"));
                            if (!TextUtils.isEmpty(context.r("nickname"))) {
                                vssMessageChatData.setNickname(context.r("nickname"));
                            } else {
                                vssMessageChatData.setNickname(context.r("nick_name"));
                            }
                            vssMessageChatData.setRoleName(context.r("role_name"));
                        }
                        vssMessageChatData.setTime(responseChatInfo.getDate_time());
                        vssMessageChatData.setType("text");
                        vssMessageChatData.event = "custom_broadcast";
                        vssMessageChatData.setText_content(responseChatInfo.getData());
                        vssMessageChatData.setUserId(responseChatInfo.getSender_id());
                        vssMessageChatData.setMy(responseChatInfo.getSender_id().equals(roomInfo.getThird_party_user_id()));
                        sendMessage("service_custom", vssMessageChatData, responseChatInfo);
                        break;
                    case 2:
                        data.r("hide");
                        // Online events are reduced to time, sender id, the hide value, a name
                        // that falls back from "nickname" to "nick_name", and an avatar.
                        i online_data = new i();
                        online_data.c("time", responseChatInfo.getDate_time());
                        online_data.c("id", responseChatInfo.getSender_id());
                        online_data.c("hide", data.r("hide"));
                        if (context != null) {
                            if (!TextUtils.isEmpty(context.r("nickname"))) {
                                online_data.c("name", context.r("nickname"));
                            } else {
                                online_data.c("name", context.r("nick_name"));
                            }
                            online_data.c("avatar", context.r("avatar"));
                        }
                        sendMessage(type, online_data, responseChatInfo);
                        break;
                    case 3:
                        // Room events are routed by type. Some are parsed into typed data, some
                        // are reduced to a few fields, and the rest are forwarded raw.
                        switch (type) {
                            case "room_announcement":
                                dealData(responseChatInfo, type, VssMessageAnnouncementData.class);
                                break;
                            case "question_answer_create":
                            case "question_answer_commit":
                                dealData(responseChatInfo, type, VssMessageQuestionData.class);
                                break;
                            // The question-open event is parsed with the announcement class, not
                            // the question class.
                            case "question_answer_open":
                                dealData(responseChatInfo, type, VssMessageAnnouncementData.class);
                                break;
                            case "vrtc_connect_success":
                            case "vrtc_connect_apply":
                            case "vrtc_connect_apply_cancel":
                            case "vrtc_connect_invite_refused":
                                // Connect events carry only nick_name and user_id, and user_id is
                                // filled from the room_join_id field.
                                i data1 = new i();
                                data1.c("nick_name", data.r("nick_name"));
                                data1.c("user_id", data.r("room_join_id"));
                                sendMessage(type, data1, responseChatInfo);
                                break;
                            case "vrtc_frames_display":
                            case "vrtc_frames_forbid":
                            case "vrtc_mute":
                            case "vrtc_mute_cancel":
                            case "vrtc_disconnect_success":
                                // These media-control events are forwarded with the raw message as
                                // the payload.
                                sendMessage(type, responseChatInfo, responseChatInfo);
                                break;
                            case "vrtc_connect_invite":
                            case "vrtc_connect_agree":
                            case "vrtc_connect_refused":
                            case "room_kickout":
                                data.r("target_id");
                                sendMessage(type, responseChatInfo, responseChatInfo);
                                break;
                            case "lottery_push":
                            case "lottery_result_notice":
                                dealLottery(responseChatInfo, type);
                                break;
                            case "sign_in_push":
                                dealData(responseChatInfo, type, VssMessageSignData.class);
                                break;
                            case "questionnaire_push":
                            case "questionnaire_repush":
                                // Questionnaire events carry only the questionnaire id.
                                String questionnaire_id = data.r("questionnaire_id");
                                i questionnaire_data = new i();
                                questionnaire_data.c("questionnaire_id", questionnaire_id);
                                sendMessage(type, questionnaire_data, responseChatInfo);
                                break;
                            default:
                                sendMessage(type, responseChatInfo, responseChatInfo);
                                break;
                        }
                        break;
                    default:
                        sendMessage(type, responseChatInfo, responseChatInfo);
                        break;

                }
            } catch (g e) {
                e.printStackTrace();
            }

        }

        /**
         * Parses the data string into the given class. A null result is dropped without
         * dispatching anything.
         */
        private void dealData(ResponseImMessageInfo responseChatInfo, String type, Class clzz) {
            Object object = VHJSON.parseObject(responseChatInfo.getData(), clzz);
            if (object != null) {
                sendMessage(type, object, responseChatInfo);
            }
        }

        /**
         * Sets the self flag on each winner by comparing lottery_user_id with the current user's
         * id. For example, winners with ids A and B, when the user is B, get false and true. The
         * parsed object is dispatched even when it has no winners.
         */
        private void dealLottery(ResponseImMessageInfo responseChatInfo, String type) {
            VssMessageLotteryData object = VHJSON.parseObject(responseChatInfo.getData(), VssMessageLotteryData.class);
            if (object != null) {
                List<VssMessageLotteryData.LotteryWinnersBean> lottery_winnersList = object.getLottery_winners();
                if (lottery_winnersList != null && lottery_winnersList.size() > 0) {
                    for (int i = 0; i < lottery_winnersList.size(); i++) {
                        VssMessageLotteryData.LotteryWinnersBean bean = lottery_winnersList.get(i);
                        if (bean.getLottery_user_id().equals(roomInfo.getThird_party_user_id())) {
                            bean.setSelf(true);
                        } else {
                            bean.setSelf(false);
                        }
                    }
                }
                sendMessage(type, object, responseChatInfo);
            }
        }
    }


}
