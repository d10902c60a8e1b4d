/*
 * Formats chart value labels as whole numbers; toInt truncates toward zero, so a value of 3.9 is
 * shown as "3".
 */
package com.evlavo.fund.simu.security

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

internal object IntegerValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        return value.toInt().toString()
    }
}
