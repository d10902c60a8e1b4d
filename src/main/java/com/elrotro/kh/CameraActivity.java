/*
 * Records a short front-camera video of the user reading a spoken declaration, lets them replay it
 * with a seek bar, and checks the file size before handing the result to MainActivity. onCreate
 * builds the UI and a VideoStream through initParams and initMediaRec. The start button runs
 * startVideoRec, and its one-second timer posts messages to the main-thread handler. Recording
 * stops from the stop button or after ten ticks, and both paths show showFinishDialog. Replay
 * rebuilds a MediaPlayer over the same SurfaceView and drives the seek bar from a 10 ms timer. The
 * close button calls finishAc, which packs the outcome into a VideoUploadBean for
 * MainActivity.mMainHandler. The static bean must be set before launch because initParams and
 * finishAc read it.
 */
package com.elrotro.kh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrotro.kh.bean.VideoHLBean;
import com.elrotro.kh.bean.VideoUploadBean;
import com.elrotro.kh.utils.BusinessUtil;
import com.elrotro.kh.utils.HomeWater;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.sytavia.video.VideoStream;

/**
 * @说明 视频录制界面
 */
public class CameraActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, View.OnClickListener {
    @Override
    public void onPrepared(MediaPlayer arg0) {
    }
    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    private static final String TAG = "VideoView";
    private SurfaceView surfaceView;
    private MediaPlayer mediaRePlayer;// 回放播放器
    private TextView text_video, text_video_time_now, text_video_time_totle, video_rec_time;
    private SeekBar seekbar;
    private Button btn_close, btn_startrec, btn_stoprec, btn_replay, btn_stopreplay, btn_tools_play;
    private LinearLayout tools_bar;
    private Context context;
    /**
     * Recorder for the current take; set to null by stopVideoRec and onRecStartFailed, so the next
     * startVideoRec builds a fresh one through initMediaRec.
     */
    private VideoStream mVideoStream;
    /**
     * One timer slot shared by the recording clock and the replay progress task; stopTimer cancels
     * only whichever timer was stored here last.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    private boolean mediaState = false;
    /**
     * True while replay is running rather than paused; ReplayUI uses it to choose between play and
     * pause.
     */
    private boolean ifplay = false;// 判断回放ui
    /**
     * False until ReplayUI has re-prepared the player and started the progress timer;
     * stopVideoReplay and onCompletion clear it so the next play prepares again.
     */
    private boolean iffirst = false;// 判断是否是第一次开始
    private boolean isChanging = false;// 互斥变量，防止定时器与SeekBar拖动时进度冲突
    /**
     * Read by the handler so that clock ticks arriving after a stop no longer overwrite the prompt
     * text.
     */
    private boolean b_rec = false;// 录制判断
    /**
     * Seconds counted by the recording timer; reset to 0 only in initMediaRec, which runs again
     * for every new take because stopVideoRec drops the stream.
     */
    private int recTime = 0;// 录制过程的时间
    private String fileName = "";// 视频路径
    private String mShow = "请您正对镜头念出：\n";// 录制文字
    private static final int SHOW_TIME_MESSAGE = 1000;// 时间判断
    private static final int SHOW_REC_TIME_MESSAGE = 1001;// 时间判断
    private static final int STOP_REC_MESSAGE = 1002;
    public long startTime, stopTime;// 录制开始时间和结束时间
    /**
     * Static input for the screen; its user name, size limits and session fields are read without
     * null checks.
     */
    public static VideoHLBean bean;// 数据源

    public final static int LIVE_SUCCESS = 1;// 视频采集成功
    public final static int LIVE_FAIL = 2;// 视频采集失败

    /**
     * Stays -1 until recording starts; the start button sets it to LIVE_FAIL and the stop button
     * to LIVE_SUCCESS, and finishAc maps any value other than LIVE_SUCCESS to videoExist "1".
     */
    public static int live_result = -1;// 采集视频是否成功，1:成功，2:失败
    public static int photo_store_state = 0;
    public static String cname = "";
    /**
     * Latched to true by the first showFinishDialog call, so the finish check runs once per
     * activity instance.
     */
    private boolean b_dlg_isshow = false;

