/*
 * Fill formatter returning the chart's current yChartMax, so each line's fill extends upward from
 * the line to the chart top.
 */
package com.evlavo.fund.simu.pk

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object MaxYFillFormatter : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMax
    }
}
