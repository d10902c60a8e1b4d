/*
 * Shows the current user's followed products as a paged list. initData binds AdpQuestionFundList
 * to fundList and requests the first page. Every response arrives in onReqNetFinished, which
 * routes it by handleType: list pages go to handleFundList and card data goes to showEmptyCard.
 * When no products are loaded, whether after the last page or after a failed first load, a card
 * request builds an empty view with a link to the product discussion list and an optional banner
 * of recommendations. pageIndex, totalCount and allAttention are written by list responses and
 * read when deciding paging and footer state. An EventBus observer updates a row's focus flag when
 * attention changes.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout
import com.evlavo.component.widgets.bannerview.adapter.AbsBannerPagerAdapter
import com.evlavo.component.widgets.bannerview.utils.BannerDimens
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.FragNewHbRecycler
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionCard
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.fund.simu.entity.QuestionMineHome
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 *
 * 个人中心 问题讨论区关注列表
 *
 */
class FragQuestionMineFundList : FragNewHbRecycler(), IReqNetFinished {

    /**
     * TYPE_LIST and TYPE_CARD tag each request so that onReqNetFinished can tell the responses
     * apart, and PAGE_SIZE is the number of rows asked for per list page.
     */
    companion object {
        private const val TYPE_LIST = 1
        private const val TYPE_CARD = 2
        private const val PAGE_SIZE = 30
    }

    private lateinit var mAdapter: AdpQuestionFundList
    private val fundList = ArrayList<QuestionFundListItem>()

    /**
     * Starts at 1. onRefresh raises it before each further load, and a failed list response lowers
     * it again.
     */
    private var pageIndex = 1
    /**
     * Set from isAllAttention being "1" in each list response, and read only when deciding whether
     * to add the footer.
     */
    private var allAttention = false
    private var totalCount = 0

    override fun initData(bundle: Bundle?) {
        mAdapter = AdpQuestionFundList(activity, fundList)
        recyclerView.adapter = mAdapter
        requestFunds(2)
        observeFocusChanges()
    }

    /**
     * Only retry 2 resets to the first page; onRefresh passes 4, so the page it has just advanced
     * to is kept.
     */
    private fun requestFunds(retry: Int) {
        if (2 == retry) {
            pageIndex = 1
        }

        val userInf = UserCache.getCurrentUser()
        SimuRequests.getAskUserCenterDefault(
            userInf.hboneNo,
            "GZ",
            pageIndex.toString(),
            PAGE_SIZE.toString(), TYPE_LIST, this
        )
    }

    override fun loadData() {
        setRefreshLoadEnabled(false, true)
    }

    /**
     * Advances first, so a failed request for page 2 is rolled back to 1 in onReqNetFinished.
     */
    override fun onRefresh() {
        pageIndex++
        requestFunds(4)
    }

    private fun handleFundList(data: List<QuestionFundListItem>?) {
        data?.let {
            // The first page replaces the list, and later pages append to it.
            if (pageIndex == 1) {
                fundList.clear()
            }

            //默认重点关注 不需要在邀请空状态
            data.forEach {
                // Every returned row is marked as followed, since the list holds followed
                // products.
                it.setFocus(true)
            }
            fundList.addAll(data)
        }

        // Loading continues only while the last page was non-empty and fewer than totalCount rows
        // are held. Example: with totalCount 45, page one gives 30 < 45 and load-more stays on;
        // page two brings 45, so no more data is shown.
        if (data != null && data.isNotEmpty() && fundList.size < totalCount) {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)

            //如果默认为空 底部显示邀请
            if (fundList.isEmpty()) {
                initEmptyView();
            } else {
                //如果未全部关注 添加页脚
                if (!allAttention) {
                    // The footer is added only at the end of a non-empty list when the server does
                    // not report all products as followed.
                    mAdapter.hasFooter = true
                }
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    private fun initEmptyView() {
        val userInf = UserCache.getCurrentUser()
        SimuRequests.getQuestionCard(userInf.hboneNo, TYPE_CARD, this)
    }

    /**
     * With a null card the banner is hidden, but the link to the discussion list is still shown.
     */
    private fun showEmptyCard(qualRecoCard: QuestionCard?) {
        val layEmpty =
            LayoutInflater.from(activity)
                .inflate(R.layout.lay_question_mine_attention_empty, null)
        val tvEmptyLink =
            layEmpty.findViewById<TextView>(R.id.tv_empty_link)!!
        val layBanner =
            layEmpty.findViewById<View>(R.id.lay_banner)!!

        tvEmptyLink.visibility = View.VISIBLE
        SpanBuilder(tvEmptyLink.text).underline(0, tvEmptyLink.text.length, true)
            .applyTo(tvEmptyLink)
        tvEmptyLink.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                RouterHelper.launchFrag(
                    activity,
                    "/sm/FragSmQuestionFundList",
                    BundleBuilder.createBundle("产品讨论区")
                )
            }
        })

