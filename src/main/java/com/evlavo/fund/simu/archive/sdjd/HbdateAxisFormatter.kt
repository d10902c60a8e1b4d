/*
 * Labels each chart axis value with the date of the matching data item.
 */
package com.evlavo.fund.simu.archive.sdjd

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody

/**
 * 坐标轴格式化：按下标取对应数据项的日期作为标签
 */
class HbdateAxisFormatter(private val body: SmPkIncomeAreaBody) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return try {
            // Truncates and clamps to a valid index, so 5.7 with 3 items reads item 2; an empty
            // list gives -1, which throws and yields an empty label.
            val entryIndex = Math.min(Math.max(value.toInt(), 0), body.dataList!!.size - 1)
            return body.dataList!![entryIndex].hbdate ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
