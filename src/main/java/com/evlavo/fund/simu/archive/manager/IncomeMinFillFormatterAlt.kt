/*
 * Same fill rule as IncomeMinFillFormatter: a line's filled area reaches down to the chart's
 * current Y minimum.
 */
package com.evlavo.fund.simu.archive.manager

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

internal object IncomeMinFillFormatterAlt : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMin
    }
}
