/*
 * Small view that paints the selection cursor as a circle, a plain or rounded rectangle, or
 * through a pluggable CursorDrawer. Its size is set from code, and every setter invalidates so the
 * next draw uses the new value.
 */
package com.evlavo.fund.widgets.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.lib.utils.AppLog;

/**
 * 滑动指示器, 标注选中的指示点
 * <p/>
 */
public class CursorView extends View {

    int width;
    int height;
    /**
     * Corner radius for the rectangle; 0 or less draws sharp corners.
     */
    int radius;
    private boolean    circle;
    /**
     * Copied into paint on every draw, so a colour change needs only invalidate.
     */
    int color;
    Paint     paint;
    private CursorDrawer drawer;

    public CursorView(Context context) {
        super(context);
        initPaint();
    }

    public CursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CursorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes only from setWidthInt and setHeightInt plus the padding, ignoring the
        // parent's measure specs; it is the padding alone until these are set.
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        if (null != drawer) {
            // A drawer gets the padded content box, while the built-in shapes below draw from the
            // origin without padding.
            drawer.draw(canvas, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height, paint);
            return;
        }
        if (circle) {
            // The circle fits the shorter side and hugs the top-left: 8 x 12 gives radius 4
            // centred at (4, 4).
            float max = Math.min(width, height);
            float radius = max / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            AppLog.log("CursorView", "draw cx, cy, radius = " + radius);
        } else {
            if (radius <= 0) {
                canvas.drawRect(0, 0, width, height, paint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            }
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setWidthInt(int width) {
        this.width = width;
        // Layout is requested as well because onMeasure takes its size from these fields.
        requestLayout();
        invalidate();
    }

    public void setHeightInt(int height) {
        this.height = height;
        requestLayout();
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setDrawer(CursorDrawer drawer) {
        // A non-null drawer takes precedence over circle and radius.
        this.drawer = drawer;
        invalidate();
    }
}
