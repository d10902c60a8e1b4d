/*
 * Labels each x position with the duration text of the chartData item at that index, using the
 * item's investYears code rather than the position itself.
 */
package com.evlavo.fund.profitreport.modules

import android.util.Log
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evlavo.fund.profitreport.bean.Investments

class InvestYearsFormatter(private val chartData: List<Investments>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        Log.i("DemoBarChart", "xAxis value:$value")
        // The bounds check keeps chartData[value.toInt()] from throwing: 2.7 truncates to 2 and
        // reads the third item, while -0.5 or chartData.size give a blank label.
        if (value >= 0f && value < chartData.size.toFloat()) {
            return when (chartData[value.toInt()].investYears) {
                "1" -> "小于1年"
                "2" -> "1~3年"
                "3" -> "大于3年"
                else -> ""
            }
        }
        return ""
    }

}
