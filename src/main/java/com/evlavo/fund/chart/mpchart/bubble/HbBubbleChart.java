/*
 * Adds no behaviour to the library BubbleChart. Each of the three constructors forwards its
 * arguments unchanged, so the view can be built from code or from a layout.
 */
package com.evlavo.fund.chart.mpchart.bubble;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BubbleChart;

/**
 * 基金气泡图。
 */
public class HbBubbleChart extends BubbleChart {

    public HbBubbleChart(Context context) {
        super(context);
    }

    public HbBubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbBubbleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
