/*
 * Pages through QuestionCard.Item entries, building one FragQuestionEmptyReco page for each item.
 * Each page gets its item under IT_ENTITY and its index under IT_ID. Every page title is empty.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.component.widgets.bannerview.adapter.FragBannerPagerAdapter
import com.evlavo.fund.simu.entity.QuestionCard
import com.evlavo.lib.compont.GlobalApp

class AdpQuestionEmptyReco(fm: FragmentManager, list: List<QuestionCard.Item>) :
        FragBannerPagerAdapter<QuestionCard.Item>(fm, list) {

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putParcelable("IT_ENTITY", mItemList[position])
        bundle.putInt("IT_ID", position)
        // The bundle becomes the fragment's arguments, so a recreated page is rebuilt from the
        // same item and index.
        return Fragment.instantiate(GlobalApp.getApp(), FragQuestionEmptyReco::class.java.name, bundle)
    }

    override fun getCount(): Int {
        // The page count is the list size, so an empty list gives no pages.
        return mItemList.size
    }

    override fun getPageTitle(position: Int): String {
        return ""
    }
}
