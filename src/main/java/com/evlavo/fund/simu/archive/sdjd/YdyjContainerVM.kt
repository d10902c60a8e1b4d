/*
 * Turns a parcelled monthly-return body into year tabs and one page per year, and keeps the
 * selected tab and the shown page in step. restoreState must run first: it reads the body and
 * calls buildPages, which groups rows by year in first-seen order, so tabs and pages share
 * indices. Selection comes through tabCommand or a tab's click listener, and both end in
 * selectTab.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.base.vm.callback.DecorationHolder
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmYdhbBody
import com.evlavo.fund.simu.entity.SmYdhbBody.Item
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.ArrayList
import java.util.LinkedHashMap

class YdyjContainerVM(app: Application) : BaseViewModel<BaseModel>(app) {
    /**
     * Null until restoreState; buildPages does nothing while it or its dataArray is null.
     */
    private var body: SmYdhbBody? = null
    val itemDecoration: DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> =
        RecyclerViewBindings.createDecoration(10f, false)

    val yearTabs = ObservableArrayList<YearTabVM>()
    val yearTabBinding = ItemBinding.of<YearTabVM>(BindingIds.item, R.layout.tab_red_item)

    val pages = ObservableArrayList<YearPageVM>()
    val pageBinding: ItemBinding<YearPageVM> = ItemBinding.of(BindingIds.item, R.layout.ydyj_page_item)

    /**
     * tabIndex changes only through tabCommand; pageIndex is set by every selectTab call.
     */
    val tabIndex = ObservableField(0)
    var pageIndex = ObservableField(0)
    val tabCommand = ConditionalCallback<Int>(Consumer2 {
        tabIndex.set(it)
        selectTab(it)
    })

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        this.body = bundle?.getParcelable("IT_ENTITY")
        buildPages()
    }

    private fun buildPages() {
        if (body?.dataArray == null) return
        // LinkedHashMap keeps years in first-seen order, e.g. rows 202103, 202012, 202105 give
        // years 2021 then 2020.
        val data = LinkedHashMap<String, MutableList<Item>>()
        val yearList: ArrayList<String> = arrayListOf()
        body?.dataArray?.forEach {
            // Rows with an empty date are dropped.
            if (!StringUtils.isEmpty(it.ydhbDate)) {
                val year = DateUtils.timeFormat(it.ydhbDate, "yyyyMM", "yyyy")
                val subList = data[year]
                if (subList == null) {
                    val list = arrayListOf<Item>()
                    list.add(it)
                    yearList.add(year)
                    data[year] = list
                } else {
                    subList.add(it)
                }
            }
        }
        yearTabs.clear()
        // Years are unique, so indexOf equals the loop position. The tab count then feeds the
        // posted value, e.g. 3 tabs post 3*75+5 = 230.
        yearList.forEach { yearTabs.add(YearTabVM(this, it, yearList.indexOf(it))) }

        // Broadcast a size computed from the number of year tabs
        EventBus.get().with("BUS_KEY_SM_YDYJ_TAB").postValue(yearTabs.size * 75 + 5)

        pages.clear()
        data.forEach { (year, list) ->
            val page: MutableList<SmYdhbBody.Item> = mutableListOf()
            if (!FormatUtils.isEmpty(list)) {
                // Each page opens with a header row labelled 本基金 that holds bjjz; MonthItemVM
                // leaves it unlabelled as row 0.
                page.add(Item("", "本基金", TextHelper.defaultText(body?.bjjz, 1)))
                // Months are emitted from January to December, taking only the first row found for
                // each. Months without a row are skipped, and an unparsable month (-1) never
                // matches.
                for (month in 1..12) {
                    for (monthData in list) {
                        val currentMonth = NumberUtils.parseIntOrDefault(DateUtils.timeFormat(monthData.ydhbDate, "yyyyMM", "M"), -1)
                        if (currentMonth == month) {
                            page.add(monthData)
                            break
                        }
                    }
                }
                pages.add(YearPageVM(this, page, year))
            }
        }
    }

    /**
     * Sets pageIndex to the same index and marks only that tab selected. Other tabs are cleared,
     * with false written only where the flag is not already false.
     */
    fun selectTab(index: Int) {
        pageIndex.set(index)
        yearTabs.forEach {
            if (yearTabs.indexOf(it) == index) {
                it.selected.set(true)
            } else if (it.selected.get() != false) {
                it.selected.set(false)
            }
        }
    }
}
