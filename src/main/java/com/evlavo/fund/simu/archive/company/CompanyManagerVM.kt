/*
 * Holds the binding state for a company's manager list: loadManagers fills items with one
 * CompanyManagerItemVM per manager, each sharing the parent CompanyDetailVM, and sets the count
 * text and flags that the layout reads. Either item binding can show the same row view model
 * class; they differ only in layout and binding variable id.
 */
package com.evlavo.fund.simu.archive.company

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.vm.callback.DecorationHolder
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CompanyDetail
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class CompanyManagerVM constructor(val viewModel: CompanyDetailVM) {

    /**
     * Stays false until loadManagers first runs, and nothing here resets it.
     */
    val loaded = ObservableField<Boolean>(false)

    val showMore = ObservableField<Boolean>(true)

    val countText = ObservableField<String>()

    val items = ObservableArrayList<Any>()

    val spacingDecoration: DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> =
        RecyclerViewBindings.decorationHolder(10f, true)

    val noSpacingDecoration: DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> =
        RecyclerViewBindings.decorationHolder(0f, true)

    // each row binding takes its view model under its own id (ItemCompanyManager(Vertical)BindingImpl.setVariable)
    val horizontalItemBinding = OnItemBindClass<Any>()
        .map(CompanyManagerItemVM::class.java, BindingIds.companyManagerItemVM, R.layout.item_company_manager)

    val verticalItemBinding = OnItemBindClass<Any>()
        .map(
            CompanyManagerItemVM::class.java,
            BindingIds.viewModel,
            R.layout.item_company_manager_vertical
        )

    fun loadManagers(managerList: ArrayList<CompanyDetail.Manager>) {
        loaded.set(true)
        countText.set("(${managerList.size}位)")
        // Example: 4 managers give "(4位)" and showMore true, while 3 or fewer set it false.
        showMore.set(managerList.size > 3)
        // Cleared first, so a repeated call replaces the rows instead of appending to them.
        items.clear()
        for (manager in managerList) {
            items.add(CompanyManagerItemVM(viewModel, manager))
        }
    }
}
