/*
 * Drives the video screen for a one-to-one call in either the caller or the receiver role. The
 * host sets the call type, caller name and local stream before the view is created, since
 * onActivityCreated reads them to place the local picture and choose the first buttons and hint.
 * setRemoteStream later moves the call into the connected state. Two render views are shared
 * between the local and remote StreamHolder objects: localSmall records which stream owns the
 * small view, and setLocalMirrorFlag mirrors the local one. One Handler runs a once-per-second
 * loop, either the unanswered-call timeout or the elapsed time label, and button clicks forward
 * hang-up, refuse, answer and recording actions to OTOActivity.
 */
package com.evlavo.crmoto.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evlavo.crmoto.OTOLog;
import com.evlavo.crmoto.OTOManager;
import com.evlavo.crmoto.R;
import com.evlavo.crmoto.ui.dialog.IDlgClickListener;
import com.evlavo.crmoto.ui.dialog.RecordDialog;
import com.wellebex.dr.sdk.api.StreamHolder;
import com.wellebex.dr.sdk.player.YuninRenderView;

import org.webrtc.SurfaceViewRenderer;

public class OTOChartFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by the host through setLocalStream and setRemoteStream. The remote one stays null until
     * the other side connects, and several branches check that before swapping views.
     */
    private StreamHolder mLocalStream;
    private StreamHolder mRemoteStream;


    /**
     * Read in onActivityCreated, setRemoteStream, the refuse click and the timer, so it must be
     * set before the view is created for the first layout to match the role.
     */
    public void setCallType(CallType callType) {
        mCallType = callType;
    }

    public void setCallerUserName(String callerUserName) {
        mCallerUserName = callerUserName;
    }

    public enum CallType {
        // 理财师发起呼叫
        CALLER,
        // 客户接受邀请
        RECEIVER,
    }

    /**
     * Defaults to CALLER, so a fragment created without setCallType shows the outgoing call layout
     * and arms the timeout.
     */
    private CallType mCallType = CallType.CALLER;
    private String mCallerUserName;

    //视频窗口
    private YuninRenderView mFullRenderView;
    private YuninRenderView mSmallRenderView;
    private ImageView mIvScale, mIvChangeMic;
    private TextView mTvCallerHint, mTvInvistorHint; // 呼叫方 / 被呼方提示语
    private TextView mTvRecordTime;//录制时间.
    private ImageView mIvHangUp;//挂断电话
    private ImageView mIvRefuse;//拒绝,结束录制
    private ImageView mIvStartRecord, mIvReceive;//开始录制 / 接听
    private TextView mTvStartRecord;
    private View mRootView;
    /**
     * True when the local stream is drawn in mSmallRenderView and the remote one in
     * mFullRenderView. Every view swap updates it so that onResume and setLocalMirrorFlag can
     * reapply the same arrangement.
     */
    private boolean localSmall = false;//本地画面是否最小化
    /**
     * Switches the timer label between the recording and call texts, and decides whether hanging
     * up must also end the recording.
     */
    private boolean mStartRecord;//是否开始录制
    /**
     * Start time in milliseconds for whichever loop is running: the call start for the timeout,
     * then the connection time for the call timer. It is reset again when recording starts, so
     * that label counts from zero.
     */
    private long mInitTimes = 0;
    /**
     * Only ever reset to false in this class; setLocalMirrorFlag reads it to leave the local view
     * unmirrored when it is true.
     */
    private boolean cameraFlag = false;//前后置摄像头翻转false-前置摄像头true-后置摄像头


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.lib_oto_fragment_oto, container, false);
        return mRootView;
    }

    /**
     * The local stream is attached to the full-screen view so the user sees their own picture
     * while the call is waiting.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFullRenderView = (YuninRenderView) mRootView.findViewById(R.id.rv_full_screen);
        mFullRenderView.init(null, null);
        mFullRenderView.setScalingMode(SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFill);
        mSmallRenderView = (YuninRenderView) mRootView.findViewById(R.id.rv_small_screen);
        mSmallRenderView.init(null, null);
        mSmallRenderView.setScalingMode(SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFill);
        // Places the small surface above the full-screen one so both stay visible where they
        // overlap.
        mSmallRenderView.setZOrderMediaOverlay(true);

        mIvScale = (ImageView) mRootView.findViewById(R.id.iv_scale);
        mTvRecordTime = (TextView) mRootView.findViewById(R.id.tv_record_time);
        mTvCallerHint = (TextView) mRootView.findViewById(R.id.tv_caller_hint);
        mTvInvistorHint = (TextView) mRootView.findViewById(R.id.tv_invisiteor_hint);
        mIvHangUp = (ImageView) mRootView.findViewById(R.id.iv_hangup);
        mIvRefuse = (ImageView) mRootView.findViewById(R.id.iv_refuse);
        mIvStartRecord = (ImageView) mRootView.findViewById(R.id.iv_start_record);
        mTvStartRecord = (TextView) mRootView.findViewById(R.id.tv_start_record);
        mIvChangeMic = (ImageView) mRootView.findViewById(R.id.iv_change_mic);
        mIvReceive = (ImageView) mRootView.findViewById(R.id.iv_call_start);

        //本地视频画面显示
        if (mLocalStream != null) {
            mLocalStream.removeAllViews();
            mLocalStream.addView(mFullRenderView);
            localSmall = false;
            cameraFlag = false;
            setLocalMirrorFlag();
        }

        mIvScale.setOnClickListener(this);
        mIvChangeMic.setOnClickListener(this);
        mIvHangUp.setOnClickListener(this);
        mIvRefuse.setOnClickListener(this);
        mIvStartRecord.setOnClickListener(this);
        mIvReceive.setOnClickListener(this);
        mSmallRenderView.setOnClickListener(this);

        // The caller waits for an answer, so the timeout loop starts with mInitTimes as its
        // reference. The receiver instead sees refuse and answer buttons and the inviting caller's
        // name.
        if (mCallType == CallType.CALLER) {
            mInitTimes = System.currentTimeMillis();
            //呼叫30s无人接听则挂断
            mHander.removeCallbacksAndMessages(null);
            mHander.sendEmptyMessage(MSG_WHAT_TIMEOUT);
            mTvInvistorHint.setVisibility(View.VISIBLE);
            mIvReceive.setVisibility(View.GONE);
            mTvCallerHint.setVisibility(View.GONE);
            mTvInvistorHint.setText("正在呼叫,等待客户接听...");
            mTvStartRecord.setVisibility(View.GONE);
        } else {
            mIvRefuse.setVisibility(View.VISIBLE);
            mIvHangUp.setVisibility(View.GONE);
            mIvStartRecord.setVisibility(View.GONE);
            mTvStartRecord.setVisibility(View.GONE);
            mTvCallerHint.setVisibility(View.GONE);
            mIvChangeMic.setVisibility(View.GONE);
            mIvReceive.setVisibility(View.VISIBLE);
            mTvInvistorHint.setText("星辰理财师【" + mCallerUserName + "】\n正在邀请您进行视频双录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A second after each resume, the view assignment is reapplied using the current
            // localSmall. While no remote stream exists, the local stream gets the full view
            // alone.
            mFullRenderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSmallRenderView != null && mFullRenderView != null && mLocalStream != null) {
                        mFullRenderView.setVisibility(View.VISIBLE);
                        if (mRemoteStream != null) {
                            mSmallRenderView.setVisibility(View.VISIBLE);
                            if (localSmall) {
                                mLocalStream.removeAllViews();
                                mLocalStream.addView(mSmallRenderView);
                                mRemoteStream.removeAllViews();
                                mRemoteStream.addView(mFullRenderView);
                            } else {
                                mLocalStream.removeAllViews();
                                mLocalStream.addView(mFullRenderView);
                                mRemoteStream.removeAllViews();
                                mRemoteStream.addView(mSmallRenderView);
                            }
                        } else {
                            mLocalStream.removeAllViews();
                            mLocalStream.addView(mFullRenderView);
                        }
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OTOLog.d("Fragment destory");
        mLocalStream = null;
        mRemoteStream = null;
        mHander = null;
    }

    /**
     * Needed before onActivityCreated for the local picture to appear at once; otherwise only the
     * delayed step in onResume attaches it.
     */
    public void setLocalStream(StreamHolder mLocalStream) {
        this.mLocalStream = mLocalStream;
    }

    /**
     * Called when the other side's stream arrives. It puts the remote picture full screen and the
     * local one small. It restarts the handler as the call timer from now, which also cancels the
     * caller's timeout. It then switches the buttons: the caller gets refuse, start-record, mic
     * and hint controls, and the receiver only hang-up. Exceptions are printed and swallowed.
     */
    public void setRemoteStream(StreamHolder mRemoteStream) {
        try {
            this.mRemoteStream = mRemoteStream;
            // Without the full view or the local stream, the views are left as they are, but the
            // timer and buttons below are still updated.
            if (mFullRenderView != null && mRemoteStream != null && mLocalStream != null) {
                mFullRenderView.setVisibility(View.VISIBLE);
                mLocalStream.removeAllViews();
                mLocalStream.addView(mSmallRenderView);
                localSmall = true;
                mRemoteStream.removeAllViews();
                mRemoteStream.addView(mFullRenderView);
                setLocalMirrorFlag();
            }
            //画面接通后开始通话计时
            mInitTimes = System.currentTimeMillis();
            mHander.removeCallbacksAndMessages(null);
            mHander.sendEmptyMessage(MSG_WHAT_COUNTDOWN_TIME);
            if (mCallType == CallType.CALLER) {
                mIvHangUp.setVisibility(View.GONE);
                mIvRefuse.setVisibility(View.VISIBLE);
                mIvStartRecord.setVisibility(View.VISIBLE);
                mTvStartRecord.setVisibility(View.VISIBLE);
                mIvChangeMic.setVisibility(View.VISIBLE);
                mTvRecordTime.setVisibility(View.VISIBLE);
                mTvCallerHint.setVisibility(View.VISIBLE);
                mTvInvistorHint.setVisibility(View.GONE);
                // The mic button's selected state means muted, so a muted caller is unmuted when
                // the call connects.
                if (mIvChangeMic.isSelected()) {
                    mLocalStream.unmuteAudio(null);
                    mIvChangeMic.setSelected(false);
                }
            } else {
                mIvHangUp.setVisibility(View.VISIBLE);
                mIvRefuse.setVisibility(View.GONE);
                mIvStartRecord.setVisibility(View.GONE);
                mIvChangeMic.setVisibility(View.GONE);
                mIvReceive.setVisibility(View.GONE);
                mTvRecordTime.setVisibility(View.VISIBLE);
                mTvInvistorHint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视频镜像设置.
    private void setLocalMirrorFlag() {
        // Mirrors the view showing the local stream only for the front camera. With localSmall
        // true, the small view is mirrored and the full one is not; with localSmall false it is
        // the reverse. When cameraFlag is true, the local view is set unmirrored and the other
        // view is left untouched.
        try {
            if (localSmall) {
                if (cameraFlag) {
                    mSmallRenderView.setMirror(false);
                } else {
                    mFullRenderView.setMirror(false);
                    mSmallRenderView.setMirror(true);
                }
            } else {
                if (cameraFlag) {
                    mFullRenderView.setMirror(false);
                } else {
                    mFullRenderView.setMirror(true);
                    mSmallRenderView.setMirror(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores clicks once the fragment is detached, since every branch needs the host activity
     * cast to OTOActivity. Exceptions from any branch are printed and swallowed.
     */
    @Override
    public void onClick(View v) {
        try {
            if (getActivity() == null) {
                return;
            }
            if (v.getId() == R.id.iv_scale) {
                ((OTOActivity) getActivity()).bindService(false);
            } else if (v.getId() == R.id.iv_change_mic) {//麦克风操作
                // Toggles mute, using the button's selected state as the record of whether audio
                // is muted.
                if (v.isSelected()) {
                    mLocalStream.unmuteAudio(null);
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                    mLocalStream.muteAudio(null);
                }
            } else if (v.getId() == R.id.iv_hangup) {//挂断电话
                // The timer is stopped before hanging up so no further ticks update the label. If
                // a recording is running, it is ended with handEvent(0, null) and the shared
                // recording status in OTOManager is cleared.
                mHander.removeCallbacksAndMessages(null);
                ((OTOActivity) getActivity()).otoHangUp();
                if (mStartRecord) {
                    ((OTOActivity) getActivity()).handEvent(0, null);
                    mStartRecord = false;
                    OTOManager.getInstance().setRecordingStatus(false);
                }
            } else if (v.getId() == R.id.iv_refuse) {//拒绝
                // The caller must confirm through RecordDialog, whose text depends on whether
                // recording has started. On confirm, the call is hung up and, if recording, the
                // recording is ended and a further end event is sent. The receiver refuses
                // immediately without a dialog.
                if (mCallType == CallType.CALLER) {
                    RecordDialog dialog = new RecordDialog();
                    dialog.show(getFragmentManager(), null);
                    dialog.setTextValues(mStartRecord ? "确定结束录制吗？" : "还未开始录制，确定挂断吗？");
                    dialog.setListener(new IDlgClickListener() {
                        @Override
                        public void onClick(int pos) {
                            try {
                                mHander.removeCallbacksAndMessages(null);
                                if (getActivity() != null) {
                                    ((OTOActivity) getActivity()).otoHangUp();
                                    if (mStartRecord) {
                                        ((OTOActivity) getActivity()).handEvent(0, null);
                                        mStartRecord = false;
                                        OTOManager.getInstance().setRecordingStatus(false);
                                        ((OTOActivity) getActivity()).handEvent(-10, "onOTOCallEnd_oto_finish");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    mHander.removeCallbacksAndMessages(null);
                    mStartRecord = false;
                    OTOManager.getInstance().setRecordingStatus(false);
                    ((OTOActivity) getActivity()).otoRefuse();
                }
            } else if (v.getId() == R.id.iv_start_record) {//开始录制
                // Hides the start controls and the hang-up button, so the call can then only be
                // ended through the refuse button, which asks to confirm ending the recording.
                mIvStartRecord.setVisibility(View.GONE);
                mTvStartRecord.setVisibility(View.GONE);
                mTvCallerHint.setVisibility(View.GONE);
                mIvHangUp.setVisibility(View.GONE);
                mStartRecord = true;
                OTOManager.getInstance().setRecordingStatus(true);
                // Restarting mInitTimes and the timer switches the label to the recording text
                // counting from 00:00:00. The remote stream id is passed with handEvent(1, ...),
                // or an empty string when there is no remote stream.
                mInitTimes = System.currentTimeMillis();
                mHander.removeCallbacksAndMessages(null);
                mHander.sendEmptyMessage(MSG_WHAT_COUNTDOWN_TIME);
                ((OTOActivity) getActivity()).handEvent(1, mRemoteStream != null ? mRemoteStream.getStreamId() : "");
                // Recording proceeds with the microphone open, so a muted caller is unmuted here.
                if (mIvChangeMic.isSelected()) {
                    mLocalStream.unmuteAudio(null);
                    mIvChangeMic.setSelected(false);
                }

            } else if (v.getId() == R.id.iv_call_start) {//接通电话
                ((OTOActivity) getActivity()).otoAnswer();
                // Answering only changes the buttons; the pictures are rearranged when
                // setRemoteStream delivers the connected stream.
                mSmallRenderView.setVisibility(View.VISIBLE);
                mIvReceive.setVisibility(View.GONE);
                mIvHangUp.setVisibility(View.VISIBLE);
                mIvRefuse.setVisibility(View.GONE);

            } else if (v.getId() == R.id.rv_small_screen && mRemoteStream != null) {//点击小窗口,切换本地/远端画面
                // The two views are swapped between the streams, then the mirror flags are
                // reapplied for the new placement. Nothing is swapped until the remote stream
                // exists.
                if (localSmall) {
                    mLocalStream.removeAllViews();
                    mLocalStream.addView(mFullRenderView);
                    localSmall = false;
                    mRemoteStream.removeAllViews();
                    mRemoteStream.addView(mSmallRenderView);
                    setLocalMirrorFlag();
                } else {
                    mLocalStream.removeAllViews();
                    mLocalStream.addView(mSmallRenderView);
                    localSmall = true;
                    mRemoteStream.removeAllViews();
                    mRemoteStream.addView(mFullRenderView);
                    setLocalMirrorFlag();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通话/录制计时显示,以及呼叫超时处理
    private Handler mHander = new Handler(new Handler.Callback() {
        // Handles both loops on one handler. Every send in this class is preceded by clearing all
        // pending messages, so at most one message of either kind is queued at a time. Returning
        // false leaves the message to the Handler's own handleMessage as well.
        @Override
        public boolean handleMessage(Message msg) {
            if (getActivity() == null) {
                return false;
            }
            try {
                if (msg.what == MSG_WHAT_COUNTDOWN_TIME) {
                    if (mStartRecord) {
                        mTvRecordTime.setText("录制中 " + formatTime(System.currentTimeMillis() - mInitTimes));
                    } else {
                        mTvRecordTime.setText("通话中 " + formatTime(System.currentTimeMillis() - mInitTimes));
                        // After ten seconds connected without recording, the caller's hint changes
                        // to a prompt to start recording. The check repeats every tick and sets
                        // the same text each time.
                        if (mCallType == CallType.CALLER && System.currentTimeMillis() - mInitTimes >= 10000L) {
                            mTvCallerHint.setText("请点击开始录制");
                        }
                    }
                    mHander.removeCallbacksAndMessages(null);
                    mHander.sendEmptyMessageDelayed(MSG_WHAT_COUNTDOWN_TIME, 1000);

                } else if (msg.what == MSG_WHAT_TIMEOUT) {
                    // For example, a call started at time T that is still ringing at T+29 s
                    // schedules another check. At T+30 s a toast is shown, the beep from
                    // OTOManager is closed if present, and the call is hung up with no further
                    // checks scheduled.
                    if (System.currentTimeMillis() - mInitTimes >= 30000L) {
                        Toast.makeText(getActivity(), "客户网络忙，请稍后再拨", Toast.LENGTH_SHORT).show();
                        if (OTOManager.getInstance().getBeepManager() != null) {
                            OTOManager.getInstance().getBeepManager().close();
                        }
                        ((OTOActivity) getActivity()).otoHangUp();
                        mHander.removeCallbacksAndMessages(null);
                    } else {
                        mHander.removeCallbacksAndMessages(null);
                        mHander.sendEmptyMessageDelayed(MSG_WHAT_TIMEOUT, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    //格式化时间
    private String formatTime(long times) {
        // Splits milliseconds into hours, minutes and seconds, each zero-padded to two digits. For
        // example, 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 /
        // 1,000 = 5, so "01:02:05". Hours are not wrapped, so 100 hours or more print three
        // digits.
        int hours = (int) (times / (60 * 60 * 1000));
        int minutes = (int) (times % (60 * 60 * 1000) / (60 * 1000));
        int seconds = (int) ((times % (60 * 1000)) / 1000);
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    /**
     * Message codes for the handler: one drives the elapsed time label, the other the
     * unanswered-call check.
     */
    private static final int MSG_WHAT_COUNTDOWN_TIME = 1;
    private static final int MSG_WHAT_TIMEOUT = 2;
}
