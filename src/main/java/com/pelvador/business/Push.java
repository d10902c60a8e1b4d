/*
 * Provides the shared base for a live push session. It holds the webinar info, push config,
 * listener, audio and video capture and the chat and message callbacks that subclasses use. Camera
 * switching, draw mode, flash and mute are delegated to the capture objects. Builder.buildPush
 * validates its inputs and chooses the concrete subclass from a url tag. isAvaliable depends only
 * on webinar info having been set, so setWebinarInfo must come before anything that checks it.
 */
package com.pelvador.business;

import android.hardware.Camera;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.VHAudioCapture;
import com.pelvador.push.VHLivePushConfig;
import com.pelvador.push.VHVideoCaptureView;

import org.d.i;

abstract class Push {
    /**
     * Error codes use the 2010x range and state codes the 2015x range.
     */
    public static final int ERROR_PLAYING = 20101;
    public static final int ERROR_NOT_INIT = 20102;
    public static final int ERROR_CONNECTE = 20105;
    public static final int STATE_CONNECTED = 20151;
    public static final int STATE_NETWORK_OK = 20152;
    public static final int STATE_NETWORK_EXCEPTION = 20153;
    public static final int STATE_STOP = 20154;
    /**
     * webinarinfo访问接口
     */
    protected WebinarInfo webinarInfo;
    /**
     * 推流配置
     */
    protected VHLivePushConfig config;
    /**
     * 推流回调
     */
    protected VHPlayerListener listener;
    /**
     * 音频
     */
    protected VHAudioCapture mAudioCapture;
    /**
     * 视频
     */
    protected VHVideoCaptureView videoCapture;

    protected ChatServer.Callback chatCallback;

    protected MessageServer.Callback messageCallback;
    /**
     * 只推流
     */
    protected boolean streamOnly;

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    static class Builder extends Broadcast.Builder {
        /**
         * The checks run in order, so the first missing piece decides the exception. A capture
         * view with an activity is needed unless streamOnly is set, then a listener, then a
         * config. A missing audio capture is created instead of rejected. Only the exact string h5
         * yields BroadcastH5; any other value, including null, yields BroadcastFlash.
         */
        public Push buildPush(String url) {
            if (!streamOnly && (videoCapture == null || videoCapture.getActivity() == null)) {
                throw new IllegalArgumentException("init CameraView first...");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Broadcast callback should not be null...");
            }
            if (config == null) {
                throw new IllegalArgumentException("PushConfig should not be null...");
            }
            if (audioCapture == null) {
                audioCapture = new VHAudioCapture();
            }
            if ("h5".equals(url)) {
                return new BroadcastH5(this);
            } else {
                return new BroadcastFlash(this);
            }
        }
    }

    protected boolean denoise;

    public abstract void start();

    public abstract void stop();

    public abstract void destroy();

    public abstract void acquireChatRecord(boolean pageNext, ChatServer.ChatRecordCallback callback);

    public abstract void connectChatServer();

    public abstract void disconnectChatServer();

    public abstract void sendChat(String content, RequestCallback callback);

    public abstract void sendCustom(i msg, RequestCallback callback);

    public abstract int PushH264DataTs(byte[] data, int width, int height, long timestamp);

    public abstract int PushAACDataTs(byte[] data, int width, int height, long timestamp);

    public abstract int setVolumeAmplificateSize(float size);

    /**
     * Returns the capture view's switch result only when the device reports more than one camera
     * and a capture view exists. Otherwise it returns -1; a single-camera phone, for example,
     * always gets -1.
     */
    public int changeCamera() {
        int cameras = Camera.getNumberOfCameras();
        if (cameras > 1) {
            if (videoCapture != null) {
                return videoCapture.switchCamera();
            }
            return -1;
        }
        return -1;
    }

    public void changeMode(int mode) {
        if (null != videoCapture) {
            videoCapture.setCameraDrawMode(mode);
        }
    }

    /**
     * Reports whether the flash ended up in the requested state. Without a capture view nothing
     * changes, so a request to turn it off counts as success and a request to turn it on counts as
     * failure.
     */
    public boolean changeFlash(boolean isFlash) {
        if (videoCapture != null) {
            return videoCapture.changeFlash(isFlash) == isFlash;
        } else {
            return !isFlash;
        }
    }

    /**
     * Both mute methods use mAudioCapture directly, so a subclass must have set it before either
     * is called.
     */
    public boolean isMute() {
        return mAudioCapture.isEnable();
    }

    public boolean setMute(boolean mute) {
        return mAudioCapture.setEnable(mute);
    }

    protected abstract void setWebinarInfo(WebinarInfo webinarInfo);
}
