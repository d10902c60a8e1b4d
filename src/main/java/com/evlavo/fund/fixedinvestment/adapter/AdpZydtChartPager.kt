/*
 * Two-page chart pager without titles: each page gets a fresh Bundle holding fixedStopProfit and
 * targetZY, with a null targetZY read as false. Position 0 builds FragZydtChartSyl and any other
 * position builds FragZydtChartDwcb.
 */
package com.evlavo.fund.fixedinvestment.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.fixedinvestment.FragZydtChartDwcb
import com.evlavo.fund.fixedinvestment.FragZydtChartSyl
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpZydtChartPager(
    var context: Context,
    fm: FragmentManager,
    var fixedStopProfit: FixedStopProfit?,
    var targetZY: Boolean?
) : AbsFragPageAdp(fm) {

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putParcelable("IT_ENTITY", fixedStopProfit)
        bundle.putBoolean("IT_STATUS", targetZY ?: false)

        return Fragment.instantiate(
            context,
            when(position){
                0->FragZydtChartSyl::class.java.name
                else-> FragZydtChartDwcb::class.java.name
            },
            bundle)
    }

    override fun getTitle(position: Int): String {
        // Every page gets an empty title.
        return ""
    }

    override fun getCount(): Int {
        // Fixed at two to match the two branches in getItem, so adding a chart means changing
        // both.
        return 2
    }
}
