/*
 * Only forwards to ChartStyler, so changing the line or pie style there also changes what these
 * two methods set.
 */
package com.evlavo.fund.chart.mpchart;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

/**
 * 曲线图与饼图的初始样式，同 {@link ChartStyler}。
 */
public class LineChartHelper {

    public static void initChart(HbFundLineChart lineChart) {
        ChartStyler.styleLineChart(lineChart);
    }

    public static void initPieChart(PieChart pieChart) {
        ChartStyler.stylePieChart(pieChart);
    }
}
