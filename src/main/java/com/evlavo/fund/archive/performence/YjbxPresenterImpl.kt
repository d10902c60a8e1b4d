/*
 * Pages through performance rows for one tab. fetchPage sends the parameters last given to
 * onParams, and toObservable copies each response body into the shared VmYjbx. onDataLoaded then
 * hands the rows to the list callback as either a first page or a next page. Call setTabIndex
 * before loading, because the tab index decides where rows are stored in the view model and
 * whether the nd list is updated.
 */
package com.evlavo.fund.archive.performence

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.evlavo.fund.FundRequestApi
import com.evlavo.fund.archive.capitalvolume.PositionListPresenter
import com.evlavo.fund.archive.capitalvolume.PositionPageCallback
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.newfund.PageContract
import com.evlavo.lib.utils.LogUtils2
import io.reactivex.k0_2

class YjbxPresenterImpl(
    owner: LifecycleOwner,
    view: PageContract.PageView2,
    private val positionListView: PositionPageCallback.PagedLoadCallback<YjzbItem>,
    private val viewModel: VmYjbx?
) : PageContract.Presenter<List<YjzbItem>>(owner, view), PositionPageCallback.ParamsCallback<Array<out Any?>> {

    private var params: Array<out Any?>? = null
    private val pageSize: Int = 20
    /**
     * Stays -1 until setTabIndex is called, and rows loaded before that are stored under -1.
     */
    private var currentTab = -1
    override fun onDataLoaded(dataSet: List<YjzbItem>, canLoadMore: Boolean) {
        PositionListPresenter.log("handle data set, size:" + dataSet.size + ", page:" + this.page)
        super.onDataLoaded(dataSet, canLoadMore)
        if (this.isFirstPage()) {
            this.positionListView.onDataLoaded(dataSet)
        } else {
            this.positionListView.onNextPage(dataSet)
        }

        // Sent after the rows, for both first and later pages.
        this.positionListView.onHasMore(canLoadMore)
    }

    override fun onParams(params: Array<out Any?>) {
        // New parameters restart paging at page 1.
        this.page = 1
        this.params = params
    }

    override fun toObservable(result: ReqResult<ReqNetOpt>): k0_2<List<YjzbItem>> {
        // The cast depends on isSuccess having checked that the body is a YjbxBody.
        val body = result.mData as YjbxBody
        val dataList = body.dataList
        // Only tab 1 updates the nd list; the fund type name is updated for every tab.
        if (currentTab == 1) {
            viewModel?.updateNdList(body.ndList)
        }
        viewModel?.updateFundTypeName(body.ejflmc)
        // The first page replaces the tab's stored rows and later pages are appended; a null list
        // is stored as an empty one.
        if (this.isFirstPage()) {
            viewModel?.setFirstPage(currentTab, dataList ?: emptyList())
        } else {
            viewModel?.appendPage(currentTab, page, dataList ?: emptyList())
        }
        return k0_2.o0(dataList)
    }

    override fun isEmptyPage(result: List<YjzbItem>): Boolean {
        return result.isEmpty()
    }

    override fun hasMorePages(result: List<YjzbItem>): Boolean {
        return result.size < this.pageSize
    }

    override fun isSuccess(result: ReqResult<ReqNetOpt>): Boolean {
        return result.isSuccess() && result.mData is YjbxBody
    }

    override fun fetchPage(page: Int): LiveData<ReqResult<ReqNetOpt>> {
        return FundRequestApi.queryYjbx(
            this.params
        )
    }

    fun setTabIndex(currentTabIndex: Int) {
        this.currentTab = currentTabIndex
    }

    fun getTabIndex(): Int {
        return this.currentTab
    }

    companion object {
        const val TAG: String = "[Yjbx-Presenter]"
        fun log(content: String) {
            LogUtils2.logVerbose("[Yjbx-Presenter]", content)
        }
    }
}
