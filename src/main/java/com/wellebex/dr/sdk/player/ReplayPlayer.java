/*
 * Drives replay playback through a HybridPlayer proxy. initReplay passes a token to
 * DesCrypto.decrypt and applies the result to OtoCallClient and the player view. It then asks
 * DemandApi for watch info, and parseReplayInfo stores the dispatch URL, default URLs, stream
 * type, cue point and watermark settings before marking the player initialized. startPlayback
 * refuses to start until that has happened; it may fetch an image watermark and then starts the
 * proxy. Most other controls forward to the proxy and fall back to defaults after release has set
 * it to null. Listener callbacks from notifyEvent and notifyError are posted to the main thread.
 */
package com.wellebex.dr.sdk.player;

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

import com.wellebex.dr.sdk.OtoCallClient;
import com.wellebex.dr.sdk.api.DemandApi;
import com.wellebex.dr.sdk.listener.PlayerListener;
import com.wellebex.dr.sdk.state.PlayerState;
import com.wellebex.dr.sdk.util.DesCrypto;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.player.vod.VodPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.d.i;

public class ReplayPlayer implements PlayerControl {

    private static final String TAG = "YuninVodPlayer";
    /**
     * Set to null by release and recreated by initReplay, which is why most forwarding methods
     * check for null first.
     */
    private HybridPlayer playerProxy;
    private Context context;
    /**
     * Stops a second watch-info request while one is pending. Both network callbacks reset it.
     */
    private boolean requesting = false;
    /**
     * Set to true only after a watch-info response parses with code 200. It gates startPlayback.
     */
    private boolean initialized = false;
    private String defaultUrls = "";
    private String dispatchUrl = "";
    /**
     * Stream type passed to setStreamType before start. parseReplayInfo switches it between the
     * hls and mp4 values based on the server uri.
     */
    private String domainName = "hls_domainname";
    private String watermarkUrl = "";
    /**
     * Zero means no image watermark is fetched. Values 1 to 4 pick the watermark gravity in
     * loadWatermark.
     */
    private int watermarkPosition = 0;
    private String cuePoint = "";
    private String userId = "";
    private String recordId = "";
    private SurfaceView surfaceView;
    private YuninVodPlayerView playerView;

    private PlayerListener listener;
    /**
     * Bound to the main looper, so posted callbacks and watermark updates run on the UI thread.
     */
    private Handler handler;
    private i config = null;

