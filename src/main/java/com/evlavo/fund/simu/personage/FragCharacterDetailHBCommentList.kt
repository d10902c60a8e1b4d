/*
 * Shows the HB comments for the item whose id arrives under IT_ID as a paged list of twenty per
 * page, loaded lazily, refreshed on pull and extended on load-more. Each load goes through
 * requestPage, and the response returns to onReqNetFinished, which reads the total count and
 * passes the page to showComments. showComments merges the page into the list behind the adapter
 * and sets the load-more state. pageIndex is the shared cursor: refresh and message 64 reset it,
 * load-more advances it, and a failed request steps it back.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.View
import com.evlavo.fund.base.frag.FragLazyRecycler
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PersonageDetailHb
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * 高手详情的 HB 评论
 *
 */
class FragCharacterDetailHBCommentList : FragLazyRecycler(), IReqNetFinished {

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    private lateinit var adapter: AdpCharacterDetailHBComment// 评论列表
    private val comments = mutableListOf<PersonageDetailHb.Comment>()// 评论列表
    private var totalCount = 0// 服务端返回的评论总数
    private var pageIndex = FIRST_PAGE// 当前页码
    /**
     * Sent with every request; when the IT_ID argument is missing, initAdapter stops before the
     * adapter is created.
     */
    private var itemId: String? = null

    override fun initAdapter(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        // Without an id nothing is set up, and the RecyclerView gets no adapter.
        if (itemId == null) return
        adapter = AdpCharacterDetailHBComment(activity, comments)
        mRecyclerView.adapter = adapter
        mRecyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(10f)))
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
        // Page number and size go as strings, and the result comes back to onReqNetFinished on
        // this fragment.
        SimuRequests.getPersonageDetailHb(itemId, hboneNo, "3", pageIndex.toString(), PAGE_SIZE.toString(), 1, this)
    }

    override fun loadLazyData() {
        lazyLoad(false, true)
    }

    override fun onRefresh() {
        pageIndex = FIRST_PAGE
        requestPage(2)
    }

    override fun onLoadMore() {
        // Advanced before the request; if that request fails, onReqNetFinished steps it back so
        // the next load-more asks for the same page.
        pageIndex++
        requestPage(4)
    }

    /*
   更新评论
   @param items 当前页的评论列表
    */
    private fun showComments(items: List<PersonageDetailHb.Comment>?) {
        // A null page leaves the list untouched, the first page replaces it and later pages append
        // to it.
        if (items != null) {
            if (pageIndex == FIRST_PAGE) {
                comments.clear()
            }
            comments.addAll(items)
        }
        // With totalCount 45: page 1 brings 20 (20 < 45, so more), page 3 brings 5 (45 >= 45), and
        // load-more is switched off.
        if (items == null || items.isEmpty() || comments.size >= totalCount) {// 没有数据了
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
            // Load-more is reset for every result; on success showComments sets the final state,
            // and on failure it stays reset.
            mRefreshLayout.setNoMoreData(false)
            mRefreshLayout.finishLoadMore(100)
            if (result.isSuccess() && result.mData != null) {
                val personageDetail = (result.mData as PersonageDetailHb)
                // A missing or unparsable count becomes 0, so showComments treats the list as
                // complete after any page.
                totalCount = NumberUtils.parseIntOrDefault(personageDetail.commentCount, 0)
                showComments(personageDetail.dpList)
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

    override fun onMessageEvent(what: Int, bundle: Bundle): Boolean {
        if (what == 64) {
            if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined) {// 登录成功后刷新页面
                requestPage(2)
            }
        }
        return super.onMessageEvent(what, bundle)
    }

    /**
     * Opts this fragment in to onMessageEvent.
     */
    override fun needMessageEvent(): Boolean {
        return true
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
