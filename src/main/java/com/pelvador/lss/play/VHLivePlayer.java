/*
 * Plays a live room by wrapping one MPlayer. start checks its arguments and asks VHLssApi for room
 * info. getData turns the reply into a dispatch URL, a default-server JSON string, watermark
 * settings and a projection flag. The private start() then hands both URLs to MPlayer, joins the
 * SDK service so room messages arrive through onMessage, and may load a watermark image on a
 * background thread. Events and errors reach the listener on the main thread through mDispatcher.
 * Instances come only from Builder, and after release mPlayer is null.
 */
package com.pelvador.lss.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播播放
 * 此类用于 播放，暂停，停止
 * <br/>
 */
public class VHLivePlayer implements VHPlayer,IVHService {
    private final static String TAG = "VHLivePlayer";
    /**
     * Kept so sendEvent and sendError can post to it; the same listener is also handed to MPlayer.
     */
    private VHPlayerListener mListener;
    /**
     * Full room-info reply with its "data" replaced by the default_server object, passed to
     * MPlayer as the second startPlay argument.
     */
    private String mDefaultURLS;
    private MPlayer mPlayer;// 底层播放器
    private IVHVideoPlayer videoPlayer;

    private Handler mDispatcher;// 在主线程中发送事件,设置ui属性等

    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;//连接状态监听
    private long getRommInfoStartTime;//获取直播信息开始请求时间

    /**
     * Set only when the video player is a VHVideoPlayerView; its Resources are used to build the
     * watermark drawable.
     */
    private Context mContext;

