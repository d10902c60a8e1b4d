/*
 * Adds no behaviour of its own. The constructor passes the chart, animator, viewport and list of
 * mark data sets unchanged, so marks are drawn exactly as LineChartRenderer2 draws them.
 */
package com.evlavo.fund.chart.mpchart.line;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * 画选中点的基金曲线渲染器，同 {@link LineChartRenderer2}。
 */
public class HbLineChartRenderer extends LineChartRenderer2 {

    public HbLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
        List<ILineDataSet> markSets) {
        super(chart, animator, viewPortHandler, markSets);
    }
}
