/*
 * Draws x-axis labels and, when stripes are enabled, replaces the x grid lines with alternating
 * colored vertical bands plus border lines. drawLabels converts axis entry values to pixel x
 * positions and skips points outside the content area or with empty text. It also nudges the first
 * and last label inward when clipping avoidance is on. renderGridLines chooses between stripes and
 * the base grid lines using the constructor flag, which also supplies the stripe count and the
 * top-border setting.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evlavo.lib.utils.StringUtils;

public class FundXAxisRenderer extends XAxisRenderer {

    /**
     * Two ARGB fill colors used in turn: even stripes take the first and odd stripes the second.
     */
    private static final int[] stripeColors = {0xfff8f9ff, 0xfff3f5ff};
    /**
     * Set by every constructor; a count of 0 draws no stripes because the loop never runs.
     */
    private int stripeCount = 7;
    /**
     * Stays true when the five-argument constructor is used.
     */
    private boolean topLineEnabled = true;

    private RectF stripeRect = new RectF();
    /**
     * Default Paint used for the left, right and top borders.
     */
    private Paint borderPaint = new Paint();

    private boolean stripesEnabled;

    public FundXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, boolean stripesEnabled,
        int stripeCount) {
        super(viewPortHandler, xAxis, trans);
        this.stripesEnabled = stripesEnabled;
        this.stripeCount = stripeCount;
    }

    public FundXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, boolean stripesEnabled,
        int stripeCount, boolean topLineEnabled) {
        this(viewPortHandler, xAxis, trans, stripesEnabled, stripeCount);
        this.topLineEnabled = topLineEnabled;
    }

    @Override protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Flat x,y array with only x filled; y stays 0 because only the x pixel is read.
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            // only fill x values
            if (centeringEnabled) {
                // Positions come from the centered entries when centering is on, but the label
                // text below is always formatted from mEntries.
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }
        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                String label = "";
                try {
                    label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A formatter that throws leaves the label empty, so that entry is skipped instead
                // of stopping the loop.
                if (StringUtils.isEmpty(label)) {
                    continue;
                }
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // avoid clipping of the first and last label
                    if (i == 0) {
                        // The first label shifts right and the last shifts left by half its text
                        // width; for example, a 40 px label moves 20 px, so it stays inside the
                        // edge.
                        x = x + Utils.calcTextWidth(mAxisLabelPaint, label) / 2.f;
                    } else if (i == positions.length - 2) {
                        x = x - Utils.calcTextWidth(mAxisLabelPaint, label) / 2.f;
                    }
                }

                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }

    }

    @Override
    public void renderGridLines(Canvas c) {
        // With stripes enabled the base grid lines are not drawn at all.
        if (stripesEnabled) {
            drawStripes(c);
        } else {
            super.renderGridLines(c);
        }
    }

    private void drawStripes(Canvas c) {
        int clipRestoreCount = c.save();
        // Stripes are clipped to the grid area; restoring to the saved count afterwards lets the
        // borders draw unclipped.
        c.clipRect(getGridClippingRect());

        if (mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2) {
            mRenderGridLinesBuffer = new float[mXAxis.mEntryCount * 2];
        }
        float[] positions = mRenderGridLinesBuffer;
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
            positions[i + 1] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);

        setupGridPaint();
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        // FILL style makes the grid paint draw solid rectangles; its color is replaced for each
        // stripe below.
        mGridPaint.setStyle(Paint.Style.FILL);

        float[] points = {0, 0};
        float[] end = {0, 0};
        // Equal widths across the content area: a 700 px wide area with 7 stripes gives 100 px, so
        // stripe 2 spans contentLeft + 200 to contentLeft + 300.
        float gap = (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft()) / stripeCount;
        for (int i = 0; i < stripeCount; i++) {
            if (i % 2 == 0) {
                mGridPaint.setColor(stripeColors[0]);
            } else {
                mGridPaint.setColor(stripeColors[1]);
            }
            points[0] = mViewPortHandler.contentLeft() + i * gap;
            end[0] = mViewPortHandler.contentLeft() + (i + 1) * gap;
            // Each stripe runs from the top offset down to the content bottom.
            stripeRect.set(points[0], mViewPortHandler.offsetTop(), end[0], mViewPortHandler.contentBottom());
            c.drawRect(stripeRect, mGridPaint);
        }

        c.restoreToCount(clipRestoreCount);

        float width = 2;
        c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.offsetTop(), mViewPortHandler.contentLeft(),
            mViewPortHandler.contentBottom(), borderPaint);
        // The right border sits 2 px inside the content's right edge.
        c.drawLine(mViewPortHandler.contentRight() - width, mViewPortHandler.offsetTop(),
            mViewPortHandler.contentRight() - width, mViewPortHandler.contentBottom(), borderPaint);
        if (topLineEnabled) {
            // The top border starts at the left offset and ends at the content's right edge.
            c.drawLine(mViewPortHandler.offsetLeft(), mViewPortHandler.offsetTop(), mViewPortHandler.contentRight(),
                mViewPortHandler.offsetTop(), borderPaint);
        }
    }
}
