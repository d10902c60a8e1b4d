/*
 * Puts the fill line at the chart's current maximum Y, so a line's shaded area reaches the chart
 * top whatever the data set.
 */
package com.evlavo.fund.simu.combination.pk

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * 填充基线取图表 Y 轴最大值
 */
object YMaxFillFormatter : IFillFormatter {
    override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider): Float {
        return provider.yChartMax
    }
}
