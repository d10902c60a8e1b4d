/*
 * Supplies four pager pages, each a FragPkDTHC fragment given the same fund codes and names, with
 * the page index as its type. Titles come from a fixed array, which also sets the page count. Page
 * keys append "_dthc" to the title.
 */
package com.evlavo.fund.simu.pk

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpPkDTHCPager(context: Context?, fm: FragmentManager, mFundCodes: String, fundNames: Array<String>) :
    AbsFragPageAdp(fm) {
    val context: Context?

    val fundCodes: String

    val fundNames: Array<String>

    /**
     * The fragment reads the page index from IT_TYPE.
     */
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        args.putString("IT_ID", fundCodes)
        args.putInt("IT_TYPE", position)
        args.putStringArray("IT_VALUE_1", fundNames)
        // A null context throws at this point.
        return Fragment.instantiate(context!!, FragPkDTHC::class.java.name, args)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return TITLES[position]
    }

    override fun getCount(): Int {
        return TITLES.size
    }

    protected override fun getPageKey(position: Int): String {
        return TITLES[position] + "_dthc"
    }

    companion object {
        private val TITLES: Array<String> =
            arrayOf<String>("同区间", "近3年", "近1年", "近6月")

        /**
         * Returns the same array instance, so writing into it changes the titles the adapter
         * shows.
         */
        val titles: Array<String>
            get() = TITLES
    }

    /**
     * The val fields declared above get their only assignment here.
     */
    init {
        this.context = context
        this.fundCodes = mFundCodes
        this.fundNames = fundNames
    }
}
