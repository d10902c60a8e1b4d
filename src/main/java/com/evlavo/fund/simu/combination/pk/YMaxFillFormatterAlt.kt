/*
 * Same as YMaxFillFormatter: the fill line sits at the chart's maximum Y, so shading spans from
 * each line to the top.
 */
package com.evlavo.fund.simu.combination.pk

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object YMaxFillFormatterAlt : IFillFormatter {
    override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider): Float {
        return provider.yChartMax
    }
}
