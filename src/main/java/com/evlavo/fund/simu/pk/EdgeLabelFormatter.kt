package com.evlavo.fund.simu.pk

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Shows a label only at the first and the last x position.
 */
class EdgeLabelFormatter(private val labels: List<String>) : IAxisValueFormatter {
    /**
     * Only exact 0 and exact last index get a label; with 5 labels, 0 shows labels[0], 4 shows
     * labels[4], and 1.5 or 2 show nothing.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return when(value) {
            0f -> {
                labels[0]
            }
            (labels.size - 1).toFloat() -> {
                labels[labels.size - 1]
            }
            else -> {
                ""
            }
        }
    }
}
