/*
 * Shows a paged list of the current user's stock project progress items and opens a project's
 * detail page on tap. requestPage sets pageIndex before each request. The response handler binds
 * the page and decides whether more pages remain by comparing the accumulated item count with the
 * server's totalCount. progressList is the one backing list given to StockProjectAdapter: the
 * first page replaces its contents and later pages append. A failed page rolls pageIndex back, so
 * the next load-more asks for that page again.
 */
package com.evlavo.fund.simu.stock

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmStockProjectProgress
import com.evlavo.fund.simu.entity.SmStockProjectProgressList
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils

class FragStockProjectList : FragNewHbList(), IReqNetFinished {

    /**
     * Total item count reported by the server, parsed with 0 as the fallback. It decides when
     * load-more stops.
     */
    private var totalCount: Int = 0
    private lateinit var mAdpProject: StockProjectAdapter
    private var pageIndex: Int = FIRST_PAGE
    /**
     * Accumulates every page received so far; item clicks index into it by position.
     */
    private val progressList: MutableList<SmStockProjectProgress> = ArrayList()

    override fun initData(arg: Bundle) {
        super.initData(arg)
        listView.setDivider(null)
        mAdpProject = StockProjectAdapter(activity, progressList)
        listView.adapter = mAdpProject
        showNetError()
        requestPage(2)
    }

    // 2 reloads from the first page, any other type requests the next page
    private fun requestPage(requestType: Int) {
        if (2 == requestType) {
            pageIndex = FIRST_PAGE
        } else {
            pageIndex++
        }
        val user = UserCache.getCurrentUser()
        // onReqNetFinished acts only on handleType FIRST_PAGE, the same constant passed here for
        // every page, so later pages arrive through that branch too.
        SimuRequests.getStockProjectProgress(user.getHboneNo(), pageIndex.toString(), PAGE_SIZE.toString(), FIRST_PAGE, this)
    }

    override fun loadData() {
        setRefreshMode(true, true)
    }

    override fun onRefresh() {
        super.onRefresh()
        requestPage(2)
    }

    override fun onLoadMore() {
        requestPage(4)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        when (result.mReqOpt.handleType) {
            // The refresh and load-more indicators are reset first; bindProgressList may then
            // switch load-more off.
            FIRST_PAGE -> {
                dismissException()
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(false)
                refreshLayout.finishLoadMore(100)
                if (result.isSuccess && result.mData != null) {
                    val list = result.mData as SmStockProjectProgressList
                    totalCount = NumberUtils.parseInt(list.totalCount, 0)
                    bindProgressList(list.dataList)
                } else {
                    // Undoes the increment from requestPage. For example, a failed page 3 returns
                    // pageIndex to 2, and the next load-more requests 3 again.
                    if (pageIndex > 1) pageIndex--
                }
            }
        }
    }

    private fun bindProgressList(list: List<SmStockProjectProgress>?) {
        if (list != null && list.size > 0) {
            // A non-empty first page replaces the old items. An empty or null page leaves the
            // current items untouched.
            if (pageIndex == FIRST_PAGE) {
                progressList.clear()
            }
            progressList.addAll(list)
        }
        // More pages are offered only while the last page had items and fewer than totalCount are
        // held. With totalCount 45 and pages of 20, 40 items after page 2 allow more, and 45 after
        // page 3 stop.
        if (list != null && list.isNotEmpty() && progressList.size < totalCount) {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        }
        mAdpProject.setItems(progressList, true)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        super.onItemClick(parent, view, position, id)
        // Passes the item's code as IT_ID, which FragStockProjectDetail reads in initData to load
        // that project.
        RouterHelper.launchFrag(activity, "/sm/FragStockProjectDetail",
            BundleBuilder.build("项目详情页", "IT_ID", progressList[position].code), 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_black, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search_black -> RouterHelper.launchFrag(activity, "/sm/FragStockProjectSearch",
                BundleBuilder.build("", "IT_FROM", 7))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }
}
