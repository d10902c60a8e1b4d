/*
 * Shows the tracks (轨迹) for the item whose id arrives under IT_ID as a paged list of twenty per
 * page, loaded lazily, refreshed on pull and extended on load-more. requestPage sends the request
 * typed "1", and onReqNetFinished reads gjNum as the total. On the first page it marks the first
 * two entries expanded, then passes the page to showTracks. showTracks merges the page into the
 * list behind the adapter and sets the load-more state. pageIndex is reset by refresh, advanced by
 * load-more and stepped back when a request fails.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.View
import com.evlavo.fund.base.frag.FragLazyRecycler
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PersonageDetail
import com.evlavo.fund.simu.entity.PersonageDetailTrack
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * 高手详情-轨迹
 *
 */
class FragCharacterDetailTrackList : FragLazyRecycler(), IReqNetFinished {

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    private lateinit var adapter: AdpCharacterTrack// 列表

    private val tracks = mutableListOf<PersonageDetailTrack>()
    private var totalCount = 0// 服务端返回的轨迹总数
    private var pageIndex = FIRST_PAGE// 当前页码

    private var itemId: String? = null

    override fun initAdapter(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        // Without an id nothing is set up, and the RecyclerView gets no adapter.
        if (itemId == null) return

        adapter = AdpCharacterTrack(this, tracks)
        mRecyclerView.adapter = adapter

    }

    override fun loadFirstPage() {
        showProgress()
        // Action 2 makes requestPage reset pageIndex to the first page before sending.
        requestPage(2)
    }

    /**
     * 下拉或上拉网络请求
     *
     * @param uiAction 请求类型
     */
    private fun requestPage(uiAction: Int) {
        // Any other action, such as 4 from onLoadMore, keeps the pageIndex the caller has already
        // set.
        if (uiAction == 2) {// 下拉时加载第一页
            pageIndex = FIRST_PAGE
        }
        val hboneNo = UserCache.getCurrentUser().hboneNo
        // The result comes back to onReqNetFinished and is read there as PersonageDetail.
        SimuRequests.getPersonageDetail(itemId, hboneNo, "1", pageIndex.toString(), PAGE_SIZE.toString(), 1, this)
    }

    override fun loadLazyData() {
        lazyLoad(false, true)
    }

    override fun onRefresh() {
        pageIndex = FIRST_PAGE
        requestPage(2)
    }

    override fun onLoadMore() {
        // Advanced before the request; a failure steps it back so the next load-more asks for the
        // same page again.
        pageIndex++
        requestPage(4)
    }

    /*
       更新轨迹
       @param items 当前页的轨迹
    */
    private fun showTracks(items: List<PersonageDetailTrack>?) {
        // A null page leaves the list untouched, the first page replaces it and later pages append
        // to it.
        if (items != null) {
            if (pageIndex == FIRST_PAGE) {
                tracks.clear()
            }
            tracks.addAll(items)
        }
        // With totalCount 30: page 1 brings 20 (20 < 30, so more), page 2 brings 10 (30 >= 30),
        // and load-more is switched off.
        if (items == null || items.isEmpty() || tracks.size >= totalCount) {// 没有数据了
            mRefreshLayout.setNoMoreData(true)
            mRefreshLayout.finishLoadMore(0)
            mRefreshLayout.setEnableLoadMore(false)
        } else {// 还有数据
            mRefreshLayout.setNoMoreData(false)
            mRefreshLayout.finishLoadMore(100)
            mRefreshLayout.setEnableLoadMore(true)
        }


        adapter.notifyDataSetChanged()

    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (activity != null && !activity!!.isFinishing) {
            hideProgress()
            mRefreshLayout.finishRefresh()
            // Load-more is reset for every result; on success showTracks sets the final state, and
            // on failure it stays reset.
            mRefreshLayout.setNoMoreData(false)
            mRefreshLayout.finishLoadMore(100)
            if (result.isSuccess() && result.mData != null) {
                val personageDetail = (result.mData as PersonageDetail)
                // A missing or unparsable count becomes 0, so showTracks treats the list as
                // complete after any page.
                totalCount = NumberUtils.parseIntOrDefault(personageDetail.gjNum, 0)
                // Only a first page expands its leading entries. The size checks cover pages with
                // zero or one entry, and later pages arrive collapsed.
                if (pageIndex == FIRST_PAGE) {
                    if (personageDetail.gjList != null) {
                        if (personageDetail.gjList.size > 0) {
                            personageDetail.gjList[0].isExpand = true
                        }
                        if (personageDetail.gjList.size > 1) {
                            personageDetail.gjList[1].isExpand = true
                        }
                    }
                }
                showTracks(personageDetail.gjList)
            } else {// 请求失败
                // A failed load-more of page 3 returns the cursor to 2. A failed first page stays
                // at 1.
                if (pageIndex > FIRST_PAGE) {
                    pageIndex--
                }
            }
            // Uses the adapter's count, so a failed reload keeps the rows already loaded visible
            // instead of the empty view.
            if (adapter.itemCount > 0) {
                hideEmptyView()
            } else {
                showEmptyView("暂无数据", resources.getDrawable(R.drawable.materials_empty), 1, DensityUtils.dp2px(60f))
            }
        }
    }


    /*****************优化 findViewById */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Lazily creates the map, then returns a cached view or looks it up in the fragment's root
     * view and stores it. Returns null while no view exists.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val cachedView = viewCache!![resId]
        return if (cachedView != null) {
            cachedView
        } else {
            val fragmentView: View? = view
            if (fragmentView == null) {
                null
            } else {
                fragmentView.findViewById<View>(resId)
                        .also {
                            // A null result is stored as well, but it reads back as a miss, so the
                            // lookup is repeated next time.
                            viewCache!![resId] = it // Cache for later use
                        }
            }
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view hierarchy and must not be returned once a
        // new view is created.
        clearViewCache()
    }

    /***** end  */

}
