/*
 * Plays a recorded webinar in landscape through a lazily built WatchPlayback drawing into a
 * VodPlayerView, with a seek bar and elapsed and total time labels. initData reads the id,
 * passcode and start position, wires the seek bar and calls PelvadorSDK.initWatch. When the info
 * loads, startPlayback sets up the player and toggles playback 1000 ms later. setupPlayer also
 * starts a Timer that sends message 0 to progressHandler once a second; while playing, the handler
 * copies the current position into playPosition and the seek bar. playPosition is shared by the
 * seek bar, that timer, the END state and togglePlay, and is handed to exitFullScreen on exit.
 * PlaybackListener updates isPlaying, isEnded, the spinner, the icon and the duration.
 */
package com.evlavo.fund.simu.video.pelvador;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.video.VideoPlaybackManager;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.UiHandler;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareMsg;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 回放
 */
public class FragSmPelvadorPlayerback extends AbsHbFrag implements ShareCallback {
    /**
     * These views are assigned from their ids by FragSmPelvadorPlayerback_ViewBinding, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.iv_Play)
    ImageView mIvPlay;
    @BindView(R.id.tv_back)
    TextView mTextBack;
    @BindView(R.id.play_progress)
    LinearLayout mPlayProgress;
    @BindView(R.id.layout_video_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.play_start)
    TextView mTextStart;
    @BindView(R.id.sb_video_player)
    SeekBar mSeekBar;
    @BindView(R.id.duration)
    TextView mTextDuration;
    @BindView(R.id.loadingImageView)
    ProgressBar mPb;
    @BindView(R.id.vod_play_view)
    VodPlayerView mCloudVideoView;

    /**
     * Bundle keys: "IT_ID" for the id, "IT_VALUE_1" for the passcode and "IT_VALUE_2" for the
     * start position.
     */
    private String webinarId;
    private String passcode;
    private WebinarInfo webinarInfo;
    /**
     * Created on the first setupPlayer call that has webinarInfo and cancelled in onDestroy.
     */
    private Timer progressTimer;

    public boolean isPlaying = false;
    public boolean isEnded = false;

    private WatchPlayback watchPlayback;

    /**
     * Starts from the bundle, then follows the timer, the seek bar release and END; togglePlay
     * seeks here before play.
     */
    private long playPosition = 0;

