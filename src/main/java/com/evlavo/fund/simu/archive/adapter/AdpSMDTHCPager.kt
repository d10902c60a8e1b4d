/*
 * Builds a pager adapter that holds one or two FragSmDthc pages for a fund code. When has3n is
 * set, a page with IT_STATUS "1" goes first. A page with IT_STATUS "0" is always last. Titles come
 * from the end of a fixed two-entry array, so they line up with however many pages exist.
 */
package com.evlavo.fund.simu.archive.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.simu.archive.sdjd.FragSmDthc
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpSMDTHCPager(fm: FragmentManager, mFundCode: String, has3n: Boolean) :
    AbsFragPageAdp(fm) {
    private val fragments: MutableList<FragSmDthc> = ArrayList()

    init {
        if (has3n) {
            val bd2 = Bundle()
            bd2.putString("IT_ID", mFundCode)
            bd2.putString("IT_STATUS", "1")
            bd2.putInt("IT_VALUE_1", 0)
            val fragment2 = FragSmDthc()
            fragment2.arguments = bd2
            fragments.add(fragment2)
        }
        // IT_VALUE_1 carries the page index of this fragment
        val bd1 = Bundle()
        bd1.putString("IT_ID", mFundCode)
        bd1.putString("IT_STATUS", "0")
        // This is 1 when the has3n page was added, else 0.
        bd1.putInt("IT_VALUE_1", fragments.size)
        val fragment1 = FragSmDthc()
        fragment1.arguments = bd1
        fragments.add(fragment1)
    }

    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTitle(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getFragment(position: Int): FragSmDthc {
        return fragments[position]
    }

    override fun getTitle(position: Int): String {
        // With one page, position 0 maps to index 1 ("成立以来"). With two pages, positions map
        // directly.
        return pageTitles[position + pageTitles.size - fragments.size]
    }


    companion object {
        private val pageTitles = arrayOf("近三年", "成立以来")
    }
}
