/*
 * Orders bubble entries by ascending x, comparing values parsed back from each x's string form.
 */
package com.evlavo.fund.simu.pk

import com.github.mikephil.charting.data.BubbleEntry
import com.evlavo.lib.utils.NumberUtils
import java.util.Comparator

object BubbleXComparator : Comparator<BubbleEntry> {
    override fun compare(o1: BubbleEntry?, o2: BubbleEntry?): Int {
        // A null entry passes a null string, with 0f given as the parse default.
        val x1 = NumberUtils.parseGroupedFloat(o1?.x?.toString(), 0f)
        val x2 = NumberUtils.parseGroupedFloat(o2?.x?.toString(), 0f)
        return when {
            x1 > x2 -> 1
            x1 < x2 -> -1
            else -> 0
        }
    }

}
