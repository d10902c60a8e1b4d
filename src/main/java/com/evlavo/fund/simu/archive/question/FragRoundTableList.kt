/*
 * Shows the investor round-table list as a paged RecyclerView with pull-to-refresh and load-more.
 * initData binds the adapter to the shared dataList and requests the first page, onRefresh
 * restarts at page 1, and loadMore asks for the next page through requestPage. Responses arrive in
 * onReqNetFinished, which records totalCount from the first page and hands the rows to addItems.
 * addItems replaces the list on page 1, appends otherwise, and switches load-more off once
 * dataList holds totalCount rows.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.fund.base.frag.FragNewHbRecycler
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionYzhListItemBean
import com.evlavo.fund.simu.entity.YzhListBean
import com.evlavo.lib.utils.NumberUtils

/**
 * 投资者圆桌
 *
 */
class FragRoundTableList : FragNewHbRecycler(), IReqNetFinished {

    companion object {
        private const val INITIAL_HANDLE_TYPE = 0
        private const val PAGE_SIZE = "20"
    }

    private var code: String? = null
    private var adapter: AdpRoundTableListItem? = null
    /**
     * The server-reported row count, read only from page 1 responses; addItems compares
     * dataList.size against it to decide whether more pages exist.
     */
    private var totalCount = 0
    private var pageIndex = 1
    /**
     * Owned here and handed by reference to the adapter, so changes appear once
     * notifyDataSetChanged is called.
     */
    private val dataList : MutableList<YzhListBean> = ArrayList()

    override fun loadData() {
        setRefreshLoadEnabled(true, true)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        initEmptyView()
        requestPage(2)
    }

    override fun loadMore() {
        super.loadMore()
        requestPage(4)
    }

    override fun onRefresh() {
        requestPage(2)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_new_content_recycler_new
    }

    private fun initEmptyView() {
        // activity!! throws if the fragment is not attached when initData runs.
        val window = activity!!.window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        showNetError()
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The adapter is created only once and kept across view recreation, while the RecyclerView
        // is re-bound to it each time.
        if (adapter == null) {
            adapter = AdpRoundTableListItem(this, dataList)
        }
        recyclerView.adapter = adapter
    }

    private fun requestPage(handleType: Int) {
        // 2 restarts from the first page, anything else loads the next one
        if (2 == handleType) {
            pageIndex = 1
        } else {
            ++pageIndex
        }
        // Sends the 1-based page index and the fixed page size of 20, both as strings.
        SimuRequests.getYzhList(pageIndex.toString(), PAGE_SIZE, 0, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        // Only results whose option handleType equals 0 are processed; any other result is ignored
        // without touching the refresh layout.
        val handleType = result.mReqOpt.handleType
        if (INITIAL_HANDLE_TYPE == handleType) {
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            dismissException()
            if (result.isSuccess() && result.mData != null) {
                val bean = result.mData as QuestionYzhListItemBean
                if (pageIndex == 1) {
                    totalCount = NumberUtils.round(bean.totalCount, 0)
                }
                addItems(bean.yzhList)
            } else {
                // On failure a load-more page is rolled back, so the next attempt asks for the
                // same page again; page 1 is never decremented.
                if (pageIndex > 1) {
                    --pageIndex
                }

            }
        }
    }

    private fun addItems(list: List<YzhListBean?>?) {
        if (null != list) {
            if (pageIndex == 1) {
                dataList.clear()
            }
            dataList.addAll(list as Collection<YzhListBean>)
        }
        // Example: with totalCount 45 and 20 rows per page, the list holds 20, then 40, then 45
        // rows, and at 45 load-more is disabled; a null or empty page also stops it.
        if (null == list || list.isEmpty() || dataList.size >= totalCount) {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
