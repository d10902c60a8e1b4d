package com.evlavo.fund.simu.pk.bar

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody

/**
 * The income bar chart's x labels: the period (hbdate) of the item at the bar's index, the index
 * kept inside the list.
 */
class DateAxisFormatter(private val list: List<SmPkIncomeAreaBody.Item>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        if (list.isEmpty()) {
            return ""
        }
        return list[Math.min(Math.max(value.toInt(), 0), list.size - 1)].hbdate ?: ""
    }
}
