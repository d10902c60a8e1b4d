/*
 * Draws a grey full ring, a red arc over it for the progress and the percent text in the middle,
 * all sized from the smaller side of the view. setProgress clamps the value and asks for a redraw
 * through postInvalidate, which can be called off the UI thread.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100, with the percent
 * in its middle.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        // Clamps to 0..100, so the arc never passes a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a twelfth of the smaller side, at least 4 px, and the radius leaves a full
        // stroke free; e.g. a 120 px view gets stroke 10 and radius 50, and the ring's outer edge
        // at 55 stays inside.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFFF44336);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90 degrees, the top, and sweeps clockwise; 40 percent gives 144 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // Text size is half the radius, so it scales with the ring.
        paint.setTextSize(radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent + ascent lowers the baseline until
        // the glyphs sit centred on cy.
        canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
