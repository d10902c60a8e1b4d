/*
 * Hosts the group PK home tabs through SmGroupPkHomeVM. The view model gets the child fragment
 * manager in onPrepare, bus selection events are forwarded to it, and its notifyEvent relabels the
 * first tab. The shared PkSelection is cleared on destroy.
 */
package com.evlavo.fund.simu.combination.pk

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragSmGroupPkHomeLayoutBinding

class FragSmGroupPkHome : AbsBindingFrag<FragSmGroupPkHomeLayoutBinding, SmGroupPkHomeVM>() {

    override fun getLayoutId(): Int = R.layout.frag_sm_group_pk_home_layout

    override fun getBindingVariable(): Int = BindingIds.vm

    override fun onPrepare(bundle: Bundle?) {
        super.onPrepare(bundle)
        viewModel.attachFragmentManager(childFragmentManager)
    }

    override fun bindEvents() {
        EventBus.getInstance().with("BUS_KEY_SM_GROUP_PK_SELECTED", Any::class.java).observeEvent(this, Observer { requestAsMsg ->
            val arr = requestAsMsg as Array<*>
            if (arr.size == 2) {
                viewModel.updateSelection(arr[0] as String?, arr[1] as Boolean?)
            }
        })
        viewModel.notifyEvent.observe(this,
                Observer { status ->
                    if (status as Boolean) {
                        binding.tabLayout.getTabAt(0)?.setText("我的组合(1)")
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            viewModel.loadGroupList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing in onDestroy rather than onDestroyView keeps the selection across view
        // recreation.
        PkSelection.clearSelection()
    }

    override fun onInitView(view: View, bundle: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
