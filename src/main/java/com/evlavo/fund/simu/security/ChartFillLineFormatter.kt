package com.evlavo.fund.simu.security

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Fills the area under a line down to the chart's lowest y value.
 */
internal object ChartFillLineFormatter : IFillFormatter {
    /**
     * Returning the chart's minimum y makes the fill reach the bottom of the visible range even
     * when every value is above zero or below it.
     */
    override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMin
    }

}
