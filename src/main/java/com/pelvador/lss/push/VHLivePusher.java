/*
 * Publishes a live stream to a room: start(roomId, accesstoken) asks VHLssApi for the room's
 * publish info and builds a publish URL from the reply. It then hands that URL to the inherited
 * start(String). The OkHttp callback clears the dispatching flag on its own thread and posts
 * parsing and error reporting to mDispatcher. After a code 200 reply the room id, token and URL
 * are kept in fields. Those fields feed the "service_room" messages sent through VHAPI.sendMsg:
 * "live_start" when the state becomes START and "live_over" on pause.
 */
package com.pelvador.lss.push;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.player.Constants;
import com.pelvador.push.IVHCapture;
import com.pelvador.push.LivePusher;
import com.pelvador.push.VHLivePushConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.d.f;
import org.d.g;
import org.d.i;

public class VHLivePusher extends LivePusher {

    private static final String TAG = "VHLivePusher";

    /**
     * 用户暂停的时候使用
     */
    private String mAccessToken,mRoomId,mURL;

    /**
     * Set by disPatchURL and cleared at the start of both HTTP callbacks, so a start made while a
     * request is in flight returns without doing anything.
     */
    private boolean dispatching = false;

    public VHLivePusher(IVHCapture videoCapture,IVHCapture audioCapture,VHLivePushConfig config){
        super(videoCapture,audioCapture,config);
    }

    /**
     * 了解参数见VHLssApi
     */
    public void start(String roomId,String accesstoken){
        // A null or empty room id or token makes the call a silent no-op, with no error event.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accesstoken)){
            return;
        }
        // Only IDLE and STOP begin a dispatch. Other states, such as the BUFFER set while a
        // dispatch runs, match no case and are ignored.
        switch (getState()) {
            case IDLE:
            case STOP:
                disPatchURL(roomId,accesstoken);
                break;
            case END:
                L.e(TAG,"status error:audioCapture already released");
                return;
            case START:
                L.w(TAG,"livepusher already started");
                return;
        }
    }

    @Override
    public void pause() {
        // The parent's pause runs first, then the "live_over" message goes out with the stored
        // room and token.
        super.pause();
        i jsonObject = new i();
        try {
            jsonObject.c("type","live_over");
            jsonObject.c("room",mRoomId);
        } catch (g e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(jsonObject.toString(),mAccessToken,"service_room",mRoomId,null,null);
    }

    @Override
    protected void changeState(Constants.State state) {
        // The parent handles the state first. Of all states, only START adds a room message here.
        super.changeState(state);
        switch (state) {
            case START:
                    i jsonObject = new i();
                    try {
                        jsonObject.c("type","live_start");
                        jsonObject.c("room",mRoomId);
                    } catch (g e) {
                        e.printStackTrace();
                    }
                    VHAPI.sendMsg(jsonObject.toString(),mAccessToken,"service_room",mRoomId,null,null);
                break;
        }
    }

    private void disPatchURL(final String roomId, final String accesstoken) {
        if (dispatching) return;
        dispatching = true;
        // The event and the BUFFER state are sent before the request is made. BUFFER is not START,
        // so changeState sends no message here.
        sendEvent(-257,"");
        changeState(Constants.State.BUFFER);
        VHLssApi.getPublishInfo(roomId, accesstoken, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,e.getMessage());
                // Cleared so that a later start can retry.
                dispatching = false;
                LogReporter.getInstance().setErr("-1");
                // The failure is recorded as error "-1" under collection "2002" before the error
                // is posted to the dispatcher.
                LogReporter.getInstance().onCollection("2002",false,null);
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        sendError(1,-1,"error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dispatching = false;
                // The body is read on the callback thread and captured as a final String, so the
                // posted Runnable only parses text.
                final String content = response.body().string();
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception thrown while reading the reply falls to the catch
                            // below, which reports error "-2".
                            i jsonObject = new i(content);
                            String msg = jsonObject.r("msg");
                            int code = jsonObject.n("code");
                            // For any other code the error text is code and msg joined by a colon;
                            // code 403 with msg "denied" records "403:denied".
                            if (code == 200){
                                i data = jsonObject.p("data");
                                i servers = data.p("publish_server");
                                i log_info = data.p("log_info");
                                DispatchParam param = new DispatchParam();
                                f domain = servers.o("publish_domainname");
                                List<String> hosts = new ArrayList<>();
                                // Every entry of publish_domainname is copied, but getURL uses
                                // only the first one.
                                for(int index = 0;index < domain.a(); index++){
                                    hosts.add(domain.q(index));
                                }
                                param.urls = hosts;
                                i args = servers.p("publish_args");
                                param.accesstoken = args.r("accesstoken");
                                param.token = args.r("token");
                                param.mixer = args.r("mixer");
                                param.vhost = args.r("vhost");
                                param.roomId = roomId;

                                // These are written only on success, so a failed attempt leaves
                                // the earlier values in place.
                                mRoomId = roomId;
                                mAccessToken = accesstoken;
                                mURL = param.getURL();

                                LogInfo.getInstance().roomId = mRoomId;
                                // log_info is optional; without it only roomId is set on LogInfo.
                                if(log_info != null){
                                    LogInfo.getInstance().initBaseData(log_info);
                                }
                                setLogParam(LogInfo.getInstance().toString());
                                // This is the String overload, which is not declared in this
                                // class, so it does not go through the state switch above.
                                start(mURL);
                                // 上报日志
                                LogReporter.getInstance().onCollection("2002",null);
                            }else{
                                LogReporter.getInstance().setErr(""+code +":" + msg);
                                LogReporter.getInstance().onCollection("2002",false,null);
                                sendError(1,-1,msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            sendError(1,-1,"初始化视频信息失败！");
                            LogReporter.getInstance().setErr("-2");
                            LogReporter.getInstance().onCollection("2002",false,null);
                        }
                    }
                });
            }
        });
    }


    private class DispatchParam{
        List<String> urls;
        String roomId;
        String token = "", mixer = "",accesstoken = "";
        String vhost = "";

        /**
         * With urls ["h"], vhost "v", token "t", roomId "9", mixer "m" and accesstoken "k", this
         * returns "h?vhost=v?token=t?webinar_id=9?ismix=0?mixserver=m?accesstoken=k/9". An empty
         * urls list throws here, and the caller's catch reports that throw.
         */
        String getURL(){
            return urls.get(0)
                    +"?vhost="+vhost +"?token="
                    + token + "?webinar_id="
                    +roomId
                    +"?ismix=0"
                    +"?mixserver="
                    + mixer
                    +"?accesstoken="
                    + accesstoken
                    +"/"
                    + roomId;
        }
    }

    /**
     * Stores the extra data on the same LogInfo instance that a successful dispatch fills in and
     * passes to setLogParam.
     */
    public void addExtraLogParam(String extra) {
        LogInfo.getInstance().setExtraData(extra);
    }
}
