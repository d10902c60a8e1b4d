/*
 * Shows one category of paged search results for the news home search, chosen by the IT_ID
 * argument (1, 2 or 3, default 1). A keyword posted on the event bus resets paging and requests
 * the first page. Reaching the end of the list raises pageIndex and requests the next page. Each
 * reply passes through onReqNetFinished into applyResults, which replaces or extends searchResults
 * and decides whether load-more stays on. pageIndex is the state shared by the request, the
 * load-more listener and the failure path, which rolls it back.
 */
package com.evlavo.fund.simu.headline

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SearchResultItem
import com.evlavo.fund.simu.entity.SmSearchResultData
import com.evlavo.fund.simu.headline.adp.SearchResultAdapter
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_sm_head_search_item.*

/**
 * 资讯首页搜索结果列表
 */
class FragSmHeadSearchList : AbsHbFrag(), IReqNetFinished {

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    private var searchResults: MutableList<SearchResultItem> = ArrayList()
    private lateinit var adapter: SearchResultAdapter
    private var keyword = ""
    private var pageIndex = FIRST_PAGE
    // Chooses both the category codes sent with the request and which content list is read from
    // the reply. It is null when the fragment got no argument bundle.
    private var listType: Int? = 1
    private var searchHelper: SearchItemListener? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_head_search_item
    }


    override fun initViews(view: View?, bundle: Bundle?) {
        initRefreshLayout()
    }

    override fun initData(bundle: Bundle?) {
        listType = bundle?.getInt("IT_ID", 1)
        lv_search.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                try {
                    searchHelper?.onItemSelected(searchResults[position])
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        adapter = SearchResultAdapter(activity, searchResults)
        lv_search.adapter = adapter
        observeKeyword()
    }

    /**
     * 监听搜索词关键字
     */
    private fun observeKeyword() {
        EventBus.get()
            .with("BUS_KEY_SIMU_HEAD_SEARCH", String::class.java)
            .observe(this, Observer {
                // Paging restarts at the first page for every new keyword, so applyResults
                // replaces the rows instead of appending.
                pageIndex = FIRST_PAGE
                keyword = it!!
                if (StringUtils.isEmpty(keyword)) {
                    searchResults.clear()
                    adapter.setItems(searchResults, true)
                    clearPlaceholder()
                } else {
                    requestPage(FIRST_PAGE)
                }
            })
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh is off and only load-more is enabled, so reaching the bottom is the only
        // way to fetch further pages.
        refresh_layout.setEnableOverScrollDrag(false)
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setEnableLoadMore(true)

        refresh_layout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            // 加载下一页
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // pageIndex goes 1, 2, 3 and so on. The call always takes the first-page path, and
                // the page number actually sent is pageIndex.
                pageIndex += FIRST_PAGE
                requestPage(FIRST_PAGE)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
            }
        })
    }

    private fun applyResults(items: List<SearchResultItem>?) {
        // While on the first page, old rows are dropped whether or not the reply has rows; later
        // pages only append.
        if ((items.isNullOrEmpty()) && pageIndex == FIRST_PAGE) {
            searchResults.clear()
        }

        if (!items.isNullOrEmpty()) {
            if (pageIndex == FIRST_PAGE) {
                searchResults.clear()
            }

            searchResults.addAll(items)
        }

        // More pages are assumed only when the total is a whole multiple of PAGE_SIZE and this
        // page brought rows. With 40 rows after page 2, load-more stays on; with 47 rows, or an
        // empty page, it is turned off and no more data is marked.
        if (searchResults.size % PAGE_SIZE == 0 && !items.isNullOrEmpty()) {
            refresh_layout.setNoMoreData(false)
            refresh_layout.finishLoadMore(100)
            refresh_layout.setEnableLoadMore(true)
        } else {
            refresh_layout.setNoMoreData(true)
            refresh_layout.finishLoadMore(0)
            refresh_layout.setEnableLoadMore(false)
        }

        if (searchResults.isEmpty()) {
            showMessageView("暂无内容", resources.getDrawable(R.drawable.materials_empty))
        } else {
            clearPlaceholder()
        }
        adapter.setKeywords(keyword)
        adapter.setItems(searchResults, true)
    }

    /**
     * 搜索
     */
    private fun requestPage(page: Int) {
        if (page == FIRST_PAGE) {
            // 按列表类型选择搜索分类
            var s = when (listType) {
                1 -> {
                    "1200"
                }
                2 -> {
                    "1300"
                }
                3 -> {
                    "1100,1400"
                }
                else -> ""
            }
            SimuRequests.searchDataSimple(
                if (UserCache.getCurrentUser() != null) UserCache.getCurrentUser().hboneNo else "",
                keyword,
                s,
                "1",
                pageIndex.toString(),
                PAGE_SIZE.toString(),
                page,
                this
            )
        }
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        if ((result.mReqOpt as ReqNetOpt).handleType == 1) {
            if (result.isSuccess && result.mData != null) {
                var results = result.mData as SmSearchResultData
                var items: List<SearchResultItem>? = null
                items = when (listType) {
                    1 -> {
                        results.smzxContent
                    }
                    2 -> {
                        results.smybContent
                    }
                    3 -> {
                        results.smstContent
                    }
                    else -> null
                }
                // The reply can arrive after the fragment's view is gone. applyResults touches the
                // synthetic view fields, so the reply is dropped in that case.
                if (view == null) return
                applyResults(items)
            } else {
                // A failed request undoes the increment made in onLoadmore, so the next scroll
                // asks for the same page again. refresh_layout is accessed null-safely because the
                // view may already be gone.
                pageIndex--
                refresh_layout?.finishLoadMore(0)
            }
        }
    }

    // The listener receives the item tapped in lv_search; until it is set, taps do nothing.
    fun setSearchHelper(searchHelper: SearchItemListener) {
        this.searchHelper = searchHelper
    }
}
