/*
 * Builds the tabs of a manager's basic-info pager from the details: the resume tab is always
 * present, and the viewpoint and review tabs appear only when their data is non-empty. Each tab is
 * keyed 0, 1 or 2 in a SparseArray. createFragment maps that key to a fragment class and an
 * argument bundle, and the fragment is created through Fragment.instantiate.
 */
package com.evlavo.fund.simu.archive.manager

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.entity.SmManagerDetailsBody
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp

class AdpSmMgrBasicInfoPager(val fragmentManager: FragmentManager, val details: SmManagerDetailsBody?) :
    AbsFragPageAdp(fragmentManager) {
    /**
     * SparseArray keeps keys sorted, so a pager position is an index and its key gives the page
     * kind. For example, with no rwzlList but a non-empty hmdp the keys are {0, 2}, and position 1
     * resolves to key 2.
     */
    var titles = SparseArray<String>()

    init {
        titles.put(0, "个人简历")
        if (!FormatUtils.isEmpty(details?.rwzlList)) {
            titles.put(1, "观点轨迹")
        }
        if (!TextUtils.isEmpty(details?.hmdp)) {
            titles.put(2, "鑫和点评")
        }
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val className: String
        // Dispatches on the key at this position rather than on the position itself, because
        // missing tabs shift positions.
        if (titles.keyAt(position) == 0) {
            className = FragBasicInfoSubPage1::class.java.name

            bundle.putParcelable("IT_ENTITY", details)
        } else if (titles.keyAt(position) == 1) {
            className = FragBasicInfoSubPage2::class.java.name

            bundle.putString("IT_VALUE_1", details?.personId)
            bundle.putParcelableArrayList(
                "IT_ENTITY",
                details?.rwzlList?.let { ArrayList(it) })
        } else {
            className = FragBasicInfoSubPage3::class.java.name

            bundle.putString("IT_ENTITY", details?.hmdp)
        }
        bundle.putInt("IT_ID", position)
        return Fragment.instantiate(GlobalApp.getApp(), className, bundle)
    }

    override fun getCount(): Int {
        return titles.size()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles.valueAt(position)
    }

    /**
     * Tags pages by position alone, so pagers that differ only in which tabs are present share
     * tags.
     */
    override fun getFragmentTag(position: Int): String {
        return position.toString()
    }
}