    /**
     * Created on the main thread during field initialisation, so messages posted from the Timer
     * threads run their UI updates on the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case LIVE_SUCCESS:
                live_result = LIVE_SUCCESS;
                finishAc(live_result);
                break;
            case LIVE_FAIL:
                live_result = LIVE_FAIL;
                finishAc(live_result);
                break;
            case SHOW_TIME_MESSAGE:
                // obj carries a millisecond count as a String, which formatedMillS turns into
                // mm:ss.
                String num = msg.obj.toString();
                text_video_time_now.setText(formatedMillS(num));
                break;
            case SHOW_REC_TIME_MESSAGE:
                String num2 = msg.obj.toString();
                if (b_rec)
                    video_rec_time.setText(formatedMillS(num2) + "\n" + mShow);
                break;
            // Sent by the recording timer at its tenth tick. It repeats the stop button's UI steps
            // but leaves live_result and btn_close as they were.
            case STOP_REC_MESSAGE:
                setRecordBtn(false);
                stopVideoRec();
                btn_replay.setVisibility(View.VISIBLE);
                btn_replay.setEnabled(checkVideoExist());
                btn_stopreplay.setVisibility(View.GONE);
                showFinishDialog();
                break;
            }
        }
    };

    /**
     * Tears down recording and replay, then reports to MainActivity and closes the screen. With
     * type LIVE_SUCCESS the message carries videoExist "0"; every other value, including -1, keeps
     * the default "1".
     */
    private void finishAc(int type) {
        setRecordBtn(false);
        stopVideoRec();
        stopVideoReplay();
        int videoExist = 1;
        switch (type) {
        case LIVE_SUCCESS:
            videoExist = 0;
            break;
        case LIVE_FAIL:
            videoExist = 1;
            break;
        }
        VideoUploadBean uploadBean = new VideoUploadBean();
        uploadBean.videoExist = String.valueOf(videoExist);
        uploadBean.user_id = bean.user_id;
        // stopVideoRec at the top of this method has already reset stopTime to the current time,
        // so video_length is the milliseconds from the last recording start to this call. If
        // recording never started, startTime is 0.
        uploadBean.start_time = String.valueOf(startTime);
        uploadBean.video_length = String.valueOf(stopTime - startTime);
        uploadBean.autentication_type = "1";
        uploadBean.url = bean.url;
        uploadBean.jsessionid = bean.jsessionid;
        uploadBean.zs_client_id = bean.zs_client_id;
        // MainActivity's handler receives what 0 and arg1 1000 with the bean as obj; the message
        // is delivered on that handler's own thread.
        Message message = MainActivity.mMainHandler.obtainMessage();
        message.what = 0;
        message.arg1 = 1000;
        message.obj = uploadBean;
        message.sendToTarget();
        finish();
    }

