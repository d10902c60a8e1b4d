/*
 * Replaces BarChartRenderer's bar drawing. drawDataSet walks each entry's stacked values in
 * neighbouring pairs, turns each gap into a rectangle in chart units, maps it to pixels with the
 * axis transformer and animation phase, and paints it; when drawLegend is on and the entry's data
 * is a float array, drawMarks then paints those values over the box. Labels come only from
 * drawMarks, since drawValues draws nothing. The setters only store fields that are read on each
 * draw, and one RectF is reused for every segment and mark.
 */
package com.evlavo.fund.simu.archive.sdjd.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The quantile chart's bar renderer. Each entry is a box from its stacked values (minimum, lower
 * quartile, median, upper quartile, maximum), one segment per quartile in the data set's colours
 * (or a gradient), with rounded ends; its data, a float array, holds values to mark on the box
 * (this fund's and the category average's return), each drawn as a short bar in its own colour
 * (setBarColors) with an outline in the bar colour; a segment is at least minBarHeight and a mark
 * at most maxBarHeight pixels tall.
 */
public class HbQuantileLimitRenderer extends BarChartRenderer {

    /**
     * Corner radius in pixels for the end segments and for the marks.
     */
    private float barRadius;
    /**
     * Nullable so that, unset, mark outlines take the data set's border colour.
     */
    private Integer barColor;
    /**
     * Mark fill colours by mark index, cycling; null or empty falls back to the data set's colour
     * for that index.
     */
    private int[] barColors;
    /**
     * Mark height in pixels; 0 means 4.
     */
    private float barBorderWidth;
    /**
     * Extra pixels a mark reaches past the box on each side.
     */
    private float barShadowWidth;
    private boolean roundedBars;
    private boolean gradientBars;
    private int[] gradientColors;
    /**
     * When false, bars draw at full height whatever the animation phase.
     */
    private boolean animatedBars = true;
    private boolean showLabels = true;
    private float labelOffset;
    /**
     * 0 turns the minimum off.
     */
    private float minBarHeight;
    /**
     * 0 turns the cap off.
     */
    private float maxBarHeight;
    /**
     * 0–255, applied after each setColor because setColor also replaces the paint's alpha.
     */
    private int barAlpha = 255;
    private boolean dashedBorder;
    /**
     * Label above the mark when true, below it when false.
     */
    private boolean valueOnTop = true;
    /**
     * Outline stroke width; 0 means 1.
     */
    private float barLineWidth;
    /**
     * Off by default, so marks are drawn only after setDrawLegend(true).
     */
    private boolean drawLegend;
    /**
     * Reused for every rectangle so drawing allocates no RectF per segment.
     */
    private final RectF bar = new RectF();

