/*
 * Orders chart entries by ascending x; a null argument throws NullPointerException through the !!
 * operators.
 */
package com.evlavo.fund.simu.pk

import com.github.mikephil.charting.data.Entry
import java.util.Comparator

object EntryXComparator : Comparator<Entry> {
    override fun compare(o1: Entry?, o2: Entry?): Int {
        return when {
            o1!!.x > o2!!.x -> 1
            o1.x < o2.x -> -1
            else -> 0
        }

    }
}
