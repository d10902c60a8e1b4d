/*
 * Stand-in for the WebRTC video surface (org.webrtc.SurfaceViewRenderer, in the vendor's renamed WebRTC fork of the
 * live SDK, not served): a SurfaceView that keeps its scaling mode and mirroring. No video frames reach it here.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    public enum VHRenderViewScalingMode {
        kVHRenderViewScalingModeNone, kVHRenderViewScalingModeAspectFit, kVHRenderViewScalingModeAspectFill
    }

    private VHRenderViewScalingMode scalingMode = VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFit;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ready to draw frames (the shared GL context and render events; none here). */
    public void init(Object sharedContext, Object rendererEvents) {
    }

    /** Frees what init took (nothing here). */
    public void release() {
    }

    public void setScalingMode(VHRenderViewScalingMode mode) {
        scalingMode = mode;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
