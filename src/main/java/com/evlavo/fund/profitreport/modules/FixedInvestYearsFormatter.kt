/*
 * Maps x positions 0, 1 and 2 to fixed investment-duration labels and logs each value asked for.
 */
package com.evlavo.fund.profitreport.modules

import android.util.Log
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class FixedInvestYearsFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        Log.i("DemoBarChart", "xAxis value:$value")
        // Matching is on exact floats, so a fractional position such as 0.5 gets an empty label.
        return when (value) {
            0f -> "小于1年"
            1f -> "1~3年"
            2f -> "大于3年"
            else -> ""
        }
    }

}
