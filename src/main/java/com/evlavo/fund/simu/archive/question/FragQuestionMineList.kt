/*
 * Shows a paged list of the user's questions for one tab (asked, answered or collected), 10 per
 * page, and switches to a recommended-question card view when the list ends up empty. The lazy
 * load and pull-to-refresh call requestList(2), which restarts at page 1, while load-more advances
 * pageIndex and calls requestList(4). Both the list and the card responses come back through
 * onReqNetFinished, which routes them by handleType. In the ask tab, the advisor switch changes
 * tgChecked, which every list request carries, and triggers a reload from page 1.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout
import com.evlavo.component.widgets.bannerview.utils.BannerDimens
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionCard
import com.evlavo.fund.simu.entity.QuestionHotItem
import com.evlavo.fund.simu.entity.QuestionMineHome
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StrUtils
import kotlinx.android.synthetic.main.frag_question_mine_list.*

/**
 * 个人中心的投顾提问列表界面
 *
 */
class FragQuestionMineList : FragLazyLoad(), IReqNetFinished {
    // One of TAB_ASK, TAB_ANSWER or TAB_COLLECT, replaced from the "IT_TYPE" argument. It is sent
    // with each list request and also picks the empty-view text and whether the switch row
    // appears.
    private var tabType = TAB_ASK
    private lateinit var mAdapter: AdpQuestionHot
    // Shared by reference with mAdapter, so it is cleared and appended in place and then followed
    // by notifyDataSetChanged, never reassigned.
    private val questionList = ArrayList<QuestionHotItem>()
    // Starts at 1; it is incremented before a load-more request and decremented again if that
    // request fails.
    private var pageIndex = 1 //当前页
    // Server-reported total, with 0 when parsing fails; compared with questionList.size to decide
    // whether another page exists.
    private var totalCount = 0
    private var tgChecked = false // 是否开启投顾
    // True only when the response's showCusSwitch equals "1"; updateTgSwitch reads it together
    // with tabType.
    private var showCusSwitch = false

    override fun getLayoutId(): Int {
        return R.layout.frag_question_mine_list
    }

    override fun initView(parentView: View?, bundle: Bundle?) {
        refresh_layout.setEnableOverScrollDrag(true);
        refresh_layout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) { // 加载下一页
                // Increments first so the request asks for the next page; onReqNetFinished rolls
                // it back on failure.
                pageIndex++
                requestList(4);
            }

