/*
 * Plays the video URL passed in the arguments with TXLivePlayer, inside a full-screen fragment. It
 * has a seek bar, elapsed and total time labels, a play/pause button, a landscape toggle and a
 * share action. initData reads the URL and id, wires the seek and touch listeners, starts playback
 * and reports the watch record. After that, player events drive the loading spinner, the seek bar
 * and the reset at the end. The flags mIsStarted, mIsPaused and mIsSeeking are shared by the click
 * handler, the lifecycle callbacks and the event handler. initJoinPoints restarts a timer that
 * hides the controls.
 */
package com.evlavo.fund.simu.video.tencent;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalEventDispatcher;
import com.evlavo.lib.compont.SafeHandler;
import com.evlavo.lib.listener.ShareCallback;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class FragVideoPlayer extends AbsHbFrag implements ShareCallback,ITXLivePlayListener {

    private String mVideoUrl;
    private String mVideoId;
    @BindView(R.id.player_video)
    TXCloudVideoView mPlayerView;
    @BindView(R.id.loading_bar_circle)
    ProgressBar mLoadingView;
    @BindView(R.id.fl_play_progress_holder)
    LinearLayout mPlayProgress;
    @BindView(R.id.fl_title_holder)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.iv_back)
    TextView mTextBack;
    @BindView(R.id.tv_start_time)
    TextView mTextStart;
    @BindView(R.id.tv_end_time)
    TextView mTextDuration;

    @BindView(R.id.iv_Play)
    ImageView mIvPlay;
    @BindView(R.id.iv_fullscreen)
    ImageView mIvFullscreen;


    @BindView(R.id.player_seek_bar)
    SeekBar mSeekBar;
    private boolean mIsStarted;

    /**
     * Holds the last progress value taken from a progress event. reportWatchRecord sends it as the
     * watch position.
     */
    private long mLastProgress;
    private TXLivePlayer mPlayer;
    private SafeHandler mDelayHandler;
    /**
     * The time of the last seek-bar update, whether it came from the player or from a user seek.
     * Progress events that arrive within 500 ms of it are dropped.
     */
    private long mLastUpdateTime = 0;
    private boolean mIsSeeking = false;
    private boolean mIsPaused = false;
    /**
     * The value 4 selects the pause/resume paths in the click handler, onStop and onResume; any
     * other value stops and restarts instead. It is never reassigned in this class.
     */
    private int mPlayType = 4;
    /**
     * The last configuration seen. It is null until the first change, and updatePlayIcon treats
     * null as portrait.
     */
    private Configuration mConfig;


    public FragVideoPlayer()   {
        // Creating the handler in the constructor means it exists before any view callback can
        // call initJoinPoints.
        mDelayHandler = new SafeHandler();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_video_player;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (null != getActivity()) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (null != supportActionBar) {
                supportActionBar.hide();
            }
        }

    }

    @Override
    protected void initData(Bundle bData) {

        // Without arguments the page closes at once and no player is created. The null checks in
        // onStop, onResume and onDestroy cover this case.
        if (null == bData) {
            ActivityLauncher.close(this, null);
            return;
        }
        mVideoUrl = bData.getString("IT_URL", null);
        mVideoId = bData.getString("IT_ID", null);
        LogUtils.d(TAG, "mVideoUrl-->"+mVideoUrl);
        mTextBack.setText(pageTitle);
        ViewUtils.setVisibility(mLoadingView, View.VISIBLE);
        mPlayer = new TXLivePlayer(getActivity());
        mTextDuration.setTextColor(Color.rgb(255, 255, 255));
        mTextStart.setTextColor(Color.rgb(255, 255, 255));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 125 is shown as 125/60 = 2 and 125%60 = 5, giving "02:05".
                mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null)
                    mPlayer.seek(seekBar.getProgress());
                // Stamping the time here makes a progress event within the next 500 ms be ignored,
                // so it does not overwrite the position just chosen.
                mLastUpdateTime = System.currentTimeMillis();
                mIsSeeking = false;
                initJoinPoints();
            }
        });

        mPlayerView.setGLOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the touch-down shows the controls and restarts the hide timer. Returning
                // false leaves the touch to other handlers.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getExceptionLayout(true);
                    initJoinPoints();
                }
                return false;
            }
        });

        mIsStarted = false;
        // mIsStarted becomes true only when startPlayback reports success. Otherwise the first
        // play click tries to start again.
        if (startPlayback()) {
            initJoinPoints();
            mIsStarted = !mIsStarted;
        }
        // This first report is sent before any progress event, so it carries 0. onDestroy reports
        // again with the last progress seen.
        reportWatchRecord();


    }

    // hides the controls after 4 seconds unless the user is seeking
    private void initJoinPoints() {
        // Removing pending callbacks means each call restarts the full 4 seconds instead of adding
        // another timer.
        mDelayHandler.removeCallbacksAndMessages(null);
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsSeeking) {
                    getExceptionLayout(false);
                }
            }
        },4000);

    }

 void getExceptionLayout(boolean b) {
       // The progress row and the title bar are always shown or hidden together.
       int showhide= b ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(mPlayProgress, showhide);
        ViewUtils.setVisibility(mLayoutTitle, showhide);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == 2004) {
            ViewUtils.setVisibility(mLoadingView, View.GONE);
        } else if (event == 2005) {

            // While the user drags, player progress is ignored so the thumb is not pulled back.
            if (mIsSeeking)
                return;

            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");

            long curTS = System.currentTimeMillis();

            // Example: if the last update was at 1000 ms, an event at 1300 ms is dropped (300 <
            // 500) and one at 1600 ms is applied and becomes the new reference.
            if (Math.abs(curTS - mLastUpdateTime) < 500)
                return;
            mLastUpdateTime = curTS;
            mLastProgress = progress;
            if (mSeekBar != null) {
                mSeekBar.setProgress(progress);
            }
            if (mTextStart != null) {
                mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }
            if (mTextDuration != null) {

                mTextDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            }

            if (mSeekBar != null) {

                mSeekBar.setMax(duration);
            }

        } else if (event == -2301 || event == 2006) {

            // Either event ends playback. Clearing both flags makes the next play click go through
            // startPlayback again, and the time label and bar return to zero.
            stopPlayback();
            mIsStarted = false;
            mIsPaused = false;

            if (mTextStart != null) {
                mTextStart.setText("00:00");
            }
            if (mSeekBar != null) {
                mSeekBar.setProgress(0);
            }

        } else if (event == 2007){
           ViewUtils.setVisibility(mLoadingView, View.VISIBLE);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private boolean startPlayback() {
        boolean isPlaying = false;
        // The render mode, listener and view are set before the activity check, so they are
        // attached even when the method returns false.
        mPlayer.setRenderMode(1);
        mPlayer.setPlayListener(this);
        mPlayer.setPlayerView(mPlayerView);
        if (getActivity() == null || getActivity().isFinishing() || getActivity().getApplicationContext() == null) {
            return isPlaying;
        }

        // If startPlay throws, the result is set non-zero so the method reports not playing after
        // the failure toast is shown.
        int result = 0;
        try {
            result = mPlayer.startPlay(mVideoUrl, mPlayType);
        }catch (Exception ex){
            ex.printStackTrace();
            result = -1;
            Toast.makeText(getActivity().getApplicationContext(), "无法播放!", Toast.LENGTH_SHORT).show();
        }

        // Only -2 gets its own toast. Any non-zero result, including the -1 set after an
        // exception, shows the play icon and returns false.
        if (result == -2) {
            Toast.makeText(getActivity().getApplicationContext(), "非链接地址!",
                    Toast.LENGTH_SHORT).show();
        }
        if (result != 0) {
            mIvPlay.setImageResource(R.drawable.icon_play);
        } else {
            mIvPlay.setImageResource(R.drawable.icon_stop);
            isPlaying=true;
        }
        return isPlaying;
    }



    private void stopPlayback() {


        mIvPlay.setImageResource(R.drawable.icon_play);
        ViewUtils.setVisibility(mLoadingView, View.GONE);
        if (mPlayer != null) {
            mPlayer.setPlayListener(null);
            mPlayer.stopPlay(true);

        }

    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (R.id.iv_Play == id) {
            if (mIsStarted) {
                // With play type 4, a started video toggles between pause and resume, and the icon
                // follows the current orientation. Any other type stops fully, and the next click
                // restarts it.
                if (mPlayType == 4) {
                    if (mIsPaused) {
                        mPlayer.resume();
                    } else {
                        mPlayer.pause();
                    }
                    mIsPaused = !mIsPaused;
                    updatePlayIcon();
                } else {
                    stopPlayback();
                    mIsStarted = !mIsStarted;
                }

            } else {
                if (startPlayback()) {

                    mIsStarted = !mIsStarted;
                }
            }
        } else if (R.id.iv_fullscreen == id) {
            // This only requests landscape. onConfigurationChanged later swaps the icons and shows
            // or hides the fullscreen button to match.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewUtils.setVisibility(mIvFullscreen, View.GONE);

        } else  if (R.id.iv_back == id) {
            ViewUtils.setVisibility(mIvFullscreen, View.VISIBLE);
            // In landscape, back returns to portrait; in portrait it leaves the page.
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().onBackPressed();
            }
        }else  if (R.id.iv_video_share == id) {
            // The share click only dispatches event 138. The share dialog opens when event 137
            // reaches onPageEvent with the entities.
            GlobalEventDispatcher.getInstance((Context) null).dispatch(138, null);
        } else if(R.id.fl_video_layout == id){
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mPlayProgress.setVisibility(View.VISIBLE);
                initJoinPoints();
            }
        }

        // Every click, whatever the view, shows the controls and restarts the hide timer before
        // the superclass handles it.
        getExceptionLayout(true);
        initJoinPoints();
        return super.onXmlBtClick(v);
    }
    @Override
    public boolean handleBackPressed(boolean showToast) {
        ViewUtils.setVisibility(mIvFullscreen, View.VISIBLE);
        // This matches the back button: in landscape, back is consumed by rotating to portrait and
        // returning true.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            return super.handleBackPressed(showToast);
        }
        return true;
    }




    public boolean isFullScreenMode() {
        // Always true, whatever the orientation.
        return true;
    }

    @Override
    public boolean onPageEvent(int eventId, Bundle bData) {
        super.onPageEvent( eventId, bData);
        if(137 == eventId ){
            // bData must be non-null for event 137. The list from IT_ENTITY is passed unchanged to
            // the share dialog, with this fragment as the callback.
            ArrayList mShareEntities = bData.getParcelableArrayList("IT_ENTITY");
            FundApp.getApp().getShareHelper().showTemplateShareDialog(getActivity(), mShareEntities, this, "video player", "TYPE_DIALOG_VIDEO");
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pausing here does not change mIsPaused, so onResume resumes only if the user had not
        // paused the video.
        if (mPlayType == 4) {
            if (mPlayer != null) {
                mPlayer.pause();
            }
        } else {
            stopPlayback();
        }
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            mConfig = newConfig;
        // The icon set and the fullscreen button both follow the new orientation. The button is
        // shown only in portrait.
        boolean isPortrait = updatePlayIcon();
            Log.d(TAG, "onConfigurationChanged() called with: " + "newConfig = [" + newConfig + "]");
           ViewUtils.setVisibility(mIvFullscreen, isPortrait ? View.VISIBLE : View.GONE);
        }

    private boolean updatePlayIcon() {
        // A null configuration counts as portrait, so before any rotation the portrait icons are
        // used.
        boolean isPortrait = mConfig == null || mConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        if (mIsPaused) {
            mIvPlay.setImageResource(isPortrait ? R.drawable.icon_play : R.drawable.icon_full_play);

        } else {
            mIvPlay.setImageResource(isPortrait ? R.drawable.icon_stop : R.drawable.icon_full_stop);
        }
        return isPortrait;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when it was started and not paused by the user. The view's own
        // onResume runs in every case.
        if (mIsStarted && !mIsPaused) {
            if (mPlayType == 4) {
                if (mPlayer != null) {
                    mPlayer.resume();
                }
            } else {
                startPlayback();
            }
        }
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        // This report runs after the player has stopped and sends the last progress recorded.
        reportWatchRecord();
    }

    private void reportWatchRecord() {
        // A report is sent only for a logged-in user with a non-empty video id. The progress is
        // sent as a decimal string.
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined() && !StringUtils.isEmpty(mVideoId)) {
            SimuRequests.addPlayRecord(UserCache.getCurrentUser().getHboneNo(), mVideoId, "1", "" + mLastProgress, 0, null);
        }
    }

    @Override
    public void onSuccess(int type, Object... extra) {


    }

    @Override
    public void onError(int i) {
        // Share errors are passed to the share helper. onSuccess and onCancel do nothing.
        FundApp.getApp().getShareHelper().handleShareError(getActivity(), i);
    }

    @Override
    public void onCancel(int i) {

    }
}
