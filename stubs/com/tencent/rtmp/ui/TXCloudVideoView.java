/*
 * Stand-in for the Tencent player SDK's video surface (com.tencent.rtmp.ui, not served): a plain
 * black frame with the members the video page calls. Nothing is rendered into it.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The SDK hands touches on its GL surface to this listener; here it is the view's own. */
    public void setGLOnTouchListener(View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
