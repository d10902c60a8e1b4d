/*
 * Lists the people the current user follows, page by page, and offers a menu entry that opens
 * another screen. initData binds an adapter to items and starts the first request through
 * onRefresh. onRefresh and loadMore both go through requestPage, which sets pageIndex and sends
 * the request with this as the callback. onReqNetFinished stores a flag in shared preferences,
 * reads the total and hands the page to updateList, which merges pages and switches load-more, or
 * it rolls pageIndex back on failure.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.base.frag.FragNewHbRecycler
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PersonageItem
import com.evlavo.fund.simu.entity.PersonageItems
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class FragCharacterMine : FragNewHbRecycler(), IReqNetFinished {
    companion object {
        private const val PAGE_START = 1
        private const val PAGE_SIZE = 20
    }

    private lateinit var adapter: AdpCharacterItem

    /**
     * 已查找视图的缓存
     *
     */
    private var viewCache: HashMap<Int, View?>? = null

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
    private var items: MutableList<PersonageItem> = ArrayList()

    override fun loadData() {
        setRefreshLoadEnabled(true, true)
    }

    override fun initData(bundle: Bundle?) {
        adapter = AdpCharacterItem(this, items)
        recyclerView.adapter = adapter
        // The first request is sent here, once the adapter exists to receive its results.
        onRefresh()
    }

    override fun loadMore() {
        requestPage(4)
    }

    override fun onRefresh() {
        requestPage(2)
    }

    private fun requestPage(msgFlag:Int) {
        // msgFlag 为 4 时请求下一页，否则从第一页请求
        if (4 == msgFlag) {
            pageIndex += 1
        } else {
            pageIndex = PAGE_START
        }
        val inf = UserCache.getCurrentUser()
        SimuRequests.getPersonMyFollow(inf.hboneNo, pageIndex.toString(), PAGE_SIZE.toString(),1, this)

    }



    private fun updateList(list: List<PersonageItem>?) {
        if (list != null) {
            // Page 1 replaces the contents, later pages append, and a null list leaves items
            // unchanged. Paging ends on an empty page or when items reach totalCount, which is 0
            // if personSize does not parse.
            if (pageIndex == PAGE_START) {
                items.clear()
            }
            items.addAll(list)
        }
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
        // Only results whose option has handleType 1 are processed; any other result leaves the
        // refresh layout as it is.
        if(result.mReqOpt.handleType==1){
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            if(result.isSuccess && result.mData!=null){
                val entity = result.mData as PersonageItems
                // Saved as true only when dxtx equals "1", otherwise as false.
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs()) {
                    putBoolean("SF_SM_CHARACTER_MINE_MSG", StringUtils.isEqual("1", entity.dxtx))
                }

                totalCount = NumberUtils.parseIntOrDefault(entity.personSize, 0)
                updateList(entity?.personList)
            }else{
                // Undoes the increment that requestPage made for a failed next-page request.
                if (pageIndex > PAGE_START) {
                    pageIndex -= 1
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sm_character_mine, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_sm_character_mine -> {
                // Opens the route with a bundle built from an empty string and request code 0.
                RouterHelper.launchFrag(this, "/sm/FragTabHotRecommend", BundleBuilder.build(""), 0)
            }
        }
        // True is returned for every item, matched or not, without calling super.
        return true
    }

    /**
     * Finds a view by id in the fragment's root and keeps it in viewCache, returning null before
     * the view exists; a cached null is looked up again.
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


    /**
     * The cache is emptied so views from the destroyed hierarchy are not returned after the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }


}
