/* Stand-in for MPAndroidChart's BarChartRenderer: draws each visible bar data set plainly as filled rectangles (one per
 * stack segment), optional shadows, the values above the bars and a translucent rectangle over a highlighted bar. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected BarBuffer[] mBarBuffers;
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;
    private final RectF mBarShadowRectBuffer = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        // These buffers are sized as the library sizes them, but drawDataSet below never reads
        // them; it builds each rectangle directly from the entry, where the library feeds every
        // set through its BarBuffer.
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        int count = (int) Math.ceil(dataSet.getEntryCount() * phaseX);
        for (int i = 0; i < count && i < dataSet.getEntryCount(); i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            if (mChart.isDrawBarShadowEnabled()) {
                mBarShadowRectBuffer.set(x - barWidthHalf, 0f, x + barWidthHalf, 0f);
                trans.rectValueToPixel(mBarShadowRectBuffer);
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();
                mShadowPaint.setColor(dataSet.getBarShadowColor());
                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
            Range[] ranges = e.getYVals() != null ? e.getRanges() : null;
            int segments = ranges == null ? 1 : ranges.length;
            for (int k = 0; k < segments; k++) {
                float y1 = ranges == null ? e.getY() : ranges[k].to;
                float y2 = ranges == null ? 0f : ranges[k].from;
                mBarRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
                trans.rectToPixelPhase(mBarRect, phaseY);
                if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) {
                    continue;
                }
                if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) {
                    break;
                }
                mRenderPaint.setColor(dataSet.getColor(ranges == null ? i : k));
                c.drawRect(mBarRect, mRenderPaint);
                if (drawBorder) {
                    c.drawRect(mBarRect, mBarBorderPaint);
                }
            }
        }
    }

    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        float left = x - barWidthHalf;
        float right = x + barWidthHalf;
        mBarRect.set(left, y1, right, y2);
        trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
        boolean drawValueAboveBar = mChart.isDrawValueAboveBarEnabled();
        for (int i = 0; i < dataSets.size(); i++) {
            IBarDataSet dataSet = dataSets.get(i);
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(dataSet);
            float valueTextHeight = Utils.calcTextHeight(mValuePaint, "8");
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            for (int j = 0; j < dataSet.getEntryCount() * mAnimator.getPhaseX(); j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                float[] pt = new float[] {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsRight(pt[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsY(pt[1]) || !mViewPortHandler.isInBoundsLeft(pt[0])) {
                    continue;
                }
                // Each entry gets one label from getY(), placed above or below by its sign, even
                // when the bar is stacked. The library labels each stack segment, can draw icons
                // and flips these offsets for an inverted axis; this stub does none of that.
                boolean above = (e.getY() >= 0) == drawValueAboveBar;
                float y = above ? pt[1] - valueOffsetPlus : pt[1] + valueOffsetPlus + valueTextHeight;
                drawValue(c, dataSet.getValueFormatter(), e.getY(), e, i, pt[0], y, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            boolean isStack = high.getStackIndex() >= 0 && e.isStacked();
            float y1;
            float y2;
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled()) {
                    y1 = e.getPositiveSum();
                    y2 = -e.getNegativeSum();
                } else {
                    Range range = e.getRanges()[high.getStackIndex()];
                    y1 = range.from;
                    y2 = range.to;
                }
            } else {
                y1 = e.getY();
                y2 = 0.f;
            }
            prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2f, trans);
            setHighlightDrawPos(high, mBarRect);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }

    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