    private class PlaybackListener implements VHPlayerListener {
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case START://播放开始
                    isPlaying = true;
                    isEnded = false;
                    ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                    // In this class false selects the stop icon, meaning playback is running.
                    setSubmitEnabled3(false);
                    // The duration sets the total label and the seek bar maximum, so bar progress
                    // and player position use the same unit.
                    long duration = getWatchPlayback().getDuration();
                    mTextDuration.setText(DateUtils.formatDuration(duration,true));
                    mSeekBar.setMax((int)duration);
                    break;
                case STOP://播放停止（手动）
                    isPlaying = false;
                    ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                    setSubmitEnabled3(true);
                    break;
                case END://播放结束
                    isPlaying = false;
                    isEnded = true;
                    // The final position is shown first, then playPosition and the bar are reset
                    // to 0, so the next toggle starts from the beginning and an exit hands off 0.
                    playPosition = getWatchPlayback().getCurrentPosition();
                    mSeekBar.setProgress((int)playPosition);
                    ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                    playPosition = 0;
                    setSubmitEnabled3(true);
                    mSeekBar.setProgress((int)playPosition);
                    break;
                case BUFFER://缓冲回调
                    //缓冲提示
                    ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
                    break;
            }
        }

        /**
         * Every error hides the spinner, shows the play icon and toasts the prefixed message; the
         * activity stays open.
         */
        @Override
        public void onError(int what, int extra, String errInfo) {
            ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
            setSubmitEnabled3(true);
            Toast.makeText(GlobalApp.getApp(), "播放出错" + errInfo, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEvent(int what, String extra) {
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_pelvador_player_back_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        VideoPlaybackManager.getInstance().onEnterFullScreen();
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            webinarId = bundle.getString("IT_ID");
            passcode = bundle.getString("IT_VALUE_1");
            playPosition = bundle.getLong("IT_VALUE_2");
        }
        // An empty id finishes the activity and skips the rest of the setup.
        if (TextUtils.isEmpty(webinarId)) {
            getActivity().finish();
            return;
        }
        mTextBack.setText(pageTitle);
        isEnded = false;
        // onProgressChanged fires for timer updates as well as drags, so the elapsed label always
        // matches the bar.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTextStart.setText(DateUtils.formatDuration(progress,true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the new position is stored, playback starts if it is paused, and
                // then it seeks to that position.
                playPosition = seekBar.getProgress();
                if (!getWatchPlayback().isPlaying()) {
                    play();
                }
                getWatchPlayback().seekTo(playPosition);
            }
        });
        // Unlike the live player, this passes the passcode and a different mode value, and a load
        // error only shows a toast without finishing.
        PelvadorSDK.initWatch(webinarId, "evlavo", "evlavo.com",
                passcode,4,new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                    @Override
                    public void onWebinarInfoLoaded(String subject, WebinarInfo webinarInfo) {
                        FragSmPelvadorPlayerback.this.webinarInfo = webinarInfo;
                        startPlayback();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        AppLog.showToast(message);
                    }
                });


    }

    /**
     * 开始或暂停
     */
    private class PlayOrPausePlaybackListener implements Runnable {
        @Override
        public void run() {
            togglePlay();
        }
    }

    /**
     * Message 0 from progressTimer is handled here so the view updates run on this handler rather
     * than on the Timer thread.
     */
    private UiHandler progressHandler = new UiHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Updates only while the player reports playing, so a paused bar keeps the position
            // the user dragged to.
            if (msg.what == 0 && getWatchPlayback().isPlaying()) {
                playPosition = getWatchPlayback().getCurrentPosition();
                mSeekBar.setProgress((int)playPosition);
            }
            return false;
        }
    });

    /**
     * 安排隐藏控件;回放四秒隐藏
     */
    private void scheduleHideControls() {
        // Earlier tasks are removed before the new 4000 ms task is queued; when it runs it hides
        // the controls only if isPlaying is false.
        if (progressHandler != null) {
            progressHandler.removeAllTasks(null);
            progressHandler.runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isPlaying) {
                        showControls(false);
                    }
                }
            }, 4000);
        }
    }

    void showControls(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibilityIfChanged(mPlayProgress, visibility);
        ViewUtils.setVisibilityIfChanged(mLayoutTitle, visibility);
    }

    /**
     * Every click, including ids not matched here, shows the controls and restarts the hide timer;
     * the play button is ignored until webinarInfo has loaded.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_Play) {
            if (webinarInfo != null) {
                togglePlay();
            }
        } else if (id == R.id.iv_back) {
            exitPlayer();
        } else if (id == R.id.iv_video_share) {
            ArrayList<ShareMsg> shareInfos = VideoPlaybackManager.getInstance().getShareMsgs();
            FundApp.getApp().getShareHelper().showTemplateShareDialog(getActivity(), shareInfos, this, "video player", "TYPE_DIALOG_VIDEO");
        }
        showControls(true);
        scheduleHideControls();
        return super.onXmlBtClick(v);
    }

    private void exitPlayer() {
        if (getActivity() != null) {
            if (isEnded) {
                VideoPlaybackManager.getInstance().getPlayStatus().postValue("0");
                getActivity().finish();
            } else {
                // Passing false, the passcode and the current playPosition lets the caller
                // continue from where playback was.
                VideoPlaybackManager.getInstance().exitFullScreen((AppCompatActivity) getActivity(), pageTitle, webinarId, false, passcode, playPosition, true);
            }
        }
    }

    @Override
    public boolean onBackPressed(boolean isSwip) {
        exitPlayer();
        return true;
    }

    /**
     * An unavailable player is set up, which does nothing before webinarInfo loads; an available
     * one gets onResume and the icon is set from availability.
     */
    @Override
    public void onResume() {
        super.onResume();
        //onResume相应activity的生命周期
        if (!getWatchPlayback().isAvaliable()) {
            setupPlayer();
        } else {
            getWatchPlayback().onResume();
            if (getWatchPlayback().isAvaliable()) {
                setSubmitEnabled3(false);
            } else {
                setSubmitEnabled3(true);
            }
        }
    }

    /**
     * The SDK is paused, and the play icon is always shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        getWatchPlayback().onPause();
        setSubmitEnabled3(true);
    }

    /**
     * 开始回播
     */
    public void startPlayback() {
        // Setup is skipped if the player is already available; togglePlay then runs 1000 ms later.
        if (progressHandler != null) {
            if (!getWatchPlayback().isAvaliable()) {
                setupPlayer();
            }
            progressHandler.runDelayed(new PlayOrPausePlaybackListener(), 1000);
        }
    }

    /**
     * 点击暂停或者播放
     */
    public void togglePlay() {
        // Playing pauses, an unavailable player is only set up, and an available one plays only
        // when webinarInfo.status is 4 or 5.
        if (getWatchPlayback().isPlaying()) {
            pausePlayer();
        } else {
            if (!getWatchPlayback().isAvaliable()) {
                setupPlayer();
            } else {
                if (webinarInfo != null && (webinarInfo.status == 4 || webinarInfo.status == 5)) {
                    // After END the position goes back to 0, so a tap replays from the start;
                    // otherwise it resumes at playPosition.
                    if (getWatchPlayback().getPlayerState() == Constants.State.END) {
                        playPosition = 0;
                    }
                    getWatchPlayback().seekTo(playPosition);
                    play();
                }
            }
        }
    }

    /**
     * Returns quietly if the player is unavailable; the stop icon is set before start, while
     * isPlaying waits for the START callback.
     */
    public void play() {
        if (!getWatchPlayback().isAvaliable()) {
            return;
        }
        setSubmitEnabled3(false);
        getWatchPlayback().start();
        scheduleHideControls();
    }

    /**
     * 暂停回放
     */
    private void pausePlayer() {
        // isPlaying is left for the STOP callback to clear.
        getWatchPlayback().stop();
        setSubmitEnabled3(true);
        ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
    }

    /**
     * true shows the play icon for a paused state and false shows the stop icon, the opposite of
     * the live player's method of the same name.
     */
    public void setSubmitEnabled3(boolean enable) {
        if (enable) {
            mIvPlay.setImageResource(R.drawable.icon_full_play);
        } else {
            mIvPlay.setImageResource(R.drawable.icon_full_stop);
        }
    }

    /**
     * 设置回放相关参数
     */
    public void setupPlayer() {
        // Without webinarInfo nothing happens; each call with info schedules another repeating
        // task on the same Timer.
        if (webinarInfo != null) {
            getWatchPlayback().setWebinarInfo(webinarInfo);
            getWatchPlayback().setScaleType(com.pelvador.business.common.Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
            getWatchPlayback().setDefinition("same");
            startProgressTimer();
        }
    }

    /**
     * The task starts at once and repeats every 1000 ms until progressTimer is cancelled.
     */
    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressHandler.sendEmptyMsg(0);
            }
        }, 0, 1000);
    }

    /**
     * The builder takes mCloudVideoView, so the first call must come after views are bound;
     * PlaybackListener is attached here.
     */
    private WatchPlayback getWatchPlayback() {
        if (watchPlayback == null) {
            watchPlayback = new WatchPlayback.Builder()
                    .context(GlobalApp.getApp())
                    .vodPlayView(mCloudVideoView)
                    .callback(new PlaybackListener())
                    .build();
        }
        return watchPlayback;
    }

    /**
     * The timer is cancelled first so no more progress messages are sent, then the player is
     * destroyed and released and both references are cleared.
     */
    @Override
    public void onDestroy() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        getWatchPlayback().destroy();
        getWatchPlayback().releasePlayer();
        if (mCloudVideoView != null) {
            mCloudVideoView = null;
        }
        if (watchPlayback != null) {
            watchPlayback = null;
        }
        super.onDestroy();
    }

    /**
     * Share cancel and success need no action.
     */
    @Override
    public void onCancel(int reqCode) {

    }

    @Override
    public void onSuccess(int reqCode, Object... reqParam) {

    }

    @Override
    public void onError(int reqCode) {
        FundApp.getApp().getShareHelper().handleShareError(getActivity(), reqCode);
    }

}
