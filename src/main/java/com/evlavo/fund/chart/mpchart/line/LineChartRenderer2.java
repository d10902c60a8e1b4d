/*
 * Renderer that first lets FundLineHighlightRenderer draw its extras, then paints the mark data
 * sets on top. The mark sets are kept apart from the chart's data. Each point is mapped to pixels
 * with the chart's transformer for its set's axis. One Paint is reused and recoloured for every
 * point.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * 在基金曲线之上另画一组标记点（如选中点、定投日）：每个标记数据集的点按它的圆点颜色与半径画实心圆。
 */
public class LineChartRenderer2 extends FundLineHighlightRenderer {
    private final List<ILineDataSet> markSets;
    /**
     * Shared by every mark; its colour is reset before each circle, so no colour carries over from
     * one point to the next.
     */
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showEntries = true;

    public LineChartRenderer2(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
        List<ILineDataSet> markSets) {
        super(chart, animator, viewPortHandler);
        this.markSets = markSets;
        markPaint.setStyle(Paint.Style.FILL);
    }

    /** 是否画标记点 */
    public void setShowEntries(boolean show) {
        showEntries = show;
    }

    @Override
    public void drawExtras(Canvas c) {
        // Calls the parent first so the marks are painted over whatever the parent draws.
        super.drawExtras(c);
        // A null mark list, or showEntries set to false, leaves only the parent's drawing.
        if (!showEntries || markSets == null) {
            return;
        }
        for (ILineDataSet set : markSets) {
            // Skips null entries in the list and sets with circles turned off; the check covers a
            // whole set, not single points.
            if (set == null || !set.isDrawCirclesEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Scales y by the animator's Y phase so the marks follow the line during a
                // vertical animation. For example, at phase 0.5 a mark at y = 2 is placed at y =
                // 1.
                MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(),
                    e.getY() * mAnimator.getPhaseY());
                // Skips points outside the viewport, such as ones scrolled or zoomed out of view.
                if (!mViewPortHandler.isInBounds((float) pix.x, (float) pix.y)) {
                    continue;
                }
                markPaint.setColor(set.getCircleColor(i));
                // Colour can differ per point index, but the radius is one value for the whole
                // set.
                c.drawCircle((float) pix.x, (float) pix.y, set.getCircleRadius(), markPaint);
            }
        }
    }
}
