/*
 * Shows a recorded webinar in a floating window with a seek bar, resuming from a position supplied
 * by the caller. showFloatingView wires the views and the seek listener, then loads the webinar
 * info through the SDK. onPlaybackReady applies the settings, which also start a one-second
 * progress timer, and calls togglePlayback one second later. The Timer thread only posts message 0
 * to progressHandler, and the handler copies the current position into the seek bar. The position
 * field is shared by that tick, the seek bar, the END state, the close button and the full-screen
 * hand-off. progressHandler also carries the auto-hide and the delayed toggle, and release nulls
 * it after destroying the player.
 */
package com.evlavo.fund.simu.video.pelvador.floatplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.video.VideoPlaybackManager;
import com.evlavo.fund.simu.video.floatview.FloatingVideoController;
import com.evlavo.fund.simu.video.floatview.FloatingVideoPlayerLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ViewUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class PelvadorPlaybackPlayer implements View.OnClickListener {

    private VodPlayerView vodView;
    private  ProgressBar loadingBar;
    private  ImageView playButton, closeButton, fullscreenButton;
    private  View topBar, bottomBar;
    private  WatchPlayback playback;
    /**
     * Written by the START, STOP and END states. Inside this class only the auto-hide runnable
     * reads it; togglePlayback asks the player itself.
     */
    public  boolean playing = false;
    private  long duration;
    /**
     * Uses the same units as getCurrentPosition and seekTo. The close button divides it by 1000
     * before posting.
     */
    private  long position=0;
    private  SeekBar seekBar;
    private  Timer timer;

    private String webinarId;
    private String sourceTag;
    private String password;
    private WebinarInfo webinarInfo;
    private FloatingVideoController floatController;
    /**
     * startPosition is unboxed into the long field, so a null argument throws a
     * NullPointerException here before any view is inflated.
     */
    public void showFloatingView(String sourceTag,String webinarId,String password,Long startPosition) {
        this.sourceTag = sourceTag;
        this.webinarId = webinarId;
        this.password = password;
        this.position = startPosition;
        View view = LayoutInflater.from(GlobalApp.getApp()).inflate(R.layout.floating_pelvador_playback_video_view_layout, null);
        vodView = view.findViewById(R.id.vod_play_view);
        seekBar = view.findViewById(R.id.seek_video_player);
        loadingBar = view.findViewById(R.id.pb_video);
        playButton = view.findViewById(R.id.iv_play);
        closeButton = view.findViewById(R.id.iv_video_close);
        fullscreenButton = view.findViewById(R.id.iv_video_fullscreen);
        topBar = view.findViewById(R.id.lay_float_top);
        bottomBar = view.findViewById(R.id.lay_float_bottom);
        floatController = new FloatingVideoController(GlobalApp.getApp());
        floatController.show(view, vodView, new FloatingVideoPlayerLayout.OnShowControlsListener() {
            @Override
            public void onShowControls() {
                setControlsVisible(true);
                scheduleAutoHide();
            }
        });
        vodView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        // Every progress change overwrites position, including the timer's own setProgress calls.
        // Only a finished drag seeks.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                position = seekBar.getProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                position = seekBar.getProgress();
                // startPlayback returns early while the player is unavailable, so in that case
                // this only seeks.
                if (!getPlayback().isPlaying()) startPlayback();
                getPlayback().seekTo(position);
            }
        });
        loadPlaybackInfo();
    }

    /**
     * Same inputs as showFloatingView, but it reuses the window, views and player and only fetches
     * the info again.
     */
    public void reloadPlayback(String sourceTag,String webinarId,String password,Long startPosition) {
        this.sourceTag = sourceTag;
        this.webinarId = webinarId;
        this.password = password;
        this.position = startPosition;
        loadPlaybackInfo();
    }

    private void loadPlaybackInfo() {
        // Sends the password and 4 as the fourth argument. On failure it only toasts the message
        // and leaves the window open.
        PelvadorSDK.initWatch(webinarId, "viewer", "viewer.example", password, 4, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String info, WebinarInfo webinarInfo) {
                PelvadorPlaybackPlayer.this.webinarInfo = webinarInfo;
                onPlaybackReady();
            }

            @Override
            public void onError(int errorCode, String msg) {
                AppLog.showToast(msg);
            }
        });
    }




    /**
     * An unavailable player gets the settings applied, which starts the progress timer. An
     * available one is paused if playing and given the new info. Either way togglePlayback runs
     * after 1000 ms, and a null progressHandler skips all of it.
     */
    public void onPlaybackReady() {
        if (null != progressHandler) {
            if (!getPlayback().isAvaliable()) {
                applyPlaybackSettings();
            } else {
                if (getPlayback().isPlaying()) {
                    pausePlayback();
                }
                if (null != webinarInfo) {
                    getPlayback().setWebinarInfo(webinarInfo);
                }
            }
            progressHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    togglePlayback();
                }
            }, 1000);
        }
    }



    /**
     * Pauses when playing. Otherwise an unavailable player only gets its settings applied and is
     * not started here. An available one starts only when the webinar status is 4 or 5, after
     * seeking to position, which is reset to 0 after END. For example, a stored position of 90000
     * seeks there unless the state is END.
     */
    public void togglePlayback() {
        if (getPlayback().isPlaying()) {
            pausePlayback();
        } else {
            if (!getPlayback().isAvaliable()) {
                applyPlaybackSettings();
            } else {
                if (null != webinarInfo && (webinarInfo.status == 4 || webinarInfo.status == 5)) {
                    if (getPlayback().getPlayerState() == com.pelvador.player.Constants.State.END) {
                        position = 0;
                    }
                    getPlayback().seekTo(position);
                    startPlayback();
                }
            }
        }
    }


    /**
     * Returns silently while the player is unavailable. The icon switches to suspend before start,
     * but playing is set only later by the START state.
     */
    public void startPlayback() {
        if (!getPlayback().isAvaliable()) {
            return;
        }
        updatePlayIcon(false);
        getPlayback().start();
    }



    /**
     * Stops without checking any state and shows the play icon; playing is cleared later by the
     * STOP callback.
     */
    public void pausePlayback() {
        getPlayback().stop();
        updatePlayIcon(true);
    }

    /**
     * True shows the play icon and false the suspend icon, so callers pass true after stopping and
     * false when starting.
     */
    public void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.sm_icon_video_play);
        } else {
            playButton.setImageResource(R.drawable.sm_icon_video_suspend);
        }
    }



    /**
     * Each call adds another repeating task to the same Timer, since startProgressTimer schedules
     * on every call.
     */
    public void applyPlaybackSettings() {
        if (null != webinarInfo) {
            getPlayback().setWebinarInfo(webinarInfo);
            getPlayback().setScaleType(com.pelvador.business.common.Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
            startProgressTimer();
        }
    }
    /**
     * Message 0 comes from the timer. While the player is playing, it copies the current position
     * into position and the seek bar, and the seek listener then writes the same value back.
     */
    private  Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (getPlayback().isPlaying()) {
                        position = getPlayback().getCurrentPosition();
                        seekBar.setProgress((int) position);
                        Log.e("AAA", (int) position + "");
                    }
                    break;
            }
        }
    };
    /**
     * The Timer is created once. Each call schedules a task with no delay and a 1000 ms period
     * that only posts message 0, so the seek bar is updated on the handler's thread, not the
     * Timer's.
     */
    private void startProgressTimer() {
        if (null == timer) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (null != progressHandler) {
                    progressHandler.sendEmptyMessage(0);
                }
            }
        }, 0, 1000);


    }

    private class PlaybackPlayerListener implements VHPlayerListener {
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case BUFFER:
                    Log.e("AAA", "STATE_BUFFERING");
                    ViewUtils.setVisibilityIfChanged(loadingBar, View.VISIBLE);
                    break;
                case START:
                    playing = true;
                    ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE);
                    updatePlayIcon(false);
                    // The duration is read on every START and becomes the seek bar maximum, so
                    // progress, position and seekTo all share the player's units.
                    duration = getPlayback().getDuration();
                    seekBar.setMax((int) duration);
                    scheduleAutoHide();
                    break;
                case STOP:
                    playing = false;
                    ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE);
                    Log.e("AAA", "STATE_STOP");
                    updatePlayIcon(true);
                    break;
                // Briefly shows the final position, then resets position and the seek bar to 0, so
                // the next start plays from the beginning.
                case END:
                    // 播放结束
                    playing = false;
                    Log.e("AAA", "STATE_END" + (int) duration);
                    position = getPlayback().getCurrentPosition();
                    seekBar.setProgress((int) position);
                    ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE);
                    position=0;
                    updatePlayIcon(true);
                    seekBar.setProgress((int) (position));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int errorCode, int what, String msg) {
            Log.e("AAA", "errorCode:" + errorCode + "  errorMsg:" + msg);
            ViewUtils.setVisibilityIfChanged(loadingBar, View.GONE);

            updatePlayIcon(true);
            AppLog.showToast("播放出错" + msg);
        }

        @Override
        public void onEvent(int i, String s) {

        }
    }
    /**
     * Builds one WatchPlayback on vodView and reuses it, so showFloatingView must have set vodView
     * first.
     */
    private WatchPlayback getPlayback() {
        if (playback == null) {
            playback = new WatchPlayback.Builder()
                    .context(GlobalApp.getApp())
                    .vodPlayView(vodView)
                    .callback(new PlaybackPlayerListener())
                    .build();
        }
        return playback;
    }
    /**
     * The playing check runs when the runnable fires, so a player that stopped in the meantime
     * keeps its controls shown.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override public void run() {
            if (playing) {
                setControlsVisible(false);
            }
        }
    };

    /**
     * Only the pending auto-hide runnable is replaced; a queued tick or the delayed togglePlayback
     * from onPlaybackReady stays.
     */
    private void scheduleAutoHide() {
        // Removing first keeps at most one hide pending, so each call pushes the hide a full 3000
        // ms past the latest trigger.
        if (null != progressHandler) {
            progressHandler.removeCallbacks(autoHideRunnable);
            progressHandler.postDelayed(autoHideRunnable, 3000);
        }
    }


    private void setControlsVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibilityIfChanged(topBar, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(bottomBar, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(playButton, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(topBar, View.GONE);
            ViewUtils.setVisibilityIfChanged(bottomBar, View.GONE);
            ViewUtils.setVisibilityIfChanged(playButton, View.GONE);
        }
    }

    /**
     * Destroys the player first, building one if none exists, then dismisses the window, cancels
     * the Timer and nulls the handler, after which scheduleAutoHide and onPlaybackReady do
     * nothing.
     */
    public void release() {
        getPlayback().destroy();
        releaseFloatController();
        clearReferences();
    }

    private void clearReferences() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        progressHandler = null;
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
        if (view.getId() == R.id.iv_play) { //切换播放状态
            // Play taps are ignored until the webinar info has loaded. Each accepted tap restarts
            // the hide timer.
            if (null != webinarInfo) {
                togglePlayback();
                scheduleAutoHide();
            }
        } else if (view.getId() == R.id.iv_video_close) {
            // Long division drops the remainder, so a position of 125400 posts "125".
            VideoPlaybackManager.getInstance().getCloseProgressData().postValue(position/1000+"");
            VideoPlaybackManager.getInstance().hideFloatingVideo();
            if (null != getPlayback()) {
                getPlayback().releasePlayer();
            }
        }else if(view.getId() == R.id.iv_video_fullscreen){
            // Hands the source tag, id, password and current position to the full-screen page,
            // then hides the float without releasing the player.
            Bundle bd= BundleBuilder.build(sourceTag, "IT_ID", webinarId,
                    "IT_VALUE_1",
                    password,"IT_VALUE_2",position);
            RouterHelper.launchFrag(GlobalApp.getApp(), "/sm/AtyVideoPlayer",
                    "/sm/FragSmPelvadorPlayerback", bd, Intent.FLAG_ACTIVITY_NEW_TASK, 0);
            VideoPlaybackManager.getInstance().hideFloatingVideo();
        }
    }
    
}
