/*
 * Draws a progress arc over an image button, starting at the top and sweeping clockwise in
 * proportion to a 0–100 value. play and pause only flip a flag and the selected state, which the
 * image's state list can show; the ring does not depend on them.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round play/pause button with a progress ring round it. Its image shows the state through
 * selected (selected while playing).
 */
public class CircleProgressImageView extends AppCompatImageView {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private boolean playing;
    private float progress;

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels, converted to pixels for the stroke.
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xFFE94B3B);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
        setSelected(true);
    }

    public void pause() {
        playing = false;
        setSelected(false);
    }

    /** Progress from 0 to 100. */
    public void setProgress(float progress) {
        // Clamps to 0..100, so 130 draws a full ring and -5 draws none.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are inset by half the stroke so the line is not cut at the view's edge; the
        // sweep is 360 * progress / 100, e.g. 25 gives 90 degrees from -90, which is twelve
        // o'clock.
        float half = ringPaint.getStrokeWidth() / 2;
        ring.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(ring, -90, 360 * progress / 100, false, ringPaint);
    }
}
