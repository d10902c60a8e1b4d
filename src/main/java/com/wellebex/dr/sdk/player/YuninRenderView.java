/*
 * VHRenderView subclass that adds a public StreamHolder slot, read through getRtcStream; both
 * constructors only pass through to the parent.
 */
package com.wellebex.dr.sdk.player;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.dr.sdk.api.StreamHolder;
import com.pelvador.vhallrtc.client.VHRenderView;

public class YuninRenderView extends VHRenderView {

    public StreamHolder rtcStream;

    public YuninRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuninRenderView(Context context) {
        super(context);
    }

    public StreamHolder getRtcStream() {
        return rtcStream;
    }
}
