package com.evlavo.fund.simu.combination.vm

import com.github.mikephil.charting.data.Entry

/**
 * Orders chart entries by their x value; a null entry compares as equal.
 */
internal class EntryYComparator : Comparator<Entry> {

    override fun compare(o1: Entry?, o2: Entry?): Int {
        if (o1 == null || o2 == null) {
            return 0
        }
        // Only x is compared; y is never consulted, whatever the class name suggests.
        return when {
            o1.x > o2.x -> 1
            o1.x < o2.x -> -1
            else -> 0
        }
    }
}
