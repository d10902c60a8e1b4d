/*
 * Labels a bar chart's x axis with only the first and last dates and leaves every other position
 * blank.
 */
package com.evlavo.fund.profitreport.modules

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.profitreport.bean.LatestStudy

class DateRangeFormatter(private val startTime: String, private val chartData: List<LatestStudy>, private val endTime: String) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // The value is truncated to an index, and 0 is checked first, so a one-item list shows
        // startTime.
        when (value.toInt()) {
            0 -> return startTime
            chartData.size - 1 -> return endTime
        }
        return ""
    }

}
