/*
 * Labels each x-axis position with the section name of the list item at the truncated index, using
 * an empty string when the section is null.
 */
package com.evlavo.fund.simu.security

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.simu.entity.RainGlassData

internal class SectionAxisFormatter(private val list: List<RainGlassData.BarItem>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return list[value.toInt()].section ?: ""
    }
}
