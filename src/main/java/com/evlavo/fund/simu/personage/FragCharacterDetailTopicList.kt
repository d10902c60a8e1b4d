/*
 * Shows the topics for the item whose id arrives under IT_ID as a paged list of twenty per page,
 * loaded lazily, refreshed on pull and extended on load-more. The IT_STATUS flag chooses one of
 * two requests and the matching response type. Both responses provide htCount and htList, so the
 * paging logic is shared. requestPage sends a page, onReqNetFinished reads the total and passes
 * the page to showTopics, and showTopics merges it into the list behind the adapter and sets the
 * load-more state. pageIndex is reset by refresh and message 64, advanced by load-more and stepped
 * back when a request fails.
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
import com.evlavo.fund.simu.entity.PersonageDetail
import com.evlavo.fund.simu.entity.PersonageDetailHb
import com.evlavo.fund.simu.entity.PersonageDetailTopic
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * 高手详情-话题
 *
 */
class FragCharacterDetailTopicList : FragLazyRecycler(), IReqNetFinished {

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    private lateinit var adapter: AdpCharacterDetailTopic// 列表

    private val topics = mutableListOf<PersonageDetailTopic>()
    private var totalCount = 0// 服务端返回的话题总数
    private var pageIndex = FIRST_PAGE// 当前页码

    private var itemId: String? = null
    /**
     * Set once in initAdapter. requestPage and onReqNetFinished both branch on it, so the request
     * sent and the cast of its result always match.
     */
    private var statusFlag= false

    override fun initAdapter(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        // Without an id nothing is set up, and the RecyclerView gets no adapter.
        if (itemId == null) return
        // A non-null itemId can only come from a non-null bundle, so the !! here cannot fail.
        statusFlag = bundle!!.getBoolean("IT_STATUS", false)

        adapter = AdpCharacterDetailTopic(this, topics)
        mRecyclerView.adapter = adapter
        mRecyclerView.addItemDecoration(SpacesItemDecoration())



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
        // The HB request with "2" and the plain request with "3" return different types;
        // onReqNetFinished casts by the same flag.
        if (statusFlag) {
            SimuRequests.getPersonageDetailHb(itemId, hboneNo, "2", pageIndex.toString(), PAGE_SIZE.toString(), 1, this)
        } else {
            SimuRequests.getPersonageDetail(itemId, hboneNo, "3", pageIndex.toString(), PAGE_SIZE.toString(), 1, this)
        }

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
       更新话题
       @param items 当前页的话题
    */
    private fun showTopics(items: List<PersonageDetailTopic>?) {
        // A null page leaves the list untouched, the first page replaces it and later pages append
        // to it.
        if (items != null) {
            if (pageIndex == FIRST_PAGE) {
                topics.clear()
            }
            topics.addAll(items)
        }
        // With totalCount 25: page 1 brings 20 (20 < 25, so more), page 2 brings 5 (25 >= 25), and
        // load-more is switched off.
        if (items == null || items.isEmpty() || topics.size >= totalCount) {// 没有数据了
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
            // Load-more is reset for every result; on success showTopics sets the final state, and
            // on failure it stays reset.
            mRefreshLayout.setNoMoreData(false)
            mRefreshLayout.finishLoadMore(100)
            if (result.isSuccess() && result.mData != null) {
                if (statusFlag) {
                    val personageDetail = (result.mData as PersonageDetailHb)
                    // A missing or unparsable count becomes 0, so showTopics treats the list as
                    // complete after any page.
                    totalCount = NumberUtils.parseIntOrDefault(personageDetail.htCount, 0)
                    showTopics(personageDetail.htList)
                } else {
                    val personageDetail = (result.mData as PersonageDetail)
                    totalCount = NumberUtils.parseIntOrDefault(personageDetail.htCount, 0)
                    showTopics(personageDetail.htList)
                }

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
            // On message 64 the first page is reloaded only when a user is present and logged in.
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
