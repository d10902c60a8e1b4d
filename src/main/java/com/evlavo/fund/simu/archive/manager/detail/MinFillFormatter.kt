/*
 * Makes a line data set's area fill extend down to the chart's current y-axis minimum, whatever
 * the data set or its values.
 */
package com.evlavo.fund.simu.archive.manager.detail

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object MinFillFormatter : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMin
    }
}