    /* 初始化参数，UI */
    private void initParams() {
        // Appends the declaration to the recording prompt; mShow is also shown under the clock
        // during recording.
        mShow += "“我是" + bean.userName + ",我本人自愿开户。”";
        String des = "稍后" + mShow + "\n如您已准备好，请点击“录制视频”。";
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        btn_startrec = (Button) findViewById(R.id.btn_startrec);
        btn_startrec.setOnClickListener(this);
        btn_stoprec = (Button) findViewById(R.id.btn_stoprec);
        btn_stoprec.setOnClickListener(this);
        btn_replay = (Button) findViewById(R.id.btn_replay);
        btn_replay.setOnClickListener(this);
        btn_stopreplay = (Button) findViewById(R.id.btn_stopreplay);
        btn_stopreplay.setOnClickListener(this);
        btn_tools_play = (Button) findViewById(R.id.tools_play);
        btn_tools_play.setOnClickListener(this);
        tools_bar = (LinearLayout) findViewById(R.id.toolsbar);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(new MySeekbar());
        text_video = (TextView) findViewById(R.id.text_video);
        text_video_time_now = (TextView) findViewById(R.id.video_time_now);
        text_video_time_totle = (TextView) findViewById(R.id.video_time_totle);
        video_rec_time = (TextView) findViewById(R.id.video_rec_time);
        video_rec_time.setText(des);
        // The file name is fixed per customer, so a take left over from an earlier session enables
        // replay at once.
        btn_replay.setEnabled(checkVideoExist());
        fileName = getVideoName();
        // Needs surfaceView and fileName assigned above, since the recorder binds to both.
        initMediaRec();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_close:
            // The screen closes only when the file is within bean's size limits; otherwise the
            // matching message is shown and the user stays.
            int size = checkSize();
            if (size == 0) {
                stopTimer();
                finishAc(live_result);
            }
            else if (size == -1) {
                showAlertDialog("抱歉，您的视频文件过大，请调低分别率或缩短录制时间，以便快速上传。");
            }
            else if (size == -2) {
                showAlertDialog("抱歉，您录制的视频过小，请重新录制。");
            }
            else {
                showAlertDialog("抱歉，视频录制出现错误，请重新录制。");
            }
            break;
        case R.id.tools_play:
            ReplayUI();
            break;
        case R.id.btn_startrec:
            stopTimer();
            setRecordBtn(true);
            startVideoRec();
            // onRecStartFailed clears b_rec when the stream cannot start, so the buttons below are
            // changed only for a take that really began.
            if (!b_rec)
                break;
            btn_replay.setVisibility(View.VISIBLE);
            btn_replay.setEnabled(false);
            btn_stopreplay.setVisibility(View.GONE);
            btn_close.setVisibility(View.GONE);
            // A take in progress counts as failed until the stop button marks it successful.
            live_result = LIVE_FAIL;
            break;
        case R.id.btn_stoprec:
            stopTimer();
            setRecordBtn(false);
            stopVideoRec();
            btn_replay.setVisibility(View.VISIBLE);
            btn_replay.setEnabled(checkVideoExist());
            btn_stopreplay.setVisibility(View.GONE);
            btn_close.setVisibility(View.VISIBLE);
            live_result = LIVE_SUCCESS;
            showFinishDialog();
            break;
        case R.id.btn_replay:
            stopTimer();
            startVideoReplayBtn();
            break;
        case R.id.btn_stopreplay:
            stopVideoReplayBtn();
            break;
        }
    }

    /**
     * 录制毫秒数转换时间
     */
    public String formatedMillS(String num) {
        // Returns "" when BusinessUtil.checkEmpty rejects num or when num is not an integer.
        // Example: "75000" gives minute 1 and second (75000 - 60000) / 1000 = 15, so "01:15".
        if (BusinessUtil.checkEmpty(num)) {
            try {
                int time = Integer.valueOf(num);
                int minute = time / 1000 / 60;
                int second = (time - minute * 1000 * 60) / 1000;
                return String.format("%02d:%02d", minute, second);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 开始录制
     */
    public void startVideoRec() {
        // Releases any replay player first, so the recorder is not competing with it for the
        // shared surface.
        stopVideoReplay();
        b_rec = true;
        if (mVideoStream == null) {
            initMediaRec();
        }
        try {
            mVideoStream.start();
            // startTime is taken only after start succeeds, so a failed start leaves the previous
            // value.
            startTime = System.currentTimeMillis();
        }
        catch (IllegalStateException | IOException e) {
            onRecStartFailed(e);
            return;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Fires at 0 s, 1 s, 2 s and so on, sending recTime * 1000 before the increment,
                // so the display counts 00:00, 00:01, and so on. The tick at 9 s sends 9000,
                // raises recTime to 10 and triggers the stop message.
                handler.sendMessage(handler.obtainMessage(SHOW_REC_TIME_MESSAGE, String.valueOf(recTime * 1000)));
                recTime++;
                if (recTime >= 10) {
                    handler.sendEmptyMessage(STOP_REC_MESSAGE);
                }
            }
        };
        // No delay and a period of 1000 ms, so the first tick runs at once and shows 00:00.
        mTimer.schedule(mTimerTask, 0, 1000);
        Log.e("timer", "录制开始" + 1000);
    }

    /**
     * 停止录制
     */
    public void stopVideoRec() {

        // stopTime is reset on every call, even when nothing is recording, because finishAc and
        // startVideoReplayBtn call this as well.
        b_rec = false;
        stopTime = System.currentTimeMillis();
        if (mVideoStream != null) {
            mVideoStream.stopPreview();
            mVideoStream.stop();
            // Dropping the reference makes the next startVideoRec run initMediaRec, which also
            // sets recTime back to 0.
            mVideoStream = null;
        }
    }

    /**
     * 停止回放
     */
    public void stopVideoReplay() {
        // Safe to call with no player; it always clears ifplay and iffirst so ReplayUI re-prepares
        // next time.
        if (mediaRePlayer != null) {
            mediaRePlayer.stop();
            mediaRePlayer.release();
            mediaRePlayer = null;
        }
        ifplay = false;
        iffirst = false;
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (mTimer != null)
            mTimer.cancel();
    }

    private void onRecStartFailed(Exception e) {
        e.printStackTrace();
        b_rec = false;
        // releases the camera a failed start may hold, so that the next start opens it afresh
        mVideoStream.stop();
        mVideoStream = null;
        setRecordBtn(false);
        showAlertDialog("抱歉，视频录制出现错误，请重新录制。");
    }

    /**
     * 开始回放
     */
    public void startVideoReplayBtn() {
        btn_startrec.setVisibility(View.VISIBLE);
        btn_startrec.setEnabled(false);
        btn_stoprec.setVisibility(View.GONE);
        video_rec_time.setVisibility(View.GONE);
        tools_bar.setVisibility(View.VISIBLE);
        // Recording is stopped before the player is built so the file is closed and the surface is
        // free.
        stopVideoRec();
        // An existing player is reused as it is; a new one starts playing straight away through
        // initMediaReplay.
        if (mediaRePlayer == null)
            initMediaReplay();
        btn_replay.setVisibility(View.GONE);
        btn_stopreplay.setVisibility(View.VISIBLE);
        btn_close.setVisibility(View.GONE);
    }

    /**
     * 停止回放
     */
    public void stopVideoReplayBtn() {
        // Cancels the 10 ms progress timer stored in mTimer before the player it reads is
        // released.
        stopTimer();
        stopVideoReplay();
        btn_startrec.setVisibility(View.VISIBLE);
        btn_startrec.setEnabled(true);
        btn_stoprec.setVisibility(View.GONE);
        tools_bar.setVisibility(View.GONE);
        btn_replay.setVisibility(View.VISIBLE);
        btn_stopreplay.setVisibility(View.GONE);
        btn_close.setVisibility(View.VISIBLE);
    }

    /**
     * 录制按钮布局
     * 
     * @param state
     */
    public void setRecordBtn(boolean state) {
        // true switches to the recording layout with the stop button and the clock; false restores
        // the start button and replaces the clock text with an end notice. Both hide the replay
        // toolbar.
        if (state) {
            btn_startrec.setVisibility(View.GONE);
            btn_stoprec.setVisibility(View.VISIBLE);
            video_rec_time.setVisibility(View.VISIBLE);
        }
        else {
            btn_startrec.setVisibility(View.VISIBLE);
            btn_stoprec.setVisibility(View.GONE);
            video_rec_time.setText("录制已结束。");
        }
        tools_bar.setVisibility(View.GONE);
    }

    /**
     * 显示录制完成提示框
     */
    public void showFinishDialog() {
        if (b_dlg_isshow)
            return;
        String tip = "";
        int size = checkSize();
        if (size == 0) {
            // A size inside the limits shows no dialog, but the latch below is still set.
            b_dlg_isshow = false;
        }
        else if (size == -1) {
            tip = "抱歉，您的视频文件过大，请调低分别率或缩短录制时间，以便快速上传。";
            showAlertDialog(tip);
        }
        else if (size == -2) {
            tip = "抱歉，您录制的视频过小，请重新录制。";
            showAlertDialog(tip);
        }
        else {
            tip = "抱歉，视频录制出现错误，请重新录制。";
            showAlertDialog(tip);
        }
        b_dlg_isshow = true;
    }

    /**
     * 进度条滑动Listener
     */
    class MySeekbar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
            // Pauses the progress timer's seek bar updates so the thumb does not jump back while
            // the user is dragging it.
            isChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            // The seek bar's max is the player's duration, so the progress value is a position in
            // milliseconds.
            mediaRePlayer.seekTo(seekbar.getProgress());
            isChanging = false;
        }

    }

    /**
     * 录制视频初始化
     */
    public void initMediaRec() {
        // The frame rate is read from the camera before the preview surface and output path are
        // attached.
        mVideoStream = new VideoStream(1);
        int rate = getSupportSizeRate();
        mVideoStream.setVideoFramerate(rate);
        SurfaceHolder mholder = surfaceView.getHolder();
        // The activity's SurfaceHolder callbacks are empty, so registering them changes nothing
        // here.
        mholder.addCallback(this);
        mholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mVideoStream.setPreviewDisplay(mholder);

        mVideoStream.setOutputPath(fileName);
        // Every new take counts its ten-second limit from zero.
        recTime = 0;
    }

    /**
     * 回放视频初始化
     */
    public void initMediaReplay() {
        // Every playback listener is this activity, although only onCompletion and onError do any
        // work.
        mediaRePlayer = new MediaPlayer();
        mediaRePlayer.setOnCompletionListener(this);
        mediaRePlayer.setOnErrorListener(this);
        mediaRePlayer.setOnInfoListener(this);
        mediaRePlayer.setOnPreparedListener(this);
        mediaRePlayer.setOnSeekCompleteListener(this);
        mediaRePlayer.setOnVideoSizeChangedListener(this);
        // 播放的视频源
        try {
            mediaRePlayer.setDataSource(fileName);
            // 设置显示的内容
            mediaRePlayer.setDisplay(surfaceView.getHolder());
            // 回放准备
            mediaRePlayer.prepare();
            // 开始回放
            mediaRePlayer.start();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // After a failed prepare, getDuration may throw or return a meaningless value, because the
        // exceptions above are only logged.
        text_video_time_totle.setText(formatedMillS(String.valueOf(mediaRePlayer.getDuration())));
        // iffirst is false here, so ReplayUI resets and prepares the player again, starts the
        // progress timer and begins playing.
        ReplayUI();
    }

    /**
     * 回放控制
     */
    public void ReplayUI() {
        // 判断播放器存在，不在情况下
        if (mediaRePlayer != null && !ifplay) {
            btn_tools_play.setText("暂停");
            // 判断是第一次播放
            if (!iffirst) {
                // Resetting and setting the data source again puts the player back in a preparable
                // state after a completed or newly built playback.
                mediaRePlayer.reset();
                try {
                    mediaRePlayer.setDataSource(fileName);
                    mediaRePlayer.prepare();
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                // The seek bar is scaled to milliseconds so that progress and seekTo use the same
                // unit as getCurrentPosition.
                seekbar.setMax(mediaRePlayer.getDuration());
                // 播放进度控制
                mTimer = new Timer();
                mTimerTask = new TimerTask() {

                    @Override
                    public void run() {
                        // Skips updates while the user is dragging; the next tick after release
                        // picks up the position again.
                        if (isChanging) {
                            return;
                        }
                        // The player can be released on the main thread while this runs on the
                        // Timer thread, which is why IllegalStateException is caught below.
                        if (seekbar != null && mediaRePlayer != null) {
                            try {
                                seekbar.setProgress(mediaRePlayer.getCurrentPosition());
                                handler.sendMessage(handler.obtainMessage(SHOW_TIME_MESSAGE, String.valueOf(mediaRePlayer.getCurrentPosition())));
                            }
                            catch (IllegalStateException e) {
                                Log.e("捕获异常", e.getMessage());
                            }

                        }
                    }
                };
                // Polls the playback position every 10 ms.
                mTimer.schedule(mTimerTask, 0, 10);
                Log.e("timer", "开始播放" + 10);
                iffirst = true;
            }
            // 播放
            mediaRePlayer.start();
            // Reached both on first play and on resuming from a pause; a null player when not
            // playing falls through both branches and does nothing.
            ifplay = true;
        }
        else if (ifplay) {// 若在播放，则暂停播放
            btn_tools_play.setText("播放");
            // 播放暂停
            mediaRePlayer.pause();
            ifplay = false;
        }
    }

    /**
     * 检测视频大小
     * 
     * @return 0:正常，-1:过大，-2:过小，-3:出错
     */
    public int checkSize() {
        // Both branches measure the path with getFileSize; any exception there is reported as -3.
        File filePath = new File(fileName);
        long fileLength = 0;
        try {
            if (filePath.isDirectory()) {
                fileLength = getFileSize(filePath);
            }
            else {
                fileLength = getFileSize(filePath);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return -3;
        }
        // The limits are in KB. For example, maxsize "2048" allows up to 2,097,152 bytes. The
        // parses are outside the try, so a non-numeric limit throws out of this method.
        if (Integer.valueOf(bean.maxsize) * 1024 < fileLength) {
            return -1;
        }
        else if (Integer.valueOf(bean.minsize) * 1024 > fileLength) {
            return -2;
        }
        return 0;
    }

    /**
     * 获取文件长度
     * 
     * @param f
     * @return
     * @throws Exception
     */
    @SuppressWarnings("resource")
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                // For a freshly opened file stream, available gives the bytes left, which here is
                // the whole file length, held in an int.
                size = fis.available();
            }
            finally {
                fis.close();
            }
        }
        else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /* 销毁事件 */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        System.out.print("");
    }

    /**
     * 播放错误判断
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion.
        Log.v("Play Error:::", "onError called");
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            Log.v("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
            break;
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            Log.v("Play Error:::", "MEDIA_ERROR_UNKNOWN");
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * 播放完成判断
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        btn_tools_play.setText("播放");
        // Clearing iffirst makes the next press of play prepare the player again and start a new
        // progress timer; the old one is cancelled just below.
        ifplay = false;
        mediaRePlayer.pause();
        stopTimer();
        iffirst = false;
    }

    @Override
    protected void onPause() {
        // Replay pauses when the screen leaves the foreground; recording continues.
        if (mediaRePlayer != null && mediaRePlayer.isPlaying())
            mediaRePlayer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes playback whenever a player exists and is idle, including one the user had
        // paused.
        if (mediaRePlayer != null && !mediaRePlayer.isPlaying())
            mediaRePlayer.start();
        super.onResume();
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.view_video);
        initParams();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts; onDestroy unregisters the same
        // static receiver.
        registerReceiver(HomeWater.homeListenerReceiver, homeFilter);

    }

    @Override
    protected void onDestroy() {
        // The field is not nulled here; the activity is being torn down.
        if (mediaRePlayer != null) {
            if (mediaRePlayer.isPlaying()) {
                mediaRePlayer.stop();
            }
            mediaRePlayer.release();// 别忘记释放播放器
        }
        // Releases the recorder if a take was still running.
        stopVideoRec();
        if (HomeWater.homeListenerReceiver != null)
            unregisterReceiver(HomeWater.homeListenerReceiver);
        stopTimer();
        super.onDestroy();
    }

    /**
     * @description 消息提示
     * @param message
     */
    protected final void showAlertDialog(final String message) {
        // Shows a single confirm button that only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * @description 消息提示，并调用回调
     * @param message
     */
    protected final void showAlertDialog(final String message, final DialogInterface.OnClickListener l) {
        // Same dialog, but the confirm button runs the caller's listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton("确认", l);
        builder.create().show();
    }

    /**
     * @description 消息提示，并调用回调
     * @param message
     */
    protected final void showAlertDialog(final String message, final DialogInterface.OnClickListener l1,
            final DialogInterface.OnClickListener l2) {
        // Adds a cancel button wired to the second listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton("确认", l1);
        builder.setNegativeButton("取消", l2);
        builder.create().show();
    }

    /**
     * 获取支持的录制帧率
     * 
     * @return
     */
    public int getSupportSizeRate() {
        Camera.Parameters p;
        // Briefly opens the front camera only to read its preview frame rates and releases it
        // before VideoStream uses the camera.
        Camera mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        p = mCamera.getParameters();
        int getRate = 15;
        List<Integer> ratelist = p.getSupportedPreviewFrameRates();
        // Sorted ascending, so the loop picks the lowest supported rate of at least 15. For
        // example, [10, 20, 30] gives 20, while [7, 10] keeps the default 15.
        Collections.sort(ratelist);
        for (int r : ratelist) {
            Log.e(TAG, String.valueOf(r));
            if (r == 15 || r > 15) {
                getRate = r;
                break;
            }
        }
        Log.e(TAG, "========最靠近的帧率 ：" + getRate);
        mCamera.release();
        return getRate;
    }

    /**
     * 获得视频的路径
     * 
     * @return
     */
    public static String getVideoName() {
        String temp = "";
        // With external storage mounted, the file goes in a cmskhtemp folder created on demand;
        // otherwise it goes under the DCIM folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            temp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cmskhtemp/";
            File folder = new File(temp);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        else {
            temp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator;
        }
        // The name depends only on the customer ID, so every take overwrites the previous file.
        temp += MainActivity.m_CustomID + "_3" + ".mp4";
        return temp;
    }

    /**
     * Rebuilds the path with getVideoName, so the same mounted-storage rule decides which folder
     * is checked.
     */
    public static boolean checkVideoExist() {
        String uri = getVideoName();
        File filePath = new File(uri);
        if (filePath.exists()) {
            return true;
        }
        return false;
    }
}
