/*
 * Supplies a pager with exactly one page, a FragFundArticleContentList built from the bundle given
 * to the constructor, and blank titles from both title callbacks.
 */
package com.evlavo.fund.hold

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpFundArticleColumnTab(val context: Context?, fm: FragmentManager, val bundle: Bundle?) :
    AbsFragPageAdp(fm) {

    override fun getItem(position: Int): Fragment {
        // Each call creates a new fragment, and the `context!!` throws when the adapter was built
        // with a null context.
        return Fragment.instantiate(context!!, FragFundArticleContentList::class.java.name, bundle)
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    override fun getTitle(position: Int): String? {
        return ""
    }

}
