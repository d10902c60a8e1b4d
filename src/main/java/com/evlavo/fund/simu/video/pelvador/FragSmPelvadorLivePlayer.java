/*
 * Plays a live webinar full screen in landscape, using a lazily built WatchLive player that draws
 * into the video_view container. initData reads the id from the bundle and calls
 * PelvadorSDK.initWatch. When the info loads, startDelayedPlay configures the player and starts it
 * 1000 ms later; if loading fails, the activity finishes. PlayerListener and MessageListener
 * callbacks keep isPlaying, isEnded, the loading spinner and the play icon in step. A -1 player
 * error or a message event 0 posts "0" to VideoPlaybackManager's play status and finishes the
 * activity. Clicks show the play button and title bar again, and a sequence-checked task hides
 * them 3000 ms later while playing.
 */
package com.evlavo.fund.simu.video.pelvador;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareMsg;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.common.Constants;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.VHPlayerListener;

import java.util.ArrayList;

/**
 * 直播
 */
public class FragSmPelvadorLivePlayer extends AbsHbFrag implements ShareCallback {
    /**
     * These views are assigned from their ids by FragSmPelvadorLivePlayer_ViewBinding, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.iv_Play)
    ImageView mIvPlay;
    @BindView(R.id.tv_back)
    TextView mTextBack;
    @BindView(R.id.layout_video_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.loadingImageView)
    ProgressBar mPb;
    @BindView(R.id.video_view)
    RelativeLayout mRelativeLayout;

    /**
     * Read from bundle key "IT_ID"; used to start the SDK watch and handed to exitFullScreen when
     * leaving full screen.
     */
    private String webinarId;
    /**
     * Null until the initWatch callback delivers it; until then the play button does nothing and
     * configurePlayer is a no-op.
     */
    private WebinarInfo webinarInfo;

    /**
     * Built on first use by getWatchLive; always reach it through that method.
     */
    private WatchLive watchLive;

    /**
     * Set true only by the START callback and false by STOP, a -1 error, onPause or stopPlayer;
     * the stop icon, the pause-time stop and the auto-hide all read it.
     */
    public boolean isPlaying = false;
    /**
     * Set by message event 0; once true, exitPlayer finishes the activity instead of leaving full
     * screen.
     */
    public boolean isEnded = false;