    public ReplayPlayer(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not null");
        }
        this.context = context;
        // The proxy exists from construction, so views and listeners set before initReplay reach
        // it.
        this.playerProxy = new HybridPlayer(context, 2);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts the event to the main thread instead of calling the listener on the current thread.
     */
    private void notifyEvent(final int event, final String data) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(event, data);
                }
            });

        }

    }

    /**
     * Always reports 0 as the second error argument.
     */
    private void notifyError(final int errorCode, final String message) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errorCode, 0, message);
                }
            });
        }
    }

    public void initReplay(String token) {
        try {
            // Both a thrown exception and a null result report error -1 and stop before any
            // network request.
            config = DesCrypto.decrypt(token, null);
        } catch (Exception e) {
            notifyError(-1, "初始化回放失败");
            return;
        }
        if (config == null) {
            notifyError(-1, "初始化回放失败");
            return;
        }
        userId = config.r("user_id");
        // applyConfig applies a text watermark only when a view is set before this call.
        applyConfig(config);
        // Only true after release. Release also clears both views, so only views set since then
        // are reattached, with the surface view taking precedence.
        if (playerProxy == null) {
            this.playerProxy = new HybridPlayer(context, 2);
            if (surfaceView != null) {
                playerProxy.setSurfaceView(surfaceView);
            } else if (playerView != null) {
                playerProxy.setVodView(playerView);
            }
        }
        // Cleared so that startPlayback refuses until the new response has parsed.
        initialized = false;
        // If a request is already pending, this call only reapplies config. The pending response
        // then decides whether initialized becomes true.
        if (!requesting) {
            requesting = true;
            DemandApi.getRecordWatchInfo(config.r("record_id"), config.r("access_token"), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    requesting = false;
                    // A network failure also destroys the OtoCallClient instance and reports
                    // collection 2004 as failed.
                    OtoCallClient.getInstance().destroy();
                    LogReporter.getInstance().setErr("-1");
                    LogReporter.getInstance().onCollection("2004", false, (i) null);
                    notifyError(-1, "error network,please try later！");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // record_id is read from the config field when the response arrives, so a
                    // later initReplay call that replaced config changes which id is stored.
                    recordId = config.r("record_id");
                    requesting = false;
                    String body = response.body().string();
                    // When parsing fails, parseReplayInfo has already reported the error, so no
                    // event is sent here.
                    if (parseReplayInfo(body, recordId)) {
                        initialized = true;
                        notifyEvent(-273, "init success");
                    }
                }
            });
        }
    }

    /**
     * Copies app_id and user_id into the OtoCallClient singleton. init3 runs only when the service
     * is not already ready.
     */
    private void applyConfig(i config) {
        OtoCallClient.getInstance().appId = config.r("app_id");
        OtoCallClient.getInstance().thirdPartyUserId = config.r("user_id");
        if (!OtoCallClient.getInstance().isServiceReady()) {
            OtoCallClient.getInstance().init3(context);
        }
        // The text watermark is applied only when a player view exists and water_mark_content is
        // non-empty. It uses fixed margins of 40 and 100.
        if (playerView != null && !TextUtils.isEmpty(config.r("water_mark_content"))) {
            playerView.setTextWaterMark(config.r("water_mark_content"));
            playerView.setTextWaterMarkMargin(40, 100, 0, 0);
        }
    }

    @Override
    public PlayerState getPlayerInfo() {
        if (playerProxy != null) {
            return playerProxy.getPlayerInfo();
        }
        return null;
    }

    public PlayerState getPlayer() {
        return getPlayerInfo();
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        // A null view is ignored. The stored view lets initReplay reattach it to a recreated
        // proxy.
        if (surfaceView != null) {
            this.surfaceView = surfaceView;
            if (playerProxy != null) {
                playerProxy.setSurfaceView(this.surfaceView);
            }
        }
    }

    public void setPlayerView(YuninVodPlayerView playerView) {
        if (playerView != null) {
            this.playerView = playerView;
            if (playerProxy != null) {
                playerProxy.setVodView(this.playerView);
            }
        }
    }

    @Override
    public void open(String url) {

    }

    public void startPlayback() {
        // When not initialized, the listener is called directly on the current thread with error
        // -2 rather than posted.
        if (initialized) {
            // The image watermark is fetched only when a position was set, a player view exists
            // and it has no watermark yet.
            if (this.watermarkPosition != 0 && playerView != null && playerView.getWaterMark() == null) {
                loadWatermark();
            }
            playerProxy.setStreamType(domainName);
            playerProxy.start(dispatchUrl, defaultUrls);
        } else if (listener != null) {
            listener.onError(-2, 0, "请先初始化");
        }
    }

    @Override
    public void setUrl(String url) {
        if (playerProxy != null) {
            playerProxy.setUrl(url);
        }
    }

    @Override
    public void stop() {
        if (playerProxy != null) {
            playerProxy.stop();
        }
    }

    @Override
    public void start3() {
        if (playerProxy != null) {
            playerProxy.start3();
        }
    }

    @Override
    public void pause() {
        if (playerProxy != null) {
            playerProxy.pause();
        }
    }

    @Override
    public void release() {
        // OtoCallClient is destroyed even when the proxy was already released.
        initialized = false;
        if (playerProxy != null) {
            playerProxy.release();
            surfaceView = null;
            playerView = null;
            playerProxy = null;
        }
        OtoCallClient.getInstance().destroy();
    }

    @Override
    public void seekTo2(long time) {
        if (playerProxy != null) {
            playerProxy.seekTo2(time);
        }
    }

    public void setDefinition(String clarity) {
        this.playerProxy.startWithDpi(clarity);
    }

    @Override
    public float adjustVolume(float volumeRatio) {
        // Returns 1 when released.
        return playerProxy != null ? playerProxy.adjustVolume(volumeRatio) : 1;
    }

    @Override
    public long getPosition() {
        return playerProxy == null ? 0 : playerProxy.getPosition();
    }

    @Override
    public long getDuration() {
        return playerProxy == null ? 0 : playerProxy.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return playerProxy.getPlayerInfo() == PlayerState.START;
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
        this.playerProxy.setPlayerListener(this.listener);
    }

    public void bindListener(PlayerListener listener) {
        setPlayerListener(listener);
    }

    @Override
    public void setDisplayMode(int mode) {
        playerProxy.setDisplayMode(mode);
    }

    /**
     * Returns true once released. Otherwise it returns whatever the proxy's isRecording reports.
     */
    public boolean isStopped() {
        return playerProxy != null ? playerProxy.isRecording() : true;
    }

    public void setMute(boolean enable) {
        if (playerProxy != null) {
            playerProxy.setMuted(enable);

        }
    }

    public long getBufferedPosition() {
        // Returns 0 when released or when the proxy's player is not a VodPlayer.
        if (playerProxy != null && playerProxy.player instanceof VodPlayer) {
            return ((VodPlayerImpl) playerProxy.player).getContentBufferedPosition();
        }
        return 0;
    }

    public String getStreamUrl() {
        return playerProxy != null ? playerProxy.getOriginalUrl() : null;
    }

    /**
     * Returns true only for a response with code 200 whose fields all read without throwing. Any
     * other code reports code:msg to LogReporter and notifies msg. An exception reports -2 and
     * notifies the exception message.
     */
    private boolean parseReplayInfo(String body, String recordId) {
        boolean result = false;
        try {
            i jsonObject = new i(body);
            String msg = jsonObject.r("msg");
            int code = jsonObject.n("code");
            if (code == 200) {
                i data = jsonObject.p("data");
                i log_info = data.p("log_info");
                cuePoint = data.r("cue_point");
                String doc_dpi = data.r("definition");
                i default_server = data.p("default_server");
                String dispatch_server = data.r("dispatch_server");
                i water_mark = data.p("watermark");
                watermarkUrl = water_mark.r("url");
                watermarkPosition = water_mark.n("position");
                // roomId is set before initBaseData, and the proxy's open call then receives the
                // LogInfo string.
                LogInfo.getInstance().roomId = recordId;
                if (log_info != null) {
                    LogInfo.getInstance().initBaseData(log_info);
                }
                if (playerProxy != null) {
                    playerProxy.open(LogInfo.getInstance().toString());
                }
                String uri = default_server.h("uri");
                // An empty uri leaves domainName at its previous value. A uri ending in .mp4
                // selects mp4_domainname, and any other uri selects hls_domainname.
                if (!TextUtils.isEmpty(uri)) {//domain
                    if (uri.endsWith(".mp4")) {
                        domainName = "mp4_domainname";
                    } else {
                        domainName = "hls_domainname";
                    }
                }
                String rand = default_server.r("rand");
                // With dispatch_server D, rand R, uri U and definition Q, this becomes
                // D/api/dispatch_replay?webinar_id=<appId>&rand=R&uid=id&uri=U&quality=Q&bu=1, and
                // the values are inserted as given.
                dispatchUrl = dispatch_server + "/api/dispatch_replay?webinar_id=" + OtoCallClient.getInstance().getAppId() + "&rand=" + rand + "&uid=id&uri=" + uri + "&quality=" + doc_dpi + "&bu=1";
                jsonObject.c("data", default_server);
                // The whole response object, after c is applied with "data" and default_server, is
                // turned into a string. startPlayback later passes it to the proxy along with
                // dispatchUrl.
                defaultUrls = jsonObject.toString();
                L.i("VHVodPlayer", "mDefaultURLS:" + defaultUrls);
                result = true;
                LogReporter.getInstance().onCollection("2004", (i) null);
            } else {
                LogReporter.getInstance().setErr(code + ":" + msg);
                LogReporter.getInstance().onCollection("2004", false, (i) null);
                notifyError(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.getInstance().setErr("-2");
            LogReporter.getInstance().onCollection("2004", false, (i) null);
            notifyError(-1, e.getMessage());
        }
        return result;
    }

    /**
     * Empty until a watch-info response has been parsed.
     */
    public String getCuePoint() {
        return cuePoint;
    }

    private void loadWatermark() {
        // The download runs on a new thread because Android does not allow network access on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(watermarkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    InputStream is = null;
                    final Drawable drawable;
                    try {
                        // Both the connect and read timeouts are 5000 ms.
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    } finally {
                        // The nested finally disconnects the connection even if closing the stream
                        // throws.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            conn.disconnect();
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The view and watermark are checked again on the main thread because
                            // release or an earlier download may have changed them. This way only
                            // the first finished download sets the watermark.
                            if (playerView != null && playerView.getWaterMark() == null) {
                                playerView.setWaterMark(drawable);
                                // Any position other than 1 to 4 sets the drawable without
                                // changing its gravity.
                                switch (watermarkPosition) {
                                    case 1:
                                        playerView.setWaterMarkGravity(Gravity.LEFT);
                                        break;

                                    case 2:
                                        playerView.setWaterMarkGravity(Gravity.RIGHT);
                                        break;

                                    case 3:
                                        playerView.setWaterMarkGravity(Gravity.RIGHT | Gravity.BOTTOM);
                                        break;

                                    case 4:
                                        playerView.setWaterMarkGravity(Gravity.LEFT | Gravity.BOTTOM);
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
}
