package com.evlavo.fund.simu.combination

import android.view.View
import com.github.mikephil.charting.data.Entry
import com.evlavo.fund.base.bus.BusEventCenter
import com.evlavo.lib.utils.ClickListener
import java.util.Comparator

open class FragCombinePKChartContainer: FragSimuABBase(){

    /**
     * Orders chart entries by ascending x. A null on either side compares as equal, so nulls stay
     * where they are relative to their neighbours.
     */
    class SecondaryPointComparator : Comparator<Entry?> {
        override fun compare(o1: Entry?, o2: Entry?): Int {
            return compareEntries(o1, o2)
        }

        fun compareEntries(e1: Entry?, e2: Entry?): Int {
            if (e1 != null && e2 != null) {
                return if (e1.x > e2.x) 1 else if (e1.x < e2.x) -1 else 0
            }
            return 0
        }
    }


    /**
     * Same ordering as SecondaryPointComparator: ascending x, and a null on either side compares
     * as equal.
     */
    class PrimaryPointComparator : Comparator<Entry?> {
        override fun compare(o1: Entry?, o2: Entry?): Int {
            return compareEntries(o1, o2)
        }

        fun compareEntries(e1: Entry?, e2: Entry?): Int {
            if (e1 != null && e2 != null) {
                return if (e1.x > e2.x) 1 else if (e1.x < e2.x) -1 else 0
            }
            return 0
        }
    }


    /**
     * Posts true on the shared time-click bus channel, so listeners react without holding a
     * reference to the view.
     */
    class TimeSettingClickListener : ClickListener(){
        override fun onClick(view: View?) {
            BusEventCenter.getInstance().getChannel("BUS_KEY_SIMU_COMBINE_TIME_CLICK").postValue(true)

        }
    }
}
