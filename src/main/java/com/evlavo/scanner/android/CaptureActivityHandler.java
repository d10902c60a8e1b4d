/*
 * Drives the live scan on the main thread. The constructor starts the preview and asks the camera
 * for one frame. Each frame then arrives as a DECODE message carrying its bytes, width and height.
 * A miss asks for the next frame, while a hit ends the loop and hands the Result to
 * CaptureActivity. stop ends the loop from outside by clearing running, stopping the preview and
 * dropping queued frames.
 */
package com.evlavo.scanner.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evlavo.scanner.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Runs the live scan: starts the preview and reads one preview frame after another until one holds a
 * code, which goes to the scanner screen.
 */
final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(this, DECODE);
        activity.refreshViewfinder();
    }

    @Override
    public void handleMessage(Message message) {
        // Once a hit or stop has cleared running, any frame still arriving is ignored.
        if (!running || message.what != DECODE) {
            return;
        }
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    cameraManager.buildLuminanceSource((byte[]) message.obj, message.arg1, message.arg2))));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // The reader's state is cleared after every frame, whether decoding hit, missed or
            // threw.
            reader.reset();
        }
        if (result != null) {
            // Cleared before the result goes out, so no further frame is requested or decoded.
            running = false;
            activity.handleDecodeResult(result);
        } else {
            cameraManager.requestPreviewFrame(this, DECODE);
        }
    }

    void stop() {
        running = false;
        cameraManager.stopPreview();
        removeMessages(DECODE);
    }
}
