/*
 * Builds pager pages that each hold a FragSmGroupPKSelectList made by class name. Each page gets
 * its index and the shared body in a Bundle, and is tagged and titled by its position.
 */
package com.evlavo.fund.simu.combination.pk

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp

class AdpSmGroupPkEdit(fragMgr: FragmentManager,private val pageCount: Int,val body:SmGroupListBody?,private val myGroupCount:Int,private val targetGroupCount:Int):
    AbsFragPageAdp(fragMgr){
    override fun createFragment(i: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("IT_ID",i)
        var name: String
        if (i==0){
            name = FragSmGroupPKSelectList::class.java.name
        }else{
            name = FragSmGroupPKSelectList::class.java.name
        }
        bundle.putInt("IT_ID",i)
        bundle.putParcelable("IT_ENTITY",body)
        // Fragment.instantiate creates the fragment reflectively from its class name, so that
        // class needs a public no-argument constructor.
        return Fragment.instantiate(GlobalApp.getApp(),name,bundle)
    }

    override fun getFragmentTag(i: Int): String {
        // Page 0 gets tag "0", page 1 gets "1".
        return i.toString()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 shows myGroupCount in its title, and any other position shows
        // targetGroupCount.
        return if(position==0){
            "我的组合($myGroupCount)"
        }else{
            "投顾共享($targetGroupCount)"
        }
    }

    override fun getCount(): Int {
        return pageCount
    }

}
