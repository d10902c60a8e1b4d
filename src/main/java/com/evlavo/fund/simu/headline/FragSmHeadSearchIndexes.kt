/*
 * Shows quick search results for the news home search box. Each keyword posted on the event bus
 * under BUS_KEY_SIMU_HEAD_SEARCH either clears the list or sends one search request. A reply is
 * used only if the keyword has not changed since the request went out. It then merges three
 * content lists, in order, into searchResults, which the adapter shows with the keyword passed in
 * through setKeywords. Tapping a row hands that item to the SearchItemListener given to
 * setSearchHelper.
 */
package com.evlavo.fund.simu.headline

import android.os.Bundle
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SearchResultItem
import com.evlavo.fund.simu.entity.SmSearchResultData
import com.evlavo.fund.simu.headline.adp.SearchResultAdapter
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.StringUtils

/**
 * 资讯首页搜索过程单子列表
 */
class FragSmHeadSearchIndexes : FragNewHbList(), IReqNetFinished {

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    private var searchResults: MutableList<SearchResultItem> = ArrayList()
    private lateinit var adapter: SearchResultAdapter
    private var keyword = ""
    private var searchHelper: SearchItemListener? = null

    override fun loadData() {
        // Both refresh modes are passed false, so loading here is driven only by keyword events,
        // not by scrolling or pulling the list.
        setRefreshMode(false, false)
    }

    override fun initData(bundle: Bundle?) {
        listView.setDivider(null)
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                try {
                    searchHelper?.onItemSelected(searchResults[position])
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        // The adapter is built over the same searchResults list that the keyword observer and the
        // reply handler clear and refill.
        adapter = SearchResultAdapter(activity, searchResults, true)
        listView.adapter = adapter
        observeKeyword()
    }

    /**
     * 监听搜索词关键字
     */
    private fun observeKeyword() {
        EventBus.get()
            .with("BUS_KEY_SIMU_HEAD_SEARCH", String::class.java)
            .observe(this, Observer {
                // The event value is forced non-null, so a null posted on this key would throw
                // here.
                keyword = it!!
                if (StringUtils.isEmpty(keyword)) {
                    searchResults.clear()
                    // The adapter is refreshed here so rows already drawn are removed.
                    adapter.setItems(searchResults, true)
                    clearPlaceholder()
                } else {
                    requestSearch(FIRST_PAGE)
                }
            })
    }

    /**
     * 搜索
     */
    private fun requestSearch(page: Int) {
        if (page == FIRST_PAGE) {
            // The keyword is captured when the request is sent. If another keyword is posted
            // before the reply comes back, the reply is discarded by the check below: a reply for
            // "ab" arriving after "abc" was posted is ignored.
            val requestedKeyword = keyword
            SimuRequests.searchDataSimple(
                if (UserCache.getCurrentUser() == null) "" else UserCache.getCurrentUser().hboneNo,
                keyword,
                null,
                "2",
                "1",
                PAGE_SIZE.toString(),
                page,
                object : IReqNetFinished {
                    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                        if (requestedKeyword == keyword) {
                            this@FragSmHeadSearchIndexes.onReqNetFinished(result)
                        }
                    }
                }
            )
        }
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Only replies with handle type 1 are handled. Failed replies, or ones without data, leave
        // the list and the placeholder as they were.
        if ((result.mReqOpt as ReqNetOpt).handleType == 1) {
            if (result.isSuccess && result.mData != null) {
                var results = result.mData as SmSearchResultData
                // Each successful reply for the current keyword replaces the whole list.
                searchResults.clear()
                // Rows go in the order smzx, smyb, smst, and a null group is skipped, so groups of
                // 5, null and 3 give 8 rows.
                results.smzxContent?.let { searchResults.addAll(it) }
                results.smybContent?.let { searchResults.addAll(it) }
                results.smstContent?.let { searchResults.addAll(it) }
                adapter.setKeywords(keyword)
                adapter.setItems(searchResults, true)
                if (searchResults.isEmpty()) {
                    // An empty merged result shows the no-content view instead of a blank list.
                    showMessageView("暂无内容", resources.getDrawable(R.drawable.materials_empty))
                } else {
                    clearPlaceholder()
                }
            }
        }
    }

    fun setSearchHelper(searchHelper: SearchItemListener) {
        this.searchHelper = searchHelper
    }
}
