/*
 * Makes a line's area fill reach from the line up to the chart's current top Y value, the top edge
 * of the plotted range.
 */
package com.evlavo.fund.simu.combination

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

internal object BlueFillFormatter : IFillFormatter {
    override fun getFillLinePosition(
        dataSet: ILineDataSet,
        dataProvider: LineDataProvider
    ): Float {
        return dataProvider.yChartMax
    }
}
