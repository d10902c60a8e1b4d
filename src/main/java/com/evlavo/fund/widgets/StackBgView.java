package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the circles stacked behind an avatar: one circle per further member of a group, each
 * shifted right of the one before and lighter, so a row of several managers reads as a pile.
 */
public class StackBgView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stackSize;

    public StackBgView(Context context) {
        this(context, null);
    }

    public StackBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Number of circles drawn behind the avatar; 0 draws none. */
    public void setStackSize(int stackSize) {
        this.stackSize = Math.max(0, stackSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stackSize == 0) {
            return;
        }
        float radius = getHeight() / 2f;
        float step = radius / 2f;
        // The farthest circle first, so nearer ones are drawn over it.
        for (int i = stackSize; i >= 1; i--) {
            int alpha = Math.max(40, 160 - 50 * (i - 1));
            paint.setColor((alpha << 24) | 0xdfe3ee);
            canvas.drawCircle(radius + step * i, radius, radius, paint);
        }
    }
}
