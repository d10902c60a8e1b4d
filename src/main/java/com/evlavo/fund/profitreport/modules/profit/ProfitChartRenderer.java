package com.evlavo.fund.profitreport.modules.profit;

import android.content.Context;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;

/**
 * Draws a profit model into a line chart: the model is loaded first, then the axes are styled and
 * the lines bound. hasAccumeRateFlag picks the rate lines (left axis) over the income line (right
 * axis).
 */
public interface ProfitChartRenderer {

    void loadModel(AccumuIncomeRateModel model);

    void styleXAxis(XAxis xAxis, Context context);

    void styleYAxis(YAxis leftAxis, Context context, boolean hasAccumeRateFlag);

    void styleIncomeAxis(YAxis rightAxis, Context context, boolean hasAccumeRateFlag);

    void bindLineData(HbFundLineChart chart, YAxis rightAxis, Context context, boolean hasAccumeRateFlag);
}
