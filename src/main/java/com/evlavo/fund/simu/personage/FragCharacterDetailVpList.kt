/*
 * Shows a paged list of one person's detail entries and picks one of two request and response
 * types from a flag in the arguments. initAdapter reads the id and flag and binds an adapter to
 * the shared items list. loadFirstPage, onRefresh and loadMore set pageIndex and call requestPage,
 * whose callback onReqNetFinished reads the total, passes the page to updateList and rolls
 * pageIndex back on failure. updateList merges pages into items and switches load-more on or off,
 * and the empty view appears when the adapter ends with no rows.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.View
import com.evlavo.fund.base.frag.FragLazyRecycler
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PersonageDetail
import com.evlavo.fund.simu.entity.PersonageDetailHb
import com.evlavo.fund.simu.entity.PersonageDetailVp
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

class FragCharacterDetailVpList : FragLazyRecycler(), IReqNetFinished {
    companion object {
        private const val PAGE_START = 1
        private const val PAGE_SIZE = 20
    }

    private lateinit var adapter: AdpCharacterDetailVp

    /**
     * 已查找视图的缓存
     *
     */
    private var viewCache: HashMap<Int, View?>? = null



    private var personageId:String?=null
    private var isHbType = false

    /**
     * 当前页面索引
     */
    private var pageIndex = PAGE_START

    /**
     * 总记录
     */
    private var totalCount = 0

    /**
     * 数据源
     */
    private val items: ArrayList<PersonageDetailVp> = ArrayList()


    override fun initAdapter(bundle: Bundle?) {
        // Without an id the method returns before the flag is read or the adapter is created.
        personageId = bundle?.getString("IT_ID")
        if (personageId == null) {
            return
        }
        isHbType = bundle!!.getBoolean("IT_STATUS",false)

        // The adapter holds the same items list, so updateList changes it in place and then only
        // needs notifyDataSetChanged.
        adapter = AdpCharacterDetailVp(activity, items,isHbType)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(10f)))
    }

    override fun loadFirstPage() {
        showProgress()
        requestPage(2)
    }

    /**
     * Any msgFlag other than 2 sends pageIndex unchanged, so loadMore must raise it first; the
     * response arrives in onReqNetFinished through this.
     */
    private fun requestPage(msgFlag:Int) {
        // msgFlag 为 2 时从第一页重新请求
        if (2 == msgFlag) {
            pageIndex = PAGE_START
        }
        val inf = UserCache.getCurrentUser()
        val hboneNo = inf.hboneNo
        if(isHbType){
        SimuRequests.getPersonageDetailHb(personageId, hboneNo, "1", pageIndex.toString(), PAGE_SIZE.toString(),1, this)
        }else{
            SimuRequests.getPersonageDetail(personageId, hboneNo, "2", pageIndex.toString(), PAGE_SIZE.toString(),1, this)
        }
    }



    override fun loadLazyData() {
        setRefreshLoadEnabled(false, true)
    }

    override fun loadMore() {
        // Raised before the request and lowered again on failure: on page 2 it becomes 3, a
        // failure returns it to 2, and the next pull asks for 3 again.
        pageIndex += 1
        requestPage(4)
    }

    override fun onRefresh() {
        pageIndex = PAGE_START
        requestPage(2)
    }



    private fun updateList(list: List<PersonageDetailVp>?) {
        if (list != null) {
            // A null list leaves items untouched; page 1 replaces the contents, while later pages
            // append.
            if (pageIndex == PAGE_START) {
                items.clear()
            }
            items.addAll(list)
        }
        // Paging ends on an empty page or when items reach totalCount: with 45 and pages of 20,
        // items go 20, 40, 45, and the third page stops it. A totalCount of 0 stops it after any
        // first page.
        if (list == null || list.isEmpty() || items.size >= totalCount) {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Results that arrive after the activity is gone or finishing are dropped before any view
        // is touched.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        dismissException()
        hideProgress()
        // The indicators are reset first, and updateList may then set no-more-data again.
        refreshLayout.finishRefresh()
        refreshLayout.setNoMoreData(false)
        refreshLayout.finishLoadMore(100)
        if(result.isSuccess && result.mData!=null){
            // mData is cast to the type that matches the request sent for isHbType, and viewCount
            // falls back to 0 when it does not parse.
            if(isHbType){
                val entity = result.mData as PersonageDetailHb
                totalCount = NumberUtils.parseIntOrDefault(entity.viewCount, 0)
                updateList(entity?.rmgdContentList)

            }else{
                val entity = result.mData as PersonageDetail
                totalCount = NumberUtils.parseIntOrDefault(entity.viewCount, 0)
                updateList(entity?.rmgdContentList)

            }
        }else{
            // Undoes the increment from loadMore; page 1 is never lowered.
            if (pageIndex > PAGE_START) {
                pageIndex -= 1
            }
        }
        // Runs after success and failure alike and decides from the rows the adapter reports.
        if (adapter.itemCount > 0) {
            clearPlaceholder()
        } else {
            showMessageView("暂无数据", resources.getDrawable(R.drawable.materials_empty), 1, DensityUtils.dp2px(60f))
        }
    }

    override fun onPageEvent(msgFlag: Int, bundle: Bundle): Boolean {
        when (msgFlag) {
            // Event 64 reloads from page 1 only when a current user exists and is logged in; super
            // is called on every path.
            64 -> {
                if (UserCache.getCurrentUser() == null) {
                    return super.onPageEvent(msgFlag, bundle)
                }
                val inf = UserCache.getCurrentUser()

                if (!inf.isLogined) {
                    return super.onPageEvent(msgFlag, bundle)
                }
                requestPage(2)
            }
        }
        return super.onPageEvent(msgFlag, bundle)
    }

    /**
     * Finds a view by id in the fragment's root and keeps it in viewCache, returning null before
     * the view exists. A null lookup result is stored, but because get then returns null it is
     * searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var iv = viewCache!![id]
        if (iv == null) {
            val contentView = view ?: return null
            iv = contentView.findViewById(id)
            viewCache!![id] = iv
        }
        return iv
    }

    fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun needsLoginCheck(): Boolean {
        return true
    }


    /**
     * The cache is emptied so views from the destroyed hierarchy are not handed out after the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }


}
