/*
 * Stand-in for the live-broadcast SDK's native stream receiver (com.pelvador.jni, native code not available): a
 * player that is not rebuilt. StartRecv checks the address and reports the stream started (event 5) to the
 * observer without decoding anything; StopRecv ends it. An empty address is refused (-1).
 */
package com.pelvador.jni;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PelvadorLiveApi {

    public enum LiveCreateType {
        kLivePlayer(1), kLivePusher(2);

        private final int value;

        LiveCreateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PelvadorLiveObs obs;
    private String param;
    private int bufferSeconds;

    /** The native NV21 to NV12 swap the hardware encoder feeds MediaCodec with, done in Java: V/U pairs turn U/V. */
    public static void SwapNV212SemiPlanar(byte[] src, byte[] dst, int width, int height) {
        int frame = width * height;
        System.arraycopy(src, 0, dst, 0, frame);
        for (int i = frame; i + 1 < frame * 3 / 2 && i + 1 < src.length; i += 2) {
            dst[i] = src[i + 1];
            dst[i + 1] = src[i];
        }
    }

    public static PelvadorLiveApi getPlayInstance() {
        return new PelvadorLiveApi();
    }

    public void AddPlayerObs(PelvadorLiveObs obs) {
        this.obs = obs;
    }

    public void SetParam(String param, int type) {
        this.param = param;
        try {
            bufferSeconds = new org.json.JSONObject(param).optInt("buffer_time");
        } catch (org.json.JSONException e) {
            bufferSeconds = 0;
        }
    }

    public int StartRecv(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (obs != null) {
                    obs.callback.notifyEvent(5, "");
                }
            }
        });
        return 0;
    }

    public void StopRecv() {
        handler.removeCallbacksAndMessages(null);
    }

    public void SetMonitorLogParam(String param) {
    }

    /** The buffer the player asked for, in milliseconds. */
    public int GetRealityBufferTime() {
        return bufferSeconds * 1000;
    }
}
