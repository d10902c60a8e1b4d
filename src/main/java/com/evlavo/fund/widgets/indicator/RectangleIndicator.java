/*
 * Indicator whose dots are rectangles, rounded when radiusCorner is positive. Unselected dots use
 * the base paint. The selection uses paint2 in fixed mode or, in scrollable mode, a rectangular
 * CursorView with the same corner radius. The base constructor reads the shared attributes first;
 * this class then reads radius_corner and builds paint2.
 */
package com.evlavo.fund.widgets.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evlavo.fund.R;

/**
 * 矩形
 * <p/>
 */
public class RectangleIndicator extends BaseIndicatorView {
    private int defaultColor = 0xfff15a51;
    /**
     * Paint for the fixed-mode selected dot, kept in step with colorSelected.
     */
    private Paint paint2;
    /**
     * Starts at the local default; the XML color_selected goes only to params.
     */
    private int   colorSelected   = defaultColor;
    private int   defaultRadiusCorner = 0;
    private int   radiusCorner    = defaultRadiusCorner;

    public RectangleIndicator(Context context) {
        super(context);
        initPaint();
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initPaint();
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initPaint();
    }

    private void readAttributes(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RectangleIndicator);
        // A missing attribute leaves sharp corners.
        radiusCorner = typedArray.getDimensionPixelSize(R.styleable.RectangleIndicator_radius_corner,
                defaultRadiusCorner);
        typedArray.recycle();
    }

    private void initPaint() {
        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(colorSelected);
    }

    @Override
    protected void drawIndicator(int l, int t, int r, int b, Canvas canvas) {
        RectF rectF = new RectF(l, t, r, b);
        if (radiusCorner > 0) {
            canvas.drawRoundRect(rectF, radiusCorner, radiusCorner, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }
    }

    public int getColorSelected() {
        return colorSelected;
    }

    public void setColorSelected(int colorSelected) {
        // Updates the local paint source, params and paint2 itself.
        params.colorSelected = this.colorSelected = colorSelected;
        paint2.setColor(colorSelected);
        // Pushes the new params.colorSelected to an existing scrollable cursor.
        updateCursor();
        invalidate();
    }

    /**
     * Only redraws the dots; a scrollable cursor takes the radius at its next updateCursor.
     */
    public void setRadiusCorner(int radiusCorner) {
        this.radiusCorner = radiusCorner;
        invalidate();
    }

    @Override
    public void updateCursor() {
        // The base call sizes and colours the cursor first, then the corner radius is added.
        super.updateCursor();
        if (params.scrollable) {
            if (null == cursor) {
                return;
            }
            cursor.setRadius(radiusCorner);
        }
    }

    @Override
    protected CursorView createCursor() {
        CursorView cursor = new CursorView(getContext());
        cursor.setCircle(false);
        cursor.setRadius(radiusCorner);
        // addCursor replaces these with wrap-content params, so the size comes from setWidthInt
        // and setHeightInt.
        cursor.setLayoutParams(new FrameLayout.LayoutParams(params.indicatorWidth, params.indicatorHeight));
        return cursor;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }

    @Override
    protected void drawCursor(int l, int t, int r, int b, Canvas canvas) {
        // Fills the dot's box with paint2, drawn on top of the dot.
        canvas.drawRect(new RectF(l, t, r, b), paint2);
    }
}
