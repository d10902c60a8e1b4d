/*
 * Shows a full-screen page with the action bar hidden and reports the income chart's selected
 * legend to the launching activity as the int extra IT_TYPE. startDetailWithType builds that
 * result on every visibility change and again when the chart view's close event fires, after which
 * the activity finishes.
 */
package com.evlavo.fund.simu.archive.manager

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragSmMgrAndComDbjjLandLayoutBinding

class FragSmMgrAndComDbjjLand :AbsBindingFrag<FragSmMgrAndComDbjjLandLayoutBinding, SmMgrAndComDbjjLandVM>() {
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_mgr_and_com_dbjj_land_layout
    }

    override fun getBindingVariable(): Int {
        return BindingIds.vm
    }

    override fun onInitView(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onVisibilityChanged(activity: Activity?, isVisibleToUser: Boolean) {
        // The result is set before super on every change, shown or hidden, so the host always
        // holds the latest legend choice.
        startDetailWithType()
        super.onVisibilityChanged(activity, isVisibleToUser)
    }

    override fun bindEvents() {
        // If ydIncomeView is null when events are bound, no close observer is registered.
        viewModel.ydIncomeView?.closeEvent?.observe(this, Observer {
            startDetailWithType()
            activity?.finish()
        })
    }

    private fun startDetailWithType(){
        // The first selected legend wins, checked in order 1, 2, 3. For example, legends 2 and 3
        // both selected gives 2, and no selection or a null view gives 0.
        val chartType = when {
            viewModel.ydIncomeView?.legend1Selected?.get() == true -> {
                1
            }
            viewModel.ydIncomeView?.legend2Selected?.get() == true -> {
                2
            }
            viewModel.ydIncomeView?.legend3Selected?.get() == true -> {
                3
            }
            else -> {
                0
            }
        }
        val bundle = Bundle().apply {
            putInt("IT_TYPE", chartType)
        }
        BundleBuilder.deliverResult(activity, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
