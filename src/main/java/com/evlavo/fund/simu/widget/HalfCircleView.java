/*
 * Draws a score gauge: a grey half-ring track across the top of the view, a coloured arc over it
 * whose sweep is the value's share of 100, the raw value as large text inside the ring, and an
 * optional level text under it. Each setter stores its value and calls invalidate, so setters can
 * be chained and onDraw reads the latest fields on the next frame.
 */
package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半圆评分仪表：灰色半圆底上按分值（0-100）画出彩色弧，中间为分数，下面为等级文字。
 */
public class HalfCircleView extends View {
    private static final int MAX_VALUE = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int value;
    private String level;
    private int scoreColor = 0xFFEB4547;
    private int trackColor = 0xFFEEEEEE;

    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 分值，0-100 之外的按边界画 */
    public HalfCircleView setValue(int value) {
        this.value = value;
        invalidate();
        return this;
    }

    /** 等级文字，显示在分数下方 */
    public HalfCircleView setLevel(String level) {
        this.level = level;
        invalidate();
        return this;
    }

    public HalfCircleView setScoreColor(int color) {
        this.scoreColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 8 * density;
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring must fit within half the width and within the full height, less one stroke so
        // the rounded stroke stays inside the view. For example, content of 200x120 px at density
        // 2 gives stroke 16 and radius min(100, 120) - 16 = 84. A view too small for that draws
        // nothing.
        float radius = Math.min(w / 2f, h) - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + stroke + radius;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(trackColor);
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);
        // Only the arc is clamped. Value 130 sweeps the full 180 degrees and -10 sweeps none,
        // while the text below still shows the unclamped number. Value 50 sweeps 90 degrees,
        // ending at the top.
        int shown = Math.max(0, Math.min(MAX_VALUE, value));
        arcPaint.setColor(scoreColor);
        canvas.drawArc(arcRect, 180, 180f * shown / MAX_VALUE, false, arcPaint);

        textPaint.setColor(scoreColor);
        textPaint.setTextSize(radius * 0.5f);
        canvas.drawText(String.valueOf(value), cx, cy - radius * 0.2f, textPaint);
        if (level != null) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(radius * 0.25f);
            canvas.drawText(level, cx, cy, textPaint);
        }
    }
}
