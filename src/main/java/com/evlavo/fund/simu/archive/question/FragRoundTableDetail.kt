/*
 * Shows a round-table question with its answers, paged from the server. initData reads IT_ID and
 * finishes the activity when it is empty; otherwise it sets up the list, requests page 1, listens
 * for the answer event and tracks the page. requestAnswers moves pageNo and calls getYzhInfo with
 * this fragment as the callback. onReqNetFinished keeps the header detail and answer total from
 * page 1, and appendAnswers merges pages into answerList and decides whether more can load. The
 * share menu item uses the stored detail.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragNewHbRecycler
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionDetail
import com.evlavo.fund.simu.entity.QuestionYzhDetail
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.share.entity.WorkWeixinEntity

/**
 * 问产品圆桌会详情
 */
class FragRoundTableDetail : FragNewHbRecycler(), IReqNetFinished {

    private var adapter: AdpRoundTableDetail? = null
    /**
     * The adapter holds this same list, so it is changed in place and then notified instead of
     * replaced.
     */
    private val answerList = ArrayList<QuestionDetail.Answer>()
    private var questionId: String? = null
    private var shareMenuItem: MenuItem? = null
    private var detail: QuestionYzhDetail? = null
    /**
     * Parsed from page 1's answerListSize, or 0 when that value cannot be parsed; it limits
     * load-more in appendAnswers.
     */
    private var answerTotal = 0
    /**
     * pageNo is advanced before the request is sent and stepped back if that request fails.
     */
    private var pageNo = 1

    companion object {
        private const val HANDLE_TYPE_REFRESH = 0
        private const val PAGE_SIZE = "10"
    }

    override fun initData(bundle: Bundle?) {
        questionId = bundle?.getString("IT_ID")
        if (StringUtils.isEmpty(questionId)) {
            activity?.finish()
        } else {
            initEmptyView()
            requestAnswers(2)
            observeAnswerEvent()
            trackPage(questionId)
        }
    }

    override fun getLayoutId() = R.layout.frag_round_table_detail

    private fun initEmptyView() {
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        hideExceptionLayout()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // An existing adapter is reused, so a recreated view still shows the answers already in
        // answerList.
        if (adapter == null) {
            adapter = AdpRoundTableDetail(this, answerList)
        }
        recyclerView.adapter = adapter
    }

    /**
     * This only enables refresh and load-more, because the first request is already made in
     * initData.
     */
    override fun loadData() {
        setRefreshLoadEnabled(true, true)
    }

    override fun onRefresh() {
        super.onRefresh()
        requestAnswers(2)
    }

    override fun loadMore() {
        requestAnswers(4)
    }

    // type 2 reloads from the first page, any other type requests the next page
    private fun requestAnswers(refreshType: Int) {
        if (2 == refreshType) {
            pageNo = 1
        } else {
            pageNo++
        }
        // An empty number is sent when no user is logged in.
        val evlavoNo = if (UserCache.getCurrentUser() == null) "" else UserCache.getCurrentUser().hboneNo
        SimuRequests.getYzhInfo(questionId, evlavoNo, pageNo.toString(), PAGE_SIZE, HANDLE_TYPE_REFRESH, this)
    }


    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Responses that arrive after the activity is gone or finishing are dropped.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Refresh and load-more share HANDLE_TYPE_REFRESH, so both land here, and the indicators
        // are stopped whatever the outcome.
        if ((result.mReqOpt as ReqNetOpt).handleType == HANDLE_TYPE_REFRESH) {
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            dismissException()
            if (result.isSuccess && result.mData != null) {
                val data = result.mData as QuestionYzhDetail
                // Only the first page replaces the header detail and the total, and shows the
                // share item when shareLink is non-empty.
                if (pageNo == 1) {
                    detail = data
                    adapter?.setDetail(detail)
                    answerTotal = NumberUtils.parseIntOrDefault(detail?.answerListSize, 0)
                    shareMenuItem?.isVisible = !StringUtils.isEmpty(detail?.shareLink)
                }
                appendAnswers(data.answerList)
            } else {
                // Rolling back lets the next loadMore ask for the same page again: if page 3
                // fails, pageNo returns to 2 and the next loadMore requests 3.
                if (pageNo > 1) {
                    pageNo--
                }
            }
        }
    }

    private fun appendAnswers(list: List<QuestionDetail.Answer>?) {
        if (list != null) {
            if (pageNo == 1) {
                answerList.clear()
            }
            answerList.addAll(list)
        }
        // Loading more stays on only while the last page was non-empty and fewer answers are held
        // than the total. With a total of 25 and pages of 10, after page 3 there are 25, which is
        // not below 25, so it turns off.
        if (list != null && !list.isEmpty() && answerList.size < answerTotal) {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        }
        adapter?.notifyDataSetChanged()
    }


    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.lay_ask -> {
                openAskPage()
            }
        }
        return super.onXmlBtClick(v)
    }

    private fun openAskPage() {
        AskAnswerLauncher.launch(BundleBuilder.obtainArg("", "IT_VALUE_1", questionId))
        AnalyticsHelper.trackEventVarargs(activity, "73350")
    }


    private fun observeAnswerEvent() {
        // When the answer event is posted, the list refreshes through the refresh layout and
        // scrolls to the top so a new answer can be seen.
        EventBus.get().with("BUS_KEY_SM_QUESTION_DETAIL_ANSWER", Boolean::class.java).observe(this,
                Observer<Boolean> {
                    refreshLayout.autoRefresh()
                    recyclerView.scrollToPosition(0)
                })
    }

    private fun trackPage(questionId: String?) {
        AnalyticsHelper.trackEventFull(activity, "FragRoundTableDetail", "", "", questionId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
        shareMenuItem = menu.findItem(R.id.menu_share)
        // The item stays hidden until a first-page response carries a non-empty shareLink.
        shareMenuItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            detail?.let {
                val list = it.answerList
                // The share text is the first answer's content, or a fixed fallback when there is
                // no answer or its content is empty.
                val content: String = if (list != null && list.size > 0 && !StringUtils.isEmpty(list[0].answerContent))
                    list[0].answerContent
                else
                    "问产品、问策略、问经理...私募问答社区，帮你更懂私募。"
                val weixinEntity = WorkWeixinEntity(it.questionName, content, it.shareLink, null)
                FundApp.getApp().shareHelper.share(activity, weixinEntity, null, "")
            }
        }
        // true is returned for every menu item, not only for share.
        return true
    }

    /**
     * Page tracking is done by trackPage in initData instead.
     */
    override fun isAutoTrackPage(): Boolean {
        return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
