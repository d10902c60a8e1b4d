/*
 * Ends a line chart's area fill at the chart's current y-axis minimum, whatever data set is being
 * drawn.
 */
package com.evlavo.fund.simu.archive.manager.detail

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object MinFillFormatter3 : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider): Float {
        return dataProvider.yChartMin
    }
}
