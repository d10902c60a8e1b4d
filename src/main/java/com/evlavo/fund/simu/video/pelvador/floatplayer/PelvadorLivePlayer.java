/*
 * Shows a live webinar stream in a floating window. showFloatingView inflates the layout, hands it
 * to a FloatingVideoController and asks the Pelvador SDK for the webinar info. When the info
 * arrives, applyWebinarSettings configures a lazily built WatchLive player on that container, and
 * playback starts one second later. The public playing flag is set by both SDK listeners and by
 * pausePlayback; it drives the play icon and decides whether the auto-hide runnable really hides
 * the controls. Close, error code -1 and message event 0 each post "0" as close progress, hide the
 * floating video and release the player, while release() dismisses the window and clears the
 * handler.
 */
package com.evlavo.fund.simu.video.pelvador.floatplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.video.VideoPlaybackManager;
import com.evlavo.fund.simu.video.floatview.FloatingVideoController;
import com.evlavo.fund.simu.video.floatview.FloatingVideoPlayerLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ViewUtils;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.common.Constants;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.VHPlayerListener;

/**
 * Floating live-stream window. The same Handler posts both the delayed start and the control
 * auto-hide; scheduleAutoHide removes only its own pending hide, not a pending start.
 */
public class PelvadorLivePlayer implements View.OnClickListener {
    private RelativeLayout playerContainer;
    private ProgressBar loadingBar;
    private ImageView playButton, closeButton, fullscreenButton;
    private View topBar;
    private WatchLive watchLive;
    /**
     * Set true only by the START state; cleared by STOP, pausePlayback, the error and end-of-live
     * paths. togglePlay reads it to choose between pause and start.
     */
    public boolean playing = false;
    /**
     * Bound to the looper of the thread that builds this object. Once clearReferences sets it to
     * null, onWebinarReady and scheduleAutoHide do nothing.
     */
    private Handler handler = new Handler();
    /**
     * The check runs when the runnable fires, not when it is posted, so a player that stopped in
     * the meantime keeps its controls on screen.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override public void run() {
            if (playing) {
                setControlsVisible(false);
            }
        }
    };
    private String webinarId;
    private String sourceTag;
    private WebinarInfo webinarInfo;
    private FloatingVideoController floatController;

    /**
     * Must run before any other method, because it assigns the container that getWatchLive passes
     * to the builder and the play button that updatePlayIcon changes. The show-controls callback
     * re-shows the top bar and play button and restarts the three-second hide timer.
     */
    public void showFloatingView(String sourceTag, String webinarId) {
        this.sourceTag = sourceTag;
        this.webinarId = webinarId;
        View view = LayoutInflater.from(GlobalApp.getApp()).inflate(R.layout.floating_pelvador_live_video_view_layout, null);
        playerContainer = view.findViewById(R.id.tx_video_view);
        loadingBar = view.findViewById(R.id.pb_video);
        playButton = view.findViewById(R.id.iv_play);
        closeButton = view.findViewById(R.id.iv_video_close);
        fullscreenButton = view.findViewById(R.id.iv_video_fullscreen);
        topBar = view.findViewById(R.id.lay_float_top);
        floatController = new FloatingVideoController(GlobalApp.getApp());
        floatController.show(view, playerContainer, new FloatingVideoPlayerLayout.OnShowControlsListener() {
                    @Override
                    public void onShowControls() {
                        setControlsVisible(true);
                        scheduleAutoHide();
                    }
                });
        playerContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        loadWebinarInfo();
    }

    /**
     * Keeps the window, views and any existing WatchLive instance; only the ids change and the
     * info is fetched again, which leads to a new delayed start.
     */
    public void reloadWebinar(String sourceTag, String webinarId) {
        this.sourceTag = sourceTag;
        this.webinarId = webinarId;
        loadWebinarInfo();
    }

    private void loadWebinarInfo() {
        // On success the info is stored before onWebinarReady runs, because applyWebinarSettings
        // skips everything while webinarInfo is null. On failure the message is toasted, the float
        // is hidden and the player is released.
        PelvadorSDK.initWatch(webinarId, "viewer", "viewer.example", null, 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {

            @Override
            public void onWebinarInfoLoaded(String info, WebinarInfo webinarInfo) {
                PelvadorLivePlayer.this.webinarInfo = webinarInfo;
                onWebinarReady();
            }

            @Override
            public void onError(int errorCode, String msg) {
                AppLog.showToast(msg);
                playing = false;
                VideoPlaybackManager.getInstance().hideFloatingVideo();
                if (getWatchLive() != null) {
                    getWatchLive().releasePlayer();
                }
            }
        });

    }

