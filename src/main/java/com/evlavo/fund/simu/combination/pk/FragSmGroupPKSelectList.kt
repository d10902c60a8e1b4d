/*
 * Data-binding fragment that shows a group list held in SmGroupPKListEditVM. It refreshes item
 * states when a selection bus event arrives, and it reloads the list on a result for request code
 * 1.
 */
package com.evlavo.fund.simu.combination.pk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragSmGroupPkSelectListLayoutBinding
import android.content.Intent

class FragSmGroupPKSelectList : AbsBindingFrag<FragSmGroupPkSelectListLayoutBinding, SmGroupPKListEditVM>() {

    override fun getLayoutId(): Int = R.layout.frag_sm_group_pk_select_list_layout

    override fun getBindingVariable(): Int = BindingIds.vm

    override fun bindEvents() {
        // The Boolean payload is ignored, and each event only makes the view model recompute item
        // states.
        EventBus.getInstance().with("BUS_KEY_SM_GROUP_PK_SELECTED_NOTIFY_UI", Boolean::class.java).observeEvent(this,
                Observer { s -> viewModel.updateItemStates() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 reloads, and resultCode is not checked, so a cancelled result
        // reloads too.
        if (requestCode == 1) {
            viewModel.loadGroupList()
        }
    }

    override fun onInitView(view: View, bundle: Bundle?) {
    }

    fun isLazyLoad(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
