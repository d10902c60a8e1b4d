/*
 * Builds checkable fund rows and a footnote for the risk and return chart from the restored
 * bundle. restoreState picks the note from IT_STATUS, registers the row layout on itemBinding and
 * replaces items with one PkRiskFundItemVM per parcelled entry. toggleSelected matches rows by
 * fund code instead of whole-item equality.
 */
package com.evlavo.fund.simu.pk

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class PkRiskFundsRvVM(app : Application) : BaseViewModel<BaseModel>(app) {
    val items = ObservableArrayList<Any>()
    val itemBinding = OnItemBindClass<Any>()
    var note : String? = null

    val clickCommand = ConditionalCallback<Void>(ClickAction())

    override fun restoreState(bundle : Bundle?) {
        super.restoreState(bundle)
        val data = bundle?.getParcelableArrayList<SmPkRiskIncomeBody.Item>("IT_ENTITY")
        // A missing IT_STATUS or a null bundle counts as true and gives the comparison chart note;
        // only an explicit false picks the distribution chart note.
        note = if (bundle?.getBoolean("IT_STATUS", true) ?: true) "注：风险收益对比图仅包括同策略下剔除异常值后的所有基金。"
        else "注：风险收益分布图仅包括同策略下剔除异常值后的所有基金。"

        // Registered inside restoreState, so it must run before the list binds any row.
        itemBinding.map(PkRiskFundItemVM::class.java, BindingIds.ITEM_VIEW_MODEL, R.layout.adp_pk_risk_fund_item)
        data?.let {
            items.clear()
            // indexOf gives the first index of an equal entry, so duplicates share a position.
            it.forEach { i ->
                items.add(PkRiskFundItemVM(this, i, it.indexOf(i)))
            }
        }
    }

    // Toggles the item with the same fund code and unchecks every other checked one
    fun toggleSelected(item : SmPkRiskIncomeBody.Item?) {
        items.forEach { vm ->
            (vm as? PkRiskFundItemVM)?.apply {
                // Rows whose entries share a jjdm toggle together.
                if (item?.jjdm == this.item.jjdm) {
                    this.checkedState.set(!(this.checkedState.get() ?: false))
                } else {
                    if (this.checkedState.get() == true) {
                        this.checkedState.set(false)
                    }
                }
            }
        }
    }

    private class ClickAction : Action {
        override fun invoke() {
            EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(null)
        }
    }
}
