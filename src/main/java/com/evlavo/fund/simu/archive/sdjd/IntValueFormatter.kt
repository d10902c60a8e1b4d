/*
 * Formats bar values as whole numbers by truncating toward zero, so 7.9 shows as 7 and -2.6 as -2,
 * with no rounding or suffix.
 */
package com.evlavo.fund.simu.archive.sdjd

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 整型数据格式化简单实现
 */
object IntValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        return "${value.toInt()}"
    }

}
