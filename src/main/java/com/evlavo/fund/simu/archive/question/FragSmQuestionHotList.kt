/*
 * Paging is driven by the refresh layout: a pull calls onLazyLoad, which resets to page 1 and
 * requests the list (and the vote on tab 0), while load-more raises pageIndex and requests the
 * next page. Both replies come back to onReqNetFinished and are told apart by handleType. A list
 * reply replaces questionList on page 1 or appends to it otherwise, then decides from totalCount
 * whether more can load. The list is changed in place and the adapter is told through
 * notifyDataSetChanged.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionHot
import com.evlavo.fund.simu.entity.QuestionHotItem
import com.evlavo.fund.simu.entity.QuestionVote
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * One tab of [FragSmQuestionHot]: the hot questions of tab IT_FROM (0 recommended, 1 followed,
 * 2 all), paged; the recommended tab also shows the current vote above the list.
 */
class FragSmQuestionHotList : FragLazyLoad(), IReqNetFinished {
    private var tabFrom = 0
    private lateinit var mAdapter: AdpQuestionHot
    private val questionList = ArrayList<QuestionHotItem>()
    /**
     * 1-based page number; raised before each load-more request and lowered again if that request
     * fails.
     */
    private var pageIndex = 1
    /**
     * The server's total across all pages, used to stop paging.
     */
    private var totalCount = 0
    private var refreshLayout: SmartRefreshLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_question_hot_list
    }

    override fun initView(parentView: View?, bundle: Bundle?) {
        refreshLayout = parentView?.findViewById(R.id.refresh_layout)
        refreshLayout?.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Raised before the request so requestList asks for the next page.
                pageIndex++
                requestList()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                this@FragSmQuestionHotList.onLazyLoad()
            }
        })
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // Without arguments tabFrom stays 0, the recommended tab that also requests the vote.
            tabFrom = bundle.getInt("IT_FROM", 0)
        }
        mAdapter = AdpQuestionHot(activity, questionList)
        val rcView = requireView().findViewById<RecyclerView>(R.id.rc_view)
        rcView.layoutManager = LinearLayoutManager(activity)
        // Added only when none is present, so running initData again on the same view does not
        // stack a second 10 dp spacing.
        if (rcView.itemDecorationCount == 0) {
            rcView.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(10f)))
        }
        rcView.adapter = mAdapter
    }

    override fun onLazyLoad() {
        pageIndex = 1
        requestList()
        if (tabFrom == 0) {
            SimuRequests.getHotQuestionVote(UserCache.getCurrentUser().hboneNo, REQ_VOTE, this)
        }
    }

    private fun requestList() {
        // Page and size go as strings; the second page sends "2" and "10".
        SimuRequests.getSmHotQuestions(pageIndex.toString(), PAGE_SIZE.toString(), UserCache.getCurrentUser().hboneNo,
            tabFrom.toString(), REQ_LIST, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        if (activity == null || activity!!.isFinishing) return
        when ((result.mReqOpt as ReqNetOpt).handleType) {
            REQ_LIST -> {
                // The refresh indicator ends on every list reply, failed or not.
                refreshLayout?.finishRefresh()
                if (result.isSuccess && result.mData != null) {
                    val hot = result.mData as QuestionHot
                    totalCount = NumberUtils.parseIntOrDefault(hot.totalCount, 0)
                    // Page 1 replaces the rows, so a pull-to-refresh drops the old ones.
                    if (pageIndex == 1) {
                        questionList.clear()
                    }
                    hot.dataList?.let { questionList.addAll(it) }
                    // No more pages when this page came back empty or the loaded rows reach
                    // totalCount; with totalCount 23 paging ends after the third page (10 + 10 +
                    // 3). An unparseable total becomes 0, which ends paging after the first page.
                    val noMore = hot.dataList.isNullOrEmpty() || questionList.size >= totalCount
                    refreshLayout?.setNoMoreData(noMore)
                    refreshLayout?.finishLoadMore(if (noMore) 0 else 100)
                    refreshLayout?.setEnableLoadMore(!noMore)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // A failed load-more steps pageIndex back so the next load-more asks for the
                    // same page again; page 1 never drops below 1.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    refreshLayout?.finishLoadMore(0)
                }
            }
            REQ_VOTE -> {
                if (result.isSuccess && result.mData != null) {
                    // A failed vote request is ignored.
                    mAdapter.setVoteData(result.mData as QuestionVote)
                }
            }
        }
    }

    companion object {
        private const val REQ_LIST = 1
        private const val REQ_VOTE = 2
        private const val PAGE_SIZE = 10
    }
}
