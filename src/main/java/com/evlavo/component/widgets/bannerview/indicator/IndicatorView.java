/*
 * Draws a row of marks for the banner, one for each of pageSize pages, with the mark at the
 * current position in the checked colour and checked width. onMeasure sums the marks and gaps, and
 * onDraw walks left to right with the same widths, so the two stay in step. The page-size and
 * position setters re-layout or redraw the view, while the style, colour and size setters only
 * store their values.
 */
package com.evlavo.component.widgets.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner's page indicator: one mark a page in a row, the current page's mark in the checked
 * colour and width. Style 0 draws circles, any other style rounded bars.
 */
public class IndicatorView extends View {
    public static final int STYLE_CIRCLE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int current;
    private int style = STYLE_CIRCLE;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private int normalWidth;
    private int checkedWidth;
    private int markHeight;
    private int gap;
    /**
     * Corner radius for bars; a negative value means half the mark height, which gives rounded
     * ends.
     */
    private int radius = -1;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Marks default to 6 dp square, with 4 dp between them.
        normalWidth = checkedWidth = markHeight = (int) (6 * density);
        gap = (int) (4 * density);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrentPosition(int position) {
        this.current = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return current;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setMarkWidths(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        // Only in circle style is the height raised to the wider mark, so setStyle must be called
        // before this for the height to follow.
        if (style == STYLE_CIRCLE) {
            markHeight = Math.max(normalWidth, checkedWidth);
        }
    }

    public void setMarkHeight(int height) {
        this.markHeight = height;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every mark but the checked one takes its normal width plus a gap; for example 3 pages
        // with normal 6, checked 10 and gap 4 give 2 * (6 + 4) + 10 = 30 px before padding.
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(markHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a single page no mark is drawn, although onMeasure still reserves room for one.
        if (pageSize <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == current;
            int w = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (style == STYLE_CIRCLE) {
                // The radius is half the smaller of width and height, so a checked mark wider than
                // it is tall still fits as a circle.
                canvas.drawCircle(left + w / 2f, top + markHeight / 2f, Math.min(w, markHeight) / 2f, paint);
            } else {
                rect.set(left, top, left + w, top + markHeight);
                float r = radius >= 0 ? radius : markHeight / 2f;
                canvas.drawRoundRect(rect, r, r, paint);
            }
            left += w + gap;
        }
    }
}
