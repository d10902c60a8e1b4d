/*
 * Pager adapter for the three search tabs named in titles. Each page is a FragCharacterSearch
 * whose IT_TYPE argument is its tab index, 0 to 2, and both the page count and the tab labels come
 * from that same array.
 */
package com.evlavo.fund.simu.personage

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpPersonageSearchPage(private val mContext: Context, fm: FragmentManager) : AbsFragPageAdp(fm) {
    override fun createFragment(i: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("IT_TYPE",i)
        return Fragment.instantiate(mContext, FragCharacterSearch::class.java.name,bundle);
    }

    override fun getTabTitle(i: Int): String? {
        return titles[i]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    companion object {
        val titles = arrayOf("综合", "人物", "观点")
    }
}
