/*
 * Draws a radar chart centred in the view: five concentric polygon rings and one spoke per axis
 * form the web, then the averages and the scores are each drawn as a translucent filled polygon
 * with a solid outline. setData stores the two arrays and invalidates. onDraw takes the axis count
 * from the scores, or from the averages when there are no scores, and polygon and angleOf share
 * the same axis angles so rings, spokes and values line up.
 */
package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The manager page's score radar: one axis per score (scores 0..100), a web of five rings, the
 * manager's scores as a red polygon over the peers' average as a gray one.
 */
public class SmMgrRadarView extends View {
    private static final int RINGS = 5;
    private static final float MAX = 100f;

    private float[] scores;
    private float[] averages;
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmMgrRadarView(Context context) {
        this(context, null);
    }

    public SmMgrRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#dddddd"));
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
    }

    /** The manager's scores and the peers' average, one value per axis. */
    public void setData(float[] scores, float[] averages) {
        this.scores = scores;
        this.averages = averages;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = scores != null ? scores.length : (averages != null ? averages.length : 0);
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        for (int ring = 1; ring <= RINGS; ring++) {
            // Ring sizes step evenly: with radius 200 the rings are 40, 80, 120, 160 and 200.
            canvas.drawPath(polygon(null, count, cx, cy, radius * ring / RINGS), webPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angleOf(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), webPaint);
        }
        // Averages are drawn first, so the scores polygon is painted over them.
        drawValues(canvas, averages, count, cx, cy, radius, Color.parseColor("#9e9e9e"));
        drawValues(canvas, scores, count, cx, cy, radius, Color.parseColor("#f92d2d"));
    }

    private void drawValues(Canvas canvas, float[] values, int count, float cx, float cy, float radius, int color) {
        // An array that is missing, or whose length differs from the axis count, is not drawn.
        if (values == null || values.length != count) {
            return;
        }
        Path path = polygon(values, count, cx, cy, radius);
        fillPaint.setColor(color);
        // Set after setColor, which replaces the alpha with the colour's own, so the fill stays
        // translucent while the outline keeps the full colour.
        fillPaint.setAlpha(60);
        canvas.drawPath(path, fillPaint);
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);
    }

    private Path polygon(float[] values, int count, float cx, float cy, float radius) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // With no values every vertex sits on the given radius. Otherwise each value is
            // clamped to 0..100 and scaled, so with radius 200 a score of 75 lands at 150, 120
            // lands at 200 and -5 lands at the centre.
            float r = values == null ? radius : radius * Math.max(0f, Math.min(values[i], MAX)) / MAX;
            double angle = angleOf(i, count);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /** The first axis points up, the others follow clockwise. */
    private static double angleOf(int index, int count) {
        // Screen y grows downward, so -PI/2 points straight up and growing angles turn clockwise;
        // with five axes they lie 72 degrees apart.
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }
}