            override fun onRefresh(refreshlayout: RefreshLayout) { // 刷新
                this@FragQuestionMineList.onLazyLoad()
            }
        })
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // Any value other than the three tab codes is kept as is and leaves the empty-view
            // text blank.
            tabType = bundle.getString("IT_TYPE", TAB_ASK)
        }
        mAdapter = AdpQuestionHot(activity, questionList);
        rc_view.adapter = mAdapter
        // Prevents stacking a second spacing decoration if initData runs again on the same
        // RecyclerView.
        if (rc_view.itemDecorationCount == 0) {
            rc_view.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(10f)))
        }
        rc_view.layoutManager = LinearLayoutManager(activity);
        // The error state stays until the first response arrives, because onReqNetFinished calls
        // dismissException.
        this@FragQuestionMineList.showNetError()

    }

    override fun onLazyLoad() {
        requestList(2)
    }

    // 请求提问列表数据，type 为 2 时从第一页重新加载
    private fun requestList(type: Int) {
        // Only type 2 resets to page 1; load-more (type 4) keeps the page it has already
        // incremented.
        if (2 == type) {
            pageIndex = 1
        }
        val inf = UserCache.getCurrentUser()
        val cust = UserCache.getUserInf()
        // tgChecked is sent as "1" or "0", so the advisor filter is applied on every page, not
        // just the first.
        SimuRequests.getAskUserCenter(inf.hboneNo, tabType, cust.mobile, if (tgChecked) "1" else "0",
            pageIndex.toString(), PAGE_SIZE.toString(), REQ_QUESTION_LIST, this)
    }

    /**
     * 显示列表数据
     */
    private fun showQuestionList(list: List<QuestionHotItem>?) {
        if (list != null) {
            // A first page replaces the list and scrolls to the top. The switch row is refreshed
            // only here, so its count text reflects the latest reload.
            if (pageIndex == 1) {
                questionList.clear();
                rc_view.scrollToPosition(0);
                updateTgSwitch()
            }
            questionList.addAll(list);
        }
        // Load-more stops on a null or empty page or once the collected items reach totalCount.
        // Example: with totalCount 23, pages of 10, 10 and 3 give a size of 23, which disables it.
        // A totalCount of 0 stops after any page.
        if (list == null || list.isEmpty() || questionList.size >= totalCount) {
            refresh_layout.setNoMoreData(true);
            refresh_layout.finishLoadMore(0);
            refresh_layout.setEnableLoadMore(false);
        } else {
            refresh_layout.setNoMoreData(false);
            refresh_layout.finishLoadMore(100);
            refresh_layout.setEnableLoadMore(true);
        }
        mAdapter.notifyDataSetChanged();
        // Also reached when a null page leaves a previously empty list empty.
        if (questionList.isEmpty()) {
            //加载问题卡片数据
            loadQuestionCard()
        }
    }

    // 显示投顾信息
    private fun updateTgSwitch() {
        if (StrUtils.isEqual(tabType, TAB_ASK) && showCusSwitch) {
            lay_tg.visibility = View.VISIBLE;
            tv_tg_count.text = "共" + totalCount + "条";
            // The listener is set again on every first-page display. A toggle stores the state,
            // tracks only switching on, and reloads from page 1 with a loading message.
            switch_tg.setOnCheckedChangeListener { _, isChecked ->
                tgChecked = isChecked;
                if (tgChecked) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "86820")
                }
                onLazyLoad();
                showLoadingMsg(resources.getString(R.string.loading), true, true);
            };
        } else {
            lay_tg.visibility = View.GONE;
        }
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Drops responses that arrive after the activity is gone or finishing, before any view is
        // touched.
        if (activity == null || activity!!.isFinishing) return;
        dismissException()
        showLoadingDialog(null, 0);
        when ((result.mReqOpt as ReqNetOpt).handleType) {
            REQ_QUESTION_LIST -> {
                // Clears refresh and load-more state first; showQuestionList then sets the final
                // no-more-data state on success.
                refresh_layout.finishRefresh()
                refresh_layout.setNoMoreData(false)
                refresh_layout.finishLoadMore(100)
                if (result.isSuccess && result.mData != null) {
                    val questionMsg = result.mData as QuestionMineHome;
                    // totalCount and showCusSwitch must be set before showQuestionList, which
                    // reads both.
                    totalCount = NumberUtils.parseIntOrDefault(questionMsg.totalCount, 0)
                    showCusSwitch = StrUtils.isEqual(questionMsg.showCusSwitch, "1")
                    showQuestionList(questionMsg?.dataList);
                } else {
                    // Moves back to the page that failed, so the next load-more retries it. Page 1
                    // never goes below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (questionList.isEmpty()) {
                        //加载问题卡片数据
                        loadQuestionCard()
                    }
                }

            }
            // A failed card request still shows the empty view, only with the banner hidden.
            REQ_QUESTION_CARD -> {
                showEmptyView(if (result.isSuccess && result.mData != null)
                    result.mData as QuestionCard
                else null)
            }
        }
    }

    // 加载推荐问题卡片数据
    private fun loadQuestionCard() {
        val inf = UserCache.getCurrentUser()
        SimuRequests.getQuestionCard(inf.hboneNo, REQ_QUESTION_CARD, this)
    }

    // Inflates a fresh empty layout on each call, with a per-tab message and, when a card exists,
    // a banner of recommended questions, then hands it to attachView.
    private fun showEmptyView(questionCard: QuestionCard?) {
        val emptyView: View = LayoutInflater.from(activity)
            .inflate(R.layout.lay_question_mine_attention_empty, null);
        val layBanner = emptyView.findViewById<View>(R.id.lay_banner) as View
        val tvEmpty = emptyView.findViewById<View>(R.id.tv_empty) as TextView
        val empty = when (tabType) {
            TAB_ASK -> "还没有提过问题哦~"
            TAB_COLLECT -> "暂未收藏问题哦~"
            TAB_ANSWER -> "还没回答过问题哦~"
            else -> ""
        }
        tvEmpty.text = empty
        if (questionCard == null) {
            layBanner.visibility = View.GONE
        } else {
            layBanner.visibility = View.VISIBLE
            val recomLayout = emptyView.findViewById<View>(R.id.vp_func_recom) as BannerViewPagerLayout;
            val indicatorRecom = emptyView.findViewById<View>(R.id.indicator_recom) as IndicatorView;
            recomLayout
                .setIndicatorView(indicatorRecom)
                .setIndicatorWidth(BannerDimens.dp2px(3f), BannerDimens.dp2px(3f))
                .setIndicatorMargin(0)
                .setIndicatorGap(BannerDimens.dp2px(3f))
                .setIndicatorGravity(0)
                .setPageMargin(DensityUtils.dip2px(8f)).setRevealWidth(DensityUtils.dip2px(8f))
                .setIndicatorColor(ContextCompat.getColor(activity!!, R.color.cl_dbdaeb), ContextCompat.getColor(activity!!, R.color.cl_sm_link));
            recomLayout.getViewPager().layoutParams.height = DensityUtils.dip2px(205f)
            recomLayout.visibility = View.VISIBLE;
            indicatorRecom.visibility = View.VISIBLE;
            val list = questionCard.interestList
            if (list != null) {
                recomLayout.setAdapter(AdpQuestionEmptyReco(childFragmentManager, list))
                    .setData(list);
                // Keeps every card page alive offscreen. Example: 3 cards give a limit of 2.
                recomLayout.getViewPager().setOffscreenPageLimit(list.size - 1);
            }
        }
        attachView(emptyView)
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    companion object {
        /**
         * handleType values that onReqNetFinished uses to tell the list response from the card
         * response.
         */
        private const val REQ_QUESTION_LIST = 1   //请求列表数据
        private const val REQ_QUESTION_CARD = 2   //请求问题推荐卡片数据
        private const val PAGE_SIZE = 10
        /**
         * Tab codes sent as the request's tab parameter and read from the "IT_TYPE" argument.
         */
        const val TAB_ASK = "TW"   //提过问
        const val TAB_ANSWER = "HD"  //回答HD
        const val TAB_COLLECT = "SC"  //收藏的问题

    }
}
