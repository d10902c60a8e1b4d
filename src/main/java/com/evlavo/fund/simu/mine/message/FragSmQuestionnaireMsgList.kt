/*
 * Shows the current user's questionnaire messages one page at a time and opens a tapped item's
 * url. initData installs a QuestionnaireMsgAdapter and calls requestList, which sends the page
 * request with this fragment as callback. onReqNetFinished then fills or extends the adapter and
 * turns load-more on or off. loadType and pageIndex are shared by request and callback, so each
 * request must set them before it is sent.
 */
package com.evlavo.fund.simu.mine.message

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionnaireListBody
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * 描述：调查问卷列表
 */
class FragSmQuestionnaireMsgList : FragNewHbList(), IReqNetFinished {
    /**
     * Type of the last request; the callback reads it to append (4) or replace the list.
     */
    private var loadType = 0
    /**
     * One-based page to request next; it resets to 1 for types other than 4 and advances only
     * after a successful response, so a failed page is requested again.
     */
    private var pageIndex = 1
    companion object {
        const val PAGE_SIZE = 30
        const val INIT_TYPE = 1
    }

    private lateinit var mAdapter: QuestionnaireMsgAdapter
    override fun loadData() {
        setRefreshMode(true, true)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        super.initViews(view, bundle)
        listView.divider = null
        listView.dividerHeight = DensityUtils.dip2px(10f)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        mAdapter = QuestionnaireMsgAdapter(activity, null)
        listView.adapter = mAdapter
        requestList(INIT_TYPE)
    }

    override fun onLoadMore() {
        // Type 4 keeps pageIndex, so scrolling to the end fetches the next page and appends it.
        requestList(4)
    }

    override fun onRefresh() {
        setRefreshMode(true, true)
    }

    /**
     * Type 4 asks again for the current pageIndex without clearing rows already shown.
     */
    fun onRetry() {
        requestList(4)
    }

    // 类型为4时请求下一页，其余类型从第一页重新请求
    private fun requestList(type:Int){
        loadType = type
        if (type != 4) {
            pageIndex = 1
        }
        val inf = UserCache.getCurrentUser()
        SimuRequests.getQuestionnaireList(inf.hboneNo,pageIndex.toString(),PAGE_SIZE.toString(),1,this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        // Drops responses that arrive once the fragment has no activity.
        if (activity == null) {
            return
        }
        val type: Int = result?.mReqOpt?.handleType ?: return
        when (type) {
            1 -> {
                showLoadingDialog(null, 0)
                // Ends any refresh or load-more animation whether or not the request succeeded.
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(false)
                refreshLayout.finishLoadMore()
                if (result.isSuccess && result.mData != null) {
                    val res = result.mData as QuestionnaireListBody
                    val dbList = res.resultList
                    // An unparsable totalCount becomes 0, which makes allLoaded true and turns
                    // load-more off.
                    val totalCount =  NumberUtils.parseIntOrDefault(res.totalCount,0)
                    if (loadType == 4) {
                        mAdapter.addItems(dbList, true)
                    } else {
                        mAdapter.setItems(dbList, true)
                    }
                    // With 45 in total, page 1 gives 30 items, and 30 < 45 keeps load-more on;
                    // page 2 appends 15, and 45 >= 45 turns it off.
                    val allLoaded = mAdapter.count >= totalCount
                    updateRefreshLayout(allLoaded)
                    pageIndex++
                }
                // If the first load fails, the adapter stays empty and the empty view shows; after
                // a later failure the existing rows stay.
                if (mAdapter.count == 0) {
                    showEmptyView()
                } else {
                    clearPlaceholder()
                }
            }
        }
    }
    /**
     * Looks the layout up by id on each call; when all items are loaded it marks no more data and
     * disables load-more, otherwise it finishes load-more after 100 ms and keeps it enabled.
     */
    private fun updateRefreshLayout(allLoaded: Boolean) {
        if (allLoaded) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(100)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onItemClick(parent, view, position, id)
        // Opens the item's url through PushHelper and then records an analytics event.
        val it = parent?.getItemAtPosition(position) as QuestionnaireListBody.Item
        PushHelper.show(activity,it.url)
        AnalyticsHelper.trackEventVarargs(activity,"78340")
    }
}