        if (qualRecoCard == null) {
            layBanner.visibility = View.GONE
        } else {
            layBanner.visibility = View.VISIBLE

            //初始化轮播图
            val mSmRecomLayout: BannerViewPagerLayout = layEmpty.findViewById(R.id.vp_func_recom)!!
            val mIndicatorView: IndicatorView = layEmpty.findViewById(R.id.indicator_recom)!!
            mSmRecomLayout
                .setIndicatorView(mIndicatorView)
                .setIndicatorWidth(BannerDimens.dp2px(3f), BannerDimens.dp2px(3f))
                .setIndicatorMargin(0)
                .setIndicatorGap(BannerDimens.dp2px(3f))
                .setIndicatorGravity(0)
                .setPageMargin(DensityUtils.dip2px(8f)).setRevealWidth(DensityUtils.dip2px(8f))
                .setIndicatorColor(
                    ContextCompat.getColor(activity!!, R.color.cl_dbdaeb),
                    ContextCompat.getColor(activity!!, R.color.cl_sm_link)
                )
            // Fixed 205dp pager height, set after the indicator and page spacing are configured.
            mSmRecomLayout.viewPager.layoutParams.height = DensityUtils.dip2px(205f)
            mSmRecomLayout.visibility = View.VISIBLE
            mIndicatorView.visibility = View.VISIBLE
            qualRecoCard.interestList?.let {
                mSmRecomLayout
                    .setAdapter(AdpQuestionEmptyReco(childFragmentManager, it) as AbsBannerPagerAdapter)
                    .setData(it)
                // For n cards this gives lastIndex n-1, so with 3 cards the limit is 2 and every
                // page stays alive.
                mSmRecomLayout.viewPager.offscreenPageLimit = it.lastIndex


            }
        }
        attachView(layEmpty)
    }


    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // `!= false` also returns when activity is null, so nothing touches views after the
        // fragment is detached.
        if (activity?.isFinishing != false) {
            return
        }

        val requestType = (result.mReqOpt as ReqNetOpt).handleType
        if (requestType == TYPE_LIST) {
            // Loading indicators are stopped first, and handleFundList then sets the final
            // no-more-data state.
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            if (result?.isSuccess == true && result.mData != null) {
                val smFundHome = result.mData as QuestionMineHome
                allAttention = StringUtils.isEqual(smFundHome.isAllAttention, "1")
                totalCount = NumberUtils.parseIntOrDefault(smFundHome.atTotalCount, 0)
                handleFundList(smFundHome.attentionList)
            } else {
                //失败重置index
                if (pageIndex > 1) {
                    pageIndex--
                }

                // A failed load with nothing shown falls back to the empty card, just as an empty
                // result does.
                if (fundList.isEmpty()) {
                    initEmptyView()
                }
            }

        } else if (requestType == TYPE_CARD) {
            if (result?.isSuccess == true && result.mData != null) {
                showEmptyCard(result.mData as QuestionCard)
            } else {
                // A failed card request still builds the empty view, without the banner.
                showEmptyCard(null)
            }
        }
    }

    /**
     * 关注状态变化时刷新对应条目
     */
    private fun observeFocusChanges() {
        EventBus.get().with("KEY_SM_FUND_QUESTION_ATTENTION", HashMap::class.java)
            .observe(this, Observer { obj: Any? ->
                val map = obj as HashMap<String?, Boolean?>?
                if (map != null) {
                    // Unlike the search screen, only the matched row is redrawn, and the loop
                    // stops after the first code found in the map.
                    for (questionFundListItem in fundList) {
                        if (map.containsKey(questionFundListItem.jjdm)) {
                            questionFundListItem.setFocus(map[questionFundListItem.jjdm] as Boolean)
                            mAdapter.notifyItemChanged(fundList.indexOf(questionFundListItem))
                            break
                        }
                    }
                }
            })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
