/*
 * Stand-in for the adviser call SDK's floating video frame (com.evlavo.crmoto.ui.floatview, not in the tree, not
 * served): the frame of the small call window.
 */
package com.evlavo.crmoto.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickVideoView extends FrameLayout {
    public StickVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
