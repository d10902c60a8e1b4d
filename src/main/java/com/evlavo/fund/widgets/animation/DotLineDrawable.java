/*
 * Draws a horizontal connector: a thin line ending in a filled dot whose diameter equals the
 * bounds' height, both in one colour. DIRECTION_REVERSED turns the picture half a turn about its
 * centre, which puts the dot on the left.
 */
package com.evlavo.fund.widgets.animation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DotLineDrawable extends Drawable {
    public static final  int DIRECTION_REVERSED = 1;
    public static final  int DIRECTION_NORMAL = 2;
    Paint                   circlePaint;
    Paint                   linePaint;
    int                     direction  = DIRECTION_NORMAL;
    int                     color      = Color.LTGRAY;

    public DotLineDrawable() {
        initPaints(DIRECTION_NORMAL);
    }

    public DotLineDrawable(int direction) {
        initPaints(direction);
    }

    private void initPaints(int direction) {
        this.direction = direction;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.FILL);
        // Copying circlePaint keeps its anti-aliasing, colour and fill style, so the line differs
        // only by its 1 px stroke.
        linePaint = new Paint(circlePaint);
        linePaint.setStrokeWidth(1);
    }

    public DotLineDrawable setColor(int color) {
        this.color = color;
        circlePaint.setColor(color);
        linePaint.setColor(color);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // cx is both the vertical centre and the dot radius: for bounds 100 x 20 the dot is
        // centred at (90, 10) with radius 10, and the line runs from x 0 to 80 at y 10.
        int cx = height / 2;
        canvas.save();
        if (direction == DIRECTION_REVERSED) {
            canvas.rotate(-180, width / 2, cx);
        }
        canvas.drawCircle(width - cx, cx, cx, circlePaint);
        canvas.drawLine(0, cx, width - height, cx, linePaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
