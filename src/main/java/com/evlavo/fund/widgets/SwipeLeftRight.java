package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The notch on an analysis result card's side that hints it can be swiped: a triangle in the card's colour
 * pointing out of its left or right edge.
 */
public class SwipeLeftRight extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean left = true;

    public SwipeLeftRight(Context context) {
        this(context, null);
    }

    public SwipeLeftRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Whether the notch points left (the income card) or right (the assets card). */
    public void setLeft(boolean left) {
        this.left = left;
        invalidate();
    }

    public boolean isLeft() {
        return left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (left) {
            path.moveTo(w, 0);
            path.lineTo(0, h / 2f);
            path.lineTo(w, h);
        } else {
            path.moveTo(0, 0);
            path.lineTo(w, h / 2f);
            path.lineTo(0, h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
