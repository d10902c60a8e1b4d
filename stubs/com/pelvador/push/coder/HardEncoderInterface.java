/*
 * Stand-in for the live-broadcast SDK's hardware encoder interface (com.pelvador.push.coder, not in the tree,
 * not served): what the tree's SurfaceHardEncoder and VideoHardEncoder implement for the pusher, which is not
 * built (its native streaming parts are missing).
 */
package com.pelvador.push.coder;

import android.view.Surface;

public interface HardEncoderInterface {

    /** An encoded sample: the bytes, its tag (0 config, 3 frame, ...) and its time stamp. */
    interface OnEncodedListener {
        void onSample(byte[] data, int tag, long pts);
    }

    boolean init(int width, int height, int framerate, int bitrate, int gop);

    Surface getInputSurface();

    void setOnEncodedListener(OnEncodedListener listener);

    boolean start();

    void stop();

    void release();
}
