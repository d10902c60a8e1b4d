/*
 * Fragment bound to a PkRiskFundsRvVM that mirrors the risk-click bus into its selection. A posted
 * income-body item is toggled as the selected entry, and any other value clears the selection.
 */
package com.evlavo.fund.simu.pk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragPkRiskFundsBinding
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody

class FragPkRiskFunds : AbsBindingFrag<FragPkRiskFundsBinding, PkRiskFundsRvVM>() {

    override fun getLayoutId(): Int = R.layout.frag_pk_risk_funds

    override fun getBindingVariable(): Int = BindingIds.viewModel

    override fun bindEvents() {
        EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK")
                .observeEvent(this, Observer {
                    when(it) {
                        is SmPkRiskIncomeBody.Item -> {
                            viewModel.toggleSelected(it)
                        }
                        else -> {
                            // PkRiskSearch.Item values posted by the search list land here too, so
                            // a search pick clears this fragment's selection.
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
