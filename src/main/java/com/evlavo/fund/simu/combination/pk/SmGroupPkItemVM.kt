/*
 * Item view model for one combination in the comparison picker. A click toggles checkedField and
 * the shared PkSelection list, and refuses a third selection with a toast. It then broadcasts the
 * change on two event-bus keys.
 */
package com.evlavo.fund.simu.combination.pk

import android.view.View
import androidx.databinding.ObservableField
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.lib.utils.AppLog

/**
 * 添加组合对比列表 - item
 *
 */
class SmGroupPkItemVM(
    viewModel: SmGroupPKListEditVM,
    item: SmGroupListBody.Item,
    checkedField: ObservableField<Boolean>,
    val clickableField: ObservableField<Boolean>
) : TypedViewModelHolder<BaseViewModel<BaseModel>>(viewModel) {

    val item = item

    val checkedField = checkedField

    val fundCountText = ObservableField<String>()

    init {
        // Formats fundCount with 0 decimals, falls back to "--", and appends "只".
        fundCountText.set(FormatUtils.formatText(item.fundCount, 0, "--") + "只")
    }

    val clickListener = View.OnClickListener {
        if (checkedField.get() == true) {
            checkedField.set(false)
            // combId must be non-null here. The !! throws otherwise.
            PkSelection.removeId(item.combId!!)
        } else if (PkSelection.getSelectedCount() >= 2) {
            AppLog.showToast("最多支持2支组合同时比较哦")
            return@OnClickListener
        } else {
            checkedField.set(true)
            PkSelection.addId(item.combId!!)
        }
        // Posts an array of [combId, new checked state] for listeners that track the selection.
        EventBus.getInstance().with("BUS_KEY_SM_GROUP_PK_SELECTED").postValue(
            arrayOf(
                item.combId,
                checkedField.get()
            )
        )
        EventBus.getInstance().with("BUS_KEY_SM_GROUP_PK_SELECTED_NOTIFY_UI").postValue(true)
    }
}
