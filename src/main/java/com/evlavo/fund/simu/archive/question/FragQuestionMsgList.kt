/*
 * Shows the user's question-reminder messages as a paged list, 20 per page, inside the base
 * recycler fragment. initData binds the adapter to questionList and loads page 1 through
 * reloadList. The base class's onRefresh callback here requests the next page (type 4) instead of
 * reloading. Each successful response updates totalCount and is merged by showQuestionList, which
 * replaces the list on page 1 and appends otherwise, while a failure rolls pageIndex back.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import com.evlavo.fund.base.frag.FragNewHbRecycler
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionMsg
import com.evlavo.fund.simu.entity.QuestionMsgItem
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils

/**
 * 个人中心的提问消息列表界面
 *
 */
class FragQuestionMsgList : FragNewHbRecycler(), IReqNetFinished {
    private lateinit var mAdp: AdpQuestionMsgItem
    /**
     * Shared by reference with mAdp, so it is only mutated in place.
     */
    private var questionList: MutableList<QuestionMsgItem> = ArrayList()
    private var pageIndex = 1 //当前页
    private var totalCount = 0

    override fun loadData() {
        // Turns on both refresh and load-more in the base class's layout.
        setRefreshLoadEnabled(true, true)
    }


    override fun initData(bundle: Bundle?) {
        mAdp = AdpQuestionMsgItem(this, questionList);
        recyclerView.adapter = mAdp
        reloadList()
    }

    /**
     * Public entry that restarts from page 1 and replaces the list once the response arrives.
     */
    fun reloadList() {
        requestList(2)
    }

    override fun onRefresh() {
        requestList(4)
    }

    // 请求提问列表数据，type 为 4 时加载下一页，否则从第一页重新加载
    private fun requestList(type: Int) {
        // Type 4 advances the page; any other type resets to page 1.
        if (4 == type) {
            pageIndex++
        } else {
            pageIndex = 1
        }
        val inf = UserCache.getCurrentUser()
        SimuRequests.getQuestionRemindList(inf.hboneNo, pageIndex.toString(), PAGE_SIZE.toString(), REQ_QUESTION_LIST, this)
    }

    /**
     * 显示列表数据
     */
    private fun showQuestionList(list: List<QuestionMsgItem>?) {
        if (list != null) {
            if (pageIndex == 1) {
                questionList.clear();
            }
            questionList.addAll(list);
        }
        // Load-more stops on a null or empty page or when the total is reached. Example: with
        // totalCount 45, pages of 20, 20 and 5 give a size of 45, which disables it.
        if (list == null || list.isEmpty() || questionList.size >= totalCount) {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        }
        mAdp.notifyDataSetChanged()
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Responses with any other handleType are ignored.
        if (REQ_QUESTION_LIST == (result.mReqOpt as ReqNetOpt).handleType) {
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            if (result.isSuccess && result.mData != null) {
                val questionMsg = result.mData as QuestionMsg;
                totalCount = NumberUtils.parseIntOrDefault(questionMsg.totalCount, 0)
                showQuestionList(questionMsg?.dataList);
            } else {
                // Restores the page that failed, so the next request retries it. Page 1 never
                // drops below 1.
                if (pageIndex > 1) {
                    pageIndex--
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    companion object {
        private const val REQ_QUESTION_LIST = 1   //请求列表数据
        private const val PAGE_SIZE = 20
    }
}
