/*
 * Restores and holds the rows of a company basic-info list. restoreState reads a parcelable list
 * of CompanyBasicInfoItemEntity from the saved bundle under "IT_ENTITY" and wraps each entry in a
 * CompanyBasicInfoItem. It appends those to items, which a RecyclerView binding renders through
 * itemBinding and spaces with itemDecoration. Events is built lazily on first access.
 */
package com.evlavo.fund.simu.archive.company

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.DecorationHolder
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CompanyBasicInfoItemEntity
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class CompanyBasicInfoVM(app: Application) : BaseViewModel<BaseModel>(app) {

    class Events {
        var descList = SingleLiveEvent<ArrayList<String>>()
    }

    /**
     * Typed as Any so that OnItemBindClass picks the layout by each row's class, and
     * CompanyBasicInfoItem is the only class mapped here.
     */
    val items = ObservableArrayList<Any>()

    val itemBinding = OnItemBindClass<Any>().apply {
        map(CompanyBasicInfoItem::class.java, BindingIds.item, R.layout.item_company_basic_info)
    }

    val itemDecoration: DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> = RecyclerViewBindings.createDecoration(1f, true)

    /**
     * Events and its SingleLiveEvent are only constructed when events is first read.
     */
    private val eventsLazy = lazy {
        Events()
    }

    val events: Events
        get() = eventsLazy.value

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)

        // A null bundle or a missing key adds nothing, and items is not cleared first, so each
        // call appends to the rows already there.
        savedInstanceState
                ?.getParcelableArrayList<CompanyBasicInfoItemEntity>("IT_ENTITY")
                ?.also {
                    it.forEach { info ->
                        items.add(CompanyBasicInfoItem(this, info))
                    }
                }
    }

}
