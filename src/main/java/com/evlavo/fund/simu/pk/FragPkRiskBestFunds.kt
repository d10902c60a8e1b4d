/*
 * Fragment bound to a PkRiskBestFundsRvVM that reacts to values posted on the shared risk-click
 * bus key. An income-body item is toggled as the selection and the tip is cleared. A search item
 * clears the selection and shows its jjjc as the tip. Any other value clears both.
 */
package com.evlavo.fund.simu.pk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragPkRiskBestFundsBinding
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody

class FragPkRiskBestFunds : AbsBindingFrag<FragPkRiskBestFundsBinding, PkRiskBestFundsRvVM>() {

    override fun getLayoutId(): Int = R.layout.frag_pk_risk_best_funds

    override fun getBindingVariable(): Int = BindingIds.viewModel

    override fun bindEvents() {
        // FragPkRiskFundSearchList posts the tapped PkRiskSearch.Item on this same key before
        // finishing its activity, which is how a search pick reaches the tip branch.
        EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK")
                .observeEvent(this, Observer {
                    when (it) {
                        is SmPkRiskIncomeBody.Item -> {
                            viewModel.toggleSelected(it)
                            viewModel.tip.set("")
                        }
                        is PkRiskSearch.Item -> {
                            viewModel.tip.set(it.jjjc)
                            viewModel.toggleSelected(null)
                        }
                        else -> {
                            viewModel.tip.set("")
                            viewModel.toggleSelected(null)
                        }
                    }
                })
    }

    override fun onInitView(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
