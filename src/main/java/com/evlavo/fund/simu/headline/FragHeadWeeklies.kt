/*
 * Lists items page by page with pull-to-refresh and load-more, and puts a subscribe toggle in the
 * host's toolbar. Every network response arrives in onReqNetFinished and is split by handle type.
 * LIST_REQ_TYPE responses update totalCount, subscribed, the accumulated dataList and the
 * load-more state, while SUBSCRIBE_REQ_TYPE responses flip subscribed. pageIndex is shared by
 * loadList, the refresh callbacks and the response handler, which rolls it back when a later page
 * fails. The adapter holds the same dataList instance that handleListResult changes.
 */
package com.evlavo.fund.simu.headline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmHeadSubscribeList
import com.evlavo.fund.simu.headline.adp.SubscribeListAdapter
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.ViewUtils

class FragHeadWeeklies : AbsHbFrag(), IReqNetFinished {
    private lateinit var adapter: SubscribeListAdapter
    /**
     * This is set in addTitleView, so updateSubscribeView must not run before that.
     */
    private lateinit var subscribeView: TextView

    /**
     * The adapter shares this list, and the item-click position indexes it directly, since the
     * list view has no header rows.
     */
    private var dataList: MutableList<SmHeadSubscribeList.Item> = mutableListOf()
    /**
     * This is the 1-based number of the most recently requested page.
     */
    private var pageIndex: Int = 1
    private var totalCount: Int = 0
    private var subscribed: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.frag_head_weeklies_layout
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        addTitleView()
    }

    private fun addTitleView() {
        // The host must be an AtyEmpty, because any other activity makes this cast throw.
        val atyEmpty: AtyEmpty = activity as AtyEmpty
        val titleGroup = atyEmpty.getToolbarContainer()
        val titleView = LayoutInflater.from(atyEmpty).inflate(
            R.layout.frag_head_weeklies_title_layout, null)
        subscribeView = titleView.findViewById(R.id.tv_subscribe)!!
        titleGroup.addView(titleView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRefreshLayout()
        adapter = SubscribeListAdapter(requireActivity(), dataList)
        requireView().findViewById<ListView>(R.id.list_view)!!.adapter = adapter
        requireView().findViewById<ListView>(R.id.list_view)!!.setFooterDividersEnabled(false)
        requireView().findViewById<ListView>(R.id.list_view)!!.setOnItemClickListener { _, _, position, _ ->
            val item = dataList[position]
            // Opens the detail screen, passing the tapped item's code as IT_ID.
            val bundle = BundleBuilder.createArgs("", "IT_ID", item.code)
            RouterHelper.launchFrag(this, "/sm/FragHeadWeekliesHome", bundle, 0)
        }
        loadList(SUBSCRIBE_REQ_TYPE)
    }

    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableOverScrollDrag(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // The page number advances before the request is sent. The response handler
                // decrements it again if this page fails.
                pageIndex++
                // 加载下一页
                loadList(4)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageIndex = 1
                loadList(SUBSCRIBE_REQ_TYPE)
            }
        })
    }

    private fun loadList(direction: Int) {
        // direction is only compared with SUBSCRIBE_REQ_TYPE to decide whether to restart at page
        // 1. The request itself is always tagged LIST_REQ_TYPE.
        if (SUBSCRIBE_REQ_TYPE == direction) {
            pageIndex = 1
        }
        val tradeUserInf = UserCache.getCurrentUser()
        SimuRequests.getSubscribedSmList(tradeUserInf.hboneNo, pageIndex.toString(), PAGE_SIZE.toString(), LIST_REQ_TYPE, this)
    }

    private fun requestSubscribe() {
        // The event code is chosen from the state before the toggle, since subscribed only flips
        // once the response succeeds.
        AnalyticsHelper.trackEventVarargs(activity, if (subscribed) "90050" else "90040")
        showLoadingMsg(getString(R.string.loading), true, true)
        val tradeUserInf = UserCache.getCurrentUser()
        // The request carries no target state. On success, the handler simply inverts subscribed.
        SimuRequests.subscribeColumn(tradeUserInf.hboneNo, SUBSCRIBE_REQ_TYPE, this)
    }

    private fun updateSubscribeView() {
        subscribeView.text = getString(if (subscribed) R.string.subscribed else R.string.add_subscribe)
        val fa = activity
        if (fa != null) {
            subscribeView.setTextColor(ContextCompat.getColor(fa,
                    if (subscribed) R.color.fd_text_subtitle else R.color.fd_rise))
        }
        // When subscribed, the background is cleared. Otherwise the add background is applied.
        val drawable = if (subscribed) null else ContextCompat.getDrawable(requireActivity(),
                R.drawable.bg_character_attention_add_1)
        ViewUtils.setBackgroundCompat(subscribeView, drawable)
    }

    private fun handleListResult(dataList: MutableList<SmHeadSubscribeList.Item>?) {
        // A null page leaves the accumulated list unchanged. Page 1 replaces the list, and later
        // pages append to it.
        if (dataList != null) {
            if (pageIndex == 1) {
                this.dataList.clear()
            }
            this.dataList.addAll(dataList)
        }

        // For example, with totalCount 45 and 20 per page, the list grows to 20, then 40, then 45,
        // and the third page disables load-more. A totalCount of 0, which is the parse fallback,
        // disables it after the first page.
        if (dataList == null || dataList.isEmpty() || this.dataList.size >= totalCount) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(false)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(100)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(true)
        }

        // The adapter receives the same list instance it was created with, now holding the
        // accumulated items.
        adapter.setData(this.dataList, true)
    }

    override fun onXmlBtClick(v: View?): Boolean {
        when(v?.id) {
            R.id.lay_back -> {
                activity?.finish()
            }
            R.id.tv_subscribe -> {
                requestSubscribe()
            }
        }
        return super.onXmlBtClick(v)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        when ((result.mReqOpt as ReqNetOpt).handleType) {
            LIST_REQ_TYPE -> {
                // The refresh and load-more state is reset first for every list response.
                // handleListResult may then override the load-more state.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(false)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(100)

                if (result.isSuccess && result.mData != null) {
                    val data = result.mData as SmHeadSubscribeList
                    totalCount = NumberUtils.parseIntOrDefault(data.totalCount, 0)
                    // The list response also carries the subscribe state, so each loaded page
                    // resyncs the toolbar button.
                    subscribed = data.isSubscribe()
                    handleListResult(data.dataList)
                    updateSubscribeView()
                } else if (pageIndex > 1) {
                    // This undoes the load-more advance so the next load-more asks for the same
                    // page again. A failed page 1 leaves pageIndex at 1.
                    pageIndex--
                }
            }
            SUBSCRIBE_REQ_TYPE -> {
                showLoadingDialog(null, 0)
                if (result.isSuccess) {
                    subscribed = !subscribed
                    updateSubscribeView()
                } else {
                    // A failed toggle leaves subscribed and the button unchanged.
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This value is sent as the page size of every list request.
         */
        private const val PAGE_SIZE = 20
        /**
         * These are handle-type tags. SUBSCRIBE_REQ_TYPE also doubles as the direction that tells
         * loadList to go back to the first page.
         */
        private const val LIST_REQ_TYPE = 1 // 加载列表
        private const val SUBSCRIBE_REQ_TYPE = 2 // 订阅/取消订阅
    }
}
