/*
 * Fills the area under a line down to the chart's current lowest Y value, which is where the
 * return line's fill stops.
 */
package com.evlavo.fund.simu.combination

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object MinFillFormatter : IFillFormatter {
    override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider?): Float {
        return provider!!.yChartMin
    }
}
