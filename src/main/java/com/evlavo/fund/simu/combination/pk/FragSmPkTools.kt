/*
 * Data-binding fragment for the PK tools page that binds SmPkHomeVM and adds no view setup or
 * event handling of its own.
 */
package com.evlavo.fund.simu.combination.pk

import android.os.Bundle
import android.view.View
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragSmPkToolsLayoutBinding

/** @des PK小工具 */
class FragSmPkTools : AbsBindingFrag<FragSmPkToolsLayoutBinding, SmPkHomeVM>() {

    override fun getLayoutId(): Int = R.layout.frag_sm_pk_tools_layout

    /**
     * This binds to BindingIds.viewModel, not to vm as the other PK fragments do.
     */
    override fun getBindingVariable(): Int = BindingIds.viewModel

    override fun onInitView(view: View, bundle: Bundle?) {

    }

    override fun bindEvents() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