    public HbQuantileLimitRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        // Bar width is in x-axis units; half goes on each side of the entry's x.
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = animatedBars ? mAnimator.getPhaseY() : 1f;
        float radius = roundedBars || barRadius > 0 ? barRadius : 0f;
        // Border paint is set once per data set and shared by every mark outline; the dash is 8
        // pixels on, 4 off.
        mBarBorderPaint.setStrokeWidth(barLineWidth > 0 ? barLineWidth : 1f);
        mBarBorderPaint.setColor(barColor != null ? barColor : dataSet.getBarBorderColor());
        mBarBorderPaint.setPathEffect(dashedBorder ? new DashPathEffect(new float[]{8f, 4f}, 0f) : null);
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            // An entry without stacked values gets one segment from 0 to its y; y = 5 gives {0,
            // 5}.
            float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{0f, e.getY()};
            // n values give n − 1 segments; five quartile bounds give four segments, k = 0 to 3.
            for (int k = 0; k + 1 < vals.length; k++) {
                // With values in ascending order, vals[k + 1] is the upper edge and vals[k] the
                // lower.
                bar.set(e.getX() - barWidthHalf, vals[k + 1], e.getX() + barWidthHalf, vals[k]);
                trans.rectToPixelPhase(bar, phaseY);
                // A segment past the left edge ends this entry and moves to the next one; a
                // segment past the right edge ends the whole data set, as later entries lie
                // further right.
                if (!mViewPortHandler.isInBoundsLeft(bar.right)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsRight(bar.left)) {
                    return;
                }
                // A short segment grows upward from its bottom; 2 px tall with a minimum of 6 gets
                // top = bottom − 6.
                if (minBarHeight > 0 && bar.height() < minBarHeight) {
                    bar.top = bar.bottom - minBarHeight;
                }
                // Colour by segment index; the data set's getColor wraps the index around its
                // colour list.
                mRenderPaint.setColor(dataSet.getColor(k));
                // The gradient spans the segment's own pixel height and needs at least two
                // colours; otherwise the plain colour is used.
                mRenderPaint.setShader(gradientBars && gradientColors != null && gradientColors.length > 1
                        ? new LinearGradient(0, bar.top, 0, bar.bottom, gradientColors, null, Shader.TileMode.CLAMP) : null);
                mRenderPaint.setAlpha(barAlpha);
                // Only the bottom segment (k = 0) and the top one (k + 2 = length) are rounded;
                // with four segments, k 0 and 3.
                float r = k == 0 || k + 2 == vals.length ? radius : 0f;
                c.drawRoundRect(bar, r, r, mRenderPaint);
            }
            // Cleared so the marks are painted in plain colours.
            mRenderPaint.setShader(null);
            // Drawn after the box so the marks lie on top of it.
            if (drawLegend && e.getData() instanceof float[]) {
                drawMarks(c, trans, dataSet, e, (float[]) e.getData(), barWidthHalf, phaseY, index);
            }
        }
    }

    /** Each marked value as a bar across the box, barBorderWidth pixels tall, widened by the shadow width on each side. */
    private void drawMarks(Canvas c, Transformer trans, IBarDataSet dataSet, BarEntry e, float[] marks, float barWidthHalf,
                           float phaseY, int index) {
        // A border width of 12 with a cap of 8 gives a mark 8 pixels tall.
        float height = barBorderWidth > 0 ? barBorderWidth : 4f;
        if (maxBarHeight > 0 && height > maxBarHeight) {
            height = maxBarHeight;
        }
        for (int j = 0; j < marks.length; j++) {
            // A zero-height rectangle is mapped only to find the value's pixel y and the box's
            // pixel left and right.
            bar.set(e.getX() - barWidthHalf, marks[j], e.getX() + barWidthHalf, marks[j]);
            trans.rectToPixelPhase(bar, phaseY);
            float y = bar.top;
            // The mark is centred on the value's y and widened by barShadowWidth on each side.
            bar.set(bar.left - barShadowWidth, y - height / 2f, bar.right + barShadowWidth, y + height / 2f);
            // Colours cycle by mark index; three marks with two colours give the third mark the
            // first colour.
            mRenderPaint.setColor(barColors != null && barColors.length > 0 ? barColors[j % barColors.length] : dataSet.getColor(j));
            mRenderPaint.setAlpha(barAlpha);
            // Filled first, then outlined with the border paint.
            c.drawRoundRect(bar, barRadius, barRadius, mRenderPaint);
            c.drawRoundRect(bar, barRadius, barRadius, mBarBorderPaint);
            if (showLabels && dataSet.isDrawValuesEnabled()) {
                // Below the mark, the text size is added because text is drawn from its baseline.
                float ty = valueOnTop ? bar.top - labelOffset : bar.bottom + labelOffset + mValuePaint.getTextSize();
                drawValue(c, dataSet.getValueFormatter(), marks[j], e, index, bar.centerX(), ty, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        // The marked values are labelled with their marks, where the label settings apply.
    }

    public void setBarRadius(float radius) {
        this.barRadius = radius;
    }

    public void setBarColor(int color) {
        this.barColor = color;
    }

    public void setBarColors(int[] colors) {
        this.barColors = colors;
    }

    public void setBarBorderWidth(float width) {
        this.barBorderWidth = width;
    }

    /**
     * Pixels, set straight on the value paint with no conversion.
     */
    public void setValueTextSize(float pixels) {
        mValuePaint.setTextSize(pixels);
    }

    /** alpha from 0 (clear) to 1 (opaque). */
    public void setHighlightAlpha(float alpha) {
        // 0.5 gives Math.round(127.5) = 128; the base renderer uses this paint for highlights.
        mHighlightPaint.setAlpha(Math.round(alpha * 255));
    }

    public void setBarShadowWidth(float shadowWidth) {
        this.barShadowWidth = shadowWidth;
    }

    public void setRoundedBars(boolean rounded) {
        this.roundedBars = rounded;
    }

    public void setGradientBars(boolean gradientBars) {
        this.gradientBars = gradientBars;
    }

    public void setLabelOffset(float offset) {
        this.labelOffset = offset;
    }

    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
    }

    public void setAnimatedBars(boolean animate) {
        this.animatedBars = animate;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public void setMinBarHeight(float minBarHeight) {
        this.minBarHeight = minBarHeight;
    }

    public void setMaxBarHeight(float maxBarHeight) {
        this.maxBarHeight = maxBarHeight;
    }

    /**
     * 0–255, replacing the alpha of every segment and mark colour.
     */
    public void setBarAlpha(int barAlpha) {
        this.barAlpha = barAlpha;
    }

    public void setDashedBorder(boolean dashedBorder) {
        this.dashedBorder = dashedBorder;
    }

    public void setValueOnTop(boolean valueOnTop) {
        this.valueOnTop = valueOnTop;
    }

    public void setBarLineWidth(float lineWidth) {
        this.barLineWidth = lineWidth;
    }

    public void setDrawLegend(boolean drawLegend) {
        this.drawLegend = drawLegend;
    }
}
