/*
 * Shows the signed-in user's subscriptions as a list that has pull-down refresh and no pull-up
 * loading. initData attaches SubscribeAdapter to subscribeItems and sends the first request, and
 * each refresh sends it again. onReqNetFinished receives the response and flattens the grouped
 * result into one list of columns for the adapter. refreshEmptyState then shows either the empty
 * message or the list with a single footer.
 */
package com.evlavo.fund.simu.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.MySubscribeList
import com.evlavo.fund.simu.entity.SubscribeItem
import com.evlavo.fund.user.UserCache

class FragMySubscribe : FragNewHbList(), IReqNetFinished {

    companion object {
        /**
         * Tag carried on the list request; onReqNetFinished matches it to route the response here.
         */
        private const val HANDLE_TYPE_LIST = 1
    }

    private lateinit var subscribeAdapter: SubscribeAdapter
    private val subscribeItems = ArrayList<SubscribeItem>()

    override fun initData(arg: Bundle) {
        super.initData(arg)
        listView.setDivider(null)
        subscribeAdapter = SubscribeAdapter(activity, subscribeItems)
        listView.adapter = subscribeAdapter
        showLoading()
        requestSubscribeList()
    }

    override fun loadData() {
        // 只开启下拉刷新
        setRefreshMode(true, false)
    }

    override fun onRefresh() {
        super.onRefresh()
        requestSubscribeList()
    }

    private fun requestSubscribeList() {
        val user = UserCache.getCurrentUser()
        val hboneNo = user.hboneNo
        val cellphone = UserCache.getUserInf()?.mobile
        SimuRequests.getSubscribeList(hboneNo, cellphone, HANDLE_TYPE_LIST, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        when (result?.mReqOpt?.handleType) {
            HANDLE_TYPE_LIST -> {
                hideLoading()
                refreshLayout.finishRefresh()
                // On failure or null data the previous items stay as they are. The loading and
                // refresh indicators are cleared in both cases.
                if (result!!.isSuccess && null != result.mData) {
                    val data = result.mData as MySubscribeList
                    subscribeItems.clear()
                    data.dataList?.forEach {
                        it.columnList?.forEach { column ->
                            column.typeId = it.typeId
                            column.typeName = it.typeName
                            subscribeItems.add(column)
                        }
                    }
                    subscribeAdapter.setItems(subscribeItems, true)
                }
                // Runs after both success and failure, so an empty or failed first load ends on
                // the 暂无订阅 message.
                refreshEmptyState()
            }
        }
    }

    private fun refreshEmptyState() {
        if (subscribeAdapter.count == 0) {
            this.showMessageView("暂无订阅", resources.getDrawable(R.drawable.materials_empty))
        } else {
            this.hideExceptionLayout()
            // Checking the footer count stops repeated refreshes from adding more than one footer.
            if (listView.footerViewsCount == 0) {
                val footer = LayoutInflater.from(activity).inflate(R.layout.item_my_subscribe_footer, null)
                listView.addFooterView(footer)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