    /**
     * Settings are applied at once, but the start waits 1000 ms on the shared handler. If release
     * has already nulled the handler, neither step happens.
     */
    public void onWebinarReady() {
        if (null != handler) {
            applyWebinarSettings();
            // scheduleAutoHide calls inside this second leave this pending start in place.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPlayback();
                }
            }, 1000);
        }
    }

    /**
     * Does nothing until info is loaded. Otherwise it sets the info, head tracking, aspect-fill
     * scaling and 480p definition, and creating the player on first use.
     */
    public void applyWebinarSettings() {
        if (null != webinarInfo) {
            getWatchLive().setWebinarInfo(webinarInfo);
            getWatchLive().setVRHeadTracker(true);
            getWatchLive().setScaleType(Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
            getWatchLive().setDefinition("480p");
        }
    }

    /**
     * Builds one player bound to playerContainer, with buffer delay 6, a 10000 ms connect timeout
     * and both listeners. Later calls return that same instance, so playerContainer must already
     * be set when this first runs.
     */
    public WatchLive getWatchLive() {
        if (watchLive == null) {
            watchLive = new WatchLive.Builder()
                    .context(GlobalApp.getApp())
                    .containerLayout(playerContainer)
                    .bufferDelay(6)
                    .callback(new LivePlayerListener())
                    .messageCallback(new LiveMessageListener())
                    .connectTimeoutMils(10000)
                    .build();
        }
        return watchLive;
    }

    public class LivePlayerListener implements VHPlayerListener {

        @Override
        public void onEvent(int i, String s) {

        }

        /**
         * BUFFER shows the spinner only while already playing, so start-up buffering stays hidden.
         * START marks playing, hides the spinner, shows the suspend icon and schedules auto-hide.
         * STOP clears playing and shows the play icon. Other states change nothing.
         */
        @Override
        public void onStateChanged(com.pelvador.player.Constants.State state) {
            switch (state) {
                case BUFFER:
                    if (playing) {
                        ViewUtils.setVisibilityIfChanged(loadingBar, View.VISIBLE);
                    }
                    break;
                case START:
                    playing = true;
                    ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE);
                    updatePlayIcon(playing);
                    scheduleAutoHide();
                    break;
                case STOP:
                    playing = false;
                    ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE);
                    updatePlayIcon(playing);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int errorCode, int what, String msg) {
            // Only error code -1 tears down the float; any other code leaves the window and player
            // as they are.
            switch (errorCode) {
                case -1:
                    playing = false;
                    pausePlayback();
                    // Posts the same "0" close value the close button sends, then hides the float
                    // and releases the player.
                    VideoPlaybackManager.getInstance().getCloseProgressData().postValue("0");
                    VideoPlaybackManager.getInstance().hideFloatingVideo();
                    if (null != getWatchLive()) {
                        getWatchLive().releasePlayer();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public class LiveMessageListener implements MessageServer.Callback {
        @Override
        public void onMsgServerConnected() {
        }
        @Override
        public void onMsgServerClosed() {
        }
        @Override
        public void onConnectFailed() {
        }
        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            // Only message event 0 ends the session: it toasts an end-of-live notice, posts "0",
            // hides the float and releases the player. Other events are ignored.
            if (msgInfo.event == 0) {
                playing = false;
                AppLog.showToast("直播已结束");
                pausePlayback();
                VideoPlaybackManager.getInstance().getCloseProgressData().postValue("0");
                VideoPlaybackManager.getInstance().hideFloatingVideo();
                if (null != getWatchLive()) {
                    getWatchLive().releasePlayer();
                }
            }
        }
    }
    /**
     * Clears any pending auto-hide on the handler, then hides the controls after 3000 ms, but
     * only if still playing then.
     */
    private void scheduleAutoHide() {
        // Removing before posting keeps at most one hide pending, so each call pushes the hide a
        // full 3000 ms past the latest show or start.
        if (handler != null) {
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, 3000);
        }
    }


    private void setControlsVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibilityIfChanged(topBar, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(playButton, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(topBar, View.GONE);
            ViewUtils.setVisibilityIfChanged(playButton, View.GONE);
        }
    }

    /**
     * Dismisses the window before clearing handler state. Releasing the WatchLive player is left
     * to the close, error and end-of-live paths.
     */
    public void release() {
        releaseFloatController();
        clearReferences();
    }
    private void clearReferences() {
        if (handler != null) {
            // Drops both a pending delayed start and a pending auto-hide. Nulling the handler
            // afterwards turns later scheduling calls into no-ops.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        webinarInfo = null;
    }

    private void releaseFloatController() {
        if (floatController != null) {
            floatController.dismiss();
            floatController = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Play taps are ignored until the webinar info has loaded. Each accepted tap restarts the
        // hide timer.
        if (view.getId() == R.id.iv_play) { //切换播放状态
            if (null != webinarInfo) {
                togglePlay();
                scheduleAutoHide();
            }
        } else if (view.getId() == R.id.iv_video_close) {
            // The live player keeps no position, so close always reports "0".
            VideoPlaybackManager.getInstance().getCloseProgressData().postValue("0");
            VideoPlaybackManager.getInstance().hideFloatingVideo();
            if (null != getWatchLive()) {
                getWatchLive().releasePlayer();
            }
        }else if(view.getId() == R.id.iv_video_fullscreen){
            // Passes only the source tag and webinar id to the full-screen page, then hides the
            // float.
            Bundle bd=BundleBuilder.build(sourceTag,"IT_ID", webinarId);
            RouterHelper.launchFrag(GlobalApp.getApp(), "/sm/AtyVideoPlayer",
                    "/sm/FragSmPelvadorLivePlayer", bd, Intent.FLAG_ACTIVITY_NEW_TASK, 0);
            VideoPlaybackManager.getInstance().hideFloatingVideo();
        }
    }

    /**
     * When not playing, a player whose isAvaliable check fails triggers a full info reload, which
     * applies the settings again and starts after one second. Otherwise it starts at once.
     */
    public void togglePlay() {
        if (playing) {
            pausePlayback();
        } else {
            if (getWatchLive().isAvaliable()) {
                startPlayback();
            } else {
                loadWebinarInfo();
            }
        }
    }

    /**
     * Does not set playing itself; that waits for the START state callback, so the icon changes
     * only once the stream begins.
     */
    public void startPlayback() {
        getWatchLive().start();
        scheduleAutoHide();
    }


    /**
     * Does nothing unless playing. Otherwise it stops the player, clears the flag and shows the
     * play icon without waiting for the STOP callback.
     */
    public void pausePlayback() {
        if (playing) {
            getWatchLive().stop();
            playing = false;
            updatePlayIcon(playing);
        }
    }

    /**
     * True shows the suspend icon, false the play icon.
     */
    public void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.sm_icon_video_suspend);
        } else {
            playButton.setImageResource(R.drawable.sm_icon_video_play);
        }
    }

}
