/*
 * Plays a live stream through a native receive API. startPlay sends JSON settings and the url, and
 * the native side calls back through the observer mObs with events, video frames and audio
 * samples. Events go to the inner listener when one is set (MPlayer sets one and later calls
 * dealEvent itself); otherwise they go straight to dealEvent. dealEvent maps them to errors,
 * events and state changes posted to the user listener on the main thread. A change in frame size
 * re-initialises the video player, audio-format events re-initialise the audio player, and
 * notifyAudioData and release share the object's lock around mAudioPlayer.
 */
package com.pelvador.player.stream;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.jni.PelvadorLiveObs;
import com.pelvador.jni.VideoInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerInnerListener;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHAudioPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayer implements PelvadorLiveObs.LiveCallback, VHPlayer {

    private static final String TAG = "LivePlayer";
    /***** 具体的解码工作由解码器处理，可通过set传入  *****/
    protected IVHAudioPlayer mAudioPlayer = null;
    protected IVHVideoPlayer mVideoPlayer = null;

    /***** 用途接口事件监听  *****/
    private VHPlayerListener mListener = null;
    private VHPlayerInnerListener innerListener;
    private PelvadorLiveApi mAPI = null;
    private PelvadorLiveObs mObs;
    private Handler mDispatch;
    private String url = "";
    /**
     * Set by startPlay and resume, cleared by stopPlay; isPlaying, stop and pause read it.
     */
    public boolean mPlaying = false;
    /**
     * Settings serialised by getParam at each startPlay: connect timeout 5000, no reconnects, 6
     * buffer seconds, decode mode 1, stream type 1.
     */
    private int mConnectTimeout = 5000;
    private int mReconnectTimes = 0;
    private int mBufferSeconds = 6;
    private int mDecodeMode = 1;
    private int mStreamType = 1;
    /**
     * Last frame size seen by notifyVideoData, 0 until the first frame; setVideoPlayer uses it to
     * initialise a video player attached late.
     */
    private int videoWith = 0;
    private int videoHeight = 0;
    /**
     * Moves NONE, then START or BUFFER from events, then STOP from stopPlay, then NONE again on
     * release.
     */
    private Constants.State state = Constants.State.NONE;

    /**
     * Creates the player eagerly and edits that instance in place. Numeric options keep the
     * defaults unless in range: bufferSeconds(0) leaves 6, and mDecodeMode(3) leaves 1 because
     * only 1 and 2 pass.
     */
    public static class Builder {
        private LivePlayer player = new LivePlayer();

        public Builder audioPlayer(IVHAudioPlayer player) {
            if (player != null) {
                this.player.mAudioPlayer = player;
            }
            return this;
        }

        public Builder videoPlayer(IVHVideoPlayer player) {
            if (player != null) {
                this.player.mVideoPlayer = player;
            }
            return this;
        }

        /**
         * Unlike setListener, a null listener is stored here.
         */
        public Builder listener(VHPlayerListener listener) {
            this.player.mListener = listener;
            return this;
        }

        public Builder bufferSeconds(int seconds) {
            if (seconds > 0) {
                this.player.mBufferSeconds = seconds;
            }
            return this;
        }

        public Builder reconnectTimes(int times) {
            if (times > 0) {
                this.player.mReconnectTimes = times;
            }
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            if (connectTimeout > 0) {
                this.player.mConnectTimeout = connectTimeout;
            }
            return this;
        }

        public Builder mDecodeMode(int mDecodeMode) {
            if (mDecodeMode > 0 && mDecodeMode < 3) {
                this.player.setmDecodeMode(mDecodeMode);
            }
            return this;
        }

        public Builder mStreamType(int mStreamType) {
            if (mStreamType > 0 && mStreamType < 3) {
                this.player.setmStreamType(mStreamType);
            }
            return this;
        }


        /**
         * Returns the one instance this builder created, so calling build twice returns the same
         * player.
         */
        public LivePlayer build() {
            if (this.player.mAudioPlayer == null) {
                this.player.mAudioPlayer = new VHAudioPlayer();
            }
            return this.player;
        }
    }

    /**
     * Obtains the native API from getPlayInstance, wraps this object as its observer and installs
     * a default audio player that the builder or setAudioPlayer may replace.
     */
    private LivePlayer() {
        mAPI = PelvadorLiveApi.getPlayInstance();
        mObs = new PelvadorLiveObs(this);
        mDispatch = new Handler(Looper.getMainLooper());
        mAudioPlayer = new VHAudioPlayer();
    }


    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            this.mVideoPlayer = videoPlayer;
            // Initialises a late-attached video player with the last frame size, unless no frame
            // has arrived yet or the player is already ready.
            if (videoWith != 0 && videoHeight != 0 && !mVideoPlayer.isReady()) {
                mVideoPlayer.init(videoWith, videoHeight);
            }
        }
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
        // A null argument is ignored, so the current audio player is kept.
        if (audioPlayer != null) {
            this.mAudioPlayer = audioPlayer;
        }
    }

    /**
     * Needs a video player already set; it moves the state to IDLE.
     */
    public void init(int width, int height) {
        mVideoPlayer.init(width, height);
        state = Constants.State.IDLE;
    }

    /**
     * A ready audio player is released before init, so a format change rebuilds it rather than
     * initialising it twice.
     */
    public void decodeAudio(int sampleRate, int bytePerSample, int channels) {// 音频解码器 外部初始化
        if (mAudioPlayer.isReady()) {
            mAudioPlayer.release();
            mAudioPlayer.init(sampleRate, bytePerSample, channels);
        } else {
            mAudioPlayer.init(sampleRate, bytePerSample, channels);
        }
    }

    public void setInnerListener(VHPlayerInnerListener listener) {
        innerListener = listener;
    }

    @Override
    public void setDrawMode(int drawMode) {
        if (mVideoPlayer != null) {
            mVideoPlayer.setDrawMode(drawMode);
        }
    }

    public void dealEvent(int event, String content) {
        switch (event) {
            case 3: // 播放失败
                // Codes 3 and 7 both stop reception, reporting errors -1 and -2 respectively.
                sendError(-1, content);
                stopPlay();
                break;
            case 7:
                sendError(-2, content);
                stopPlay();
                break;
            case 12:// 视频格式
                try {
                    JSONObject json = new JSONObject(content);
                    // optInt reads a missing key as 0, so event -265 carries the raw JSON only
                    // when both width and height are present and non-zero.
                    int width =  json.optInt("width");
                    int height = json.optInt("height");
                    if(width !=0 && height !=0){
                        sendEvent(-265, content);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                sendEvent(-274, content);
                break;
            case 10:
                sendEvent(-262, content);
                break;
            case 5:
                state = Constants.State.START;
                changeState(state);
                break;

            case 2:
                // 先通知开始，再进入缓冲状态
                state = Constants.State.START;
                changeState(state);
            // Code 2 falls through into this case with no break, so listeners get START and then
            // BUFFER.
            case 4:
                state = Constants.State.BUFFER;
                changeState(state);
                break;
            case 13: // 音频格式
                try {
                    JSONObject json = new JSONObject(content);
                    int bitPerSample = json.optInt("bitsPerSample");
                    int channels = json.optInt("numOfChannels");
                    int sampleRate = json.optInt("samplesPerSecond");
                    // 16 bits gives 16-bit PCM and any other value 8-bit; 1 channel gives mono and
                    // any other count stereo. For example {bitsPerSample:24, numOfChannels:6}
                    // becomes 8-bit stereo.
                    bitPerSample = bitPerSample == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
                    channels = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                    // The return ends dealEvent early when no audio player exists, for example
                    // after release.
                    if (mAudioPlayer == null) return;
                    if (mAudioPlayer.isReady()) {
                        mAudioPlayer.release();
                        mAudioPlayer.init(sampleRate, channels, bitPerSample);
                    } else {
                        mAudioPlayer.init(sampleRate, channels, bitPerSample);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /***** lib Callback *****/
    @Override
    public void notifyEvent(int event, String content) {
        // When an inner listener is set, events skip dealEvent here; MPlayer's dispatch callback
        // calls dealEvent later on the main thread.
        if (innerListener != null) {
            innerListener.onEvent(event, content);
        } else {
            dealEvent(event, content);
        }
    }

    @Override
    public void notifyVideoData(byte[] data, int width,
                                int height) {
        // A size change re-initialises the video player and records the new size. For example,
        // going from 1280x720 to 640x360 re-initialises once, and later 640x360 frames play
        // directly; frames are dropped while the player is not ready.
        if (width != videoWith || height != videoHeight) {
            if (mVideoPlayer != null) {
                mVideoPlayer.init(width, height);
            }
            videoHeight = height;
            videoWith = width;
        }
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isReady()) {
                mVideoPlayer.play(data, width, height);
            }
        }
    }

    @Override
    public void onHardDecodeVideoData(byte[] data, int width, int height, int data_len, long timeStamp) {

    }

    @Override
    public int notifyAudioData(byte[] data, int size) {
        // Always returns 1; samples that arrive before the audio player is ready are dropped.
        int result = 1;
        // The player lock is shared with release, so the null check sees a released player.
        synchronized (this) {
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isReady()) {
                    mAudioPlayer.play(data, size);
                }
            }
        }
        return result;
    }


    @Override
    public void setDisplay(SurfaceView surfaceView) {

    }

    @Override
    public VideoInfo insertHardDecodedData() {
        return null;
    }

    @Override
    public Constants.State getState() {
        return state;
    }

    @Override
    public void startPlay(String url) {
        // Registers the observer and sends the current settings before reception starts, so
        // setters called later apply only at the next startPlay. A negative StartRecv result
        // reports error -1 and leaves mPlaying false.
        mAPI.AddPlayerObs(mObs);
        this.url = url;
        mAPI.SetParam(getParam(), PelvadorLiveApi.LiveCreateType.kLivePlayer.getValue());
        if (mAPI.StartRecv(this.url) < 0) {
            sendError(-1, "播放失败");
            return;
        }
        if (mAudioPlayer == null) {
            sendError(-1, "播放失败");
            return;
        }
        mAudioPlayer.start();

        mPlaying = true;
    }

    @Override
    public void seekto(long time) {

    }

    @Override
    public void stop() {
        // Stop and pause act only while playing, and both end in stopPlay.
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public void resume() {
        // Restarts reception on the url from the last startPlay without sending the parameters
        // again.
        if (mAPI.StartRecv(this.url) < 0) {
            sendError(-1, "恢复播放失败");
            return;
        }
        mAudioPlayer.start();
        mPlaying = true;
    }

    @Override
    public float setSpeed(float speed) {
        // Speed is not applied for live; 0 is returned.
        return 0;
    }

    @Override
    public void release() {
        // stopPlay runs even if not playing and skips the audio player once it is released.
        stopPlay();
        state = Constants.State.NONE;
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        // Nulling the audio player under the player lock keeps a concurrent notifyAudioData from
        // playing into a released player.
        synchronized (this) {
            if (mAudioPlayer != null) {
                mAudioPlayer.release();
                mAudioPlayer = null;
            }
        }
        // Notifications that stopPlay posted above and that are still queued find a null listener
        // when they run.
        mListener = null;
    }

    @Override
    public void setLogParam(String param) {
        mAPI.SetMonitorLogParam(param);

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    /**
     * Posted to the main thread, and mListener is read when the post runs; the second argument is
     * always 0.
     */
    private void sendError(final int type, final String msg) {
        mDispatch.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(type, 0, msg);
                }

            }
        });

    }


    private void sendEvent(final int type, final String msg) {
        mDispatch.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEvent(type, msg);
                }
            }
        });

    }

    private void changeState(final Constants.State state) {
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
     * Stops native reception, stops audio if an audio player exists and posts STOP. It does not
     * check mPlaying, so release always posts a STOP.
     */
    private void stopPlay() {
        mAPI.StopRecv();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        mPlaying = false;
        state = Constants.State.STOP;
        changeState(state);
    }

    public int getRealityBufferTime() {
        if (mAPI != null) {
            return mAPI.GetRealityBufferTime();
        }
        return 0;
    }

    /**
     * Serialises the current settings into the JSON string passed to SetParam; device_type is the
     * device model from Build.MODEL.
     */
    private String getParam() {
        JSONObject params = new JSONObject();
        try {
            params.put("watch_timeout", mConnectTimeout);
            params.put("watch_reconnect_times", mReconnectTimes);
            params.put("buffer_time", mBufferSeconds);
            params.put("video_decoder_mode", mDecodeMode);
            params.put("platform", 5);
            params.put("device_type", Build.MODEL);
            params.put("device_identifier", "");
            params.put("live_format", mStreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * These setters store the value without the Builder's range checks; it takes effect at the
     * next startPlay.
     */
    public void setmConnectTimeout(int mConnectTimeout) {
        this.mConnectTimeout = mConnectTimeout;
    }

    public void setmReconnectTimes(int mReconnectTimes) {
        this.mReconnectTimes = mReconnectTimes;
    }

    public void setmBufferSeconds(int mBufferSeconds) {
        this.mBufferSeconds = mBufferSeconds;
    }

    public void setmDecodeMode(int mDecodeMode) {
        this.mDecodeMode = mDecodeMode;
    }

    public void setmStreamType(int mStreamType) {
        this.mStreamType = mStreamType;
    }

}
