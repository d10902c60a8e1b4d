/* Stand-in for MPAndroidChart's BubbleChartRenderer: draws each bubble as a filled circle whose radius grows with its
 * size (the largest bubble a tenth of the content), and a ring around a highlighted one. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BubbleChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BubbleDataProvider mChart;

    public BubbleChartRenderer(BubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
    }

    /**
     * The radius is the size share times a tenth of the smallest content extension, unlike the
     * library, which works out bubble size from its own pixel reference size.
     */
    private float radius(IBubbleDataSet set, BubbleEntry e) {
        float maxSize = set.getMaxSize() == 0f ? 1f : set.getMaxSize();
        float share = set.isNormalizeSizeEnabled() ? e.getSize() / maxSize : e.getSize();
        return Math.abs(share) * mViewPortHandler.getSmallestContentExtension() / 10f;
    }

    @Override
    public void drawData(Canvas c) {
        BubbleData data = mChart.getBubbleData();
        if (data == null) {
            return;
        }
        float[] pt = new float[2];
        for (IBubbleDataSet set : data.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mRenderPaint.setStyle(Paint.Style.FILL);
            // Every entry is drawn, with the x phase and the visible x range ignored.
            for (int i = 0; i < set.getEntryCount(); i++) {
                BubbleEntry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                mRenderPaint.setColor(set.getColor(i));
                c.drawCircle(pt[0], pt[1], radius(set, e), mRenderPaint);
            }
        }
    }

    /**
     * Draws no values, unlike the library, which can label bubbles.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BubbleData data = mChart.getBubbleData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            IBubbleDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BubbleEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            float[] pt = new float[] {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            // The ring takes the set's highlight color, where the library derives it from the
            // entry's own color.
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightCircleWidth());
            c.drawCircle(pt[0], pt[1], radius(set, e), mHighlightPaint);
        }
    }
}
