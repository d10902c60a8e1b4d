/*
 * Turns a parcelled list of fund entries from the restored bundle into checkable row view models
 * that share one item layout, and keeps their check marks in step. restoreState fills items, which
 * the list binds through itemBinding. toggleSelected flips the row whose item equals the given one
 * and unchecks the rest. clickCommand and clickListener both post null on the shared click bus
 * key, and the listener also opens the fund search list with itId.
 */
package com.evlavo.fund.simu.pk

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class PkRiskBestFundsRvVM(app : Application) : BaseViewModel<BaseModel>(app) {
    /**
     * Read from IT_ID in restoreState and passed on unchanged to the search screen; it stays null
     * until a bundle supplies it.
     */
    var itId : String? = null

    val items = ObservableArrayList<Any>()
    val tip = ObservableField<String>("")

    var itemBinding : OnItemBindClass<Any>

    init {
        // Built once at construction, so the row class to layout mapping exists before any
        // restored rows are bound.
        val itemBinding = OnItemBindClass<Any>()
        itemBinding.map(PkRiskItemViewModel::class.java, BindingIds.ITEM_VIEW_MODEL, R.layout.adp_pk_risk_best_fund_item)
        this.itemBinding = itemBinding
    }

    val clickCommand = ConditionalCallback<Void>(ClickAction())
    val clickListener = View.OnClickListener {
        EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(null)
        // The search list fragment receives itId under IT_ID, which is null if no bundle supplied
        // it.
        startFragmentInActivity("/base/AtyLand", "/sm/FragPkRiskFundSearchList", BundleBuilder.create("", "IT_ID", itId), 0, 0)
    }

    override fun restoreState(bundle : Bundle?) {
        super.restoreState(bundle)
        itId = bundle?.getString("IT_ID")
        val array = bundle?.getParcelableArrayList<SmPkRiskIncomeBody.Item>("IT_ENTITY")
        // A missing bundle or IT_ENTITY list leaves the current rows untouched; otherwise they are
        // replaced.
        array?.let {
            items.clear()
            // The position is indexOf, the first index of an equal entry, so for entries a, b, a
            // the rows get 0, 1, 0.
            it.forEach { i ->
                items.add(PkRiskItemViewModel(this, i, it.indexOf(i)))
            }
        }
    }

    // Toggles the matching item and unchecks every other checked one
    fun toggleSelected(item : SmPkRiskIncomeBody.Item?) {
        items.forEach { vm ->
            (vm as? PkRiskItemViewModel)?.apply {
                if (item == this.item) {
                    // A null check state counts as unchecked, so the first toggle sets it to true.
                    this.checkedState.set(!(this.checkedState.get() ?: false))
                } else {
                    // Non-matching rows end up unchecked, so afterwards only matching rows can be
                    // checked; a null item matches only rows whose item is null.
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
