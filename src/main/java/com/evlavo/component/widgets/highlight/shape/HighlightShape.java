package com.evlavo.component.widgets.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** The clear window cut round a target: its rect grown by dx and dy, with rounded corners of the given radius. */
public class HighlightShape {

    private final float dx;
    private final float dy;
    private final float radius;

    public HighlightShape(float dx, float dy, float radius) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    public void draw(Canvas canvas, RectF target, Paint paint) {
        RectF r = new RectF(target.left - dx, target.top - dy, target.right + dx, target.bottom + dy);
        canvas.drawRoundRect(r, radius, radius, paint);
    }
}
