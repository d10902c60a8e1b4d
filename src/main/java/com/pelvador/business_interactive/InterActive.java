/*
 * Fronts an interactive session and passes its calls to one of two Rtc implementations, chosen
 * after the webinar information is fetched. init checks for a login or token parameters and for
 * camera permission, then asks WebinarInfoRepository for the interactive info. On success it
 * stores the WebinarInfo, creates InterActiveFlash when vss_token is empty and InterActiveH5
 * otherwise, and hands the info to that delegate. enterRoom, publish, unpublish, switchCamera and
 * switchDevice do nothing until webinarInfo and the delegate exist, so callers must wait for
 * init's callback. The constructor arguments are kept in fields inherited from Rtc and later
 * passed to the delegate.
 */
package com.pelvador.business_interactive;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvador.business.ErrorCode;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

public class InterActive extends Rtc {
    public InterActive(Context context, RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        // Passes true for softEchoCanceller.
        this(context, true, roomCallback, messageCallback);
    }

    /**
     * 互动对象的初始化
     *
     * @param mContext        上下文
     * @param setRoomCallback RTC房间事件
     * @param messageCallback DOC会话事件
     */
    public InterActive(Context mContext, boolean softEchoCanceller, RoomCallback setRoomCallback, MessageServer.Callback messageCallback) {
        // Only stores the arguments; nothing is fetched or created until init.
        this.mContext = mContext;
        this.roomCallback = setRoomCallback;
        this.messageCallback = messageCallback;
        this.softEchoCanceller = softEchoCanceller;
    }

    /**
     * <p> 直播初始化接口，获取互动信息，初始化rtc房间 </p>
     *
     * @param webinarId       直播ID
     * @param accountId       第三方用户ID
     * @param inavToken       邀请token
     * @param nickName        显示的昵称
     * @param defaultCallback 结果回调
     */
    public void init(String webinarId, String accountId, String inavToken, String nickName, RequestCallback defaultCallback) {
        // A logged-in SDK user supplies the user id. Without one, accountId and inavToken are both
        // required, and if either is empty init reports 20003 with ERROR_PARAM_STR and stops.
        String usreId = "";
        if (PelvadorSDK.isLogin())
            usreId = PelvadorSDK.user.user_id;
        if (TextUtils.isEmpty(usreId)) {
            if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(inavToken)) {
                PelvadorCallback.ErrorCallback(defaultCallback, 20003, ErrorCode.ERROR_PARAM_STR);
                return;
            }
        }
        // Runtime permissions exist from API 23, so this check runs from 23 onward. Without camera
        // permission init fails with 20003 and fetches nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PelvadorCallback.ErrorCallback(defaultCallback, 20003, mContext.getString(R.string.check_permission_setting));
                return;
            }
        }
        // The repository is built on the remote data source. Its onSuccess receives a plain
        // Object, which is cast to WebinarInfo.
        WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance()).getInteractiveInfo(webinarId, accountId, inavToken, nickName, usreId, new InteractiveDataSource.InteractiveCallback() {
            @Override
            public void onSuccess(Object webinarInfo) {
                InterActive.this.webinarInfo = (WebinarInfo) webinarInfo;
                // A null or empty vss_token selects the Flash implementation and any other value
                // the H5 one. Both receive the same context, echo-canceller flag and callbacks.
                if (TextUtils.isEmpty(InterActive.this.webinarInfo.vss_token))
                    rtc = new InterActiveFlash(mContext, softEchoCanceller, roomCallback, messageCallback);
                else
                    rtc = new InterActiveH5(mContext, softEchoCanceller, roomCallback, messageCallback);
                // The delegate finishes setup and is the one that reports success to
                // defaultCallback; init itself never calls onSuccess.
                rtc.initWebinarInfo(InterActive.this.webinarInfo, defaultCallback);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // With a null callback the error is dropped.
                if (defaultCallback == null) return;
                defaultCallback.onError(errorCode, msg);
            }
        });

    }

    @Override
    public void enterRoom() {
        // Calls made before init has succeeded are ignored.
        if (webinarInfo == null)
            return;
        if (rtc != null)
            rtc.enterRoom();
    }

    @Override
    public void publish() {
        if (webinarInfo == null)
            return;
        if (rtc != null)
            rtc.publish();
    }

    @Override
    public void unpublish(RequestCallback defaultCallback) {
        // Before init succeeds, defaultCallback is never invoked, so the caller gets no result at
        // all.
        if (webinarInfo == null)
            return;
        if (rtc != null)
            rtc.unpublish(defaultCallback);
    }

    @Override
    public void leaveRoom() {
        // Only the delegate is checked here, so leaving works whenever a delegate exists, even
        // without webinarInfo.
        if (rtc != null)
            rtc.leaveRoom();
    }

    @Override
    public void switchCamera() {
        if (webinarInfo == null)
            return;
        if (rtc != null)
            rtc.switchCamera();
    }

    /**
     * Null until init succeeds. Each successful init replaces it with a new delegate.
     */
    private Rtc rtc;

    @Override
    public void setLocalView(VHRenderView localView, Stream.PelvadorStreamType type, String localViewType) {
        // View and quality settings skip the webinarInfo check and are dropped while rtc is null,
        // so they only take effect after init succeeds.
        if (rtc != null)
            rtc.setLocalView(localView, type, localViewType);
    }

    @Override
    public void setDefinition(int definition) {
        if (rtc != null)
            rtc.setDefinition(definition);
    }

    @Override
    public Stream getLocalStream() {
        if (rtc != null)
            return rtc.getLocalStream();
        // Returns null before init has succeeded.
        return null;
    }

    @Override
    public void switchDevice(int device, int type, RequestCallback defaultCallback) {
        if (webinarInfo == null)
            return;
        if (rtc != null)
            rtc.switchDevice(device, type, defaultCallback);

    }

    @Override
    public void onDestroy() {
        // Releases the delegate's resources but leaves rtc and webinarInfo set.
        if (rtc != null)
            rtc.onDestroy();
    }


}
