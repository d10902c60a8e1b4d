/*
 * Wraps one fund entry of chart data for data binding, exposing its checked state, two colored
 * renderings of its name and a click handler. A click publishes on the "BUS_KEY_SM_CM_RISK_CLICK"
 * event bus channel, and a subscriber elsewhere decides what selection follows.
 */
package com.evlavo.fund.simu.archive.company

import android.view.View
import androidx.databinding.ObservableField
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.FxsyChartData
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.SpannableBuilder

class FundCheckItemViewModel(
    viewModel: BaseViewModel<SimuRequests>, val item: FxsyChartData.Item) :
    TypedViewModelHolder<BaseViewModel<SimuRequests>>(viewModel) {


    /**
     * Seeded from item.isChecked and read by the click listener on each click, so updating it
     * changes what the next click posts.
     */
    val checkedState = ObservableField(item.isChecked)

    /**
     * A null fund name yields an empty string; otherwise the whole name is colored, from index 0
     * to its length.
     */
    val normalName: CharSequence =
        item.fundName?.let {
            SpannableBuilder(it).setColor(
                0, it.length, viewModel.getApplication<GlobalApp>().resources.getColor(R.color.fd_text_1),
                false
            ).build()
        }?: ""

    /**
     * Same construction as normalName, differing only in the color resource.
     */
    val highlightedName: CharSequence =
        item.fundName?.let {
            SpannableBuilder(it).setColor(
                0, it.length, viewModel.getApplication<GlobalApp>().resources.getColor(R.color.cl_sm_eb4547),
                false
            ).build()
        }?: ""

    // Posts null when the item is already checked, otherwise the item itself.
    val clickListener = View.OnClickListener { v ->
        EventBus.getInstance().with("BUS_KEY_SM_CM_RISK_CLICK").postValue(if (checkedState.get() == true) {
            null
        } else {
            item
        })
    }

}
