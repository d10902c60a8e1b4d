/*
 * Draws a line chart's data, value labels and touch highlights, with extra highlight marks
 * switched on by flags read from the owning chart. On each highlight pass, drawHighlighted clears
 * highlightXs, and drawHighlightsAndCollect draws the crosshair lines, circles and dots for every
 * usable highlight while recording each one's pixel x. A filled vertical band is then drawn across
 * those x positions. The paints and the reused path are fields shared across calls, so each method
 * sets the color, width or path effect it needs before drawing. drawValues and drawData catch and
 * print exceptions around lookups and bitmap setup, so a failure skips that part of the draw
 * rather than propagating.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.ColorParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FundLineHighlightRenderer extends LineChartRenderer {

    /**
     * Fills the band between highlighted x positions; it is configured once in the constructor and
     * never changed afterwards.
     */
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts with the highlight color but is recolored with each data set's line color while dots
     * are drawn, and keeps the last such color across frames, including for the single highlight
     * circle.
     */
    private Paint highlightDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawn under each dot at the hole radius; its color changes only when the chart reports a
     * non-zero hole color.
     */
    private Paint highlightDotHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pixel x of every highlight that passed the filters in the current pass, in highlight-array
     * order; cleared at the start of each drawHighlighted.
     */
    ArrayList<Float> highlightXs = new ArrayList<>();
    /**
     * Reused for each band draw; only its four edges are rewritten.
     */
    RectF highlightBounds = new RectF();
    private final HbFundLineChartBase fundChart;

    /**
     * Reused for both highlight lines and reset before each one, so the vertical and horizontal
     * segments are drawn as separate paths.
     */
    private Path highlightPath = new Path();

    public FundLineHighlightRenderer(LineDataProvider chart, ChartAnimator animator,
        ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        fillPaint.setColor(Color.parseColor("#4Fcccccc"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);

        highlightDotPaint.setStyle(Paint.Style.FILL);
        highlightDotPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightDotPaint.setStrokeJoin(Paint.Join.ROUND);
        // Both dot paints copy mHighlightPaint's color only at construction; later highlight color
        // changes reach them only when drawing sets them again.
        highlightDotPaint.setColor(mHighlightPaint.getColor());

        highlightDotHolePaint.setStyle(Paint.Style.FILL);
        highlightDotHolePaint.setStrokeCap(Paint.Cap.ROUND);
        highlightDotHolePaint.setStrokeJoin(Paint.Join.ROUND);
        highlightDotHolePaint.setColor(mHighlightPaint.getColor());

        // Requires the provider given to the constructor to be an HbFundLineChartBase; any other
        // non-null type makes construction throw a ClassCastException.
        fundChart = (HbFundLineChartBase)mChart;
    }

    @Override
    public void drawHighlighted(Canvas chartCanvas, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        highlightXs.clear();
        // The band is drawn only when at least one highlight was drawn, which also guarantees that
        // highlightXs holds an entry for drawHighlightBand to read.
        if (drawHighlightsAndCollect(chartCanvas, indices, lineData, highlightXs)) {
            drawHighlightBand(chartCanvas, indices, highlightXs);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        if (isDrawingValuesAllowed(mChart)) {
            List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
            ILineDataSet dataSet = null;
            int temp = 0;
            for (int i = 0; i < dataSets.size(); i++) {
                dataSet = dataSets.get(i);
                temp = i;
                if (!shouldDrawValues(dataSet)) {
                    continue;
                }
                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);
                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                // make sure the values do not interfear with the circles
                int valOffset = (int)(dataSet.getCircleRadius() * 1.75f);
                if (!dataSet.isDrawCirclesEnabled()) {
                    valOffset = valOffset / 2;
                }
                float[] positions = null;
                try {
                    // If the visible range is empty (min greater than max) or the transform
                    // throws, positions stays null and this data set draws no values or icons.
                    mXBounds.set(mChart, dataSet);
                    positions = mXBounds.min <= mXBounds.max
                        ? trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(),
                        mAnimator.getPhaseY(), mXBounds.min, mXBounds.max) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);
                if (positions != null) {
                    // positions holds x,y pixel pairs, so pair j/2 belongs to entry mXBounds.min +
                    // j/2.
                    for (int j = 0; j < positions.length; j += 2) {
                        float x = positions[j];
                        float y = positions[j + 1];
                        if (!mViewPortHandler.isInBoundsRight(x)) {
                            // Stops at the first point past the right edge, because entries are in
                            // ascending x order and later points lie further right.
                            break;
                        }
                        // make sure the lines don't do shitty things outside
                        // bounds
                        if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                            continue;
                        }

                        Entry entry = null;
                        try {
                            entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (entry != null) {
                            if (dataSet.isDrawValuesEnabled()) {
                                // temp is the index of the data set being drawn; the text is
                                // placed valOffset px above the point.
                                drawValue(canvas, dataSet.getValueFormatter(), entry.getY(), entry, temp, x,
                                    y - valOffset, dataSet.getValueTextColor(j / 2));
                            }

                            if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                Drawable icon = entry.getIcon();

                                Utils.drawImage(canvas, icon, (int)(x + iconsOffset.x), (int)(y + iconsOffset.y),
                                    icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }
                        }
                    }

                    MPPointF.recycleInstance(iconsOffset);
                }
            }
        }
    }

    private void drawHighlightBand(Canvas chartCanvas, Highlight[] indices, List<Float> highlightXs) {
        if (indices == null) {
            return;
        }
        // One highlight gives a zero-width band at its x. Two recorded x values give a band
        // between them; for example, 120 and 300 px span 120 to 300. Any other count collapses the
        // band to the first x.
        if (indices.length == 1 && highlightXs.size() == 1) {
            highlightBounds.left = highlightXs.get(0);
            highlightBounds.right = highlightBounds.left;
        } else {
            highlightBounds.left = highlightXs.get(0);
            if (highlightXs.size() == 2) {
                highlightBounds.right = highlightXs.get(1);
            } else {
                highlightBounds.right = highlightBounds.left;
            }
        }

        // The band always covers the full content height.
        highlightBounds.top = mViewPortHandler.contentTop();
        highlightBounds.bottom = mViewPortHandler.contentBottom();
        chartCanvas.drawRect(highlightBounds, fillPaint);
    }

    /**
     * Draws the highlight lines (if enabled).
     */
    @Override
    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {

        // set color and stroke-width
        mHighlightPaint.setColor(set.getHighLightColor());
        // mHighlightPaint is shared by every highlight in the pass, so its color, width and path
        // effect are set again on each call.
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        // The dashed style overrides the width taken from the data set. The path effect is set
        // here in dashed mode and cleared otherwise, so solid mode draws solid lines.
        if (fundChart != null && fundChart.isDashedHighlightLine()) {
            mHighlightPaint.setStrokeWidth(3.5f);
            // Dashes of 5 px on and 5 px off, starting at phase 0.
            DashPathEffect pathEffect = new DashPathEffect(new float[] {5, 5, 5, 5}, 0);
            mHighlightPaint.setPathEffect(pathEffect);
        } else {
            mHighlightPaint.setPathEffect(null);
        }

        // draw vertical highlight lines
        if (set.isVerticalHighlightIndicatorEnabled()) {
            // Reset first because the path still holds the previous line.
            highlightPath.reset();
            highlightPath.moveTo(x, mViewPortHandler.contentTop());
            highlightPath.lineTo(x, mViewPortHandler.contentBottom());
            c.drawPath(highlightPath, mHighlightPaint);
        }

        // draw horizontal highlight lines
        if (set.isHorizontalHighlightIndicatorEnabled()) {

            highlightPath.reset();
            highlightPath.moveTo(mViewPortHandler.contentLeft(), y);
            highlightPath.lineTo(mViewPortHandler.contentRight(), y);
            c.drawPath(highlightPath, mHighlightPaint);
        }
    }

    private boolean drawHighlightsAndCollect(Canvas c, Highlight[] indices, LineData lineData,
        ArrayList<Float> highlightXs) {
        if (indices == null) {
            return false;
        }
        boolean hasHighlight = false;
        for (Highlight high : indices) {

            // A highlight whose data set index has no data set, or whose set disables
            // highlighting, draws nothing and adds no x.
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // Takes the entry nearest the highlight's x, using y to choose among entries at the
            // same x; the bounds check then drops it if it lies outside the drawn range.
            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set)) {
                continue;
            }

            // y is scaled by the animation phase so the marks follow the line while it animates;
            // for example, a value of 10 at phase 0.5 is placed at 5.
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(),
                e.getY() * mAnimator.getPhaseY());

            // Stores the drawn pixel position on the highlight, so code reading the highlight
            // afterwards gets where it was drawn.
            high.setDraw((float)pix.x, (float)pix.y);

            // draw the lines
            drawHighlightLines(c, (float)pix.x, (float)pix.y, set);

            // The single circle appears only with exactly one highlight and both chart flags on;
            // it uses the set's circle radius and whatever color highlightDotPaint holds at that
            // moment.
            if (indices.length == 1 && fundChart != null && fundChart.isDrawHighlightCircle()
                && fundChart.isHighlightCircleEnabled()) {
                c.drawCircle((float)pix.x, (float)pix.y, set.getCircleRadius(), highlightDotPaint);
            }

            if (fundChart != null && fundChart.isDrawHighlightDots()) {
                try {
                    List<ILineDataSet> dataSets = lineData.getDataSets();
                    for (int index = 0; index < dataSets.size(); index++) {
                        ILineDataSet lineDataSet = dataSets.get(index);
                        // Checks every data set, not just the highlighted one: sets ending before
                        // the highlight x are skipped, and a dot is drawn only where a set has an
                        // entry at exactly that x.
                        if (lineDataSet.getXMax() < high.getX()) {
                            continue;
                        }
                        Entry dotEntry = lineDataSet.getEntryForXValue(high.getX(), high.getY());
                        if (null == dotEntry) {
                            continue;
                        }
                        if (dotEntry.getX() != high.getX()) {
                            continue;
                        }
                        MPPointD dotPix = mChart.getTransformer(lineDataSet.getAxisDependency())
                            .getPixelForValues(dotEntry.getX(), dotEntry.getY() * mAnimator.getPhaseY());
                        highlightDotPaint.setColor(lineDataSet.getColor());
                        // A hole color of 0 keeps the hole paint's previous color.
                        if (fundChart.getHighLightDotHoleColor() != 0) {
                            highlightDotHolePaint.setColor(fundChart.getHighLightDotHoleColor());
                        }
                        // The hole is drawn first and the dot on top, so a hole radius larger than
                        // the dot radius shows as a ring around the dot.
                        c.drawCircle((float)dotPix.x, (float)dotPix.y, fundChart.getHighLightDotHoleRadius(),
                            highlightDotHolePaint);
                        c.drawCircle((float)dotPix.x, (float)dotPix.y, fundChart.getHighLightDotRadius(),
                            highlightDotPaint);
                    }
                } catch (Exception e1) {
                    // A failure here stops dots for the remaining sets of this highlight only; the
                    // highlight's x is still recorded below.
                    e1.printStackTrace();
                }
            }
            try {
                if (fundChart.isDrawIndexHighlightCircles()) {
                    List<ILineDataSet> dataSets1 = mChart.getLineData().getDataSets();
                    for (int i = 0; i < dataSets1.size(); i++) {
                        ILineDataSet lineDataSet1 = dataSets1.get(i);
                        // Uses the highlight's x, truncated to int, as an entry index in each set,
                        // so this relies on x values matching entry positions; any exception from
                        // the lookup is caught below.
                        e = lineDataSet1.getEntryForIndex((int)high.getX());
                        MPPointD dotPix = mChart.getTransformer(lineDataSet1.getAxisDependency())
                            .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                        mRenderPaint.setColor(lineDataSet1.getColor(0));
                        mRenderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        int ori = GlobalApp.getApp().getResources().getConfiguration().orientation;
                        // Landscape marks every set in that set's first color. Portrait uses one
                        // fixed color and marks the only set, or just the first two sets when
                        // there are more. Any other orientation marks none.
                        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                            c.drawCircle((float)dotPix.x, (float)dotPix.y, lineDataSet1.getCircleRadius(),
                                mRenderPaint);
                        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                            mRenderPaint.setColor(ColorParser.parseColor("#ff5736"));
                            if (dataSets1.size() == 1) {
                                c.drawCircle((float)dotPix.x, (float)dotPix.y, lineDataSet1.getCircleRadius(),
                                    mRenderPaint);
                            } else if (i == 0 || i == 1) {
                                c.drawCircle((float)dotPix.x, (float)dotPix.y, lineDataSet1.getCircleRadius(),
                                    mRenderPaint);
                            }
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // Recorded after both guarded dot blocks, so exceptions caught there do not drop this
            // highlight from the band.
            highlightXs.add((float)pix.x);
            hasHighlight = true;

        }
        return hasHighlight;
    }

    @Override
    public void drawData(Canvas c) {
        try {
            int width = (int)mViewPortHandler.getChartWidth();
            int height = (int)mViewPortHandler.getChartHeight();
            // The cached bitmap is recreated whenever the chart size changes; a zero or negative
            // size returns before any data is drawn.
            if (mDrawBitmap == null || mDrawBitmap.get().getWidth() != width ||
                mDrawBitmap.get().getHeight() != height) {
                if (width <= 0 || height <= 0) {
                    return;
                }
                // Held through a WeakReference, so every later use checks get() for null.
                mDrawBitmap = new WeakReference<>(Bitmap.createBitmap(width, height, mBitmapConfig));
                if (mDrawBitmap.get() != null) {
                    mBitmapCanvas = new Canvas(mDrawBitmap.get());
                }
            }
            if (mDrawBitmap != null && mDrawBitmap.get() != null) {
                // Cleared to transparent each frame so the previous frame's content does not stay
                // under the new one.
                mDrawBitmap.get().eraseColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LineData lineData = mChart.getLineData();
        try {
            // An exception in one data set ends drawing of the remaining sets for this frame, but
            // the bitmap is still copied below.
            for (ILineDataSet set : lineData.getDataSets()) {
                if (set.isVisible()) {
                    drawDataSet(c, set);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDrawBitmap != null && mDrawBitmap.get() != null) {
            // Copies whatever was drawn into the cached bitmap onto the chart canvas at its
            // top-left corner.
            c.drawBitmap(mDrawBitmap.get(), 0, 0, mRenderPaint);
        }
    }

}
