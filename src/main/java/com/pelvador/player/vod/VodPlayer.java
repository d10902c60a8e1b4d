/*
 * Wraps an ExoPlayer instance as a VHPlayer that plays HLS or progressive on-demand streams and
 * forwards playback state to a VHPlayerListener on the main thread. startPlay builds a media
 * source from the URL and prepares it, resuming from a saved position when one exists.
 * PlayerEventListener maps ExoPlayer states onto the State enum, and VideoListener resizes the
 * attached SurfaceView or VodPlayerView to the selected draw mode. A seek limit (maxSeek,
 * freeSeekAble) can block forward seeks past what has been watched. The inner LogReport class
 * samples played time and stalls on timers and sends them as base64 JSON report requests.
 */
package com.pelvador.player.vod;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.pelvador.player.AsyncHttpsURLConnection;
import com.pelvador.player.Constants.State;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerInnerListener;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class VodPlayer extends SimpleExoPlayer implements VHPlayer {
    private static final String TAG = VodPlayer.class.getSimpleName();

    /**
     * Read only by newInstance, so setBufferDurationsMs affects only players created after it is
     * called.
     */
    private static int maxBufferMs = 30000;
    private static int minBufferMs = 15000;
    private static int bufferForPlaybackMs = 2500;
    private static int bufferForPlaybackAfterRebufferMs = 5000;



    private SurfaceView surfaceView;
    private VodPlayerView playerView;

    private Context mContext;
    private VHPlayerListener mListener;
    private PlayerEventListener eventListener;
    private MediaSource mediaSource;
    private int videoWidth;
    private int videoHeight;
    private Handler mDispatch;

    private Uri currentUri;
    private static BandwidthMeter singletonBandwidthMeter;
    private int startWindow = -1;
    /**
     * Equals ExoPlayer's C.TIME_UNSET and marks "no saved position"; pause and seekto fill it in
     * and release resets it.
     */
    private long startPosition = -9223372036854775807L;//服务播放时间，单位ms
    private boolean buffering = false;
    private State state = State.NONE;
    private String userAgent;
    private VHPlayerInnerListener innerListener; //系统内 部使用
    private LogReport logReport;
    /**
     * Furthest position in ms a seek may reach when freeSeekAble is false; seekto raises it to the
     * current position and STATE_ENDED raises it to the duration.
     */
    private long maxSeek = 0; //不允许随意拖动时可拖动到的最大时间（ms）

    /**
     * 当前窗口方向 1：竖屏 2：横屏
     */
    private int windownOrientation;

    private boolean freeSeekAble = true;//是否能够随意拖动

    public boolean isFreeSeekAble() {
        return freeSeekAble;
    }

    public void setFreeSeekAble(boolean freeSeekAble) {
        this.freeSeekAble = freeSeekAble;
    }


    public long getMaxSeek() {
        return maxSeek;
    }

    public void setMaxSeek(long maxSeek) {
        this.maxSeek = maxSeek;
    }

    /**
     * Draw mode passed to the view or used by changeVideoSize: 0 stretches to fill, 1 fits inside
     * keeping the aspect ratio, 2 fills keeping the aspect ratio and crops.
     */
    private int mode = 0;

    /**
     * 为false时，开始播放新的地址会重置maxSeek
     */
    private boolean hasDispatch = false;

    public boolean isHasDispatch() {
        return hasDispatch;
    }

    public void setHasDispatch(boolean hasDispatch) {
        this.hasDispatch = hasDispatch;
    }

    protected VodPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollector, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollector, looper);
    }

    protected VodPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollector, Clock clock, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollector, clock, looper);
    }


    /**
     * newInstance uses this constructor, and it is the one that attaches the two listeners,
     * creates the main-thread handler and builds the user agent that the rest of the class relies
     * on.
     */
    protected VodPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, Looper applicationLooper) {
        super(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, drmSessionManager, applicationLooper);

        this.mContext = context;

        eventListener = new PlayerEventListener();
        super.addListener(eventListener);

        videoListener = new VideoListener();
        super.addVideoListener(videoListener);

        state = State.IDLE;

        // All listener callbacks are posted through this handler, so VHPlayerListener always runs
        // on the main thread whatever thread ExoPlayer reports from.
        mDispatch = new Handler(Looper.getMainLooper());

        userAgent = Util.getUserAgent(context, "VHallPlayer3");
    }


    /**
     * Lazily creates one bandwidth meter that all instances share; LogReport also reads its
     * bitrate estimate from this static field.
     */
    private static synchronized BandwidthMeter getDefaultBandwidthMeter(Context context) {
        if (singletonBandwidthMeter == null) {
            singletonBandwidthMeter = new DefaultBandwidthMeter.Builder
                    (context).build();
        }

        return singletonBandwidthMeter;
    }

    /**
     * Takes the buffer durations from the static fields at call time; the DRM session manager is
     * null and the looper comes from Util.getLooper.
     */
    public static VodPlayer newInstance(Context context) {
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl.Builder().setBufferDurationsMs
                (minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .createDefaultLoadControl();

        return new VodPlayer(context, new
                DefaultRenderersFactory(context),
                new DefaultTrackSelector(),
                defaultLoadControl,
                getDefaultBandwidthMeter(context),
                null, Util.getLooper());
    }

    public static void setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        VodPlayer.minBufferMs = minBufferMs;
        VodPlayer.maxBufferMs = maxBufferMs;
        VodPlayer.bufferForPlaybackMs = bufferForPlaybackMs;
        VodPlayer.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    /**
     * The uri argument is ignored, and only the source is prepared.
     */
    @Deprecated
    public void prepare(MediaSource mediaSource, Uri uri) {
        super.prepare(mediaSource);

    }

    /**
     * 设置全屏尺寸调整
     *
     * @param mode 0：填满  1：保持长宽比完整显示 2：保持长宽比填满裁切
     */
    @Override
    public void setDrawMode(int mode) {
        this.mode = mode;
        // A VodPlayerView receives the mode and the last known video size, while a bare
        // SurfaceView has its layout params recomputed.
        if (playerView != null) {
            playerView.setDrawMode(mode);
            playerView.setVideoWH(videoWidth, videoHeight);
        } else if (surfaceView != null) {
            changeVideoSize();
        }
    }

    private int surfaceWidthLandscape;
    private int surfaceHeightLandscape;
    private int surfaceWidthPortrait;
    private int surfaceHeightPortrait;


    /**
     * Computes a size for the SurfaceView from the video size, the parent size and mode, then
     * centres it in a RelativeLayout or LinearLayout parent.
     */
    private void changeVideoSize() {
        //改变显示尺寸
        int orientation = mContext.getResources().getConfiguration().orientation;
        // A result of 0 becomes MATCH_PARENT below; for example, before the first video size
        // arrives 0/0f is NaN, Math.ceil keeps NaN, and (int) NaN is 0.
        int width = 0;
        int height = 0;
        float rate = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            windownOrientation = 1;
            // The portrait parent size is cached once it is non-zero, while the landscape size is
            // read again on every call.
            if (surfaceWidthPortrait == 0 || surfaceHeightPortrait == 0) {
                surfaceWidthPortrait = ((View) surfaceView.getParent()).getWidth();
                surfaceHeightPortrait = ((View) surfaceView.getParent()).getHeight();
            }
            // Example for a 1920x1080 video in a 1080x600 parent: mode 1 takes rate = max(1.778,
            // 1.8) = 1.8, giving 1067x600; mode 2 takes rate = min = 1.778, giving 1080x608, which
            // overflows the parent and is cropped.
            if (mode == 1) {//不切 边
                rate = Math.max(videoWidth / (float) surfaceWidthPortrait, videoHeight / ((float) surfaceHeightPortrait));
            } else if (mode == 2) {//切 边
                rate = Math.min(videoWidth / (float) surfaceWidthPortrait, videoHeight / ((float) surfaceHeightPortrait));
            }
            // With any mode other than 0, 1 or 2, rate stays 0, and dividing a non-zero size by 0f
            // gives infinity, which casts to Integer.MAX_VALUE.
            if (mode == 0) {//填满
                width = surfaceWidthPortrait;
                height = surfaceHeightPortrait;
            } else {
                width = (int) Math.ceil((float) videoWidth / rate);
                height = (int) Math.ceil((float) videoHeight / rate);
            }
        } else {
            windownOrientation = 2;
            // The names are swapped here, but they are swapped again in every use below, so the
            // video width is still compared with the parent width and mode 0 still sets the width
            // to the parent width.
            surfaceWidthLandscape = ((View) surfaceView.getParent()).getHeight();
            surfaceHeightLandscape = ((View) surfaceView.getParent()).getWidth();
            if (mode == 1) {
                rate = Math.max(videoWidth / (float) surfaceHeightLandscape, videoHeight / ((float) surfaceWidthLandscape));
            } else if (mode == 2) {
                rate = Math.min(videoWidth / (float) surfaceHeightLandscape, videoHeight / ((float) surfaceWidthLandscape));
            }
            if (mode == 0) {
                width = surfaceHeightLandscape;
                height = surfaceWidthLandscape;
            } else {
                width = (int) Math.ceil((float) videoWidth / rate);
                height = (int) Math.ceil((float) videoHeight / rate);
            }
        }
        surfaceView.getLayoutParams().width = width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        surfaceView.getLayoutParams().height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        // Centring makes the overflow from mode 2 crop equally on both sides.
        if (surfaceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) surfaceView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (surfaceView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) surfaceView.getLayoutParams()).gravity = Gravity.CENTER;
        }
    }

    /**
     * getState returns the last state set by PlayerEventListener: IDLE after construction, NONE
     * after release.
     */
    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setDisplay(SurfaceView surfaceView) {
        if (surfaceView == null) return;
        this.surfaceView = surfaceView;
        // Each call adds another layout listener, and every layout change of the view recomputes
        // its size.
        this.surfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                changeVideoSize();
            }
        });
        setVideoSurfaceView(this.surfaceView);
    }

    /**
     * Renders into the view's TextureView; sizing is left to VodPlayerView through setDrawMode and
     * setVideoWH.
     */
    public void setDisplay(VodPlayerView playerView) {
        if (playerView == null) return;
        this.playerView = playerView;
        setVideoTextureView(this.playerView.getTextureView());
    }

    @Override
    public void startPlay(String url) {

        // The start report (kPullStart) goes out before the URL is checked, so an empty URL is
        // still reported with an empty host and path.
        if (logReport != null) {
            logReport.setURL(url);
            try {
                logReport.sendReport(92001);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(url)) {
            //直接报错
            sendError(-1, 0, "播放失败");
            return;
        }

        // When dispatch is off, switching to a different URL resets the seek limit, while
        // replaying the same URL keeps it.
        if (!hasDispatch) {
            Uri newUri = Uri.parse(url);
            if (!newUri.equals(this.currentUri)) {
                currentUri = newUri;
                maxSeek = 0;
            }
        }
        // With playWhenReady already true, the player starts by itself as soon as prepare finishes
        // buffering.
        setPlayWhenReady(true);
        mediaSource = buildMediaSource(Uri.parse(url), null);
        // With a saved position, the seek is issued first and prepare is told not to reset the
        // position, so playback resumes where pause or seekto left it.
        boolean haveStartPosition = startPosition != -9223372036854775807L;
        if (haveStartPosition) {
            seekTo(startPosition);
        }
        prepare(mediaSource, !haveStartPosition, false);
    }

    @Override
    public void pause() {
        // Saves the position so that a later startPlay resumes here and does not start from the
        // beginning.
        startPosition = getCurrentPosition();
        setPlayWhenReady(false);
    }

    @Override
    public void resume() {
        setPlayWhenReady(true);
    }

    /**
     * 停止播放，释放资源
     */
    @Override
    public void release() {
        // Listener fields are cleared after super.release, and startPosition is reset so that the
        // next startPlay starts from the beginning.
        super.release();

        super.removeListener(eventListener);

        super.removeVideoListener(videoListener);

        videoListener = null;
        mListener = null;
        innerListener = null;
        eventListener = null;
        state = State.NONE;
        startPosition = -9223372036854775807L;

        if (logReport != null) logReport.release();
    }

    @Override
    public void seekto(long seekTo) {
        // The limit is raised to the current position before the check, so any point already
        // played past stays reachable. Example: at 40000 ms with freeSeekAble false, seekto(60000)
        // is ignored and seekto(30000) proceeds.
        if (maxSeek < getPosition()) {
            maxSeek = getPosition();
        }

        if (!freeSeekAble) { //不允许随意拖动
            if (seekTo > maxSeek) {
                return;
            }
        }
        // These calls bracket the seek so that play time up to the seek is counted and the jump
        // itself is not counted as played time.
        if (logReport != null) logReport.startSeekTo();

        // Stored so that a later startPlay prepares from the seek target.
        startPosition = seekTo;

        seekTo(startPosition);

        if (logReport != null) logReport.finishSeekTo();
    }

    /**
     * Replaces any earlier reporter; release stops the old one's timers and worker thread.
     */
    @Override
    public void setLogParam(String extendParam) {
        if (logReport != null) {
            logReport.release();
            logReport = null;
        }
        logReport = new LogReport(extendParam, this);
    }

    /**
     * Only the speed is changed, and the value passed in is returned unchanged.
     */
    @Override
    public float setSpeed(float speed) {
        super.setPlaybackParameters(new PlaybackParameters(speed));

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

    /**
     * True only in START, which is set when ExoPlayer is READY with playWhenReady set; buffering
     * or paused playback returns false.
     */
    @Override
    public boolean isPlaying() {
        return state == State.START;
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer player) {

    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer player) {

    }

    /**
     * A null listener is ignored, so the previous listener is kept.
     */
    @Override
    public void setListener(VHPlayerListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    private void sendEvent(final int event, final String msg) {
        if (mListener != null) {
            mDispatch.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onEvent(event, msg);
                }
            });
        }
    }

    /**
     * mListener is checked again inside the runnable because release may clear it before the
     * posted task runs.
     */
    private void sendError(final int type, final int code, final String msg) {
        if (mListener != null) {
            mDispatch.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onError(type, code, msg);
                    }
                }
            });
        }
    }

    /**
     * The state is captured when the call is made, so a later change to the field does not alter
     * what is delivered.
     */
    private void onStateChanged(final State state) {
        mDispatch.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * Picks HLS or a progressive extractor source from the URI's extension; any other inferred
     * type, such as DASH, throws IllegalStateException out of startPlay.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = Util.inferContentType(uri, overrideExtension);
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, new DefaultHttpDataSourceFactory(userAgent));
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory).setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory()).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private VideoListener videoListener;

    private class VideoListener implements com.google.android.exoplayer2.video.VideoListener {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The size is stored so that setDrawMode and later surface-size changes can lay out
            // again without a new video-size event.
            videoWidth = width;
            videoHeight = height;
            if (playerView != null) {
                playerView.setDrawMode(mode);
                playerView.setVideoWH(width, height);
            } else if (surfaceView != null) {
                changeVideoSize();
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            if (surfaceView != null) {
                changeVideoSize();
            }
        }
    }

    /**
     * 播放器状态监听
     */
    private class PlayerEventListener implements Player.EventListener {

        /**
         * Each transition is passed to LogReport first, so stall timing sees it before listeners
         * are notified.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (logReport != null) {
                logReport.stateChanged(playWhenReady, playbackState);
            }
            switch (playbackState) {
                case Player.STATE_READY:
                    buffering = false;
                    // READY maps to START or STOP depending on playWhenReady, which is how pause
                    // shows up as STOP.
                    state = playWhenReady ? State.START : State.STOP;
                    onStateChanged(state);
                    if (innerListener != null) {
                        innerListener.onEvent(5, "");
                    }
                    break;
                case Player.STATE_BUFFERING:
                    state = State.BUFFER;
                    // The buffering flag limits notifications to the first BUFFERING after a
                    // READY, even though state is set to BUFFER each time.
                    if (!buffering) {
                        buffering = true;
                        onStateChanged(state);
                        if (innerListener != null) {
                            innerListener.onEvent(4, "");
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    state = State.END;
                    // Playback is turned off at the end, so a later seek does not restart playback
                    // on its own.
                    setPlayWhenReady(false);
                    onStateChanged(state);
                    // After the end is reached, the whole duration becomes seekable.
                    maxSeek = getDuration();
                    break;
                case Player.STATE_IDLE:
                    state = State.IDLE;
                    onStateChanged(state);
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (logReport != null) {
                logReport.playerError();
            }
            // An error goes either to the inner listener as event 3 or to the public listener
            // through sendError, never to both.
            if (innerListener != null) {
                innerListener.onEvent(3, "");
            } else {
                sendError(-1, 0, "");
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

    }

    public void setInnerListener(VHPlayerInnerListener listener) {
        this.innerListener = listener;
    }

    /**
     * Tracks play time, stall counts and stall durations, and sends report requests when playback
     * starts, stops, resumes, fails or is released, and on minute and half-minute timers. Timer
     * tasks post their work to the main-thread handler, so the counters change on that thread.
     */
    public class LogReport {
        private final String TAG = "LogReport";
        private String mHost = "";
        private String mStreamName = "";
        private String mFD = "";
        private String mExtendParam = "{}";
        private String sessionId;
        private long startTime = 0;
        private long pasueTime = 0;

        private long startBufferTime = 0; //本次缓冲 开始时间；
        private long stopBufferTime = 0;  //本次缓冲 结束时间；

        private boolean isStartBuffer = false; // 是否已经开始 缓冲；

        private final Object syncThread = new Object();
        /**
         * Tasks queued by runOnThread; the worker thread started in the constructor drains this
         * queue.
         */
        private final Queue<Runnable> mRunOnThread;
        private AtomicBoolean quit = new AtomicBoolean(false);

        /**
         * Minute counters are cleared by refreshReportDataClear, and the per-pack counters are
         * cleared whenever a kPullDataPack report is built.
         */
        private int catonCount = 0; //1分钟内卡顿次数
        private int catonDatePackCount = 0;  //一个上报包 时间内 卡顿次数

        private Timer timer = null; //定时器
        private long downloadByte = 0;//上次上报时的带宽估计值

        protected final static int kPullStart = 92001;
        private final int kPullStop = 92002;//停止播放
        private final int kPullALive = 92003;//　播放过程中每１分钟上报一次（定时）
        private final int kPullPasue = 92004;//　暂停后　恢复播放
        private final int kPullDataPack = 92005;//    播放时每30秒、停止、出错或释放时上报；
        private final int kPullCaton = 94001; //播放时每1分钟 上报一次

        /**
         * Period of the minute timer; the extra 100 ms is in each of these intervals.
         */
        private long oneMinuteMS = 1000 * 60 + 100; //  1分钟之后

        private long oneMinuteDelayTimes = 1000 * 60 + 100; //  1分钟之后

        private long halfMinuteMS = 1000 * 30 + 100; //  半分钟 之后

        private long oneMS = 1000; //  1s之后

        private long catonAllTimes = 0; // 1分钟内卡顿的总时间
        private long catonDatePackTimes = 0; //缓冲打包 时间

        private Long pauseTimes;//　暂停的时刻
        private boolean isStopPlay = false;

        private long mNewStartTimes = 0; //记录 从停止状态到播放状态时间

        private long catonTimes = 0; // 本次卡顿的时间

        private long lastPlayTime = 0; //上次的播放时间，（统计 时间 使用）

        private int mRunTimes = 0; //一个上报包 时间内 的播放时间 （ms）
        private int mOneMinuteRunTimes = 0; // 60 s 内的播放总时间

        private String logId;

        private SimpleExoPlayer exoPlayer;


        public LogReport(String extendParam, SimpleExoPlayer exoPlayer) {
            this.exoPlayer = exoPlayer;
            if (extendParam != null)
                mExtendParam = extendParam;
            quit.set(false);
            catonCount = 0;
            catonDatePackCount = 0;

            // sessionId is always null at this point, so it starts as "Android" plus the time in
            // ms; sendReport then overwrites it with the "s" field of the extend parameters.
            if (sessionId == null || sessionId.length() <= 0) {
                sessionId = "Android" + System.currentTimeMillis();
            }
            mRunOnThread = new LinkedList<>();
            // The worker waits on syncThread while the queue is empty and then runs every queued
            // task; sendReport and release are the calls that notify it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!quit.get()) {
                        synchronized (syncThread) {
                            try {
                                // The emptiness and quit checks are made under the lock, so a
                                // notify sent after quit is set is not missed by a worker about to
                                // wait.
                                if (mRunOnThread.isEmpty() && !quit.get()) {
                                    syncThread.wait();
                                }
                            } catch (InterruptedException e) {
                            }

                        }
                        runAll(mRunOnThread);
                    }
                }
            }).start();

        }

        /**
         * Host, stream name and base URL are kept for later reports. Example: the path
         * /vod/abc/index.m3u8 gives the stream name abc, and /vod/abc.mp4 gives abc.mp4.
         */
        public void setURL(String dataSource) {
            Uri uri = Uri.parse(dataSource == null ? "" : dataSource);
            mHost = uri.getHost();
            String path = uri.getPath();
            if (path != null && path.contains("/")) {
                String[] paths = path.split("/");
                if (paths != null && paths.length >= 2) {
                    if (path.endsWith(".mp4")) {
                        mStreamName = paths[paths.length - 1];
                    } else
                        mStreamName = paths[paths.length - 2];
                }
            }
            // mFD is the URL with its query removed; an empty URL leaves the previous value.
            if (!TextUtils.isEmpty(dataSource)) {
                if (dataSource.contains("?")) {
                    mFD = dataSource.split("[?]")[0];
                } else {
                    mFD = dataSource;
                }
            }

        }

        //拖动开始时
        public void startSeekTo() {
            // Adds the content time played since the last sample. Example: lastPlayTime 10000 and
            // position 25000 add 15000 ms to both counters.
            long currentPosition = exoPlayer.getContentPosition();
            mRunTimes += currentPosition - lastPlayTime;
            mOneMinuteRunTimes += currentPosition - lastPlayTime;
            lastPlayTime = currentPosition;

        }

        //拖动结束时
        public void finishSeekTo() {
            lastPlayTime = exoPlayer.getContentPosition();
        }

        //播放开始时
        public void startPlayer() {
            // The first start sets startTime, and later starts record the restart time.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            } else {
                mNewStartTimes = System.currentTimeMillis();
            }
            try {
                // kPullPasue is sent only when stopPlayer has run since the last start, which
                // makes it a resume report.
                if (isStopPlay)
                    sendReport(kPullPasue);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Timers are created once per run of playback; stopPlayer cancels them and sets timer
            // to null, so the next start creates them again.
            if (timer == null) {
                timer = new Timer();
                // Every minute, sends the alive and stall reports and then clears the minute
                // counters.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mDispatch.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sendReport(kPullALive);
                                    sendReport(kPullCaton);
                                    refreshReportDataClear();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, oneMinuteDelayTimes, oneMinuteMS);

                // Every half minute, sends a data pack, which also clears the per-pack counters.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mDispatch.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sendReport(kPullDataPack);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, halfMinuteMS, halfMinuteMS);

                // Samples the content position each second so that play time builds up between
                // reports.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mDispatch.post(new Runnable() {
                            @Override
                            public void run() {
                                long currentPosition = exoPlayer.getContentPosition();
                                mRunTimes += currentPosition - lastPlayTime;
                                mOneMinuteRunTimes += currentPosition - lastPlayTime;
                                lastPlayTime = currentPosition;
                            }
                        });
                    }
                }, oneMS, oneMS);
            }

            // Clearing isStopPlay means a second READY without a stop in between sends no further
            // resume report.
            isStartBuffer = false;
            isStopPlay = false;
        }

        public void stop() {
            stopPlayer();
        }

        private void stopPlayer() {
            pasueTime = System.currentTimeMillis();
            pauseTimes = System.currentTimeMillis();
            isStopPlay = true;
            try {
                sendReport(kPullStop);       //停止播放函数
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cancelling the timer stops all three periodic tasks at once.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }


        }

        public void playerError() {
            try {
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends a final data pack, stops the timers, then stops the worker thread.
         */
        public void release() {
            try {
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // quit is set before the worker is woken, so it leaves the loop instead of waiting
            // again.
            quit.set(true);
            synchronized (syncThread) {
                syncThread.notify();
            }
        }

        /**
         * Buffering records when the stall began; READY either closes the first (startup)
         * buffering without counting it or counts a stall. Example: buffering at 1000 ms and ready
         * at 3500 ms adds one stall of 2500 ms.
         */
        public void stateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    isStartBuffer = true;
                    startBufferTime = System.currentTimeMillis();
                    break;
                case Player.STATE_READY:
                    if (isStartBuffer) {
                        // stopBufferTime is set only once, so only the first buffering before
                        // playback is excluded from stall counts.
                        if (stopBufferTime == 0) { //第一次 播放 之前
                            stopBufferTime = System.currentTimeMillis();
                        } else {
                            catonCount++;
                            catonDatePackCount++;
                            catonTimes = System.currentTimeMillis() - startBufferTime;
                            catonAllTimes += catonTimes; //卡顿时间 累加
                            catonDatePackTimes += catonTimes;
                        }
                        isStartBuffer = false;
                    }
                    // Starting or stopping goes through the outer logReport field, which is this
                    // instance when it was created by setLogParam.
                    if (playWhenReady) {
                        logReport.startPlayer();
                    } else {
                        logReport.stopPlayer();
                    }
                    break;

            }
        }


        //发送 回报
        private void sendReport(int flag) throws JSONException, UnsupportedEncodingException {

            // Builds the report from a fresh parse of the extend parameters on every call, so an
            // extend string that is not valid JSON makes every report throw JSONException.
            long delty = 0;
            JSONObject jd;
            jd = new JSONObject(mExtendParam);

            // The product field "p" is "aid" when it is present and non-empty; otherwise it is the
            // stream name from setURL.
            if (jd.has("aid") && !TextUtils.isEmpty(jd.optString
                    ("aid"))) {
                jd.put("p", jd.optString("aid"));
            } else {
                jd.put("p", mStreamName);
            }
            jd.put("sd", mHost);
            jd.put("fd", mFD);
            // The stall report carries the minute's play time, total stall time and stall count.
            if (flag == kPullCaton) {
                jd.put("tt", "" + mOneMinuteRunTimes);
                jd.put("_bt", "" + catonAllTimes);
                jd.put("_bc", catonCount);

            }
            if (flag == kPullALive) { //1分钟时间播放时间
                jd.put("tt", "" + mOneMinuteRunTimes);
                jd.put("_bc", catonCount);
                // tf is the change in the shared meter's bitrate estimate since the last alive or
                // data-pack report, clamped at 0; both report types update the same baseline.
                long bytes = singletonBandwidthMeter == null ? 0 : singletonBandwidthMeter.getBitrateEstimate();
                delty = bytes - downloadByte;
                jd.put("tf", delty <= 0 ? 0 : delty);
                downloadByte = bytes;
            } else if (flag == kPullDataPack) {
                long bytes = singletonBandwidthMeter == null ? 0 : singletonBandwidthMeter.getBitrateEstimate();
                delty = bytes - downloadByte;
                jd.put("tf", delty <= 0 ? 0 : delty);
                downloadByte = bytes;

                jd.put("tt", mRunTimes);
                jd.put("_bt", "" + catonDatePackTimes);
                jd.put("_bc", catonDatePackCount);
                // Per-pack counters are cleared only after they are written into the JSON, so each
                // data pack covers the period since the previous one.
                catonDatePackCount = 0;
                catonDatePackTimes = 0;
                catonTimes = 0;
                mRunTimes = 0;
            }

            String jsonStr = jd.toString();
            String sockDatas = "k=";
            sockDatas += flag;
            // bu, the host prefix and the session come from the extend parameters; a missing key
            // yields 0 or an empty string.
            int bu = jd.optInt("bu");
            String id = jd.optString("host") + "?";
            sessionId = jd.optString("s");
            sockDatas += "&id=Android" + System.currentTimeMillis() + "&s=" + sessionId + "&bu=" + bu;
            // NO_WRAP keeps the base64 token on one line, so it fits in the query string; getBytes
            // uses the platform default charset.
            jsonStr = new String(android.util.Base64.encode(jsonStr.getBytes(), android.util.Base64.NO_WRAP), Charset.forName("UTF-8"));
            sockDatas += "&token=" + jsonStr;
            // The request is the extend "host" value, then "?", then
            // k=<flag>&id=Android<ms>&s=<session>&bu=<bu>&token=<base64 json>.
            String reportAPIStr = id + sockDatas;
            AsyncHttpsURLConnection httpsURLConnection = new AsyncHttpsURLConnection(reportAPIStr, null);
            httpsURLConnection.get();
            // Wakes the worker thread so that any queued tasks run after a report is sent.
            synchronized (syncThread) {
                syncThread.notify();
            }


        }


        /**
         * 发送日志1分钟 相对应的数据清零
         */
        private void refreshReportDataClear() {
            catonCount = 0;
            catonAllTimes = 0;
            mOneMinuteRunTimes = 0;
            pauseTimes = 0l;
            // Only the delay of the next timer created by startPlayer is affected; the timers
            // already running keep their schedule.
            oneMinuteDelayTimes = oneMinuteMS;
        }

        /**
         * 添加 任务 执行队列内
         *
         * @param runnable
         */
        protected void runOnThread(Runnable runnable) {
            // Queuing does not wake the worker, so a task runs at the next sendReport or release.
            synchronized (mRunOnThread) {
                mRunOnThread.add(runnable);
            }

        }

        /**
         * 依次 执行 队列内的 任务
         *
         * @param runnables
         */
        private void runAll(Queue<Runnable> runnables) {

            // The queue lock is held while tasks run, so runOnThread blocks until the batch
            // finishes.
            synchronized (runnables) {
                while (!runnables.isEmpty()) {

                    runnables.poll().run();
                }
            }

        }
    }
}
