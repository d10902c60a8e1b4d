/*
 * Stand-in for the live SDK's interactive room render view (com.pelvador.vhallrtc.client, native WebRTC room, not in
 * the tree, not served): a WebRTC surface a stream draws into.
 */
package com.pelvador.vhallrtc.client;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

public class VHRenderView extends SurfaceViewRenderer {

    public VHRenderView(Context context) {
        super(context);
    }

    public VHRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
