/*
 * Makes a line data set's filled area reach up to the chart's current Y maximum, so the shading
 * sits above the curve instead of below it.
 */
package com.evlavo.fund.simu.archive.manager

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * 填充区域填充到Y轴最大值
 */
internal object RiskMaxFillFormatter : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMax
    }
}
