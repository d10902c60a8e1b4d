/*
 * Only forwards to ChartStyler, so a style change made there reaches callers of either name here.
 */
package com.evlavo.fund.chart.mpchart;

import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

/**
 * 图表样式，同 {@link ChartStyler}。
 */
public class ChartStyleHelper {

    public static void styleLineChart(HbFundLineChart lineChart) {
        ChartStyler.styleLineChart(lineChart);
    }

    /**
     * Despite its name, this applies ChartStyler's bar chart styling.
     */
    public static void initStyle(HbBarChart barChart) {
        ChartStyler.styleBarChart(barChart);
    }
}
