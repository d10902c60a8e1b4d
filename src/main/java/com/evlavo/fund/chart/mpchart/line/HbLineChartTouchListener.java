/*
 * Touch listener that only adds a public name for the down point kept by
 * FundLineChartTouchListener. The constructor forwards the chart, touch matrix and drag trigger
 * distance unchanged.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

/**
 * 基金曲线图自带的触摸监听（{@link HbFundLineChartBase} 使用），可取最近一次手指按下的位置。
 */
public class HbLineChartTouchListener extends FundLineChartTouchListener {

    public HbLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix, float dragTriggerDist) {
        super(chart, touchMatrix, dragTriggerDist);
    }

    /** 最近一次手指按下的位置，未按下过时为 null */
    public PointF getLastTouchPoint() {
        // Hands back getDownPoint's result as is, without copying it here.
        return getDownPoint();
    }
}