    /**
     * Built in getData from dispatch_server, room id, rand and app_type; stays null until a reply
     * with stream_status 1 is parsed.
     */
    private String mDispatchURL;
    /**
     * Assigned only after getData succeeds, so getChannelId returns null before that.
     */
    private String mRoomId;//房间号
    /**
     * Private, so players are created through Builder; the Handler is bound to the main looper so
     * every posted callback runs on the UI thread.
     */
    private VHLivePlayer() {
        mPlayer = new MPlayer(null, 1);
        mDispatcher = new Handler(Looper.getMainLooper());
    }
    /**
     * Blocks a second room-info request while one is in flight; cleared when the request fails or
     * its response has been handled.
     */
    private boolean mLoading = false;


    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        this.mOnConnectChangedListener = listener;
    }

    /**
     * start use this
     * @param roomId
     * @param signature
     */
    public void start(final String roomId, final String signature){
        // Both values are required; a missing one is only logged, and no listener event is sent.
        if(TextUtils.isEmpty(roomId) || TextUtils.isEmpty(signature)){
            L.e(TAG, "roomId or accessToken should not be null");
            return;
        }
        // Only the START state blocks a new request; stopped or paused players may request room
        // info again.
        if(mPlayer.getState() == Constants.State.START){
            L.e(TAG, "player has already started");
            return;
        }
        // Asynchronous: playback begins in the request callback, not here.
        disPatchURL(roomId, signature);
    }

    /**
     * 获取播放器状态
     * @return {@link Constants.State}
     */
    @Override
    public Constants.State getState(){
        return mPlayer.getState();
    }

    @Override
    public void startPlay(String url) {
        mPlayer.startPlay(url);
    }

    /**
     * 断流后是否能够继续直播。
     */
    public boolean resumeAble(){
        // True once any reply with stream_status 1 was parsed; stop and release do not clear it.
        return !TextUtils.isEmpty(mDispatchURL);
    }

    /**
     * 设置分辨率
     * @param dpi 分辨率
     */
    public void setDPI(String dpi){
        mPlayer.setDefinition(dpi);
    }

    /**
     * 返回正在使用的dpi
     * @return
     */
    public String getDpi(){
        // Reads the current definition directly from MPlayer's dispatcher field.
        return mPlayer.mDispatcher.mCurrentDPI;
    }

    /**
     * 外部业务重新拉起统计事件
     */
    public void pushMsgInfo() {
        mPlayer.pushMsgInfo();
    }

    /**
     * 停止 播放
     */
    @Override
    public void stop() {
        mPlayer.stop();
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        mPlayer.pause();
    }
    /**
     * 恢复播放
     */
    @Override
    public void resume() {
        mPlayer.resume();
    }

    /**
     * 释放资源！！！
     */
    @Override
    public void release() {
        // Leaves the service while this object is still registered, then clears the listener on
        // both sides before stopping. Afterwards only isPlaying, getOriginalUrl and the room-info
        // callback check mPlayer for null.
        PelvadorSDK.getInstance().leave(this);// 退出房间的信令
        mListener = null;
        mPlayer.setListener(null);
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }


    /**
     * 添加额外的 统计 参数
     * @param params
     */
    public void addExtraLogParam(String params) {
        LogInfo.getInstance().setExtraData(params);
    }

    /**
     * 设置渲染控件
     * @param videoPlayer {@link IVHVideoPlayer}
     */
    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
        // Other IVHVideoPlayer implementations leave mContext unchanged.
        if(videoPlayer instanceof VHVideoPlayerView)
            mContext = ((VHVideoPlayerView)videoPlayer).getContext();
        mPlayer.setVideoPlayer(videoPlayer);
    }

    /**
     * 设置定制音频播放器
     *
     * @param iAudioPlayer
     */
    @Override
    public void setAudioPlayer(IVHAudioPlayer iAudioPlayer) {
        mPlayer.setAudioPlayer(iAudioPlayer);
    }

    /**
     * 判断是否正在播放。
     */
    @Override
    public boolean isPlaying() {
        if(mPlayer != null){
            return mPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 设置状态回调
     * @param listener {@link VHPlayerListener}
     */
    @Override
    public void setListener(VHPlayerListener listener) {
        this.mListener = listener;
        // The listener goes to MPlayer too, so player events reach it directly and not through
        // sendEvent.
        mPlayer.setListener(listener);
    }


    /**
     * 设置显示模式
     * @param mode 显示模式
     */
    @Override
    public void setDrawMode(int mode) {
        mPlayer.setDrawMode(mode);
    }

    /**
     * 获取房间号
     * @return
     */
    @Override
    public String getChannelId() {
        return mRoomId;
    }

    /**
     * 获取缓冲区时长
     * @return
     */
    public int getRealityBufferTime(){
        return mPlayer.getRealityBufferTime();
    }
    /**
     * 状态事件回调
     *
     * @param when
     * @param msg
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State when, int msg) {
        // Forwards only when a listener was set through setOnConnectChangedListener.
        if (mOnConnectChangedListener != null)
            mOnConnectChangedListener.onStateChanged(when, msg);
    }

    /**
     * 消息回调
     *
     * @param msg
     */
    @Override
    public void onMessage(String msg) {
        // Handles only JSON whose service_type is "service_room"; its "data" text is parsed again.
        // Example: {"service_type":"service_room","data":"{\"type\":\"live_over\"}"} leads to
        // sendEvent(-273, "{\"type\":\"live_over\"}"). live_start gives -272, live_converted
        // triggers pushMsgInfo, and other types are ignored.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonMsg = new JSONObject(msg);
                String server_type = jsonMsg.optString("service_type");
                if(TextUtils.isEmpty(server_type)){
                    return;
                }
                if(!server_type.equals("service_room")){
                    return;
                }
                String data = jsonMsg.optString("data");
                // optString returns the text of a nested object as well as a string. If "data" is
                // missing, the empty text fails to parse and the JSONException is caught below.
                JSONObject msgData = new JSONObject(data);
                String type = msgData.optString("type");
                if(!TextUtils.isEmpty(type)) {
                    if (type.equals("live_start")) {
                        sendEvent(-272 ,msgData.toString());
                    }
                    else if (type.equals("live_over")) {
                        sendEvent(-273,msgData.toString());
                    }else if(type.equals("live_converted")){
                        mPlayer.pushMsgInfo();
                    }
                }
            } catch (JSONException e) {
                // Malformed messages are only printed; the listener is not told.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取播放流地址
     * @return
     */
    public String getOriginalUrl(){
        return mPlayer != null ? mPlayer.getOriginalUrl() : null;
    }

    /**
     * seek
     * @param time
     */
    @Override
    public void seekto(long time) {
    }

    /**
     * A live stream has no duration or position, so these return 0, and seekto above does nothing.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void setDisplay(SurfaceView view) {
    }

    @Override
    public void setLogParam(String param) {
    }

    /**
     * 设置播放速度
     * @param speed
     */
    @Override
    public float setSpeed(float speed) {
        // The speed argument is ignored; the rate is always reported as 1.
        return 1f;
    }

    /**
     * play  分发地址
     * @param signature
     */
    private void disPatchURL(String roomId ,String signature)  {
        // A call made while a request is pending is dropped silently.
        if (mLoading)
            return;
        mLoading = true;
        // Start time for the useTime log in onResponse.
        getRommInfoStartTime = System.currentTimeMillis();
        Log.e(TAG, "disPatchURL: getRoomInfo Start:"+getRommInfoStartTime);
        VHLssApi.getWatchLiveInfo(roomId, signature, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure: the flag is cleared, collection 2003 is reported with error
                // "-1", and event -1 goes to the listener.
                mLoading = false;
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2003",false,null);
                sendEvent(-1,"error network,please try later！");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "disPatchURL: getRoomInfo useTime:"+(System.currentTimeMillis()-getRommInfoStartTime));
                String jsonStr;
                try {
                    // If reading the body fails, the flag is reset before the exception is
                    // rethrown to OkHttp.
                    jsonStr = response.body().string();
                } catch (IOException e) {
                    mLoading = false;
                    throw e;
                }
                // On success the listener gets -273 "init success" before mRoomId is set and
                // playback starts. A release during the request leaves mPlayer null, so start is
                // skipped.
                if(getData(jsonStr, roomId, signature)){
                    sendEvent(-273,"init success");
                    mRoomId = roomId;
                    if (mPlayer != null){
                       start();
                    }
                }
                mLoading = false;
            }
        });
    }

    private void start(){
        // Returns here if release already ran.
        if(mPlayer == null)
            return;
        // LogInfo was filled in getData with the room id and log_info, so it must run first.
        mPlayer.setLogParam(LogInfo.getInstance().toString());
        mPlayer.startPlay(mDispatchURL,mDefaultURLS);
        // Registers this object so onMessage and onConnectStateChanged receive room traffic;
        // release calls leave.
        PelvadorSDK.getInstance().join(this);
        // The image is loaded only when a position is set (by the server or by
        // setWaterMark(String,int,float)), the view is a VHVideoPlayerView, and it has no
        // watermark yet.
        if(waterMarkGravity != 0 && videoPlayer != null && videoPlayer instanceof VHVideoPlayerView && ((VHVideoPlayerView)videoPlayer).getWaterMark() == null ){
            setWaterMark();
        }
    }



    private String waterMarkUrl = "";
    private float waterMarkAlpha = 0f;
    /**
     * 0 means no position; 1 to 4 are mapped to Gravity values in setWaterMark().
     */
    private int waterMarkGravity = 0;
    /**
     * Defaults to true and is overwritten only when the reply has a projection_screen object.
     */
    private boolean enable_projection_screen = true;

    /**
     * 数据解析
     * @param result
     */
    private boolean getData(String result, String roomId,String signature) {
        // A code other than 200 sends an error with the server msg, reports collection 2003 as
        // failed, and returns false.
        boolean success;
        try {
            JSONObject jsonObject2 = new JSONObject(result);
            String msg = jsonObject2.optString("msg");
            int code;
            code=jsonObject2.optInt("code");
            if (200 != code) {
                sendError(-1, msg);
                LogReporter.getInstance().setErr(code+":"+msg);
                LogReporter.getInstance().onCollection("2003",false,null);
                return false;
            }
            ///返回值正常
            JSONObject dataObject = jsonObject2.optJSONObject("data");
            JSONObject defaultURLObject = dataObject.optJSONObject("default_server");
            JSONObject logInfo = dataObject.optJSONObject("log_info");
            // A missing stream_status counts as 1; any other value sends event -275 and returns
            // false.
            boolean isHasStatus = dataObject.has("stream_status");
            int stream_status = 1;
            if(isHasStatus){
                stream_status = dataObject.optInt("stream_status");
            }
            if(stream_status == 1) {
                LogInfo.getInstance().roomId = roomId;
                if(logInfo != null)
                    LogInfo.getInstance().initBaseData(logInfo);
                ///获取dispatchURL
                mDispatchURL =dataObject.optString("dispatch_server")
                        + "/api/dispatch_play?webinar_id="+roomId+"&rand="+defaultURLObject.optString("rand")
                        +"&uid=id&bu=1&app_type=" + dataObject.optInt("app_type");
                // Done after the dispatch URL is built. Example: dispatch_server "D", room "123",
                // rand "r9", app_type 2 gives
                // "D/api/dispatch_play?webinar_id=123&rand=r9&uid=id&bu=1&app_type=2".
                jsonObject2.put("data",defaultURLObject);
                mDefaultURLS = jsonObject2.toString();
                L.i(TAG, "mDefaultURLS:"+mDefaultURLS);

                // The watermark object is optional; when it is missing the current values are
                // kept.
                JSONObject wmObject = dataObject.optJSONObject("watermark");
                // Without a watermark object, or with an empty url or a position of 0 or less, the
                // earlier values stay.
                String url = wmObject != null ? wmObject.optString("url") : "";
                if(!TextUtils.isEmpty(url))
                    this.waterMarkUrl = url;
                int gravity = wmObject != null ? wmObject.optInt("position") : 0;
                if(gravity > 0)
                    this.waterMarkGravity = gravity;
                JSONObject screenObj =  dataObject.optJSONObject("projection_screen");
                if(screenObj != null){
                    enable_projection_screen = screenObj.optBoolean("enable",true);
                }
                success = true;
            }else{
                sendEvent(-275,"There is no stream push !");
                success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.getInstance().setErr("-2");
            LogReporter.getInstance().onCollection("2003",false,null);
            return false;
        }
        try {
            // Runs after both stream_status branches; a failure here is reported as "-2" but does
            // not change the return value.
            LogReporter.getInstance().onCollection("2003",null);
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.getInstance().setErr("-2");
            LogReporter.getInstance().onCollection("2003",false,null);
        }
        return success;

    }
    /**
     * 获取投屏状态
     * @return 默认为true,可以进行投屏
     */
    public boolean getProjectionScreen(){
        return enable_projection_screen;
    }

    private void sendEvent(final int code, final String msg) {

        // Captured once, so clearing mListener before the post runs does not affect this event.
        final VHPlayerListener listener = mListener;
        if (listener != null) {
            mDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(code, msg);
                }
            });
        }
    }

    /**
     * Like sendEvent, but calls onError with 0 as the second value.
     */
    private void sendError(final int error, final String msg) {


        final VHPlayerListener listener = mListener;
        if (listener != null) {
            mDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error, 0, msg);
                }
            });
        }
    }


    /**
     * 设置水印
     *
     * @param imgUrl       水印图片的url
     * @param gravity   水印在视频中的位置
     * @param alpha      透明度
     */
    public void setWaterMark(String imgUrl, int gravity, float alpha) {
        // An empty url or a position of 0 or less keeps the current value; alpha is always
        // replaced. The values are used only when start() loads the watermark.
        if (!TextUtils.isEmpty(imgUrl))
            this.waterMarkUrl = imgUrl;
        if (gravity > 0)
            this.waterMarkGravity = gravity;
        this.waterMarkAlpha = alpha;
    }

    /**
     * 从url中获取图片，以Drawable对象的方式传入wm进行设置
     */
    private void setWaterMark() {


        // Network and decoding run off the main thread; the view is changed only inside the
        // Runnable posted to mDispatcher.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(waterMarkUrl);
                    HttpURLConnection conn ;
                    // Picks HttpsURLConnection when the URL scheme is https.
                    if("https".equalsIgnoreCase(url.getProtocol())){
                        conn = (HttpsURLConnection)url.openConnection();
                    }else{
                        conn = (HttpURLConnection)url.openConnection();
                    }
                    // Five-second limits for both connecting and reading.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    Bitmap bitmap;
                    try {
                        InputStream in = conn.getInputStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                    final Drawable drawable=new BitmapDrawable(mContext.getResources(), bitmap);
                    mDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checks again for an existing watermark, since one may have been set
                            // while the image was loading. The cast relies on the
                            // VHVideoPlayerView check made in start().
                            if (videoPlayer != null && ((VHVideoPlayerView)videoPlayer).getWaterMark() == null) {
                                ((VHVideoPlayerView)videoPlayer).setWaterMark(drawable);
                                ((VHVideoPlayerView)videoPlayer).setWaterMarkAlpha(waterMarkAlpha);
                                // 1 is left, 2 right, 3 bottom right and 4 bottom left; any other
                                // value leaves the view's gravity unchanged.
                                switch (waterMarkGravity) {
                                    case 1:
                                        ((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.LEFT);
                                        break;
                                    case 2:
                                        ((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.RIGHT);
                                        break;
                                    case 3:
                                        ((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.RIGHT | Gravity.BOTTOM);
                                        break;
                                    case 4:
                                        ((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.LEFT | Gravity.BOTTOM);
                                        break;
                                }

                            }
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                }

            }
        }).start();
    }


    /**
     * @param timeout second
     */
    public void setmConnectTimeout(int timeout) {
        mPlayer.setmConnectTimeout(timeout);
    }


    /**
     * Forwards the value to MPlayer unchanged; Builder calls this and the buffer and timeout
     * setters only with positive values.
     */
    public void setmReconnectTimes(int reconnectTimes) {
        mPlayer.setmReconnectTimes(reconnectTimes);
    }

    public void setmBufferSeconds(int bufferSeconds) {
        mPlayer.setmBufferSeconds(bufferSeconds);
    }

    /**
     *
     * @param decodeMode 软解 或 硬解。
     */
    private void setmDecodeMode(int decodeMode) {
        mPlayer.setmDecodeMode(decodeMode);

    }

    private void setmStreamType(int streamType) {
        mPlayer.setmStreamType(streamType);

    }

    /**
     * Creates its player at once and applies each setting immediately. build returns that same
     * instance every time, so two builds share one player.
     */
    public static class Builder{
        VHLivePlayer player = new VHLivePlayer();

        public Builder audioPlayer(IVHAudioPlayer player) {
            this.player.setAudioPlayer(player);
            return this;
        }

        public Builder videoPlayer(IVHVideoPlayer player) {
            this.player.setVideoPlayer(player);
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            this.player.setListener(listener);
            return this;
        }

        /**
         * Values of 0 or less are ignored, leaving MPlayer's own setting in place.
         */
        public Builder bufferSeconds(int seconds){
            if (seconds > 0 )
                this.player.setmBufferSeconds(seconds);
            return this;
        }
        public Builder reconnectTimes(int times){
            if (times > 0 )
                this.player.setmReconnectTimes(times);
            return this;
        }
        public Builder connectTimeout(int seconds){
            if (seconds > 0 )
                this.player.setmConnectTimeout(seconds);
            return this;
        }

        public VHLivePlayer build(){
            return  this.player;
        }
    }
}
