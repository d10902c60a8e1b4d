/*
 * Labels chart x-axis values with dates. Each value, truncated to an index, picks an
 * SmFwBody.FwItem from the list, and that item's ydhbDate becomes the label.
 */
package com.evlavo.fund.simu.archive.sdjd

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.simu.entity.SmFwBody

class DateAxisFormatter internal constructor(
    private val list: List<*>
) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        try {

            val position = list.size - 1
            // The index is clamped to 0..size-1, so 7.9 on 5 items gives 4. An empty list gives
            // index -1, and that throws, as does a non-FwItem element; both end in an empty label.
            val item = list[Math.min(Math.max(value.toInt(), 0), position)] as SmFwBody.FwItem

            return item.ydhbDate ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }
}
