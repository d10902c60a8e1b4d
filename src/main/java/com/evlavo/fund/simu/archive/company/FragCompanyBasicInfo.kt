/*
 * Binds the company profile view model to the layout and shows a tip whenever the view model's
 * descList event emits a non-null list. findChildView caches views by id, and onDestroyView clears
 * that cache.
 */
package com.evlavo.fund.simu.archive.company

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.simu.BR
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.showTip
import com.evlavo.fund.simu.databinding.FragCompanyBasicInfoBinding

import java.util.ArrayList
import java.util.HashMap

/**
 * 内容：公司档案
 */
class FragCompanyBasicInfo : AbsBindingFrag<FragCompanyBasicInfoBinding, CompanyBasicInfoVM>() {

    override fun getLayoutId(): Int = R.layout.frag_company_basic_info

    override fun getBindingVariable(): Int = BR.viewModel

    override fun bindEvents() {
        mViewModel.events.descList.observe(this, Observer<Any?> {onManagersChanged(it as ArrayList<String>?)})
    }
    /**
     * A null list is ignored. Otherwise the list must hold at least two strings, and its first and
     * second entries go to showTip in that order.
     */
    private fun onManagersChanged(data :ArrayList<String>?){
        if(data!=null){
            showTip(activity,data[0],data[1])
        }
    }


    private var mViewCache: HashMap<Int, View?>? =null

    /**
     * Same cache as the other fragment: a null root returns null uncached, and null entries are
     * looked up again.
     */
    fun findChildView(resId: Int): View? {

        var mViewCache = mViewCache ?: HashMap<Int, View?>().apply { mViewCache = this }
        return mViewCache[resId] ?: (getView() ?: return null).findViewById<View?>(resId).apply { mViewCache[resId] = this }
    }

    override fun onInitView(view: View, savedInstanceState: Bundle?) {

    }

    fun clearViewCache() {
        mViewCache?.clear()

    }
    override fun onDestroyView() {
        // The cache is cleared on view destruction so stale views are not reused.
        super.onDestroyView()
        clearViewCache()
    }
}
