/*
 * Holds one year's rows as MonthItemVM entries bound to ydyj_table_item, with an expanded flag
 * that starts false.
 */
package com.evlavo.fund.simu.archive.sdjd

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmYdhbBody.Item
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class YearPageVM(
    val viewModel: YdyjContainerVM,
    val items: List<Item>,
    val year: String
) {
    var itemList = ObservableArrayList<MonthItemVM>()
    var itemBinding = OnItemBindClass<MonthItemVM>()
    val expanded = ObservableField(false)

    init {
        // The index passed on lets row 0, the header added by YdyjContainerVM, go unlabelled.
        items.forEach { itemList.add(MonthItemVM(viewModel, it, items.indexOf(it))) }
        itemBinding.map(MonthItemVM::class.java, BindingIds.monthItemVm, R.layout.ydyj_table_item)
    }

}
