/*
 * Stand-in for the ID-card SDK's auto-focus helper (com.ixlevia.imagepick, not in the tree, not served): it asks the
 * camera to focus once when started and tells whether a focus is under way.
 */
package com.ixlevia.imagepick;

import android.content.Context;
import android.hardware.Camera;

public class AutoFocusManager implements Camera.AutoFocusCallback {

    private final Camera camera;
    private boolean focusing;
    private boolean stopped;

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        try {
            focusing = true;
            camera.autoFocus(this);
        } catch (RuntimeException e) {
            focusing = false;
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        focusing = false;
    }

    public boolean isFocusing() {
        return focusing && !stopped;
    }

    public void stop() {
        stopped = true;
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException ignored) {
            // the camera is already released
        }
    }
}
