/*
 * Uses the same rule as MinFillFormatter for the benchmark line: the area is filled from the line
 * down to the chart's lowest Y value.
 */
package com.evlavo.fund.simu.combination

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object MinFillFormatterAlt : IFillFormatter {
    override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider?): Float {
        return provider!!.yChartMin
    }
}
