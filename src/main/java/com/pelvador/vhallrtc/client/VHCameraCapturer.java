/*
 * Wraps the WebRTC CameraCapturer so that every camera session it opens is a VHCameraSession, and
 * keeps the latest session for focus, mirror and auto-focus requests. createCameraSession resolves
 * the camera name to an index and creates the session asynchronously. It records the session when
 * the creation callback reports success, then forwards the result to the caller. Capture-callback
 * and beautify settings are static on VHCameraSession, so they apply to all sessions; the capture
 * callback is also kept here and reapplied whenever a session is created.
 */
package com.pelvador.vhallrtc.client;

import android.content.Context;

import org.vhwebrtc.Camera1Enumerator;
import org.vhwebrtc.CameraCapturer;
import org.vhwebrtc.CameraSession;
import org.vhwebrtc.CameraVideoCapturer;
import org.vhwebrtc.Logging;
import org.vhwebrtc.SurfaceTextureHelper;

public class VHCameraCapturer extends CameraCapturer {

    private boolean enableCaptureCallback = false;
    private VHBeautifyFilter.VideoCaptureCallback captureCallback = null;
    private final boolean captureToTexture;
    public VHCameraCapturer(
            String cameraName, CameraVideoCapturer.CameraEventsHandler eventsHandler, boolean captureToTexture) {
        // The enumerator is built with the same captureToTexture flag that is later passed to each
        // session.
        super(cameraName, eventsHandler, new Camera1Enumerator(captureToTexture));
        this.captureToTexture = captureToTexture;
    }

    /**
     * Null until a session creation succeeds, and null again after stopCapture; the forwarding
     * methods do nothing while it is null.
     */
    private VHCameraSession mCurrentCameraSession = null;

    @Override
    public void createCameraSession(final CameraSession.CreateSessionCallback createSessionCallback,
                                       CameraSession.Events events,
                                       Context applicationContext,
                                       SurfaceTextureHelper surfaceTextureHelper,
                                       String cameraName, int width, int height, int framerate) {
        int cameraId = Camera1Enumerator.getCameraIndex(cameraName);

        VHCameraSession.create(new CameraSession.CreateSessionCallback() {
            @Override
            public void onDone(CameraSession session) {
                if (session instanceof VHCameraSession) {
                    // Recorded only when the session has this type, since the forwarding calls
                    // need VHCameraSession methods.
                    mCurrentCameraSession = (VHCameraSession) session;
                }

                if (null != createSessionCallback) {
                    createSessionCallback.onDone(session);
                }
            }

            @Override
            public void onFailure(CameraSession.FailureType failureType, String error) {
                if (null != createSessionCallback) {
                    createSessionCallback.onFailure(failureType, error);
                }
            }
        }, events, this.captureToTexture, applicationContext, surfaceTextureHelper, null, cameraId, width, height, framerate);
        // Reapplies the stored capture-callback setting right after session creation has been
        // started.
        VHCameraSession.setEnableCaptureCallback(enableCaptureCallback, captureCallback);
        Logging.d("VHCameraCapturer--------", "i:" + width + "i!" + height);
    }

    public void doOnAreaFocus(int x, int y, int width, int height) {
        if (null != mCurrentCameraSession) {
            mCurrentCameraSession.doOnAreaFocus(x, y, width, height);
        }
    }

    public void setEnableCaptureCallback(boolean enable, VHBeautifyFilter.VideoCaptureCallback callback) {
        enableCaptureCallback = enable;
        captureCallback = callback;
        // Also stored in this object so that the next createCameraSession applies it again.
        VHCameraSession.setEnableCaptureCallback(enable, callback);
    }

    public void setMirror(boolean mirror) {
        if (null != mCurrentCameraSession) {
            mCurrentCameraSession.setMirror(mirror);
        }
    }

    @Override
    public void stopCapture() {
        super.stopCapture();
        // Cleared so that later focus or mirror calls do nothing instead of reaching a stopped
        // session.
        mCurrentCameraSession = null;
    }

    /**
     * 切换是否持续自动对焦
     * @param enable true ： 开启持续自动对焦   false 关闭持续自动对焦
     */
    public void switchAutoFocusMode(boolean enable, IFocusModeChangeListener listener) {
        if (null != mCurrentCameraSession) {
            mCurrentCameraSession.switchAutoFocusMode(enable, listener);
        }
    }

    public void setBeautifyLevel(int level) {
        // These are static setters, so the level and the enable flag are shared by all sessions,
        // not only this capturer's.
        VHCameraSession.setBeautifyLevel(level);
    }

    public void setEnableBeautify(boolean enable) {
        VHCameraSession.enableBeautify = enable;
    }
}
