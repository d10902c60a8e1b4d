/*
 * One year tab labelled like "2021年"; only the tab at position 0 starts selected.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.view.View
import androidx.databinding.ObservableField
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder

class YearTabVM(
    viewModel: YdyjContainerVM,
    val year: String,
    position: Int
) : TypedViewModelHolder<BaseViewModel<BaseModel>>(viewModel, position = position) {

    val parentVm = viewModel
    var selected = ObservableField(position == 0)
    var label = "${year}年"
    /**
     * Clicks call selectTab directly, so tabIndex, which only tabCommand sets, is not updated.
     */
    val clickListener: View.OnClickListener = View.OnClickListener {
        parentVm.selectTab(position)
    }

}
