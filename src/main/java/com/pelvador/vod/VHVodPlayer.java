/*
 * Plays back a recorded room by wrapping an MPlayer. init fetches playback info over the network,
 * and getData turns it into a dispatch URL, default server JSON, stream type, watermark, cue point
 * and subtitle settings; start hands these to the player only after init has succeeded. Player
 * callbacks go straight to the client listener, while events and errors raised inside network
 * callbacks are posted to the main thread through mDispatcher. Once a subtitle file is downloaded
 * and decoded, a SubtitleThread follows the playback position and pushes cues to a
 * SubtitleCallback and to the view's subtitle TextView; seekto sets subtitleReset so that thread
 * searches the cue list again. The watermark image is fetched on its own thread and applied on the
 * main thread.
 */
package com.pelvador.vod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.android.exoplayer2.text.Cue;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.utils.FileUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayer;
import com.pelvador.player.vod.VodPlayerView;
import com.pelvador.vod.datas.SrtSubtitle;
import com.pelvador.vod.datas.SubtitleInfo;
import com.pelvador.vod.decoders.SrtDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VHVodPlayer implements VHPlayer {

    private final static String TAG = "VHVodPlayer";
    /**
     * Wrapped player. release sets it to null and init creates a new one, so most methods check it
     * for null before use.
     */
    private MPlayer mPlayer;
    /**
     * Last displays passed to setDisplay, kept so that init can attach them to a newly created
     * player, with the SurfaceView tried first.
     */
    private SurfaceView mSurfaceView;
    private VodPlayerView vodPlayerView;
    /**
     * Client listener. Player callbacks reach it on whatever thread MPlayer uses; sendEvent and
     * sendError deliver on the main thread.
     */
    private VHPlayerListener mListener;
    /**
     * Holds the room id, set only after getData accepts the response for that room.
     */
    private String mRecordId = "";

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private Handler mDispatcher;
    private Context mContext;
    /**
     * mLoading stops a second init from sending a request while one is in flight. mInit becomes
     * true only after a successful response, and start refuses to play until then.
     */
    private boolean mLoading = false, mInit = false;
    /**
     * Filled by getData: the response JSON with its data replaced by default_server, the dispatch
     * replay URL, and a stream type chosen from the uri's ending.
     */
    private String mDefaultURLS = "";
    private String mDispatchURL = "";
    private String mStreamType = "hls_domainname";
    /**
     * Watermark settings come from the server response or from setWaterMark(url, gravity, alpha).
     * A gravity of 0 means no watermark is loaded; values 1 to 4 select a position in the loader
     * thread.
     */
    private String waterMarkUrl = "";
    private int waterMarkGravity = 0;
    private float waterMarkAlpha = 0;
    private String curePointUrl = "";

    /**
     * Subtitle state. subtitleReady and subtitleThread are volatile because SubtitleThread reads
     * them in its loop while other threads write them. seekto sets subtitleReset, and the player's
     * START state clears it.
     */
    private SrtSubtitle srtSubtitle;
    private SubtitleInfo subtitleInfo;
    private volatile boolean subtitleReady = false;
    private boolean subtitleReset = false;
    private SubtitleCallback subtitleCallback;
    private volatile SubtitleThread subtitleThread;

    /**
     * Stays true unless the response carries projection_screen.enable set to false.
     */
    private boolean enable_projection_screen = true;

    /**
     * Rejects a null context, then creates the player and routes its callbacks through a wrapper
     * listener.
     */
    public VHVodPlayer(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not null");
        }
        mContext = context;
        mPlayer = new MPlayer(mContext, 2);
        mPlayer.setListener(new VHPlayerListener() {
            @Override
            public void onStateChanged(Constants.State newState) {
                // Clearing subtitleReset on START lets the subtitle thread search for the right
                // cue again once playback resumes after a seek.
                switch (newState) {
                    case START:
                        subtitleReset = false;
                        break;
                }
                if (mListener != null) {
                    mListener.onStateChanged(newState);
                }
            }

            @Override
            public void onEvent(int what, String msg) {
                if (mListener != null) {
                    mListener.onEvent(what, msg);
                }
            }

            @Override
            public void onError(int what, int extra, String msg) {
                if (mListener != null) {
                    mListener.onError(what, extra, msg);
                }
            }
        });
        // The handler is created last; it is needed only by sendEvent and sendError, which run
        // from network callbacks.
        mDispatcher = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts the event to the main thread. Nothing is posted if no listener is set when the call is
     * made.
     */
    private void sendEvent(final int event, final String msg) {
        if (mListener != null) {
            mDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onEvent(event, msg);
                }
            });
        }
    }

    /**
     * Works like sendEvent but reports an error, always with an extra value of 0.
     */
    private void sendError(final int error, final String msg) {
        if (mListener != null) {
            mDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(error, 0, msg);
                }
            });
        }
    }

    /**
     * After release, creates a new player and reattaches the stored display before the request, so
     * start can use it later.
     */
    public void init(final String room_id, String token) {
        if (null == mPlayer) {
            mPlayer = new MPlayer(mContext, 2);
            if (null != mSurfaceView){
                mPlayer.setDisplay(mSurfaceView);
            }else if (null != vodPlayerView){
                mPlayer.setDisplay(vodPlayerView);
            }
        }

        // Cleared before the in-flight check. Even a call that returns early leaves start refusing
        // to play until a pending or new request succeeds.
        mInit = false;
        if (mLoading) {
            return;
        }
        mLoading = true;
        // These callbacks run on an OkHttp worker thread, which is why errors and events go
        // through the main-thread handler.
        VHVodApi.getWatchPlaybackInfo(room_id, token, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported to LogReporter with code -1 and passed to the
                // listener as error -1.
                mLoading = false;
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2004", false, null);
                sendError(-1, "error network,please try later！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mLoading = false;
                String json = response.body().string();
                // getData has already reported any failure and sent the error, so a false result
                // simply ends the callback here.
                if (getData(json, room_id)) {
                    mRecordId = room_id;
                    // Cue point data is fetched only when the URL ends with cuepoint.msg.
                    if (!TextUtils.isEmpty(curePointUrl) && curePointUrl.endsWith("cuepoint.msg")) {
                        FileUtil.getCuePointFile(curePointUrl, mContext, new FileUtil.FileCallback() {
                            @Override
                            public void onFile(File file) {
                                String host = curePointUrl.substring(0, curePointUrl.indexOf("/", curePointUrl.indexOf("//") + 2));
                                // The usrdata array, with absolute picture URLs, is sent as event
                                // -262.
                                sendEvent(-262, getUsrData(host, file));
                            }
                        });
                    }
                    // The list of languages, using the remark-prefixed names built in getData, is
                    // sent as event -263 in the form of a JSON array string.
                    if (null != subtitleInfo) {//下载字幕
                        ArrayList<String> srts = new ArrayList<>();
                        for (SubtitleInfo.SrtBean srt : subtitleInfo.srt) {
                            srts.add(srt.lang);
                        }
                        sendEvent(-263, new JSONArray(srts).toString());
                        SubtitleInfo.SrtBean srtBean = subtitleInfo.getCurrentSrt();
                        if (null != srtBean) {
                            // currentLang is set before the download finishes, so setSubtitle with
                            // the same language does nothing even while the file is still loading.
                            subtitleInfo.currentLang = srtBean.lang;
                            FileUtil.getSubtitleFile(srtBean.url, mContext, new FileUtil.FileCallback() {
                                @Override
                                public void onFile(File file) {
                                    SrtDecoder decoder = new SrtDecoder();
                                    String text = FileUtil.readFile2ByteArray(file);
                                    if (!TextUtils.isEmpty(text)) {
                                        // Decoding and starting the subtitle thread both happen in
                                        // the download callback. An empty file leaves subtitles
                                        // off.
                                        srtSubtitle = decoder.decode(text.getBytes());
                                        onSubtitleDecoded();
                                    }
                                }
                            });
                        }
                    }
                    // Sent only after a successful parse; mInit is set after the event is posted.
                    sendEvent(-273, "init success");
                    mInit = true;
                }
            }
        });
    }

    /**
     * 设置字幕语言
     *
     * @param lang
     */
    public void setSubtitle(String lang) {
        // Does nothing when no subtitle info was loaded or the language is already current.
        if (null == subtitleInfo || TextUtils.equals(lang, subtitleInfo.currentLang)) {
            return;
        }
        subtitleReady = false;
        subtitleThread = null;
        // Nulling the field means the next SubtitleThread captures only the newly decoded file.
        srtSubtitle = null;
        // For an unknown language the old subtitles stay cleared and currentLang keeps its value,
        // so no subtitles show.
        SubtitleInfo.SrtBean srtBean = subtitleInfo.getSrt(lang);
        if (null != srtBean) {
            subtitleInfo.currentLang = srtBean.lang;
            FileUtil.getSubtitleFile(srtBean.url, mContext, new FileUtil.FileCallback() {
                @Override
                public void onFile(File file) {
                    SrtDecoder decoder = new SrtDecoder();
                    String text = FileUtil.readFile2ByteArray(file);
                    if (!TextUtils.isEmpty(text)) {
                        srtSubtitle = decoder.decode(text.getBytes());
                        onSubtitleDecoded();
                    }
                }
            });
        }
    }

    /**
     * Runs on the subtitle thread. The callback is called directly on that thread, while the
     * TextView update is posted to the view's own thread. A null cue clears the text.
     */
    private void onSubtitleUI(final Cue cue) {
        if (null != subtitleCallback) {
            subtitleCallback.onSubtitle(cue == null ? null : cue.text.toString());
        }
        if (null != vodPlayerView && null != vodPlayerView.getSubtitleView()) {
            vodPlayerView.getSubtitleView().post(new Runnable() {
                @Override
                public void run() {
                    TextView subtitleView = vodPlayerView.getSubtitleView();
                    subtitleView.setText(cue == null ? "" : cue.text.toString());
                }
            });
        }
    }

    /**
     * subtitleReady must be true before start; otherwise the new thread's loop condition fails and
     * it ends at once.
     */
    private void onSubtitleDecoded() {
        subtitleReady = true;
        subtitleThread = new SubtitleThread();
        subtitleThread.start();
    }

    /**
     * Background loop that shows the cue matching the playback position. It runs while
     * subtitleReady is true and it is the current subtitleThread; setSubtitle clears both so the old loop ends before a new file
     * is decoded and a new thread starts.
     */
    private class SubtitleThread extends Thread {
        /**
         * Taken from the outer field when the thread is built, so setSubtitle replacing that field
         * does not change the cues this loop reads.
         */
        private final SrtSubtitle srtSubtitle = VHVodPlayer.this.srtSubtitle;
        /**
         * An index of -1 means the position must be searched for. next is the playback time at
         * which the next cue update is due.
         */
        private int index = -1;
        private long next = -1;
        /**
         * Makes sure the display is cleared only once while subtitleReset stays set.
         */
        private boolean notify = false;

        @Override
        public void run() {
            super.run();
            while (subtitleReady && subtitleThread == this) {
                // Does work only when there is somewhere to show subtitles and a player to read
                // the position from.
                if ((null != vodPlayerView && vodPlayerView.getSubtitleView() != null || subtitleCallback != null) && null != mPlayer) {
                    // After a seek the display is cleared once, and the loop then waits until the
                    // START state clears the flag.
                    if (subtitleReset) {//重置跳转标记，更新字幕
                        index = -1;
                        next = -1;
                        if (!notify) {
                            notify = true;
                            onSubtitleUI(null);
                        }
                    } else {
                        long position = mPlayer.getPosition();
                        if (index == -1) {
                            notify = false;
                            // Before the first cue, nothing is shown, and the cue at index 0 is
                            // shown when the position reaches times[0].
                            if (position < srtSubtitle.times[0]) {
                                //初始时间小于第一条字幕起始时间
                                index = 0;
                                next = srtSubtitle.times[0];
                                onSubtitleUI(null);
                            } else {
                                // Finds i with times[i] <= position < times[i + 1]. A position at
                                // or past the last start time matches the last cue, which has no
                                // next time.
                                for (int i = 0; i < srtSubtitle.count; i++) {
                                    boolean last = i == srtSubtitle.count - 1;
                                    if (position >= srtSubtitle.times[i] && (last || position < srtSubtitle.times[i + 1])) {
                                        index = i;
                                        next = last ? Long.MAX_VALUE : srtSubtitle.times[i + 1];
                                        //更新UI and callback
                                        if (null != srtSubtitle) {//已获取有效字幕
                                            Cue cue = srtSubtitle.cues[index];
                                            onSubtitleUI(cue);
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (null != srtSubtitle) {
                                // With times {1000, 3000, 5000}, index 0 and next 1000: at 1000
                                // cue 0 shows, index becomes 1 and next becomes 3000. At the last
                                // cue index stops growing and next is set past any position.
                                if (position >= next) {
                                    if (null != srtSubtitle) {
                                        Cue cue = srtSubtitle.cues[index];
                                        onSubtitleUI(cue);
                                    }
                                    if (index < srtSubtitle.count - 1) {
                                        index++;
                                        next = srtSubtitle.times[index];
                                    } else {
                                        next = Long.MAX_VALUE;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setSubtitleCallback(SubtitleCallback subtitleCallback) {
        this.subtitleCallback = subtitleCallback;
    }


    /**
     * Reads the cue point file as JSON and prefixes each usrdata item's picurl with host. Returns
     * the array as a string, or null for a missing or empty file, a missing array, or a JSON
     * error.
     */
    private String getUsrData(String host, File file) {
        String usrData = null;
        JSONObject action = null;
        if (null == file || file.length() <= 0) {
            return null;
        }
        String text = FileUtil.readFile2String(file);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Drops a leading byte order mark so that the JSON parser sees '{' first.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        try {
            action = new JSONObject(text);
            JSONArray usrArray = action.optJSONArray("usrdata");
            if (null == usrArray) return null;
            for (int index = 0; index < usrArray.length(); index++) {
                JSONObject usrItem = (JSONObject) usrArray.get(index);
                usrItem.put("picurl", host + usrItem.getString("picurl"));
            }
            usrData = usrArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return usrData;
    }


    @Override
    public Constants.State getState() {
        if (null != mPlayer) {
            return mPlayer.getState();
        }
        return null;
    }

    @Override
    public void setDisplay(SurfaceView sv) {
        // A null view is ignored. The view is kept so that init can attach it to a new player
        // after release.
        if (null == sv) return;
        mSurfaceView = sv;
        if (null != mPlayer) {
            mPlayer.setDisplay(mSurfaceView);
        }
    }

    public void setDisplay(VodPlayerView vpv) {
        if (null == vpv) {
            return;
        }
        this.vodPlayerView = vpv;
        if (null != mPlayer) {
            mPlayer.setDisplay(vodPlayerView);
        }
    }

    /**
     * Plays using the values getData prepared. Before init succeeds, error -2 is sent directly on
     * the caller's thread rather than through the handler.
     */
    public void start() {
        if (mInit) {
            // The watermark is loaded only if a position is set, a VodPlayerView is attached, and
            // no watermark is shown yet.
            if (waterMarkGravity != 0 && null != vodPlayerView) {
                if (vodPlayerView.getWaterMark() == null) setWaterMark();
            }
            mPlayer.setLogParam(LogInfo.getInstance().toString());
            mPlayer.setStreamType(mStreamType);
            mPlayer.startPlay(mDispatchURL, mDefaultURLS);
        } else {
            if (mListener != null) mListener.onError(-2, 0, "请先初始化");
        }
    }

    @Override
    public void setLogParam(String param) {

    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer vhPlayer) {

    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer player) {

    }

    @Override
    public void startPlay(String streamPath) {
        if (null != mPlayer) {
            mPlayer.startPlay(streamPath);
        }
    }

    @Override
    public void stop() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if (null != mPlayer) {
            mPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (null != mPlayer) {
            mPlayer.resume();
        }
    }

    @Override
    public void release() {
        // Clearing subtitleReady ends the subtitle thread's loop. The displays are dropped too, so
        // setDisplay must be called again before the next init.
        mInit = false;
        subtitleReady = false;
        if (null != mPlayer) {
            mPlayer.release();
            this.mSurfaceView = null;
            this.vodPlayerView = null;
            mPlayer = null;
        }
    }

    @Override
    public void seekto(long position) {
        if (null != mPlayer) {
            mPlayer.seekto(position);
        }
        // Set even without a player, so the subtitle display stays cleared until a START state
        // arrives.
        subtitleReset = true;
    }

    public void addExtraLogParam(String param) {
        LogInfo.getInstance().setExtraData(param);
    }

    public void setDPI(String definitionStr) {
        mPlayer.setDefinition(definitionStr);
    }

    @Override
    public float setSpeed(float speed) {
        if (null != mPlayer) {
            return mPlayer.setSpeed(speed);
        }
        // Reports a speed of 1 when there is no player.
        return 1;
    }

    @Override
    public long getPosition() {
        return null != mPlayer ? mPlayer.getPosition() : 0;
    }

    @Override
    public long getDuration() {
        return null != mPlayer ? mPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return null != mPlayer && mPlayer.getState() == Constants.State.START;
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public void setDrawMode(int mode) {
        mPlayer.setDrawMode(mode);
    }

    public boolean isFreeSeekAble() {
        // Reports true when there is no player.
        return null != mPlayer ? mPlayer.isFreeSeekAble() : true;
    }

    public void setFreeSeekAble(boolean able) {
        if (null != mPlayer) {
            mPlayer.setFreeSeekAble(able);
        }
    }

    public long getBufferedPosition() {
        // The buffered position is available only when the inner player is a VodPlayer; otherwise
        // 0 is returned.
        if (null != mPlayer && mPlayer.mPlayer instanceof VodPlayer) {
            return ((VodPlayer) mPlayer.mPlayer).getContentBufferedPosition();
        }
        return 0;
    }

    public String getOriginalUrl() {
        if (null != mPlayer) {
            return mPlayer.getOriginalUrl();
        }
        return null;
    }

    /**
     * Parses the playback info response and fills the playback, watermark, subtitle and projection
     * fields. Returns false after reporting when the code is not 200 or when parsing throws; a
     * missing data or default_server object also ends up in the catch.
     */
    private boolean getData(String json, String room_id) {
        boolean success_flag = true;
        try {
            JSONObject action;
            JSONObject data, default_server;
            JSONObject watermark;
            JSONObject log_info;
            String level;
            action = new JSONObject(json);
            String msg = action.optString("msg");
            int code = action.optInt("code");
            if (code != 200) {
                LogReporter.getInstance().setErr(code + ":" + msg);
                LogReporter.getInstance().onCollection("2004", false, null);
                sendError(-1, msg);
                return false;
            }
            data = action.optJSONObject("data");
            log_info = data.optJSONObject("log_info");
            curePointUrl = data.optString("cue_point");
            level = data.optString("definition");
            default_server = data.optJSONObject("default_server");
            String dispatch_server = data.optString("dispatch_server");
            watermark = data.optJSONObject("watermark");
            String waterMark = null != watermark ? watermark.optString("url") : "";
            if (!TextUtils.isEmpty(waterMark)) waterMarkUrl = waterMark;
            int gravity = null != watermark ? watermark.optInt("position") : 0;
            // Values of 0 or less keep any gravity already set through setWaterMark.
            if (gravity > 0) waterMarkGravity = gravity;

            LogInfo.getInstance().roomId = room_id;
            if (null != log_info) {
                LogInfo.getInstance().initBaseData(log_info);
            }
            String uri = default_server.getString("uri");
            if (!TextUtils.isEmpty(uri)) {
                // A uri such as "v/a.mp4" selects mp4_domainname; any other non-empty uri selects
                // hls_domainname, and an empty uri keeps the previous type.
                if (uri.endsWith(".mp4")) {
                    mStreamType = "mp4_domainname";
                } else {
                    mStreamType = "hls_domainname";
                }
            }
            String rand = default_server.optString("rand");
            mDispatchURL = dispatch_server + "/api/dispatch_replay?webinar_id=" + PelvadorSDK.getInstance().getAPP_ID()
                    + "&rand=" + rand
                    + "&uid=" + "id"
                    + "&uri=" + uri
                    + "&quality=" + level
                    + "&bu=1";
            // This replaces data inside action only. The local data variable still refers to the
            // original object used below.
            action.put("data", default_server);
            mDefaultURLS = action.toString();
            L.i(TAG, "mDefaultURLS:" + mDefaultURLS);
            JSONObject subtitleObjectInfo = data.optJSONObject("subtitle_info");
            if (null != subtitleObjectInfo) {
                subtitleInfo = new SubtitleInfo();
                subtitleInfo.srt = new ArrayList<>();
                JSONArray array = subtitleObjectInfo.getJSONArray("srt");
                for (int index = 0; index < array.length(); index++) {
                    JSONObject srt = (JSONObject) array.get(index);
                    SubtitleInfo.SrtBean srtBean = new SubtitleInfo.SrtBean();
                    srtBean.is_default = srt.optInt("is_default");
                    srtBean.remark = srt.optString("remark");
                    srtBean.lang = srt.optString("lang");
                    // A remark is placed before the language, so remark "A" with lang "en" becomes
                    // "A_en". setSubtitle compares against these names.
                    if (!TextUtils.isEmpty(srtBean.remark)) {
                        srtBean.lang = srtBean.remark + "_" + srtBean.lang;
                    }
                    srtBean.url = srt.optString("url");
                    subtitleInfo.srt.add(srtBean);
                }
            }
            JSONObject projectionScreen = data.optJSONObject("projection_screen");
            if (null != projectionScreen) {
                enable_projection_screen = projectionScreen.optBoolean("enable", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success_flag = false;
            LogReporter.getInstance().setErr("-2");
            LogReporter.getInstance().onCollection("2004", false, null);
            sendError(-1, e.getMessage());
            return success_flag;
        }
        try {
            // Reports the successful collection. An exception thrown here is reported like a parse
            // failure, but the method still returns true.
            LogReporter.getInstance().onCollection("2004", null);
        } catch (Exception e) {
            // the data was parsed, so a failed report keeps the result
            e.printStackTrace();
            LogReporter.getInstance().setErr("-2");
            LogReporter.getInstance().onCollection("2004", false, null);
            sendError(-1, e.getMessage());
        }
        return success_flag;
    }


    public String getCurePoint() {
        return curePointUrl;
    }

    public boolean getProjectionScreen() {
        return enable_projection_screen;
    }

    /**
     * An empty url or a gravity of 0 or less keeps the previous value, while alpha is always
     * replaced. The settings are used on the next start, and only if the view has no watermark
     * yet.
     */
    public void setWaterMark(String url, int gravity, float alpha) {
        if (!TextUtils.isEmpty(url)) {
            waterMarkUrl = url;
        }
        if (gravity > 0) {
            waterMarkGravity = gravity;
        }
        waterMarkAlpha = alpha;
    }

    private void setWaterMark() {
        // The download runs on a new thread so the network call stays off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(waterMarkUrl);
                    HttpURLConnection conn;
                    // A URL with the https protocol is opened as an HTTPS connection.
                    if ("https".equalsIgnoreCase(url.getProtocol())){
                        conn = (HttpsURLConnection)url.openConnection();
                    }else {
                        conn = (HttpURLConnection)url.openConnection();
                    }
                    // Connect and read each time out after 5000 ms. Failures are only printed, and
                    // no watermark is shown.
                    conn.setConnectTimeout(5000);//设置超时时间
                    conn.setReadTimeout(5000);//设置超时时间
                    InputStream is = conn.getInputStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                        conn.disconnect();
                    }
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    // The view is changed on the main thread.
                    mDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the view may have been released, or given a
                            // watermark, while the download ran.
                            if (null != vodPlayerView && vodPlayerView.getWaterMark() == null) {
                                vodPlayerView.setWaterMark(drawable);
                                vodPlayerView.setWaterMarkAlpha(waterMarkAlpha);
                                // Gravity 1 is left, 2 right, 3 bottom right and 4 bottom left.
                                // Any other value leaves the view's gravity as it is.
                                switch (waterMarkGravity) {
                                    case 1:
                                        vodPlayerView.setWaterMarkGravity(Gravity.LEFT);
                                        break;
                                    case 2:
                                        vodPlayerView.setWaterMarkGravity(Gravity.RIGHT);
                                        break;
                                    case 3:
                                        vodPlayerView.setWaterMarkGravity(Gravity.BOTTOM | Gravity.RIGHT);
                                        break;
                                    case 4:
                                        vodPlayerView.setWaterMarkGravity(Gravity.BOTTOM | Gravity.LEFT);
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
     * Called on the subtitle thread with the current cue text, or with null when the display
     * should be cleared.
     */
    public interface SubtitleCallback {
        void onSubtitle(String subtitle);
    }

}
