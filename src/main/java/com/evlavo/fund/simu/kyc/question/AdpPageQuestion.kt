/*
 * Supplies the pages of a question pager: each page is a FragSmKycQuestionList whose arguments
 * carry the page position, the show7Page flag and the question body. With show7Page set there is a
 * single page; otherwise there are six, at positions 0 to 5, and page titles are empty.
 */
package com.evlavo.fund.simu.kyc.question

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evlavo.fund.simu.entity.SmKycQuestionBody
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpPageQuestion(
    private val context: Context?,
    private val body: SmKycQuestionBody?,
    private val show7Page: Boolean,
    fm: FragmentManager
) : AbsFragPageAdp(fm) {
    override fun getFragment(position: Int): Fragment {
        val args = Bundle().apply {
            // The keys IT_ID, IT_TYPE and IT_ENTITY must match the ones
            // FragSmKycQuestionList.initData reads back.
            putInt("IT_ID", position)
            putBoolean("IT_TYPE", show7Page)
            putParcelable("IT_ENTITY", body)
        }
        return Fragment.instantiate(context!!, FragSmKycQuestionList::class.java.name, args)
    }

    override fun getCount(): Int {
        return if (show7Page) 1 else 6
    }

    override fun getTitle(position: Int): String {
        return ""
    }

}
