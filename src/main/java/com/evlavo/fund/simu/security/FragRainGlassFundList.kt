/*
 * A paged fund list fragment. It reads a list type from its arguments, puts one of two adapters
 * over a shared item list, and fetches pages of rain-glass data through SimuRequests. The answer
 * comes back in onReqNetFinished. Refresh goes back to the first page and load-more moves to the
 * next one. Each response sets totalCount from the count field that matches the list type, then
 * updateList replaces or appends items and decides whether load-more stays enabled.
 */
package com.evlavo.fund.simu.security

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.frag.FragLazyRecycler
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.RainGlassData
import com.evlavo.lib.utils.NumberUtils

class FragRainGlassFundList : FragLazyRecycler(), IReqNetFinished {
    private var listType = 0
    /**
     * Both adapters hold this same list, so it is only cleared and appended in place, with
     * notifyDataSetChanged after each change.
     */
    private val fundItems: MutableList<RainGlassData.FundItem> = mutableListOf()
    private lateinit var mAdp: RecyclerView.Adapter<RecyclerView.ViewHolder>
    private var page = FIRST_PAGE
    private var totalCount = 0

    override fun loadLazyData() {
        lazyLoad(false, true)
    }

    override fun initAdapter(bundle: Bundle?) {
        if (bundle != null) {
            listType = bundle.getInt("IT_TYPE", 0)
        }
        // Type 2 gets the flat adapter; every other type gets the standard adapter, whose flag is
        // true only for type 3.
        mAdp = when (listType) {
            2 -> AdpRainGlassFundFlatList(this, fundItems) as RecyclerView.Adapter<RecyclerView.ViewHolder>
            else -> AdpRainGlassFundList(this, fundItems, listType == 3) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        }
        mRecyclerView.adapter = mAdp
    }

    fun getRecyclerView(): RecyclerView {
        return mRecyclerView
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun loadFirstPage() {
        requestPage(2)
    }

    override fun loadMore() {
        requestPage(4)
    }

    private fun requestPage(refreshAction: Int) {
        // The page is changed before the request is sent, so a failed load-more has to step it
        // back in onReqNetFinished.
        page = when (refreshAction) {
            4 -> {
                page + 1
            }
            else -> {
                FIRST_PAGE
            }
        }
        // Maps the list type to the type parameter of the request
        var dataType = 1
        // Types 0 and 1 send 1 and 2, type 2 sends 4, type 3 sends 3, and any other type keeps 1.
        when (listType) {
            0 -> dataType = listType + 1
            1 -> dataType = listType + 1
            2 -> dataType = 4
            3 -> dataType = 3
        }
        SimuRequests.getRainGlass(dataType.toString(), page.toString(), PAGE_SIZE.toString(), 1, this)
    }

    private fun updateList(result: List<RainGlassData.FundItem>?) {
        if (result != null) {
            if (page == FIRST_PAGE) {
                fundItems.clear()
            }
            fundItems.addAll(result)
        }
        // With totalCount 45, pages of 20, 20 and 5 items bring the size to 45, so load-more is
        // turned off; a null result leaves the items unchanged.
        if ((result.isNullOrEmpty()) || fundItems.size >= totalCount) {
            mRefreshLayout.setNoMoreData(true)
            mRefreshLayout.finishLoadMore(0)
            mRefreshLayout.setEnableLoadMore(false)
        } else {
            mRefreshLayout.setNoMoreData(false)
            mRefreshLayout.finishLoadMore(100)
            mRefreshLayout.setEnableLoadMore(true)
        }
        mAdp.notifyDataSetChanged()
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        val handleId = result.mReqOpt.handleType
        // Responses with any other handleType are ignored.
        if (handleId == 1) {
            mRefreshLayout.finishRefresh()
            mRefreshLayout.setNoMoreData(false)
            mRefreshLayout.finishLoadMore(100)
            if (result.isSuccess() && result.mData != null) {
                (result.mData as RainGlassData).apply {
                    when (listType) {
                        0 -> totalCount = NumberUtils.round(upNum, 0)
                        1 -> totalCount = NumberUtils.round(downNum, 0)
                        2 -> totalCount = NumberUtils.round(flatNum, 0)
                        3 -> totalCount = NumberUtils.round(upgrade, 0)
                    }
                    updateList(dataList)
                }
            } else if (page > FIRST_PAGE) {
                page--
            }
        }
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

}
