/*
 * Holds the state of one row in a comparison list owned by PKPerforVM. It exposes checked, more
 * and selected flags and two coloured copies of the row title. Its click listener sends work to
 * the parent: the more row refreshes a list and clears the chart selection. Any other row selects
 * or clears its point on the chart and posts the result on an event bus key.
 */
package com.evlavo.fund.simu.combination.vm

import android.view.View
import androidx.databinding.ObservableField
import com.github.mikephil.charting.data.Entry
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder

class CombineItemVM(viewModel: PKPerforVM, val item: CombineYjdbChartData.Item, val isRed: Boolean) : TypedViewModelHolder<PKPerforVM>(viewModel) {

    /**
     * Copied from item once at construction; the listener reads it but never changes it.
     */
    val checked = ObservableField(item.isChecked)
    val more = ObservableField(item.isMore)
    /**
     * Starts false whatever the item holds; only the more row flips it.
     */
    val selected = ObservableField(false)

    /**
     * A null jjjc gives an empty title; otherwise the colour spans the whole string.
     */
    val titleText: CharSequence = item.jjjc?.let {
        SpanBuilder(it)
                .setColor(0, it.length, viewModel.getApplication<GlobalApp>().resources.getColor(R.color.fd_text_1), false)
                .build()
    } ?: ""

    val highlightText: CharSequence = item.jjjc?.let {
        SpanBuilder(it)
                .setColor(0, it.length, viewModel.getApplication<GlobalApp>().resources.getColor(if (isRed) R.color.cl_sm_eb4547 else R.color.cl_sm_link), false)
                .build()
    } ?: ""

    // The "more" item toggles the extra items; any other item selects or clears its point on the chart.
    val clickListener: View.OnClickListener = View.OnClickListener {
        if (item.isMore) {
            selected.set(!(selected.get() ?: false))
            if (isRed) {
                // isRed picks which parent list to refresh; both get the new selected state.
                viewModel.refreshEntityItems(selected.get() ?: false)
            } else {
                viewModel.refreshBeanItems(selected.get() ?: false)
            }
            viewModel.chartItem.refreshChart(selectedEntry = null)
            EventBus.getInstance().with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK").postValue(null)
        } else {
            // The row colour is stored on the item before it becomes the entry's data.
            item.isRed = isRed
            // x comes from nhbdl and y from nhsyl, each passed through NumberUtils.add2 with 0f.
            val entry = Entry(
                    NumberUtils.add2(item.nhbdl, 0f),
                    NumberUtils.add2(item.nhsyl, 0f),
                    item)
            // If checked is true, the chart selection is cleared and null is posted. Otherwise
            // this entry is selected and the item is posted.
            viewModel.chartItem.refreshChart(selectedEntry = if (checked.get() == true) null else entry)
            EventBus.getInstance().with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK")
                    .postValue(if (checked.get() == true) null else item)
        }
    }

}
