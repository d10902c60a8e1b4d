/*
 * Data-binding adapters that connect a SmartRefreshLayout's pull-to-refresh and load-more gestures
 * to ConditionalCallback commands, and that switch each gesture on or off.
 */
package com.evlavo.fund.base.vm.viewadapter.refresh

import androidx.databinding.BindingAdapter
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener

/**
 * 列表刷新与加载更多
 *
 */
object RefreshBindings {

    @BindingAdapter(value = ["onRefreshCommand", "onLoadMoreCommand"], requireAll = false)
    @JvmStatic
    fun bindRefreshCommands(smartRefreshLayout: SmartRefreshLayout, onRefreshCommand: ConditionalCallback<Void?>?, onLoadMoreCommand: ConditionalCallback<Void?>?) {
        // One listener serves both gestures and replaces any listener set before; a null command
        // makes that gesture's event do nothing.
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshEvent?) {
                onRefreshCommand?.run()
            }

            override fun onLoadMore(refreshLayout: RefreshEvent?) {
                onLoadMoreCommand?.run()
            }
        })
    }

    @BindingAdapter(value = ["enableRefresh", "enableLoadmore"], requireAll = false)
    @JvmStatic
    fun bindRefreshEnable(smartRefreshLayout: SmartRefreshLayout, enableRefresh: Boolean?, enableLoadmore: Boolean?) {
        // A null attribute leaves the layout's current setting untouched instead of turning the
        // feature off, so a layout can set just one of the two.
        enableRefresh?.let { smartRefreshLayout.setEnableRefresh(it) }
        enableLoadmore?.let { smartRefreshLayout.setEnableLoadMore(it) }
    }

}
