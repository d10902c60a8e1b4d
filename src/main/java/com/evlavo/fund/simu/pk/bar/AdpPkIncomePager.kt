package com.evlavo.fund.simu.pk.bar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.lib.adp.AbsFragPageAdp

/**
 * The PK result's income pager: page 0 draws the compared funds' period returns as bars
 * (FragPkIncomeChart), page 1 lists them as a table (FragPkIncomeData). Both pages take the same
 * arguments (IT_BEAN: the funds, IT_ENTITY: the income body); the page fragments are kept in
 * [fragments] so that new data can be pushed into them.
 */
class AdpPkIncomePager(fm: FragmentManager, args: Bundle, pager: CustomViewPager) : AbsFragPageAdp(fm) {

    val fragments: List<Fragment>

    init {
        val chart = FragPkIncomeChart.newInstance(args)
        chart.setViewPager(pager)
        fragments = listOf(chart, FragPkIncomeData.newInstance(args))
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageKey(position: Int): String {
        return "pk_income_$position"
    }
}
