/*
 * Formats bar value labels as whole counts with a unit suffix and hides zero or negative values.
 */
package com.evlavo.fund.profitreport.modules

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 数值末尾值 格式化显示
 */

internal class ProductCountFormatter : IValueFormatter {

    override fun getFormattedValue(f: Float, entry: Entry, i: Int, viewPortHandler: ViewPortHandler): String {
        // toInt truncates toward zero, so 0.9 becomes 0 and shows nothing, while 3.6 shows as 3
        // with the suffix.
        return when (val count = f.toInt()) {
            in Int.MIN_VALUE..0 -> ""

            else -> "${count}只"
        }
    }

    companion object {

        /**
         * One shared instance is enough because the formatter holds no state.
         */
        val instance: ProductCountFormatter = ProductCountFormatter()
    }
}
