/*
 * Stand-in for the live-broadcast SDK's on-demand video surface (com.pelvador.player.vod, not served): a black
 * frame with the texture the player would draw into (nothing is drawn), a subtitle line and a watermark picture
 * at the given corner and opacity.
 */
package com.pelvador.player.vod;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class VodPlayerView extends FrameLayout {

    private final TextureView textureView;
    private final TextView subtitleView;
    private final ImageView waterMark;
    private int drawMode;
    private int videoWidth;
    private int videoHeight;

    public VodPlayerView(Context context) {
        this(context, null);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.WHITE);
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        waterMark = new ImageView(context);
        addView(waterMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setVideoWH(int width, int height) {
        videoWidth = width;
        videoHeight = height;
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
