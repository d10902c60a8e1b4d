/*
 * Provides a two-page pager holding an income chart and a risk chart for one manager. Both
 * fragments are created up front with the manager id and handed back on request.
 */
package com.evlavo.fund.simu.archive.manager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpSmMgrIncomeChartPager(val fragmentManager: FragmentManager, managerId: String?) : AbsFragPageAdp(fragmentManager) {
    val fragments: MutableList<Fragment> = ArrayList()

    // Chart state shared by all pager instances; reset whenever a new pager is built.
    companion object {
        var selectedIndex = 0
        var chartReady = false
    }

    init {
        // One Bundle instance is set as the arguments of both fragments.
        val bundle = Bundle().apply {
            putString("IT_ENTITY", managerId)
        }
        val chartIncome = FragSmMgrIncomeChart()
        chartIncome.arguments = bundle
        val chartRisk = FragSmMgrRiskChart()
        chartRisk.arguments = bundle
        fragments.add(chartIncome)
        fragments.add(chartRisk)
        // Clears the shared chart state each time a pager is constructed, so a new pager starts on
        // index 0 and not ready.
        selectedIndex = 0
        chartReady = false
    }

    /**
     * Hands back the prebuilt instances, so repeated calls for one position return the same
     * fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getFragmentTag(position: Int): String {
        return "AdpSmMgrIncomeChartPager$position"
    }
}
