/*
 * Turns an x-axis value into the period label of the item at that index. For example, 2.5
 * truncates to 2 and shows item 2's hbqj, while an index out of range or a null label gives an
 * empty string.
 */
package com.evlavo.fund.simu.archive.sdjd

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis

class HoldingPeriodFormatter(private val list: List<SimuQjfxHypothesis.ChartItem>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val position = value.toInt()
        return if (position >= 0 && position < list.size) list[position].hbqj ?: "" else ""
    }
}
