/*
 * Binding fragment that inflates frag_sm_ydyj_contanier and binds YdyjContainerVM under
 * BindingIds.viewModel; FragSmYdhbData places it in lay_month_data in month mode.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.os.Bundle
import android.view.View
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragSmYdyjContanierBinding

class FragSmYdyjContainer : AbsBindingFrag<FragSmYdyjContanierBinding, YdyjContainerVM>() {
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_ydyj_contanier
    }

    override fun bindEvents() {
    }

    override fun getBindingVariable(): Int {
        return BindingIds.viewModel
    }

    /**
     * Nothing here assigns it, so onInitView skips the call while it is null.
     */
    var viewPager: CustomViewPager? = null
    override fun onInitView(rootView: View, savedInstanceState: Bundle?) {
        viewPager?.setObjectForPosition(rootView, 1)
    }

}
