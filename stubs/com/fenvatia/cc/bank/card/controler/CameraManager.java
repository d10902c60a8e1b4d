/*
 * Stand-in for the bank-card OCR SDK's camera controller (com.fenvatia.cc.bank.card.controler, not in the tree, not
 * served), over the device camera (android.hardware.Camera): open and close, the largest preview size, the flash
 * mode, the preview surface.
 */
package com.fenvatia.cc.bank.card.controler;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraManager {

    private Camera camera;
    private int previewWidth;
    private int previewHeight;

    public CameraManager(Context context, Handler handler) {
    }

    public boolean cameraOpened() {
        return camera != null;
    }

    public void openCamera() {
        if (camera == null) {
            camera = Camera.open();
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void setCameraFlashModel(String mode) {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        }
    }

    /** The camera's largest preview size (0 x 0 with no camera). */
    public void setPreviewSize() {
        previewWidth = 0;
        previewHeight = 0;
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        List<Camera.Size> sizes = p.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (s.width * s.height > previewWidth * previewHeight) {
                    previewWidth = s.width;
                    previewHeight = s.height;
                }
            }
        }
        if (previewWidth > 0) {
            p.setPreviewSize(previewWidth, previewHeight);
            camera.setParameters(p);
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void initDisplay() {
        if (camera != null) {
            camera.startPreview();
        }
    }
}
