/*
 * Makes a line data set's filled area reach down to the chart's current Y minimum, so the shading
 * sits below the curve.
 */
package com.evlavo.fund.simu.archive.manager

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * 填充区域填充到Y轴最小值
 */
internal object IncomeMinFillFormatter : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMin
    }
}
