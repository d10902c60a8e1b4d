/*
 * Anchors a line chart's area fill at the chart's current minimum y value, so the shaded area
 * reaches down to the bottom of the visible range.
 */
package com.evlavo.fund.simu.combination.pk

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

internal object BottomFillFormatterAlt : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.getYChartMin()
    }
}
