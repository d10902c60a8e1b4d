/*
 * Shows one of three fund lists for picking funds to compare, chosen by the "IT_TYPE" argument.
 * Type 0 is a paged server history. Type 1 is the local favorites, read once off the main thread
 * and then sliced into pages in memory. Type 2 is a paged server recommendation list. Every page,
 * whether it comes from a network response or the cache, goes through applyPageResult, which
 * replaces or appends to mItems, marks held funds and decides whether load-more stays enabled.
 * Holdings are requested once alongside the first page and merged into the rows whichever of the
 * two arrives first.
 */
package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evlavo.dialog.DialogManager
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmHoldInfo
import com.evlavo.fund.simu.entity.SmHoldItem
import com.evlavo.fund.simu.entity.SmPkHistoryList
import com.evlavo.fund.simu.entity.SmRecommendFundBody
import com.evlavo.fund.user.acctnew.AccountOpenUtil
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class FragPKSelectList : FragNewHbList(), IReqNetFinished {

    /**
     * Value of "IT_TYPE": 0 history, 1 local favorites, 2 recommendations; any other value makes
     * loadPage request nothing.
     */
    private var mListType = 0
    private var mAdapter: PkListAdapter? = null
    private val mItems = ArrayList<NetWorthBean>()
    /**
     * One-based page number shared by every loader; pull-down resets it to 1, load-more advances
     * it, and failed network pages roll it back.
     */
    private var mPageIndex = 1
    /**
     * Total row count reported by the server, or the full favorites size for type 1; it is
     * compared with mItems.size to decide whether more pages exist.
     */
    private var mTotalCount = 0
    /**
     * Shared by both tab-state posters, so only the first of them to run in this fragment posts
     * anything.
     */
    private var mFirstLoad = true
    /**
     * Full favorites list kept after the first successful query; later pages and refreshes slice
     * it instead of querying the store again.
     */
    private var mCachedList: MutableList<NetWorthBean>? = null
    private var mDisposable: CompositeDisposable? = null
    /**
     * Funds the user holds; rows whose code matches one of them get hasbuy set to "1".
     */
    private var mHoldItems: List<SmHoldItem>? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        arguments?.let {
            mListType = it.getInt("IT_TYPE", 0)
        }
        listView.setDivider(null)

        mAdapter = PkListAdapter(activity, mItems)

        listView.adapter = mAdapter
        mDisposable = CompositeDisposable()
        // The first page and the holdings are requested together, and applyHoldFlags runs on both
        // response paths, so the merge happens in either arrival order.
        showLoading()
        loadPage(2)
        loadHoldInfo()

        mAdapter?.setSearchCallback(PkAddCountListener)
        observeAddCount()
        // Only the history list offers long-press delete; returning true consumes the press so no
        // item click follows.
        if (mListType == 0) {
            listView.setOnItemLongClickListener(object : AdapterView.OnItemLongClickListener {
                override fun onItemLongClick(parent: AdapterView<*>?, view: View, position: Int, id: Long): Boolean {
                    showDeletePopup(view, mItems[position])
                    return true
                }
            })
        }
    }

    /**
     * Type 2 starts over at page 1; any other value (onLoadMore passes 4) moves to the next page.
     */
    private fun loadPage(type: Int) {
        //区分从上下拉加载
        if (type == 2) {
            mPageIndex = 1
        } else {
            mPageIndex++
        }
        when (mListType) {
            0 -> {
                // History is paged by offset: the first page sends "0" and later pages send the
                // number of rows already shown, so after 20 rows the next request sends "20".
                val pageNo = if (mPageIndex == 1) "0" else mItems.size.toString()
                val pageSize = PAGE_SIZE.toString()
                val userInf = UserCache.getCurrentUser()
                SimuRequests.getPkHistoryList(userInf.getHboneNo(), pageNo, pageSize, HANDLE_HISTORY, this)
            }
            1 -> loadOptionalFunds()
            2 -> {
                // Recommendations are paged by page number instead, so the second load-more sends
                // "3".
                val pageNo = mPageIndex.toString()
                val pageSize = PAGE_SIZE.toString()
                SimuRequests.getRecommendFundList("4", pageNo, pageSize, HANDLE_RECOMMEND, this)
            }
        }
    }

    private fun loadHoldInfo() {
        // Holdings are requested only for a logged-in user with a non-empty hbone number and an
        // opened account; otherwise mHoldItems stays null and no rows are marked.
        if (UserCache.getCurrentUser() != null && !StringUtils.isEmpty(UserCache.getCurrentUser().getHboneNo()) && AccountOpenUtil.isAccountOpened()) {
            SimuRequests.getAccountBalance(UserCache.getCurrentUser().getHboneNo(), HANDLE_HOLD_INFO, this)
        }
    }

    override fun loadData() {
        setRefreshMode(true, true)
    }

    fun refreshAdapter() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * SmartRefreshLayout下拉刷新加载
     */
    override fun onRefresh() {
        super.onRefresh()
        loadPage(2)
    }

    override fun onLoadMore() {
        loadPage(4)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Refresh and load-more indicators are settled before dispatching on the handle type;
        // applyPageResult then overrides the no-more-data state for successful pages.
        hideLoading()
        addClearFooter()
        refreshLayout.finishRefresh()
        refreshLayout.setNoMoreData(false)
        refreshLayout.finishLoadMore(100)
        when (result.mReqOpt.handleType) {
            HANDLE_HISTORY ->
                if (result.isSuccess && result.mData != null) {
                    val historyList = result.mData as SmPkHistoryList
                    // A missing or unparseable total becomes 0, which makes applyPageResult turn
                    // load-more off.
                    mTotalCount = NumberUtils.parseIntOrDefault(historyList.totalCount, 0)
                    // The tab state is posted on both success and failure, so a failed first
                    // request still reports the history tab, as empty, because mTotalCount is
                    // still 0.
                    postHistoryTabState()
                    val convertedList = ArrayList<NetWorthBean>()
                    val dataList = historyList.dataList
                    if (dataList != null) {
                        for (customerSearchFundNotice in dataList) {
                            convertedList.add(NetWorthBean(customerSearchFundNotice.jjjc, customerSearchFundNotice.jjdm))
                        }
                    }
                    applyPageResult(convertedList)
                } else {
                    postHistoryTabState()
                    //请求失败
                    if (mPageIndex > 1) {
                        mPageIndex--
                    }
                }
            HANDLE_RESET -> {
            }
            HANDLE_RECOMMEND ->
                if (result.isSuccess && result.mData != null) {
                    val recommendBody = result.mData as SmRecommendFundBody
                    mTotalCount = NumberUtils.parseIntOrDefault(recommendBody.totalCount, 0)
                    val convertedList = ArrayList<NetWorthBean>()
                    val fundList = recommendBody.fundList
                    if (fundList != null) {
                        for (recommendFundPackage in fundList) {
                            convertedList.add(NetWorthBean(recommendFundPackage.jjjc, recommendFundPackage.jjdm))
                        }
                    }
                    applyPageResult(convertedList)
                } else {
                    //请求失败
                    if (mPageIndex > 1) {
                        mPageIndex--
                    }
                }
            HANDLE_HOLD_INFO ->
                if (result.isSuccess && result.mData != null) {
                    val holdInfo = result.mData as SmHoldInfo
                    mHoldItems = holdInfo.funds
                    // Passes true because the rows are already on screen and need a redraw.
                    applyHoldFlags(true)
                }
        }
    }

    private fun applyPageResult(convertedList: List<NetWorthBean>?) {
        // A null or empty page leaves mItems untouched, so existing rows survive an empty
        // load-more.
        if (convertedList != null && convertedList.size > 0) {
            // Page 1 replaces the list so that a pull-down refresh does not duplicate rows.
            if (mPageIndex == 1) {
                mItems.clear()
            }
            mItems.addAll(convertedList)
            // No redraw is requested here because setItems at the end redraws anyway.
            applyHoldFlags(false)
        }

        //*** 计算是否底部刷新
        if (convertedList != null && !convertedList.isEmpty() && mItems.size < mTotalCount) {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        }

        mAdapter?.setItems(mItems, true)
    }

    private fun observeAddCount() {
        // Any non-null count on the add-count channel redraws the rows; the count value itself is
        // not used here.
        EventBus.getInstance().channel("BUS_KEY_PK_ADD_COUNT", Int::class.java)
            .observeEvent(this, Observer { count ->
                count?.let { mAdapter?.notifyDataSetChanged() }
            })
    }

    /**
     * 加载我的自选列表
     */
    private fun loadOptionalFunds() {
        // Once the favorites are cached, refreshes and load-mores are served synchronously from
        // memory and the store is not read again by this fragment.
        if (mCachedList != null && mCachedList!!.size > 0) {
            loadCachedPage()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            return
        }
        Single.fromCallable(OptionalFundsLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<NetWorthBean>> {

                override fun onSubscribe(d: Disposable) {
                    // Collected so that onDestroy can dispose a query that is still running and
                    // stop these callbacks from reaching a destroyed fragment.
                    mDisposable?.add(d)
                }

                override fun onSuccess(optionalFunds: List<NetWorthBean>) {
                    hideLoading()
                    refreshLayout.finishRefresh()
                    refreshLayout.setNoMoreData(false)
                    refreshLayout.finishLoadMore(100)
                    addClearFooter()
                    mCachedList = optionalFunds as MutableList<NetWorthBean>
                    // For type 1 the total is the whole favorites count, which loadCachedPage uses
                    // to bound its slices.
                    mTotalCount = optionalFunds.size
                    postHoldTabState()
                    // The cache and the total are kept either way, but rows are built only while
                    // the page is alive.
                    if (isPageAlive()) {
                        loadCachedPage()
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    refreshLayout.finishRefresh()
                    refreshLayout.setNoMoreData(false)
                    refreshLayout.finishLoadMore(100)
                    // The error path still posts the tab state; mTotalCount is unchanged, so a
                    // first post reports the favorites tab as empty.
                    postHoldTabState()
                    addClearFooter()
                }
            })
    }

    private fun postHistoryTabState() {
        if (mFirstLoad) {
            mFirstLoad = false
            val result = ConcurrentHashMap<Int, Boolean>()
            // The history tab is marked as having data when at least one record exists,
            // like the optional tab.
            result[0] = mTotalCount > 0
            EventBus.getInstance().with("BUS_KEY_PK_ADD_TAB_DATA").postValue(result)
        }
    }

    private fun postHoldTabState() {
        if (mFirstLoad) {
            mFirstLoad = false
            val result = ConcurrentHashMap<Int, Boolean>()
            // Key 1 carries the favorites tab state on the same bus key that uses key 0 for the
            // history tab.
            result[1] = mTotalCount > 0
            EventBus.getInstance().with("BUS_KEY_PK_ADD_TAB_DATA").postValue(result)
        }
    }

    /**
     * 基金收藏列表根据缓存数据分页取固定条目
     */
    private fun loadCachedPage() {
        val cache = mCachedList ?: return
        if (cache.size == 0) return
        // Slices run from (page − 1) × 20 up to page × 20, clamped to the total: with 25
        // favorites, page 2 takes indices 20 to 25, and page 3 starts at 40, which is at least 25,
        // so it takes the null branch.
        val fromIndex = (mPageIndex - 1) * PAGE_SIZE
        var toIndex = mPageIndex * PAGE_SIZE
        if (toIndex > mTotalCount) {
            toIndex = mTotalCount
        }
        if (fromIndex >= mTotalCount) {
            applyPageResult(null) //*** 促使刷新加载全部完成
        } else {
            // subList is a view of the cache, and applyPageResult copies its elements into mItems.
            applyPageResult(cache.subList(fromIndex, toIndex))
        }
    }

    private fun addClearFooter() {
        // Every response path calls this, so the guard keeps the footer from being added more than
        // once.
        if (listView.footerViewsCount > 0) {
            return
        }
        val footerView = LayoutInflater.from(activity).inflate(R.layout.lay_pk_select_list_footer, null)
        val clearButton = footerView.findViewById<TextView>(R.id.tv_clear_history)
        // Only the history list shows the clear button; the other lists still get the footer, with
        // the button hidden.
        if (mListType == 0) {
            clearButton.visibility = View.VISIBLE
            clearButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    showLoadingMsg(resources.getString(R.string.loading), false, false)
                    val userInf = UserCache.getCurrentUser()
                    // Sent with no fund code and action "2"; the response goes to this inline
                    // listener rather than to onReqNetFinished.
                    SimuRequests.compareRecordOperate(userInf.hboneNo, null, "2", HANDLE_RESET, object : IReqNetFinished {
                        override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                            showLoadingDialog(null, 0)
                            if (result.isSuccess() && result.mData != null) {
                                var updated = false
                                // Funds shown in the cleared list are also removed from the shared
                                // comparison selection, and the new count is posted only if
                                // something was actually removed.
                                for (netWorthBean in mItems) {
                                    if (PkSelection.selectedFunds.containsKey(netWorthBean.jjdm)) {
                                        PkSelection.selectedFunds.remove(netWorthBean.jjdm)
                                        updated = true
                                    }
                                }
                                if (updated) {
                                    //*** 刷新计数
                                    EventBus.getInstance().with("BUS_KEY_PK_ADD_COUNT").postValue(PkSelection.selectedFunds.size)
                                }
                                // Rows are cleared locally without refetching from the server.
                                mItems.clear()
                                mAdapter?.setItems(mItems, true)
                            } else if (result.mErr != null) {
                                AppLog.showToast(result.mErr.message)
                            }
                        }
                    })
                }
            })
        } else {
            clearButton.visibility = View.GONE
        }
        listView.addFooterView(footerView, null, false)
    }

    private fun showDeletePopup(view: View, bean: NetWorthBean) {
        val deletePopWindow = ContentPopupWindow(view.context, R.layout.popup_delete_layout)
        val tvDelete = deletePopWindow.popupView.findViewById<TextView>(R.id.tv_delete)
        tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                deletePopWindow.dismiss()
                showLoadingMsg(resources.getString(R.string.loading), false, false)
                val userInf = UserCache.getCurrentUser()
                // Sent with this fund's code, action "0" and handle type 0, and answered by the
                // inline listener below.
                SimuRequests.compareRecordOperate(userInf.hboneNo, bean.jjdm, "0", 0, object : IReqNetFinished {
                    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                        showLoadingDialog(null, 0)
                        if (result.isSuccess() && result.mData != null) {
                            // The selection count is posted only when the deleted fund was part of
                            // the selection.
                            if (PkSelection.selectedFunds.containsKey(bean.jjdm)) {
                                PkSelection.selectedFunds.remove(bean.jjdm)
                                EventBus.getInstance().with("BUS_KEY_PK_ADD_COUNT").postValue(PkSelection.selectedFunds.size)
                            }
                            mItems.remove(bean)
                            mAdapter?.setItems(mItems, true)
                        } else if (result.mErr != null) {
                            AppLog.showToast(result.mErr.message)
                        }
                    }
                })
            }
        })
        // A BitmapDrawable with no bitmap gives the popup a non-null background that draws
        // nothing.
        deletePopWindow.setBackgroundDrawable(BitmapDrawable(view.context.resources, null as Bitmap?))
        val popWidth = deletePopWindow.width
        // The x offset, (screen width − popup width) / 2, centres the popup when the row starts at
        // the screen's left edge; for example 1080 − 200 gives 440. The negative y offset lifts
        // the popup by its own height plus half the row height, so it sits above the middle of the
        // row.
        deletePopWindow.showAsDropDown(view, (SysUtils.getWidth(view.context) - popWidth) / 2, -(deletePopWindow.height + view.height / 2))
    }

    /**
     * Compares every row with every holding and marks each match; it never clears hasbuy, and does
     * nothing until both rows and holdings are present.
     */
    private fun applyHoldFlags(notify: Boolean) {
        if (mItems.isEmpty() || mHoldItems == null || mHoldItems!!.isEmpty()) {
            return
        }
        for (netWorthBean in mItems) {
            for (holdItem in mHoldItems!!) {
                if (StringUtils.isEqual(netWorthBean.jjdm, holdItem.fundCode)) {
                    netWorthBean.hasbuy = "1"
                }
            }
        }
        if (notify) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Disposing stops a pending favorites query from delivering its result to this fragment.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun reloadOptionalList() {
        // Only the history list (type 0) reloads, restarting at page 1; every other type ignores
        // the call.
        if (mListType == 0) {
            loadPage(2)
        }
    }

    companion object {
        /**
         * Handle types tag each request so that onReqNetFinished can route its response.
         */
        private const val HANDLE_HISTORY = 1
        private const val HANDLE_RESET = 2
        private const val HANDLE_RECOMMEND = 3
        private const val HANDLE_HOLD_INFO = 4
        /**
         * Used both as the server page size and as the slice size for the cached favorites.
         */
        private const val PAGE_SIZE = 20
    }
}
