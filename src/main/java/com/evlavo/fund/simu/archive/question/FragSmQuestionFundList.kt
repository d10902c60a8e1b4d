/*
 * Lists funds with question threads for the current user in pages of 30, with a search menu entry
 * and live follow-state updates. initData binds the adapter to dataList, requests the start page
 * and subscribes to the focus event. Refresh resets pageIndex to 1, while loadMore increments it
 * before requesting. onReqNetFinished stores totalCount from every successful response and passes
 * the rows to addItems, which on the start page clears the list and puts the count into the
 * activity title. A failed request steps pageIndex back, so the next load-more retries the same
 * page.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragNewHbRecycler
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionFundList
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils

class FragSmQuestionFundList : FragNewHbRecycler(), IReqNetFinished {

    companion object {
        private const val START_PAGE = 1
        private const val PAGE_SIZE = 30

    }

    private var totalCount = 0
    private lateinit var mAdapter: AdpQuestionFundList
    private var pageIndex = START_PAGE
    private val dataList : MutableList<QuestionFundListItem> = ArrayList()

    override fun initData(bundle: Bundle?) {
        mAdapter = AdpQuestionFundList(activity, dataList)
        recyclerView.setAdapter(mAdapter)
        requestPage(2)
        observeFocusChanges()
    }

    private fun requestPage(handleType: Int) {
        // Only handleType 2 changes pageIndex here; for other values the caller has already moved
        // it. A current user is required, because its hboneNo is read without a null check.
        if (2 == handleType) {
             pageIndex = START_PAGE
        }
        val currentUser = UserCache.getCurrentUser()
        SimuRequests.getQuestionFundList(currentUser.hboneNo, "1", pageIndex.toString(), PAGE_SIZE.toString(), 1, this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_black, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search_black -> {
                // Starts the search for a result under request code 1 and logs an analytics event;
                // the item is still passed on to the superclass afterwards.
                RouterHelper.launchFragForResult(
                    this,
                    "/sm/FragQuestionHotProdSearch",
                    BundleBuilder.create("", "IT_FROM", 8),
                    1
                )
                AnalyticsHelper.trackEventVarargs(activity, "76140")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun loadData() {
        setRefreshLoadEnabled(true, true)
    }

    /**
     * Load-more advances to the next page, and refresh below goes back to the start page.
     */
    override fun loadMore() {
        pageIndex += 1
        requestPage(4)
    }

    override fun onRefresh() {
        requestPage(2)
    }

    private fun addItems(list: List<QuestionFundListItem?>?) {
        if (null != list) {
            if (pageIndex == START_PAGE) {
                dataList.clear()
                initEmptyView()
            }
            dataList.addAll(list as Collection<QuestionFundListItem>)
        }
        // Example: with totalCount 70 and 30 rows per page, the list holds 30, then 60, then 70
        // rows, and at 70 load-more is turned off.
        if (null == list || list.isEmpty() || dataList.size >= totalCount) {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        refreshLayout.finishRefresh()
        refreshLayout.setNoMoreData(false)
        refreshLayout.finishLoadMore(100)

        // totalCount is refreshed on every successful page, so the title and the stop check in
        // addItems use the latest value.
        if (result.isSuccess() && result.mData != null) {
            val questionList = result.mData as QuestionFundList
            totalCount = NumberUtils.round(questionList.totalCount, 0)
            addItems(questionList.dataList)
        } else {
            if (pageIndex > START_PAGE) {
                --pageIndex
            }

        }

    }

    private fun initEmptyView() {
        // Called from addItems after totalCount is set, so the title shows the count from the
        // response being applied; the cast to AtyEmpty throws if the host activity is of another
        // type.
        pageTitle = "产品讨论区(" + totalCount + ")"
        (activity as AtyEmpty).updateTitle(pageTitle)
    }

    private fun observeFocusChanges() {
        val name = "KEY_SM_FUND_QUESTION_ATTENTION";
        EventBus.get().with(name, HashMap::class.java)
            .observeEvent(this, object : Observer<Any>{
                override fun onChanged(t: Any?) {
                    updateFocus(t as HashMap<*, *>?)
                }

                // The map is keyed by jjdm with a Boolean follow state. Only the first matching
                // row is updated and redrawn before the loop stops, so any further keys in the
                // same map are ignored.
                private fun updateFocus(map: HashMap<*, *>?) {
                    if (map == null){
                        return
                    }else{
                        val focusMap = map
                        for (item in dataList){
                            if (focusMap.containsKey(item.jjdm)){
                                val o = focusMap.get(item.jjdm) as Boolean
                                item.setFocus(o)
                                val index = dataList.indexOf(item)
                                mAdapter.notifyItemChanged(index)
                                break
                            }
                        }

                    }
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
