/*
 * Draws one dashed line through the view's centre, horizontal or vertical by the
 * divider_orientation attribute. Gap, dash length, thickness, colour and orientation are read once
 * from XML into a single Paint; afterwards only the colour can change.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.evlavo.fund.common.R;

/**
 * 虚线
 *
 */
public class DashLineView extends View {

    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private Paint paint;
    private int orientation;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dashGap;
        int dashLength;
        int dashThickness;
        int dashColor;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DashLineView, 0, 0);
        try {
            // Defaults apply when an attribute is absent: 4px, 4px and 2px, with a fixed built-in
            // colour.
            dashGap = a.getDimensionPixelSize(R.styleable.DashLineView_dashGap, 4);
            dashLength = a.getDimensionPixelSize(R.styleable.DashLineView_dashLength, 4);
            dashThickness = a.getDimensionPixelSize(R.styleable.DashLineView_dashThickness, 2);
            dashColor = a.getColor(R.styleable.DashLineView_divider_line_color,0xFFD5D5D5);
            orientation = a.getInt(R.styleable.DashLineView_divider_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dashColor);
        // Stroke style makes drawLine use the stroke width and dash effect set below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashThickness);
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line spans the full width at half the height; the stroke thickness is centred on
            // it.
            float center = getHeight() * 0.5f;
            canvas.drawLine(0, center, getWidth(), center, paint);
        } else {
            float center = getWidth() * 0.5f;
            canvas.drawLine(center, 0, center, getHeight(), paint);
        }
    }

    /**
     * Despite the name this recolours the dashes; invalidate redraws with the updated paint.
     */
    public void setBgColor(@NonNull int color){
        paint.setColor(color);
        invalidate();
    }
}
