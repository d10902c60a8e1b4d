/*
 * Wraps a SimpleExoPlayer as a video-on-demand player. setUrl turns an address into an HLS or
 * progressive media source, jumps to any recorded position and starts playback, while pause,
 * seekToPosition and release keep seekPosition and lastPosition in step. Two inner listeners turn
 * player callbacks into PlaybackState values and numeric results, posted to the caller's listeners
 * on the main thread, and resize a plain SurfaceView or pass the size to the player view for the
 * display mode and orientation. The optional PlayLogReporter, made by open, follows each state
 * change and seek, and timers send its play, progress, buffering and heartbeat reports. Call
 * setBufferConfig before create, and open before setUrl if the play event should be reported.
 */
package com.wellebex.dr.sdk.player;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.wellebex.dr.sdk.listener.ActionCallback;
import com.wellebex.dr.sdk.listener.PlayerListener;
import com.wellebex.dr.sdk.state.PlaybackState;
import com.pelvador.player.AsyncHttpsURLConnection;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.d.g;

public class VodPlayer2 extends SimpleExoPlayer implements PlayerControl {

    private static final String TAG = "YuninVodPlayer";
    /**
     * These defaults are static and not final: setBufferConfig overwrites them, and create reads
     * them, so a change only reaches players created afterwards.
     */
    private static int DEFAULT_MIN_BUFFER_MS = 15000;
    private static int DEFAULT_MAX_BUFFER_MS = 30000;
    private static int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    private static int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    /**
     * 普通文件类型（非SS、DASH、HLS）
     */
    private static final int CONTENT_TYPE_OTHER = 3;
    private MediaSource mediaSource;
    private Context context;
    private Uri uri;
    /**
     * Shared by every instance through obtainBandwidthMeter; PlayLogReporter.sendReport also reads
     * its bitrate estimate to fill the tf field.
     */
    private static BandwidthMeter bandwidthMeter;
    private ActionCallback playbackErrorListener;
    private PlayerListener playerEventListener;
    private YuninVodPlayerView playerView;
    /**
     * 上次播放位置，用于判断是否可seek向后
     */
    private long lastPosition = 0;
    /**
     * 是否允许seek向后
     */
    private boolean canSeekForward = true;
    /**
     * 视频宽高
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Portrait parent size is measured once and then reused while both values are non-zero;
     * landscape size is re-read on every layout pass.
     */
    private int portraitWidth;
    private int portraitHeight;
    private int landscapeWidth;
    private int landscapeHeight;
    /**
     * Display mode as set by setDisplayMode: 0, 1 or 2, per the note on updateVideoLayout; other
     * values take the scaled branch with a ratio of 0.
     */
    private int drawMode;
    private int screenOrientation;
    private PlayerStateListener playerListener;
    private VideoSizeListener videoListener;
    /**
     * 是否处于缓冲中，避免重复分发缓冲状态
     */
    private boolean buffering = false;
    private SurfaceView surfaceView;
    /**
     * 暂停或seek时记录的位置，重新设置播放地址时跳转到该位置
     */
    private long seekPosition = -9223372036854775807L;
    /**
     * 是否锁定“上次播放位置”，锁定后设置新播放地址时不会重置
     */
    private boolean positionLocked = false;
    /**
     * Set from the player callbacks in PlayerStateListener; isPlaying and getPlayerInfo read only
     * this field, not the underlying player.
     */
    private PlaybackState state = PlaybackState.NONE;
    private int lastWindowIndex = -1;
    private Handler mainHandler;
    private String userAgent;
    /**
     * 点播日志上报相关
     */
    private PlayLogReporter reportLogger;
    /**
     * Shared by every report request; a success only logs the request URL and an error is ignored,
     * so reporting failures never reach the caller.
     */
    AsyncHttpsURLConnection.VhHttpsURLCallBack reportCallback = new AsyncHttpsURLConnection.VhHttpsURLCallBack() {

        @Override
        public void onError(int code, String description) {

        }

        @Override
        public void onSuccess(String url) {
            Log.i(TAG, url);
        }
    };

