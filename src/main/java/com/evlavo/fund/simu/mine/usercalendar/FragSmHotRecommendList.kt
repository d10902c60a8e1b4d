/*
 * Shows a paged list of recommended funds that SimuRequests.getRecommendFundList fetches, with
 * this fragment as the network callback. initViews attaches the adapter and a tappable toolbar
 * header, and subscribes to an event-bus channel that re-syncs favourite flags. initData starts
 * the first load, and refresh and load-more call the private loadData with flags 2 and 4.
 * onReqNetFinished marks stored favourites, then either replaces or appends adapter rows, and
 * updateListState sets the empty view and load-more from the row count against totalCount.
 * requestType and pageIndex carry state from each request to its response, so only the most recent
 * flag decides whether a reply replaces or appends.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmRecommendFundBody
import com.evlavo.fund.simu.optional.OptionalFavoriteStore
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.ViewUtils

class FragSmHotRecommendList : FragNewHbList(), IReqNetFinished {

    /**
     * Server-reported total, parsed with a default of 0; updateListState compares it with the
     * adapter's row count to decide whether more pages exist.
     */
    private var totalCount = 0
    /**
     * Next page that load-more will request; every non-load-more response resets it to 2, because
     * page 1 has just been loaded.
     */
    private var pageIndex=1
    private val pageSize = 20
    /**
     * Flag of the latest loadData call (1 initial, 2 refresh, 4 load-more); onReqNetFinished reads
     * it to choose between replacing and appending rows.
     */
    private var requestType = 1
    private var fundList = mutableListOf<SmRecommendFundBody.Item>()
    /**
     * Built on first access, which is listView.adapter in initViews, and created around fundList.
     */
    private val adapter by lazy { RecommendFundAdapter(activity, fundList) }

    /**
     * Index of the most recently clicked row, written in onItemClick.
     */
    var position = 0

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_hot_recommend_fund_layout
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        addToolbarView()
        listView.adapter = adapter

        // Each event clears every row's isFav to "0" and then sets it to "1" only where the row's
        // jjdm is among the stored favourite codes, so favourites removed elsewhere are cleared
        // too; the observer follows this fragment's lifecycle.
        EventBus.getInstance().with("FROM_OPTIONAL_SYNC_SM", Boolean::class.java)
                .observe(this, Observer {
                    try {
                        val optesnalFavoriteStore = OptionalFavoriteStore.getInstance()
                        val codes = optesnalFavoriteStore.queryFavoriteCodes()
                        for (i in 0 until adapter.count) {
                            adapter.getItems()[i].isFav = "0"
                            // When no favourite codes are stored, every row stays at "0".
                            if (!FormatUtils.isEmpty(codes)) {
                                if (codes.indexOf(adapter.getItems()[i].jjdm) != -1) {
                                    adapter.getItems()[i].isFav = "1"
                                }
                            }

                        }
                        adapter.notifyDataSetChanged()
                    } catch (e: WrapException) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * The cast requires the host activity to be an AtyEmpty; tapping the inflated header, which
     * spans the toolbar width, opens tab search with arguments 2, 0 and "".
     */
    private fun addToolbarView() {
        if (activity != null) {
            val toolbar = (activity as AtyEmpty).getToolbar()
            val view = LayoutInflater.from(activity).inflate(R.layout.toolbar_sm_hot_recommend_layout, null)
            toolbar.addView(view, Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            view.setOnClickListener {
                ProductRouter.openTabSearch(this,2,0,"")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        showLoadingMsg("加载中...", false, false)
        // Flag 1 marks the first load, which requests page 1.
        loadData(1)
    }

    /**
     * Only enables pull-to-refresh and load-more; fetching is done by the private overload.
     */
    override fun loadData() {
        setRefreshMode(true,true)
    }

    /**
     * Flag 4 requests pageIndex and every other flag requests page 1; for example, after a first
     * load pageIndex is 2, load-more asks for page 2, and its reply moves pageIndex to 3.
     */
    private fun loadData(flag: Int) {
        requestType = flag
        val page = if (flag != 4) 1 else pageIndex
        SimuRequests.getRecommendFundList(null,page.toString(), pageSize.toString(), 0, this)

    }

    override fun onRefresh() {
        super.onRefresh()
        loadData(2)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        loadData(4)
    }

    /**
     * Opens a detail page chosen by cpfl ("6", "4" or "1" map to stock, SM and fixed product
     * types); any other cpfl does nothing, and a null jjdm throws on the !! assertion.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onItemClick(parent, view, position, id)
        this.position = position

        if (parent != null) {
            val item = parent.getItemAtPosition(position)
            if (item == null) {
                return
            }
            val recommandFundDetail = item as SmRecommendFundBody.Item

            when(recommandFundDetail.cpfl){
                "6" -> ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_STOCK, recommandFundDetail.jjdm!!, recommandFundDetail.jjjc, 1)
                "4" -> ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, recommandFundDetail.jjdm!!, recommandFundDetail.jjjc, 1)
                "1" -> ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_FIXED, recommandFundDetail.jjdm!!, recommandFundDetail.jjjc, 1)
            }
        }
    }

    override fun onReqNetFinished(reqBaseResult: ReqResult<ReqNetOpt>?) {
        // Replies that arrive after the fragment detaches are dropped.
        if (activity == null) {
            return
        }
        // Only handleType 0 is handled; a null result or another type falls through with no UI
        // change.
        when (reqBaseResult?.mReqOpt?.handleType) {
            0 -> {
                // Both indicators are finished because the same handler serves refresh and
                // load-more replies.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                showLoadingDialog(null, 0)
                if (reqBaseResult.isSuccess && reqBaseResult.mData != null) {
                    val recommandFundDetail = reqBaseResult.mData as SmRecommendFundBody
                    totalCount = NumberUtils.parseIntOrDefault(recommandFundDetail.totalCount, 0)
                    val fundjsonlist = recommandFundDetail.fundList
                    if (fundjsonlist != null) {
                        try {
                            val optesnalFavoriteStore = OptionalFavoriteStore.getInstance()
                            val codes = optesnalFavoriteStore.queryFavoriteCodes()
                            for (i in fundjsonlist.indices) {
                                // Only sets "1"; items whose code is not stored keep the isFav
                                // value the server sent.
                                if (!FormatUtils.isEmpty(codes)) {
                                    if (codes.indexOf(fundjsonlist[i].jjdm) != -1) {
                                        fundjsonlist[i].isFav = "1"
                                    }
                                }

                            }
                        } catch (e: WrapException) {
                            e.printStackTrace()
                        }
                    }
                    // For example, the initial or refresh reply sets pageIndex to 2, and each
                    // later load-more reply adds 1.
                    pageIndex = if (requestType != 4) 2 else pageIndex + 1
                    // Appends only for a load-more reply while rows already exist; a load-more
                    // that lands on an empty list replaces instead.
                    if (requestType != 4 || adapter.count == 0) {
                        adapter.setItems(fundjsonlist, true)
                    } else {
                        adapter.addItems(fundjsonlist, true)
                    }
                    updateListState()
                } else {
                    // A failed request still refreshes the list state, so an empty list shows the
                    // empty layout.
                    updateListState()
                }
            }
        }
    }

    /**
     * Example: with totalCount 45 and 20 rows per page, 40 rows keeps load-more on, and 45 turns
     * it off; an unparsable total (0) turns it off as soon as any rows exist.
     */
    private fun updateListState() {
        if (adapter.count == 0) {
            ViewUtils.setVisibilityIfChanged(emptyLayout, View.VISIBLE)
            refreshLayout.setNoMoreData(true)
            refreshLayout.setEnableLoadMore(false)
            showEmptyLayout(true, false, true, false, false)
            showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "")
        } else {
            ViewUtils.setVisibilityIfChanged(emptyLayout, View.GONE)
            if (adapter.count >= totalCount) {
                refreshLayout.setNoMoreData(true)
                refreshLayout.setEnableLoadMore(false)

            } else {
                refreshLayout.setNoMoreData(false)
                refreshLayout.setEnableLoadMore(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
