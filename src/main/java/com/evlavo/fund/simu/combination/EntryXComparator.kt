package com.evlavo.fund.simu.combination

import com.github.mikephil.charting.data.Entry
import java.util.Comparator

/**
 * Orders chart entries by their x value; null entries compare as equal.
 */
class EntryXComparator internal constructor() : Comparator<Entry> {
    /**
     * Null entries compare as equal to anything, so sorting never fails on them, though their
     * position is then not defined.
     */
    override fun compare(o1: Entry?, o2: Entry?): Int {
        return compareByX(o1, o2)
    }

    fun compareByX(o1: Entry?, o2: Entry?): Int {
        return when {
            o1 == null || o2 == null -> 0
            o1.x > o2.x -> 1
            o1.x < o2.x -> -1
            else -> 0
        }
    }
}
