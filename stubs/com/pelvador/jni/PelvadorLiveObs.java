/*
 * Stand-in for the live-broadcast SDK's native stream observer (com.pelvador.jni, native code not available):
 * holds the player's callback, to which the native receiver reports events and decoded frames.
 */
package com.pelvador.jni;

import android.view.SurfaceView;

public class PelvadorLiveObs {

    public interface LiveCallback {
        void notifyEvent(int event, String content);

        void notifyVideoData(byte[] data, int width, int height);

        void onHardDecodeVideoData(byte[] data, int width, int height, int dataLen, long timeStamp);

        int notifyAudioData(byte[] data, int size);

        void setDisplay(SurfaceView surfaceView);

        VideoInfo insertHardDecodedData();
    }

    final LiveCallback callback;

    public PelvadorLiveObs(LiveCallback callback) {
        this.callback = callback;
    }
}