    /**
     * Attached to the player in getWatchLive; it runs callbacks against this fragment's fields and
     * views.
     */
    public class PlayerListener implements VHPlayerListener {
        @Override
        public void onStateChanged(com.pelvador.player.Constants.State state) {
            switch (state) {
                case START://播放开始
                    isPlaying = true;
                    ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                    setSubmitEnabled3(isPlaying);
                    break;
                case STOP://播放停止（手动）
                    isPlaying = false;
                    ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                    setSubmitEnabled3(isPlaying);
                    break;
                case BUFFER://缓冲回调
                    // Buffering shows the spinner only after START has set isPlaying, so buffering
                    // before the first start leaves the spinner as it is.
                    if (isPlaying) {
                        ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int extra, String errInfo) {
            // Only error code -1 is handled; any other code is ignored and playback state is left
            // unchanged.
            if (what == -1) {
                isPlaying = false;
                ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                setSubmitEnabled3(isPlaying);
                Toast.makeText(GlobalApp.getApp(), errInfo, Toast.LENGTH_SHORT).show();
                VideoPlaybackManager.getInstance().getPlayStatus().postValue("0");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }

        /**
         * Player events are ignored.
         */
        @Override
        public void onEvent(int what, String extra) {
        }
    }

    /**
     * Of the message-server callbacks, only onEvent acts; connect, close and connect failure do
     * nothing.
     */
    public class MessageListener implements MessageServer.Callback {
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
        public void onEvent(MessageServer.MsgInfo msg) {
            // Event 0 ends the session: isEnded is set, the player stops, "0" is posted to the
            // play status and the activity finishes.
            if (msg.event==0){
                isEnded = true;
                AppLog.showToast("直播已结束");
                stopPlayer();
                VideoPlaybackManager.getInstance().getPlayStatus().postValue("0");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_pelvador_live_player_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Forces landscape and hides the support ActionBar, which assumes the host is an
        // AppCompatActivity, then tells VideoPlaybackManager that full screen has begun.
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
        // A null bundle leaves webinarId null, which the emptiness check below then treats as
        // missing.
        if (bundle != null) {
            webinarId = bundle.getString("IT_ID");
        }
        // An empty id finishes the activity and skips initWatch.
        if (TextUtils.isEmpty(webinarId)) {
            getActivity().finish();
            return;
        }
        // pageTitle is inherited from AbsHbFrag.
        mTextBack.setText(pageTitle);
        isEnded = false;
        // isEnded is reset before the request so an earlier end does not affect this session; the
        // callback either stores the info and schedules playback or shows the message and
        // finishes.
        PelvadorSDK.initWatch(webinarId, "evlavo", "evlavo.com",
                null, 1,new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                    @Override
                    public void onWebinarInfoLoaded(String subject, WebinarInfo webinarInfo) {
                        FragSmPelvadorLivePlayer.this.webinarInfo = webinarInfo;
                        startDelayedPlay();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        AppLog.showToast(message);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });


    }

    /**
     * The play button and title bar are always shown or hidden together.
     */
    void showControls(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibilityIfChanged(mIvPlay, visibility);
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
            // This fragment is passed as the ShareCallback, so share errors come back to
            // onError(int).
            FundApp.getApp().getShareHelper().showTemplateShareDialog(getActivity(), shareInfos, this, "video player", "TYPE_DIALOG_VIDEO");
        }
        showControls(true);
        scheduleHideControls();
        return super.onXmlBtClick(v);
    }

    /**
     * With an ended live session, "0" is posted and the activity finishes; otherwise
     * exitFullScreen gets the title, the id, true, a null passcode and position 0.
     */
    private void exitPlayer() {
        if (getActivity() != null) {
            if (isEnded) {
                VideoPlaybackManager.getInstance().getPlayStatus().postValue("0");
                getActivity().finish();
            } else {
                VideoPlaybackManager.getInstance().exitFullScreen((AppCompatActivity) getActivity(), pageTitle, webinarId, true, null, 0, true);
            }
        }
    }

    /**
     * Returns true so the back press is consumed here and exitPlayer decides what happens.
     */
    @Override
    public boolean onBackPressed(boolean isSwip) {
        exitPlayer();
        return true;
    }

    /**
     * Playback is stopped only if it was running; nothing records that it was, and onResume starts
     * the player regardless.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isPlaying) {
            getWatchLive().stop();
            isPlaying = false;
            setSubmitEnabled3(isPlaying);
        }
    }

    /**
     * Runs on every resume, including the first one, whether or not webinarInfo has loaded yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        startPlayer();
    }

    /**
     * After the player is released and pending tasks removed, handler is set to null, which makes
     * any later startDelayedPlay or scheduleHideControls call do nothing.
     */
    @Override
    public void onDestroy() {
        getWatchLive().releasePlayer();
        handler.removeAllTasks(null);
        handler = null;
        webinarInfo = null;
        super.onDestroy();
    }

    /**
     * Shared by the delayed start and the hide-controls tasks.
     */
    private UiHandler handler = new UiHandler();
    /**
     * Incremented by every scheduleHideControls call so only the newest task may hide. Example:
     * clicks at 0 s and 2 s create seq 1 and 2; at 3 s task 1 sees hideSeq 2 and does nothing; at
     * 5 s task 2 hides if still playing.
     */
    private int hideSeq;

    /**
     * 初始化播放器
     */
    public void startDelayedPlay() {
        // Configuration runs at once, and the start follows 1000 ms later; after onDestroy nothing
        // runs.
        if (handler != null) {
            configurePlayer();
            handler.runDelayed(new Runnable() {
                @Override
                public void run() {
                    startPlayer();
                }
            }, 1000);
        }
    }

    /**
     * Without webinarInfo nothing is set; otherwise the info, VR head tracking, aspect-fill
     * scaling and definition "same" are applied.
     */
    public void configurePlayer() {
        if (webinarInfo != null) {
            getWatchLive().setWebinarInfo(webinarInfo);
            getWatchLive().setVRHeadTracker(true);
            getWatchLive().setScaleType(Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
            getWatchLive().setDefinition("same");
        }
    }

    /**
     * The builder takes mRelativeLayout, so the first call must come after views are bound; both
     * listeners are attached here, with a buffer delay of 6 and a message-server timeout of
     * 10*1000 = 10000 ms.
     */
    public WatchLive getWatchLive() {
        if (watchLive == null) {
            watchLive = new WatchLive.Builder()
                    .context(GlobalApp.getApp())//上下文
                    .containerLayout(mRelativeLayout)//视频容器
                    .bufferDelay(6)//缓冲延迟
                    .callback(new PlayerListener())//播放回调
                    .messageCallback(new MessageListener())
                    .connectTimeoutMils(10*1000)//message服务超时
                    .build();
        }
        return watchLive;
    }


    /**
     * 安排隐藏控件;播放中3秒后隐藏
     */
    private void scheduleHideControls() {
        if (handler != null) {
            final int seq = ++hideSeq;
            handler.runDelayed(new Runnable() {
                @Override
                public void run() {
                    // Hides only if playback is still running and no newer click has rescheduled.
                    if (isPlaying && seq == hideSeq) {
                        showControls(false);
                    }
                }
            }, 3000);
        }
    }

    /**
     * 切换播放状态.
     */
    public void togglePlay() {
        // When stopped and the player is not yet available, this only configures it, so a second
        // tap is needed to start.
        if (isPlaying) {
            stopPlayer();
        } else {
            if (getWatchLive().isAvaliable()) {
                startPlayer();
            } else {
                configurePlayer();
            }
        }
    }

    /**
     * isPlaying and the icon are not changed here; they change when the START callback arrives.
     */
    public void startPlayer() {
        getWatchLive().start();
        scheduleHideControls();
    }


    /**
     * Does nothing when not playing, so a repeated call is harmless to state.
     */
    public void stopPlayer() {
        if (isPlaying) {
            getWatchLive().stop();
            isPlaying = false;
            setSubmitEnabled3(isPlaying);
        }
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

    /**
     * true shows the stop icon for a playing state, false shows the play icon.
     */
    public void setSubmitEnabled3(boolean enable) {
        if (enable) {
            mIvPlay.setImageResource(R.drawable.icon_full_stop);
        } else {
            mIvPlay.setImageResource(R.drawable.icon_full_play);
        }
    }

}
