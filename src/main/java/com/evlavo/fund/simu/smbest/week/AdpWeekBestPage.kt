/*
 * Builds one pager page per category item: each page is a FragSmWeekBestList fragment that gets
 * its item as a parcelable argument under "IT_ENTITY", and each tab label is taken from the item's
 * fundtypeName.
 */
package com.evlavo.fund.simu.smbest.week

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.simu.entity.SmWeekBestBody
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp

class AdpWeekBestPage(fragManger: FragmentManager, tabList: List<SmWeekBestBody.SmWeekBestItem>) : AbsFragPageAdp(fragManger) {
    val tabItems = tabList
    override fun getPageTitle(position: Int): CharSequence {

        // Returns an empty title on purpose, since getTabTitle below supplies the label for each
        // tab.
        return ""
    }

    override fun getCount(): Int {
        return tabItems.size
    }

    override fun getItem(i: Int): Fragment {
        var bundle: Bundle = Bundle()
        bundle.putParcelable("IT_ENTITY", tabItems.get(i))
        return Fragment.instantiate(
            GlobalApp.getApp(),
            FragSmWeekBestList::class.java.name,
            bundle
        )

    }

    override fun getTabTitle(i: Int): String {

        // A null fundtypeName falls back to the position, so an unnamed item at position 2 is
        // labelled "2".
        return tabItems.get(i).fundtypeName ?: i.toString()
    }
}