    protected VodPlayer2(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollectorFactory, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollectorFactory, looper);
    }

    protected VodPlayer2(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollectorFactory, Clock clock, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollectorFactory, clock, looper);
    }

    /**
     * The only constructor that wires the state and video-size listeners, the main-thread handler
     * and the user agent; the other two constructors leave these unset, so dispatch and layout
     * only work for instances made this way, as create does.
     */
    protected VodPlayer2(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, drmSessionManager, looper);
        this.context = context;
        playerListener = new PlayerStateListener();
        addListener(playerListener);
        videoListener = new VideoSizeListener();
        addVideoListener(videoListener);
        state = PlaybackState.IDLE;
        mainHandler = new Handler(Looper.getMainLooper());
        userAgent = Util.getUserAgent(context, "VHallPlayer3");
    }

    /**
     * Lazily builds one bandwidth meter for the whole process; synchronized so two players created
     * at once do not build two.
     */
    private synchronized static BandwidthMeter obtainBandwidthMeter(Context context) {
        if (bandwidthMeter == null) {
            bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        }
        return bandwidthMeter;
    }

    /**
     * 创建播放器实例
     */
    public static VodPlayer2 create(Context context) {
        // Buffer durations come from the static fields at call time, e.g. 15000 ms min, 30000 ms
        // max, 2500 ms to start and 5000 ms after a rebuffer unless setBufferConfig ran first. DRM
        // is not used (null session manager).
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS, DEFAULT_BUFFER_FOR_PLAYBACK_MS, DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS).createDefaultLoadControl();
        // renderer、选择器、加载器、默认带宽检测
        VodPlayer2 player = new VodPlayer2(context, new DefaultRenderersFactory(context), new DefaultTrackSelector(), loadControl, obtainBandwidthMeter(context), null, Util.getLooper());
        return player;
    }

    /**
     * 设置缓冲参数，须在创建播放器之前设置
     */
    public static void setBufferConfig(int DEFAULT_MIN_BUFFER_MS, int DEFAULT_MAX_BUFFER_MS, int DEFAULT_BUFFER_FOR_PLAYBACK_MS, int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS) {
        // Writes to the static fields, so it affects every later create call in the process, not
        // only the next one.
        VodPlayer2.DEFAULT_MIN_BUFFER_MS = DEFAULT_MIN_BUFFER_MS;
        VodPlayer2.DEFAULT_MAX_BUFFER_MS = DEFAULT_MAX_BUFFER_MS;
        VodPlayer2.DEFAULT_BUFFER_FOR_PLAYBACK_MS = DEFAULT_BUFFER_FOR_PLAYBACK_MS;
        VodPlayer2.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
    }

    public boolean isCanSeekForward() {
        return canSeekForward;
    }

    /**
     * When false, seekToPosition only accepts targets at or before lastPosition.
     */
    public void setCanSeekForward(boolean canSeekForward) {
        this.canSeekForward = canSeekForward;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public boolean isPositionLocked() {
        return positionLocked;
    }

    public void setPositionLocked(boolean positionLocked) {
        this.positionLocked = positionLocked;
    }

    /**
     * 添加播放资源
     *
     * @deprecated
     */
    @Deprecated
    public void prepareSource(MediaSource mediaSource, Uri uri) {
        // Passes the source straight to the player; unlike setUrl it ignores the uri and does not
        // restore a position or touch the report logger.
        super.prepare(mediaSource);
    }

    /**
     * 设置画面显示模式
     */
    @Override
    public void setDisplayMode(int mode) {
        // A player view takes precedence; the surface view is only laid out when no player view
        // was set.
        drawMode = mode;
        if (playerView != null) {
            playerView.setDrawMode(mode);
            playerView.setVideoSize(videoWidth, videoHeight);
        } else if (surfaceView != null) {
            updateVideoLayout();
        }
    }

    /**
     * 横竖屏切换后调用，重新设置surfaceView显示区域
     * 显示模式：0 与父布局同大小；1 完整显示在父布局内；2 铺满父布局
     */
    private void updateVideoLayout() {
        // Computes the surface size from the video size and parent size and centres it. Example in
        // portrait with a 1920x1080 video and 1080x1920 parent: mode 1 uses ratio max(1.778,
        // 0.5625)=1.778, giving 1080x608 that fits inside; mode 2 uses min=0.5625, giving
        // 3414x1920 that covers the parent.
        int width = 0;
        int height = 0;
        float mRatio = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//判断当前屏幕方向
            screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            // Cached portrait size is reused so a later pass does not pick up a parent already
            // resized for another orientation; it is read only while one of the values is still 0.
            if (portraitWidth == 0 || portraitHeight == 0) {
                portraitWidth = ((View) surfaceView.getParent()).getWidth();
                portraitHeight = ((View) surfaceView.getParent()).getHeight();
            }
            // Mode 1 divides by the larger scale so both sides fit inside the parent; mode 2
            // divides by the smaller so both sides cover it.
            if (drawMode == 1) {
                mRatio = Math.max((float) videoWidth / (float) portraitWidth, (float) videoHeight / (float) portraitHeight);
            } else if (drawMode == 2) {
                mRatio = Math.min((float) videoWidth / (float) portraitWidth, (float) videoHeight / (float) portraitHeight);
            }
            if (drawMode == 0) {
                width = portraitWidth;
                height = portraitHeight;
            } else {
                // Math.ceil rounds up, so the surface may exceed the computed fit by at most one
                // pixel per side.
                width = (int) Math.ceil((float) videoWidth / mRatio);
                height = (int) Math.ceil((float) videoHeight / mRatio);
            }
        } else {
            screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            landscapeHeight = ((View) surfaceView.getParent()).getHeight();
            landscapeWidth = ((View) surfaceView.getParent()).getWidth();
            if (drawMode == 1) {
                mRatio = Math.max((float) videoWidth / (float) landscapeWidth, (float) videoHeight / (float) landscapeHeight);
            } else if (drawMode == 2) {
                mRatio = Math.min((float) videoWidth / (float) landscapeWidth, (float) videoHeight / (float) landscapeHeight);
            }
            if (drawMode == 0) {
                width = landscapeWidth;
                height = landscapeHeight;
            } else {
                width = (int) Math.ceil((float) videoWidth / mRatio);
                height = (int) Math.ceil((float) videoHeight / mRatio);
            }
        }
        // Only the layout params are mutated; the new size takes effect on the next layout pass,
        // which the parent triggers.
        surfaceView.getLayoutParams().width = width;
        surfaceView.getLayoutParams().height = height;
        // Centring is applied only for RelativeLayout and LinearLayout parents; other parents keep
        // their own positioning.
        if(surfaceView.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)surfaceView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        }else if(surfaceView.getLayoutParams() instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams)surfaceView.getLayoutParams()).gravity = Gravity.CENTER;
        }
    }

    @Override
    public PlaybackState getPlayerInfo() {
        return this.state;
    }

    @Override
    public void setSurfaceView(SurfaceView sv) {
        // A null view is ignored and the previous surface stays attached. Each non-null call adds
        // another layout listener that re-runs updateVideoLayout on every layout change.
        if (sv != null) {
            this.surfaceView = sv;
            surfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    updateVideoLayout();
                }
            });
            setVideoSurfaceView(surfaceView);
        }
    }

    /**
     * Renders through the view's TextureView; once set, size changes go to the view instead of
     * updateVideoLayout.
     */
    public void setPlayerView(YuninVodPlayerView playerView) {
        if (playerView != null) {
            this.playerView = playerView;
            setVideoTextureView(playerView.getTextureView());
        }
    }

    /**
     * 设置播放地址
     *
     * @param url
     */
    @Override
    public void setUrl(String url) {
        // The play event is reported before the address is checked, so an empty URL still sends a
        // report with the previous host and path.
        if (reportLogger != null) {//记录播放
            if (url != null) reportLogger.parseUrl(url);
            try {
                reportLogger.sendReport(92001);
            } catch (g g1) {
                g1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Empty or null URLs do not touch the player; they only post an error to the event
        // listener.
        if (TextUtils.isEmpty(url)) {
            dispatchError(-1, 0, "播放失败");
        } else {
            // With positionLocked true the stored uri and lastPosition are left as they were, so a
            // new address keeps the old seek-forward limit.
            if (!positionLocked) {
                Uri temp = Uri.parse(url);
                // 避免同一url的lastPosition被重置
                if (!temp.equals(uri)) {
                    uri = temp;
                    setLastPosition(0);
                }
            }
            setPlayWhenReady(true);//自动播放
            mediaSource = buildMediaSource(Uri.parse(url), null);
            //有记录的位置时先跳转到该位置
            boolean skipPositionSeek = seekPosition != -9223372036854775807L;
            if (skipPositionSeek) {
                seekTo(seekPosition);
            }
            // 没有记录的位置时从头播放
            prepare(mediaSource, !skipPositionSeek, false);
        }
    }

    /**
     * 暂停播放，并记录当前位置
     */
    @Override
    public void pause() {
        // Records the current position so a following setUrl restarts at the same point.
        seekPosition = this.getCurrentPosition();
        setPlayWhenReady(false);
    }

    /**
     * 恢复播放
     */
    @Override
    public void resume() {
        setPlayWhenReady(true);
    }

    /**
     * 释放播放器资源
     */
    @Override
    public void release() {
        // The player is released before the listeners are removed; the event listeners are cleared
        // so posted state and error tasks that check them skip delivery.
        super.release();
        removeListener(playerListener);
        removeVideoListener(videoListener);
        videoListener = null;
        playerEventListener = null;
        playbackErrorListener = null;
        playerListener = null;
        state = PlaybackState.NONE;
        seekPosition = -9223372036854775807L;
        if (reportLogger != null)
            reportLogger.release();
    }

    /**
     * Keeps lastPosition as the furthest position reached. Example with canSeekForward false,
     * lastPosition 60000 and current 45000: a request for 30000 is applied, one for 90000 is
     * silently dropped.
     */
    @Override
    public void seekToPosition(long position) {
        if (lastPosition < getPosition()) {//当前位置比记录位置靠后时，将当前播放位置记录为最后播放位置
            lastPosition = getPosition();
        }
        if (canSeekForward || position <= lastPosition) {
            // Locks on the reporter, the same monitor as accumulatePlayed and the per-second tick,
            // so played time is added up to the old position and the baseline reset to the new one
            // without the tick running in between; the jump itself is not counted as played time.
            synchronized (reportLogger != null ? reportLogger : this) {
                if (reportLogger != null)
                    reportLogger.accumulatePlayed();
                seekPosition = position;
                seekTo(position);
                if (reportLogger != null)
                    reportLogger.updateLastPosition();
            }
        }
    }

    /**
     * 初始化播放日志上报工具
     */
    @Override
    public void open(String url) {
        // Any previous reporter is released first, which stops its timers and worker thread. The
        // string passed becomes the reporter's base report parameters that sendReport parses on
        // each report.
        if (reportLogger != null) {
            reportLogger.release();
            reportLogger = null;
        }
        reportLogger = new PlayLogReporter(url, this);
    }

    @Override
    public float setSpeed(float speed) {
        // Returns the requested speed unchanged, not the speed the player ends up using.
        setPlaybackParameters(new PlaybackParameters(speed));
        return speed;
    }

    @Override
    public long getContentPosition() {
        return super.getContentPosition();
    }

    @Override
    public long getPosition() {
        return getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        // True only after the player reached READY with playWhenReady set; it stays true until the
        // next state callback, so a pause is only reflected once the player reports it.
        return state == PlaybackState.START;
    }

    @Override
    public void setPlayerListener(PlayerListener playerListener) {
        if (playerListener != null) {
            this.playerEventListener = playerListener;
        }
    }

    /**
     * 通知事件监听器播放器发生某种事件
     */
    private void dispatchEvent(final int eventCode, final String msg) {
        // The listener is checked before posting; if it is cleared before the task runs the posted
        // call still reads the field.
        if (playerEventListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    playerEventListener.onEvent(eventCode, msg);
                }
            });
        }
    }

    // 通知事件监听器发生了某种错误
    private void dispatchError(final int type, final int code, final String msg) {
        // The listener is checked both before posting and inside the task, so nothing is delivered
        // after release clears it.
        if (playerEventListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerEventListener != null) {
                        playerEventListener.onError(type, code, msg);
                    }
                }
            });
        }
    }

    /**
     * Unlike dispatchEvent, the listener is checked inside the posted task, so a
     * listener cleared by release() before the task runs is skipped.
     */
    private void dispatchStateChanged(final PlaybackState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerEventListener != null) {
                    playerEventListener.onStateChanged(state);
                }
            }
        });
    }

    public void setPlaybackErrorListener(ActionCallback playbackErrorListener) {
        this.playbackErrorListener = playbackErrorListener;
    }

    /**
     * 根据播放地址格式生成MediaSource，支持HLS和普通文件
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // Only progressive files and HLS are accepted; DASH, SmoothStreaming or any other inferred
        // type throws IllegalStateException out of setUrl. A new data source factory with the
        // player's user agent is built on every call.
        int type = Util.inferContentType(uri, overrideExtension);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, new DefaultHttpDataSourceFactory(userAgent));
        switch (type) {
            case CONTENT_TYPE_OTHER:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                // HLS sources are built with an extra playlist component passed to the factory
                // before the source is created.
                return new HlsMediaSource.Factory(dataSourceFactory).a(new com.google.android.exoplayer2.source.hls.playlist.a_2()).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Maps each player state to a PlaybackState, posts it to the event listener and tells the
     * error listener; all four player states are handled.
     */
    private class PlayerStateListener implements Player.EventListener {

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The reporter sees every state change first, including repeated buffering states that
            // are filtered below.
            if (reportLogger != null)
                reportLogger.onPlayerStateChanged(playWhenReady, playbackState);
            switch (playbackState) {
                case Player.STATE_IDLE:
                    state = PlaybackState.IDLE;
                    dispatchStateChanged(state);
                    break;
                case Player.STATE_READY:
                    buffering = false;
                    // READY maps to START or STOP by playWhenReady, and clears the buffering flag
                    // so the next stall is reported again. The error listener gets result 5.
                    state = playWhenReady ? PlaybackState.START : PlaybackState.STOP;
                    dispatchStateChanged(state);
                    if (playbackErrorListener != null)
                        playbackErrorListener.onResult(5, "");
                    break;
                case Player.STATE_BUFFERING://卡顿
                    state = PlaybackState.BUFFER;
                    // State is still set to BUFFER on a repeat, but no second state change or
                    // result 4 is sent until READY clears the flag.
                    if (buffering) {//已经处理过，不重复处理
                        return;
                    }
                    buffering = true;
                    dispatchStateChanged(state);
                    if (playbackErrorListener != null)
                        playbackErrorListener.onResult(4, "");
                    break;
                case Player.STATE_ENDED://播放结束
                    state = PlaybackState.END;
                    dispatchStateChanged(state);
                    // Setting lastPosition to the duration lets any later seek pass the check in
                    // seekToPosition, even with canSeekForward false.
                    lastPosition = getDuration();
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Errors go to the error listener when one is set; only without it is a generic error
            // posted to the event listener.
            if (reportLogger != null)
                reportLogger.reportError();
            if (playbackErrorListener != null)
                playbackErrorListener.onResult(3, "");
            else {
                dispatchError(-1, 0, "");
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }
    }

    /**
     * 视频尺寸或surface尺寸变化后重新设置显示区域
     */
    private class VideoSizeListener implements VideoListener {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The size is stored so later calls to setDisplayMode and updateVideoLayout can use
            // it.
            videoWidth = width;
            videoHeight = height;
            if (playerView != null) {
                playerView.setDrawMode(drawMode);
                playerView.setVideoSize(width, height);
            } else if (surfaceView != null) {
                updateVideoLayout();
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            // A surface size change re-runs layout only for the surface view; a player view
            // handles its own size.
            if (surfaceView != null) {
                updateVideoLayout();
            }
        }
    }

    /**
     * 点播日志上报辅助类
     */
    public class PlayLogReporter {
        /**
         * Collects playback and buffering statistics for one session and sends them as encoded
         * reports; timers run on their own thread and a worker thread drains taskQueue.
         */
        private final String reportName = "LogReport";
        private String hostName = "";
        private String fileName = "";
        private String baseUrl = "";//去掉参数后的访问地址
        private String reportParams = "{}";//上报用的json参数，每次上报在此基础上添加字段
        private String sessionKey;
        /**
         * Timestamps are wall-clock milliseconds from System.currentTimeMillis.
         */
        private long startTime = 0; // 首次开始播放的时间
        private long stopTime = 0;//暂停的时间
        private long bufferStartTime = 0; // 缓冲开始的时间
        private long bufferDuration;
        private long resumeTime = 0;//恢复播放的时间
        private Long reportTime;
        private long readyTime = 0;//首次缓冲结束的时间
        private int bufferCount;
        private int bufferCountSinceReport;
        /**
         * Buffering totals since the last progress report; resetStats clears them every interval.
         */
        private long totalBufferMs;
        /**
         * Buffering figures since the last heartbeat; sendReport clears them after each heartbeat.
         */
        private long bufferMsSinceReport;
        private boolean buffering = false;
        private final Object lock = new Object();
        private AtomicBoolean released = new AtomicBoolean(false);
        private SimpleExoPlayer player;
        private long lastBandwidth;

        private Timer reportTimer = null;
        // 首次进度上报的延迟
        private long initialDelayMs = 1000 * 60 + 100;
        /**
         * Progress and buffer stats run every 60100 ms, heartbeats every 30100 ms and the
         * played-time tick every 1000 ms.
         */
        private final long intervalMs = 1000 * 60 + 100;
        private final long sendIntervalMs = 1000 * 30 + 100;
        private final long tickIntervalMs = 1000;
        /**
         * Played milliseconds since the last heartbeat, built from content-position differences;
         * sendReport zeroes it after each heartbeat.
         */
        private int playedDuration;
        /**
         * 上次累计播放时长时的播放位置
         */
        private long lastContentPosition;
        /**
         * Played milliseconds since the last progress interval; resetStats zeroes it after the
         * progress and buffer stats reports.
         */
        private int totalPlayed;

        /**
         * Guarded by its own monitor in enqueue and drainTasks, separate from lock, which only
         * wakes the worker.
         */
        private final Queue<Runnable> taskQueue;

        /**
         * Event codes sent as the k parameter of each report; setUrl uses the play code directly.
         */
        protected static final int EVENT_PLAY = 92001;
        private final int EVENT_END = 92002;
        private final int EVENT_PROGRESS = 92003;
        private final int EVENT_RESUME = 92004;
        private final int EVENT_HEARTBEAT = 92005;
        private final int EVENT_BUFFER_STATS = 94001;

        /**
         * Set by finishReport so the next start sends the resume event instead of starting
         * silently.
         */
        private boolean stopped = false;

        /**
         * The reportParams argument replaces the default empty object only when non-null.
         */
        public PlayLogReporter(String reportParams, SimpleExoPlayer player) {
            this.player = player;
            if (reportParams != null) {
                this.reportParams = reportParams;
            }
            released.set(false);
            bufferCount = 0;
            bufferCountSinceReport = 0;
            // sessionKey is always null here, so each reporter starts with a time-based key;
            // sendReport later replaces it with the s value from the parameters.
            if (sessionKey == null || sessionKey.length() <= 0)
                sessionKey = "Android" + System.currentTimeMillis();
            taskQueue = new LinkedList<>();
            // The worker sleeps on lock while the queue is empty, then drains all queued tasks; it
            // loops until release sets the flag.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The released flag is checked before waiting and after waking, so release()
                    // must notify lock for the thread to end.
                    while (!released.get()) {
                        synchronized (lock) {
                            try {
                                if (taskQueue.isEmpty() && !released.get())
                                    lock.wait();
                            } catch (InterruptedException ignored) {
                            }
                        }
                        drainTasks(taskQueue);
                    }
                }
            }).start();
        }

        /**
         * 通过解析播放地址获取hostName(sd)、fileName(p)、baseUrl(fd)
         *
         * @param url
         */
        public void parseUrl(String url) {
            // Example: path /vod/abc/index.m3u8 splits to "", vod, abc, index.m3u8 and gives
            // fileName abc, while /vod/movie.mp4 gives movie.mp4. hostName takes whatever getHost
            // returns, which may be null for an address with no host.
            Uri uri = Uri.parse(url);
            hostName = uri.getHost();
            String path = uri.getPath();
            // Paths with fewer than two segments after splitting leave fileName unchanged from the
            // previous URL.
            if (path != null && path.contains("/")) {
                String[] strings = path.split("/");
                if (strings != null && strings.length >= 2)
                    if (path.endsWith(".mp4")) {
                        fileName = strings[strings.length - 1];
                    } else {
                        fileName = strings[strings.length - 2];
                    }
            }
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    // Only the part before the first question mark is kept; the bracket form is
                    // needed because split takes a regular expression.
                    baseUrl = url.split("[?]")[0];//[?]，?作为关键字，需要特殊切割
                } else baseUrl = url;
            }
        }

        /**
         * 累计从上次记录位置到当前位置的播放时长
         */
        public synchronized void accumulatePlayed() {
            // Adds the position change since the last baseline to both counters, e.g. a baseline
            // of 10000 and a position of 13000 add 3000 ms to each.
            long contentPositionInMs = player.getContentPosition();
            playedDuration += contentPositionInMs - lastContentPosition;
            totalPlayed += contentPositionInMs - lastContentPosition;
            lastContentPosition = contentPositionInMs;
        }

        /**
         * 更新当前位置（seek后调用）
         */
        public synchronized void updateLastPosition() {
            // Resets the baseline without counting anything, so a seek's jump is not taken as
            // played time.
            lastContentPosition = player.getContentPosition();
        }

        /**
         * 开始或恢复播放时调用，启动定时上报
         */
        public void start() {
            // The first start marks the session start; later ones record the resume time.
            if (startTime == 0)
                startTime = System.currentTimeMillis();
            else
                resumeTime = System.currentTimeMillis();
            try {
                // Resume is reported only after finishReport ran, not on every READY state.
                if (stopped) {
                    sendReport(EVENT_RESUME);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //开始时每隔指定时间进行上报, 并将相关数据清空
            if (reportTimer == null) {
                // Timers are created only when none exist, so repeated READY callbacks do not
                // duplicate them; finishReport and release cancel and clear them.
                reportTimer = new Timer();
                reportTimer.schedule(new java.util.TimerTask() {//上报进度和缓冲统计
                    @Override
                    public void run() {
                        try {
                            sendReport(EVENT_PROGRESS);
                            sendReport(EVENT_BUFFER_STATS);
                            resetStats();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, initialDelayMs, intervalMs);
                reportTimer.schedule(new TimerTask() {//上报心跳
                    @Override
                    public void run() {
                        try {
                            sendReport(EVENT_HEARTBEAT);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, sendIntervalMs, sendIntervalMs);
                // The per-second tick keeps played time current between seeks.
                reportTimer.schedule(new java.util.TimerTask() {//每秒累计播放时长
                    @Override
                    public void run() {
                        // This tick runs on the timer thread and updates the same counters as
                        // accumulatePlayed under the reporter's monitor.
                        synchronized (PlayLogReporter.this) {
                            long contentPositionInMs = player.getContentPosition();
                            playedDuration += contentPositionInMs - lastContentPosition;
                            totalPlayed += contentPositionInMs - lastContentPosition;
                            lastContentPosition = contentPositionInMs;
                        }
                    }
                }, tickIntervalMs, tickIntervalMs);
            }
            // Clears the local buffering flag so a READY that follows start is not counted as the
            // end of a stall.
            buffering = false;
            stopped = false;
        }

        public void stop() {
            finishReport();
        }

        private void finishReport() {
            // Sends the end event and a heartbeat, then stops the timers; the next start recreates
            // them.
            stopTime = System.currentTimeMillis();
            reportTime = System.currentTimeMillis();
            stopped = true;
            try {
                sendReport(EVENT_END);
                sendReport(EVENT_HEARTBEAT);
            } catch (g g1) {
                g1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cancelling before the reports would lose nothing, since both reports are sent
            // synchronously from this thread first.
            if (reportTimer != null) {
                reportTimer.cancel();
                reportTimer = null;
            }
        }

        public void reportError() {
            try {
                // An error only flushes a heartbeat with the figures since the last one; timers
                // keep running.
                sendReport(EVENT_HEARTBEAT);
            } catch (g g1) {
                g1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * A final heartbeat is sent before the timers stop; the worker thread is told to exit and
         * then woken.
         */
        public void release() {
            try {
                sendReport(EVENT_HEARTBEAT);
            } catch (g g1) {
                g1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (reportTimer != null) {
                reportTimer.cancel();
                reportTimer = null;
            }
            // The flag is set while holding lock, so the worker either sees it before waiting or
            // is woken by this notify.
            synchronized (lock) {
                released.set(true);
                lock.notify();
            }
        }

        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only BUFFERING and READY are tracked; IDLE and ENDED are ignored here.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    buffering = true;//开始缓冲
                    bufferStartTime = System.currentTimeMillis();
                    break;
                case Player.STATE_READY:
                    if (buffering) {
                        // 首次缓冲结束只记录时间，不计入缓冲次数和时长
                        if (readyTime == 0) {
                            readyTime = System.currentTimeMillis();
                        } else {
                            bufferCount += 1;//完整结束了一次缓冲，次数+1
                            bufferCountSinceReport += 1;//完整结束了一次缓冲，次数+1
                            bufferDuration = System.currentTimeMillis() - bufferStartTime;//缓冲时长统计
                            totalBufferMs += bufferDuration;//缓冲时长统计
                            bufferMsSinceReport += bufferDuration;//缓冲时长统计
                        }
                        buffering = false;
                    }
                    // READY with playWhenReady false, as after pause, ends the report; READY with
                    // it set starts or resumes it.
                    if (playWhenReady) {
                        reportLogger.start();
                    } else {
                        reportLogger.finishReport();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 上报指定事件
         */
        private void sendReport(final int event) throws g, UnsupportedEncodingException {
            // Builds one report from the base parameters, adds the file, host and address fields,
            // then event-specific statistics, and sends it; parse errors and encoding errors are
            // thrown to the caller.
            org.d.i jsonObject = new org.d.i(reportParams);
            // When the parameters carry a non-empty aid it is used as p instead of the file name
            // from parseUrl.
            if (jsonObject.i("aid") && !TextUtils.isEmpty(jsonObject.r("aid"))) {
                jsonObject.c("p", jsonObject.r("aid"));
            } else {
                jsonObject.c("p", fileName);//p文件名
            }
            jsonObject.c("sd", hostName);//域名
            jsonObject.c("fd", baseUrl);//播放地址
            // Buffer stats and progress both carry the interval play time and buffer count; only
            // buffer stats carry the buffer duration.
            if (event == EVENT_BUFFER_STATS) {//缓冲统计
                jsonObject.c("tt", totalPlayed + "");
                jsonObject.c("_bt", totalBufferMs + "");
                jsonObject.b("_bc", bufferCount);
            }
            if (event == EVENT_PROGRESS) {//中途进度
                jsonObject.c("tt", totalPlayed + "");
                jsonObject.b("_bc", bufferCount);
                long bitrateEstimate = 0;
                if (bandwidthMeter != null) {
                    bitrateEstimate = bandwidthMeter.getBitrateEstimate();
                }
                // tf is the rise in bitrate estimate since the previous progress or heartbeat
                // report, floored at 0; e.g. 800000 after 500000 gives 300000, a drop gives 0.
                long delta = bitrateEstimate - lastBandwidth;
                jsonObject.b("tf", delta <= 0 ? 0 : delta);
                lastBandwidth = bitrateEstimate;
            }
            if (event == EVENT_HEARTBEAT) {//心跳
                long bitrateEstimate = 0;
                if (bandwidthMeter != null) {
                    bitrateEstimate = bandwidthMeter.getBitrateEstimate();
                }
                long delta = bitrateEstimate - lastBandwidth;
                jsonObject.b("tf", delta <= 0 ? 0 : delta);
                lastBandwidth = bitrateEstimate;

                // Heartbeats carry figures since the previous heartbeat and then zero them, so
                // each heartbeat covers one 30100 ms window.
                jsonObject.b("tt", playedDuration);
                jsonObject.c("_bt", bufferMsSinceReport + "");
                jsonObject.b("_bc", bufferCountSinceReport);
                bufferCountSinceReport = 0;
                bufferMsSinceReport = 0;
                bufferDuration = 0;
                playedDuration = 0;
            }
            // The endpoint and bu value come from the base parameters, and sessionKey is
            // overwritten with their s value on every report.
            String url = jsonObject.r("host") + "?";
            sessionKey = jsonObject.r("s");
            int bu = jsonObject.n("bu");

            String content = jsonObject.toString();
            // The whole parameter object is sent as the token, Base64-encoded without line breaks
            // so the value stays on one line.
            url += "k=" + event + "&id=Android" + System.currentTimeMillis() + "&s=" + sessionKey + "&bu=" + bu + "&token=" + new String(Base64.encode(content.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
            new AsyncHttpsURLConnection(url, reportCallback).get();
            // Wakes the worker thread after each report so it drains any queued tasks.
            synchronized (lock) {
                lock.notify();
            }
        }

        private void resetStats() {
            // Runs after each progress and buffer stats pair, so those totals cover one interval
            // rather than the whole session.
            bufferCount = 0;
            totalBufferMs = 0;
            totalPlayed = 0;
            reportTime = 0L;
            // Later timers created by start use the normal interval as their first delay.
            initialDelayMs = intervalMs;
        }

        private void drainTasks(Queue<Runnable> taskQueue) {
            // Tasks run while the queue monitor is held, so enqueue blocks until the current drain
            // finishes.
            synchronized (taskQueue) {
                while (!taskQueue.isEmpty()) {
                    taskQueue.poll().run();
                }
            }
        }

        protected void enqueue(Runnable runnable) {
            // Queued tasks run on the worker thread the next time it wakes on lock, which
            // sendReport and release notify.
            synchronized (taskQueue) {
                taskQueue.add(runnable);
            }
        }

        public void flushPlayed() {
            // Same accumulation as accumulatePlayed, taken from the current content position
            // against the last baseline.
            long contentPositionInMs = player.getContentPosition();
            playedDuration += contentPositionInMs - lastContentPosition;
            totalPlayed += contentPositionInMs - lastContentPosition;
            lastContentPosition = contentPositionInMs;
        }
    }
}
