/*
 * Stand-in for the live SDK's interactive room stream (com.pelvador.vhallrtc.client, native WebRTC room, not in the
 * tree, not served): the views it is shown in, its camera, microphone, quality and beauty settings. No media flows
 * here: each operation is kept and reported done.
 */
package com.pelvador.vhallrtc.client;

import java.util.ArrayList;
import java.util.List;

public class Stream {

    public String streamId;

    private final List<VHRenderView> views = new ArrayList<>();
    private boolean audioMuted;
    private boolean frontCamera = true;
    private int dualLevel;
    private boolean beautify;
    private int beautifyLevel;

    public Stream(String streamId) {
        this.streamId = streamId;
    }

    public void addRenderView(VHRenderView view) {
        views.add(view);
    }

    public void removeAllRenderView() {
        views.clear();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void muteAudio(FinishCallback callback) {
        audioMuted = true;
        done(callback);
    }

    public void unmuteAudio(FinishCallback callback) {
        audioMuted = false;
        done(callback);
    }

    public void switchDualStream(int level, FinishCallback callback) {
        dualLevel = level;
        done(callback);
    }

    public void setEnableBeautify(boolean open) {
        beautify = open;
    }

    public void setBeautifyLevel(int level) {
        beautifyLevel = level;
    }

    private static void done(FinishCallback callback) {
        if (callback != null) {
            callback.onFinish(0, "");
        }
    }
}
