/*
 * Stand-in for the live-broadcast SDK's video renderer view (com.pelvador.player.stream.play.impl, a GL renderer
 * that is not rebuilt): a black frame that takes the frame size and draw mode it is given and renders nothing;
 * a watermark picture, when set, is shown over it at the given corner and opacity.
 */
package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvador.player.stream.play.IVHVideoPlayer;

public class VHVideoPlayerView extends FrameLayout implements IVHVideoPlayer {

    private final ImageView waterMark;
    private boolean ready;
    private int drawMode;

    public VHVideoPlayerView(Context context) {
        this(context, null);
    }

    public VHVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        waterMark = new ImageView(context);
        addView(waterMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void init(int width, int height) {
        ready = width > 0 && height > 0;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void play(byte[] data, int width, int height) {
    }

    @Override
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public int getDrawMode() {
        return drawMode;
    }

    @Override
    public void release() {
        ready = false;
    }

    public Drawable getWaterMark() {
        return waterMark.getDrawable();
    }

    public void setWaterMark(Drawable drawable) {
        waterMark.setImageDrawable(drawable);
    }

    public void setWaterMarkAlpha(float alpha) {
        waterMark.setAlpha(alpha);
    }

    public void setWaterMarkGravity(int gravity) {
        ((LayoutParams) waterMark.getLayoutParams()).gravity = gravity;
        waterMark.requestLayout();
    }
}
