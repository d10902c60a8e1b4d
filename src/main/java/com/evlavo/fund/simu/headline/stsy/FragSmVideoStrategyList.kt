/*
 * Shows a paged list of strategy video items for a type and title read from the fragment
 * arguments, with a disabled search field in the toolbar showing the title and a cancel button
 * that closes the activity. Refresh and load-more both go through requestData, which resets or
 * advances the page counter and sends the request with this fragment as the callback.
 * onReqNetFinished stores the reported total and passes the items to showData, which replaces or
 * extends dataList and decides whether another page can load. Tapping a row opens that item's url
 * in a web view fragment.
 */
package com.evlavo.fund.simu.headline.stsy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evlavo.component.widgets.ClearableEdittext
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmVideoStrategy
import com.evlavo.fund.simu.search.sub.adp.VideoStrategyAdapter
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils

/**
 * 描述:策略列表
 */
class FragSmVideoStrategyList : FragNewHbList(), IReqNetFinished {
    /**
     * Set in initData, so no request may be sent before initData has run.
     */
    private lateinit var mType: String
    private var page = PAGE_START
    private var totalCount = 0
    private var dataList: MutableList<SmVideoStrategy.Item> = ArrayList()
    private lateinit var mAdp: VideoStrategyAdapter
    private var title = ""

    /**
     * Without arguments the activity is closed and nothing is set up; otherwise the adapter is
     * attached before onRefresh sends the first request.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle == null) {
            activity?.finish()
            return
        }
        mType = bundle.getString("IT_TYPE", "1")
        title = bundle.getString("IT_VALUE_1", "主观股多")
        mAdp = VideoStrategyAdapter(activity, dataList)
        listView.adapter = mAdp
        setupToolbar()
        onRefresh()
    }
    /**
     * Enables both pull-to-refresh and load-more.
     */
    override fun loadData(){
        setRefreshMode(true, true)
    }

    private fun setupToolbar() {
        // Both casts require the host activity to be an AtyEmpty that is also an
        // AppCompatActivity, or they throw ClassCastException.
        val toolbar = (activity as AtyEmpty).getToolbar()
        if ((activity as AppCompatActivity).supportActionBar != null) {
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowHomeEnabled(false)
        }
        val searchView = LayoutInflater.from(activity).inflate(R.layout.layout_search_edittext, null)
        val editText = searchView.findViewById<View>(R.id.et_search) as ClearableEdittext
        // The field is display-only: it cannot take focus or input and only shows the title.
        editText.isFocusable = false
        editText.isEnabled = false
        editText.setText(title)
        toolbar.addView(searchView, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT))
        val cancel = searchView.findViewById<View>(R.id.tv_search_cancel)!!
        cancel.setOnClickListener { activity!!.finish() }
    }

    override fun onRefresh() {
        requestData(2)
    }

    override fun onLoadMore() {
        requestData(4)
    }

    // 4 appends the next page, anything else reloads from the first page
    private fun requestData(requestType: Int) {
        if (requestType == 4) {
            page++
        } else {
            page = PAGE_START
        }
        val inf = UserCache.getCurrentUser()
        SimuRequests.getStrategyVideo(mType, inf.hboneNo, page.toString(), PAGE_SIZE.toString(), 1, this)
    }

    private fun showData(list: List<SmVideoStrategy.Item>?) {
        if (list != null) {
            // On the first page the old items are dropped before the new ones are added, so a
            // refresh replaces the list; a null list leaves dataList unchanged.
            if (page == PAGE_START) {
                dataList.clear()
            }
            dataList.addAll(list)
        }
        // Another page can load only when this page had items and the loaded count is still below
        // totalCount. For example, with totalCount 45, two pages of 20 give 40, which is below 45,
        // so load-more stays on; a third page of 5 gives 45, which is not below 45, so loading
        // stops.
        if (list != null && !list.isEmpty() && dataList.size < totalCount) {
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        }
        // The adapter always receives the whole accumulated list, not just the latest page.
        mAdp.setItems(dataList, true)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        val opt = result.mReqOpt
        // Responses with any other handleType are ignored entirely.
        if (opt.handleType == 1) {
            refreshLayout.finishRefresh()
            // Clears the no-more-data flag first; showData sets it again when the request
            // succeeds.
            refreshLayout.setNoMoreData(false)
            refreshLayout.finishLoadMore(100)
            if (result.isSuccess && result.mData != null) {
                val data = result.mData as SmVideoStrategy
                totalCount = NumberUtils.parseIntOrDefault(data.totalCount, 0)
                showData(data.dataList)
            } else if (page > PAGE_START) {
                page--
            }
            // The empty layout appears only when no items are loaded at all, so a failed load-more
            // keeps the existing rows on screen.
            if (dataList.size > 0) {
                showEmptyLayout(false, false, false, false, false)
            } else {
                showEmptyLayout(true, true, false, false, false)
            }
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long)   {
        // The clicked position indexes dataList directly, so list rows must map one-to-one to
        // dataList entries.
        RouterHelper.launchFrag(activity, "/web/FragWebView", BundleBuilder.createArgs("视频详情", "IT_URL", dataList[position].url))
    }

    companion object {
        private const val PAGE_START = 1
        /**
         * Sent as the page size of each request and used with page to step through results.
         */
        private const val PAGE_SIZE = 20
    }
}
