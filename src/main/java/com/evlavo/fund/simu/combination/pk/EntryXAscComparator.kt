/*
 * Sorts chart Entry objects by ascending x, and counts a null on either side as equal.
 */
package com.evlavo.fund.simu.combination.pk

import com.github.mikephil.charting.data.Entry

import java.util.Comparator

class EntryXAscComparator : Comparator<Entry> {
    override fun compare(o1: Entry?, o2: Entry?): Int {
       return compareByX(o1, o2)
    }

    fun compareByX(o1: Entry?, o2: Entry?):Int {
        var c = 0
        if (o1 != null && o2 != null){
            // For example, x 2.0 against 5.0 returns -1, and 5.0 against 5.0 returns 0.
            if (o1.x > o2.x){
                c = 1
            }else if (o1.x < o2.x){
                c = -1
            }
        }
        return c
    }
}
