/*
 * Same fill rule as RiskMaxFillFormatter: a line's filled area reaches up to the chart's current Y
 * maximum.
 */
package com.evlavo.fund.simu.archive.manager

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

internal object RiskMaxFillFormatterAlt : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMax
    }
}
