package com.evlavo.fund.simu.archive.sdjd

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.lib.adp.AbsFragPageAdp

/**
 * The monthly-return pager of the diagnosis page: the chart (page 0, "图表") and the data table
 * (page 1, "数据"), both built from the same arguments and measured by the auto-height pager.
 */
class AdpSMYdhbPager(fm: FragmentManager, bundle: Bundle, pager: CustomViewPager) : AbsFragPageAdp(fm) {
    private val fragments: MutableList<Fragment> = ArrayList()

    init {
        val chart = FragSmYdhbChart()
        chart.arguments = bundle
        chart.viewPager = pager
        fragments.add(chart)
        val data = FragSmYdhbData()
        data.arguments = bundle
        data.viewPager = pager
        fragments.add(data)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTitles[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    companion object {
        private val pageTitles = arrayOf("图表", "数据")
    }
}
