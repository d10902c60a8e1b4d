/*
 * Display state for one risk-income row, built once from a SmPkRiskIncomeBody.Item. Its two styled
 * versions of the item tag are fixed at construction. The checked flag is exposed as an observable
 * for binding. Taps are posted on the shared "BUS_KEY_SM_PK_RISK_CLICK" bus key, so this holder
 * never changes its own checked state.
 */
package com.evlavo.fund.simu.pk

import android.view.View
import androidx.databinding.ObservableField

import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.SpanBuilder

class PkRiskItemViewModel(viewModel: BaseViewModel<BaseModel>, val item: SmPkRiskIncomeBody.Item, position: Int) : TypedViewModelHolder<BaseViewModel<BaseModel>>(viewModel, position = position) {
    /**
     * Starts from item.isChecked and is read on every tap. Whatever observes the bus has to update
     * it for the next tap to post the other value.
     */
    val checkedState = ObservableField<Boolean>(item.isChecked)
    val mainTagText: CharSequence
    val boldTagText: CharSequence
    val clickListener: View.OnClickListener

    init {
        // Colours all but the last five characters and bolds the whole tag; a tag shorter than
        // five characters gets an empty colour range.
        mainTagText = if (item.tag != null) SpanBuilder(item.tag).setColor(0, maxOf(0, item.tag!!.length - 5), viewModel.getApplication<GlobalApp>().resources.getColor(R.color.cl_sm_eb4547), false).setBold(0, item.tag!!.length, true).build() ?: "" else ""
        // Unlike mainTagText, the whole tag is coloured and every character gets text size 15. A
        // null tag yields an empty string.
        boldTagText = if (item.tag != null) SpanBuilder(item.tag).setColor(0, item.tag!!.length, viewModel.getApplication<GlobalApp>().resources.getColor(R.color.cl_sm_eb4547), false).setTextSize(0, item.tag!!.length, 15, true).build() ?: "" else ""
        clickListener = View.OnClickListener {
            // A checked row posts null and an unchecked row posts its item, so one bus key carries
            // both select and clear requests.
            EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(if (checkedState.get() == true) null else item)
        }
    }
}
