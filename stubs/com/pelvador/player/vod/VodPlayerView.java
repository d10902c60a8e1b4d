/*
 * Stand-in for the live-broadcast SDK's on-demand video surface (com.pelvador.player.vod, not
 * served): a plain black frame; nothing is rendered into it.
 */
package com.pelvador.player.vod;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VodPlayerView extends FrameLayout {

    public VodPlayerView(Context context) {
        this(context, null);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
