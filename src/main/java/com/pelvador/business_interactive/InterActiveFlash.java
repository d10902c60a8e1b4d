/*
 * Rtc implementation chosen when the session has no vss_token. Room and media calls go to a VHILSS
 * object and messaging to a MessageServer, both created in the constructor. initWebinarInfo must
 * run first: it stores the WebinarInfo, hands it to the MessageServer, attaches a report payload
 * to the room and reports success. Later calls pass the join and webinar ids to VHILSS. unpublish
 * and switchDevice also notify the server through InteractiveRepository and pass its result to the
 * caller's callback, and onDestroy tears down both helpers.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.InteractiveRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.InteractiveRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import org.d.g;
import org.d.i;

class InterActiveFlash extends Rtc {
    private VHILSS vhilss;
    private MessageServer messageServer;

    public InterActiveFlash(Context context, RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        // Passes true for softEchoCanceller.
        this(context, true, roomCallback, messageCallback);
    }

    public InterActiveFlash(Context context, boolean softEchoCanceller, RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        // The echo-canceller flag and room callback go only to VHILSS, and the message callback
        // only to the MessageServer.
        vhilss = new VHILSS(context, softEchoCanceller, roomCallback);
        this.mContext = context;
        messageServer = new MessageServer();
        messageServer.setCallback(messageCallback);
    }

    @Override
    public void initWebinarInfo(WebinarInfo webinarInfo, final RequestCallback callback) {
        this.webinarInfo = webinarInfo;
        messageServer.setWebinarInfo(webinarInfo);
        // The report payload reads webinarInfo, so it must be built after the field is assigned.
        getDataCollectionStr();
        // Success is reported synchronously with no network call, and a null callback is allowed.
        if (callback == null) return;
        callback.onSuccess();
    }

    private void getDataCollectionStr() {
        if (vhilss == null) {
            return;
        }

        // The keys below are filled from PelvadorSDK.BU, the app key from UserInfoRepository, the
        // ids in webinarInfo and its data_report, and the value from PhoneUtil.getIMEI. The
        // finished object is handed to vhilss.mRoom.setReportLogData.
        UserInfoRepository userInfoRepository = UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance());
        i jsonObject = new i();
        try {
            jsonObject.b("bu", PelvadorSDK.BU);
            jsonObject.b("pf", 5);
            jsonObject.c("app_id", userInfoRepository.getAppkey(mContext));
            jsonObject.c("uid", webinarInfo.join_id);
            jsonObject.c("aid", webinarInfo.webinar_id);
            jsonObject.c("vid", webinarInfo.data_report.vid);
            jsonObject.c("vfid", webinarInfo.data_report.vfid);
            jsonObject.c("host", webinarInfo.data_report.host);
            jsonObject.c("vtype", "2");
            jsonObject.c("ndi", PhoneUtil.getIMEI(mContext));
            jsonObject.c("biz_role", "");
            jsonObject.c("biz_id", webinarInfo.webinar_id);
            jsonObject.c("biz_des01", "");
            jsonObject.c("biz_des02", "");

        } catch (g e) {
            e.printStackTrace();
        }
        vhilss.mRoom.setReportLogData(jsonObject);
    }

    @Override
    public void enterRoom() {
        // Without VHILSS or session info the call is ignored.
        if (vhilss == null || webinarInfo == null) return;
        // The join id, nickname and role are sent as an extension string together with the enter
        // token.
        i extendJson = new i();
        try {
            extendJson.c("join_uid", webinarInfo.join_id);
            extendJson.c("join_uname", webinarInfo.nick_name);
            extendJson.c("join_role", webinarInfo.role_name);
        } catch (g e) {
            e.printStackTrace();
        }
        // A null or empty enterToken skips entering the room, and no error is reported.
        if (webinarInfo != null && !TextUtils.isEmpty(webinarInfo.enterToken)) {
            if (vhilss != null)
                vhilss.enterRoom(webinarInfo.enterToken, extendJson.toString());
        }
    }

    @Override
    public void publish() {
        if (vhilss == null) return;
        // The join id is passed as both arguments.
        vhilss.publish(webinarInfo.join_id, webinarInfo.join_id);
    }

    @Override
    public void unpublish(final RequestCallback callback) {
        if (vhilss == null) return;
        // VHILSS.unpublish runs before the server request, whatever that request later returns.
        // The server call is skipped only when webinarInfo is null, and then callback is never
        // invoked.
        vhilss.unpublish();
        if (webinarInfo == null) return;

        // The user is both sender and receiver of the not-speak request. The wrapper passes the
        // result on to callback, or drops it when callback is null.
        InteractiveRepository.getInstance(InteractiveRemoteDataSource.getInstance()).onDownMic(webinarInfo.join_id, webinarInfo.webinar_id, webinarInfo.join_id, new RequestCallback() {
            @Override
            public void onSuccess() {
                if (callback == null)
                    return;
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (callback == null)
                    return;
                callback.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void leaveRoom() {
        if (vhilss == null) return;
        vhilss.leaveRoom();

    }

    @Override
    public void switchCamera() {
        // Before a local stream exists, the call is ignored.
        if (vhilss != null && vhilss.mLocalStream != null) {
            vhilss.mLocalStream.switchCamera();
        }
    }


    @Override
    public void switchDevice(int device, int type, final RequestCallback callback) {
        // Reads webinarInfo's join and webinar ids, so initWebinarInfo must have run first. The
        // user is both sender and receiver, and the result reaches callback only when it is
        // non-null.
        InteractiveRepository.getInstance(InteractiveRemoteDataSource.getInstance()).onSwitchDevice(webinarInfo.join_id, webinarInfo.webinar_id, device, type, webinarInfo.join_id, new RequestCallback() {
            @Override
            public void onSuccess() {
                if (callback == null)
                    return;
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (callback == null)
                    return;
                callback.onError(errorCode, msg);
            }
        });

    }

    @Override
    public void setLocalView(VHRenderView localView, Stream.PelvadorStreamType type, String localViewType) {
        // Ignored when VHILSS is absent.
        if (vhilss != null)
            vhilss.setLocalView(localView, type, localViewType);
    }

    @Override
    public void setDefinition(int definition) {
        if (vhilss != null)
            vhilss.setDefinition(definition);
    }

    @Override
    public Stream getLocalStream() {
        if (vhilss != null)
            return vhilss.getLocalStream();
        return null;
    }

    @Override
    public void onDestroy() {
        // VHILSS is released and the message connection closed; both fields keep their references
        // afterwards.
        if (vhilss != null) {
            vhilss.destory();
        }
        if (messageServer != null) {
            messageServer.disconnect();
        }
    }
}
