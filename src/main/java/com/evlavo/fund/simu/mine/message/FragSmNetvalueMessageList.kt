/*
 * Shows the current user's net-value update messages as a paged list with pull-to-refresh and
 * load-more. initData attaches the adapter and loads the first page, and onRefresh and onLoadMore
 * reuse requestNetvalueList with types 2 and 4. The fragment itself receives every response. The
 * stored requestType decides whether a response replaces or appends the adapter's items. The item
 * count compared with the server's total decides whether load-more stays enabled. Tapping an item
 * opens a product detail page chosen by the item's cpfl value.
 */
package com.evlavo.fund.simu.mine.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmNetvalueUpdateBody
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

class FragSmNetvalueMessageList : FragNewHbList(), IReqNetFinished {

    companion object {
        /**
         * Page numbering starts at 1, and every request except a load-more resets to it.
         */
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 30
    }

    private lateinit var mAdapter: NetvalueMsgAdapter
    private var requestType: Int = 0
    private var netvalueList: MutableList<SmNetvalueUpdateBody.NetvalueItem> = mutableListOf()
    /**
     * The page to request next; it advances only after a successful response, so a failed
     * load-more asks for the same page again.
     */
    private var pageIndex: Int = FIRST_PAGE

    /**
     * Turns on both refresh and load-more; updateRefreshState later turns load-more off once all
     * rows are loaded.
     */
    override fun loadData() {
        setRefreshMode(true, true)
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        listView.divider = null
        // The height is set after clearing the divider because ListView.setDivider(null) resets
        // the divider height to 0, which leaves a plain 10dp gap between items.
        listView.dividerHeight = DensityUtils.dip2px(10f)

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The adapter starts empty, and the type-1 request fills it through setItems.
        mAdapter = NetvalueMsgAdapter(activity, null)
        listView.adapter = mAdapter
        requestNetvalueList(1)
    }

    override fun onLoadMore() {
        requestNetvalueList(4)
    }

    override fun onRefresh() {
        requestNetvalueList(2)
    }

    private fun requestNetvalueList(requestType: Int) {
        // Kept so onReqNetFinished can tell, when the response returns, whether to append or
        // replace.
        this.requestType = requestType;
        // type 4 keeps the current page so the next one is appended
        if (requestType != 4) {
            pageIndex = FIRST_PAGE
        }
        var userInfo = UserCache.getCurrentUser()
        SimuRequests.getNetvalueUpdates(userInfo.hboneNo, pageIndex.toString(), PAGE_SIZE.toString(), 1, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        if (activity == null) {
            return
        }
        // Only handle type 1, the value passed to getNetvalueUpdates, is processed; any other
        // result is ignored.
        when (result?.mReqOpt?.handleType) {
            1 -> {
                showLoadingDialog(null, 0)
                // Both the refresh and the load-more indicators are stopped whatever the outcome,
                // since either kind of request could have produced this response.
                refreshLayout.finishRefresh()
                refreshLayout.setLoadmoreFinished(false)
                refreshLayout.finishLoadmore()

                if (result?.isSuccess == true && result.mData != null) {
                    val body = result.mData as SmNetvalueUpdateBody
                    val resultList = body.resultList
                    // A missing or unparsable total becomes 0, so any item count counts as
                    // complete and load-more is switched off.
                    val totalCount: Int = NumberUtils.parseIntOrDefault(body.totalCount, 0)

                    if(requestType == 4){
                        mAdapter.addItems(resultList, true);
                    }else{
                        mAdapter.setItems(resultList, true);
                    }
                    // Example with a total of 45: the first page gives 30 items, and since 30 < 45
                    // load-more stays on and pageIndex becomes 2. The appended second page brings
                    // the count to 45, so load-more is disabled.
                    pageIndex++
                    updateRefreshState(mAdapter.count >= totalCount)
                }
                // This runs on failure too: a failed first load shows the empty view, while a
                // failed refresh leaves the previous rows shown.
                if(mAdapter.count == 0){
                    showEmptyView()
                }else{
                    clearPlaceholder()
                }
            }
        }
    }

    /**
     * Hiding the footer and disabling load-more stops further page requests. The other branch
     * restores a footer height of 100 so load-more works again after a refresh.
     */
    private fun updateRefreshState(noMoreData: Boolean) {
        if(noMoreData){
            getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setLoadmoreFinished(true)
            getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setFooterHeight(0f)
            getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setEnableLoadmore(false)
        }else{
            getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setLoadmoreFinished(false)
            getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setFooterHeight(100f)
            getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setEnableLoadmore(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onItemClick(parent, view, position, id)
        var item = parent?.getItemAtPosition(position) as SmNetvalueUpdateBody.NetvalueItem
        val jjdm = item.jjdm
        // Items without a code do nothing when tapped. cpfl "1" opens the fixed type and "6" the
        // stock type. Any other value, including null, opens the PROD_SM type.
        if(jjdm != null){
            if(TextUtils.equals(item.cpfl, "1")){
                ProductRouter.openProductDetail(activity, ProductRouter.ProductType.PROD_FIXED, jjdm, item.jjjc, 0)
            }else if(TextUtils.equals(item.cpfl, "6")){
                ProductRouter.openProductDetail(activity, ProductRouter.ProductType.PROD_STOCK, jjdm, item.jjjc, 0)
            }else{
                ProductRouter.openProductDetail(activity, ProductRouter.ProductType.PROD_SM, jjdm, item.jjjc, 0)
            }
        }
    }
}
