/*
 * Shows the current user's collected items as a paged list that loads from
 * SimuRequests.getUserCollection and can be filtered by four type tabs. Pull-to-refresh and
 * load-more call requestList, which stores the mode and page. onReqNetFinished then replaces or
 * appends the adapter rows and updateFooterState decides whether more pages can load. A toolbar
 * "编辑" button toggles editMode, which changes what a row tap does and enables select-all and batch
 * removal. A long-press outside edit mode offers a single-item removal popup. Both removal paths
 * send FundInfoItem lists to InfoHelper.addCollections and drop the rows locally only when it
 * reports success.
 */
package com.evlavo.fund.simu.headline

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.common.information.InfoHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.SmHeadNewest
import com.evlavo.fund.simu.entity.SmHeadNewestItem
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.FundInfoItem
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

class FragSmHeadCollectList : AbsHbFrag(), IReqNetFinished {
    private lateinit var adapter: SmHeadNewestAdapter

    /**
     * Next page number to request; reset to 1 for every non-load-more request and advanced by one
     * after each successful response, so it always points one past the last page received.
     */
    private var pageIndex = 1
    // 请求模式：2 刷新，4 加载更多
    private var requestMode = 1
    /**
     * When true, a row tap toggles its check state instead of opening it, and long-press shows no
     * popup.
     */
    private var editMode = false
    private lateinit var menuView: TextView
    /**
     * Type code sent with each list request; the empty string means no tab is selected and all
     * types are requested.
     */
    private var typeFilter = ""

    override fun getFragLayoutId(): Int {
        return R.layout.frag_head_collect_list
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    /**
     * Wiring order matters: the refresh layout and toolbar menu are set up, then the adapter is
     * created before any listener can touch it, and only then does the first refresh request go
     * out.
     */
    override fun initData(arg: Bundle) {
        initRefreshLayout()
        initMenuView()

        adapter = SmHeadNewestAdapter(activity, null)
        val listView = requireView().findViewById<ListView>(R.id.list_view)!!
        listView.adapter = adapter
        // Adds a 1dp top padding; listView already holds this same ListView, so the lookup returns
        // the same view.
        requireView().findViewById<ListView>(R.id.list_view)!!.setPadding(0, DensityUtils.dip2px(1f), 0, 0)
        listView.setDividerHeight(0)

        listView.setOnItemClickListener(object : android.widget.AdapterView.OnItemClickListener {
            override fun onItemClick(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item: SmHeadNewestItem = parent!!.getItemAtPosition(position) as SmHeadNewestItem
                if (editMode) {
                    item.isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                } else {
                    // Rows with an empty type, or a type other than the four handled below, do
                    // nothing on tap.
                    if (StringUtils.isEmpty(item.type)) {
                        return
                    }
                    when (item.type) {
                        "ZX" -> {
                            openDetail(item, "资讯正文")
                        }
                        "YB" -> {
                            // 研报
                            openDetail(item, "研报正文")
                        }
                        "YP" -> {
                            // 音频
                            RouterHelper.launchFrag(this@FragSmHeadCollectList, "/sm/FragSoundDetails",
                                BundleBuilder.create(item.getSubName(), "IT_ID", item.code), 0)
                        }
                        "SP" -> {
                            // 视频
                            openDetail(item, "视频详情")
                        }

                    }
                }
            }
        })

        // Returns true in every case, so a long-press never also fires the item click listener.
        listView.onItemLongClickListener = object : android.widget.AdapterView.OnItemLongClickListener{
            override fun onItemLongClick(parent: android.widget.AdapterView<*>?, view: View, position: Int, id: Long): Boolean {
                if (!editMode) {
                    val popup = ContentPopupWindow(activity!!, R.layout.popup_delete_layout)
                    (popup.popupView.findViewById<View>(R.id.tv_delete)!! as TextView).setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            if (popup.isShowing) {
                                popup.dismiss()
                            }
                            // The row is read at tap time from the position captured when the
                            // popup opened.
                            val item: SmHeadNewestItem = parent!!.getItemAtPosition(position) as SmHeadNewestItem
                            val itemInfo = FundInfoItem()
                            itemInfo.itemId = item.id
                            itemInfo.sourceType = item.sourceType
                            val data = ArrayList<FundInfoItem>(1)
                            data.add(itemInfo)
                            InfoHelper.addCollections(data, object : InfoHelper.OnResultListener{
                                override fun onResult(success: Boolean) {
                                    if (success) {
                                        // Only the local row is removed, and only after the
                                        // callback reports success; on failure the list stays
                                        // unchanged.
                                        adapter.getItems().removeAt(position)
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            })
                        }
                    })
                    // Centres the popup horizontally on screen and lifts it above the anchor row
                    // by its own height plus half the row height. For example, with a 1080px
                    // screen and a 300px-wide popup, the x offset is 390.
                    popup.showAsDropDown(view, (SysUtils.getWidth(activity) - popup.width) / 2, -(popup.height + view.height / 2))
                }
                return true
            }
        }

        // Shows the network-error placeholder until the first response arrives; onReqNetFinished
        // clears it through dismissException.
        showNetError()
        requestList(2)

    }

    private fun initRefreshLayout() {
        // Both listeners route into requestList: 2 for pull-down refresh and 4 for pull-up
        // load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableOverScrollDrag(false)

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                requestList(4)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                requestList(2)
            }
        })
    }

    /**
     * Mode 4 keeps the current pageIndex so the next page is fetched; any other mode restarts at
     * page 1. The page size is always PAGE_SIZE.
     */
    private fun requestList(mode: Int) {
        requestMode = mode
        if (mode != 4) {
            pageIndex = 1
        }
        val inf: TradeUserInf = UserCache.getCurrentUser()
        SimuRequests.getUserCollection(inf.getHboneNo(), typeFilter, pageIndex.toString(), PAGE_SIZE.toString(), 1, this)

    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // A response may arrive after the fragment is detached; returning here keeps requireView
        // from being reached without a view.
        if (activity == null) {
            return
        }
        dismissException()
        val mReqOpt = result.mReqOpt as ReqNetOpt
        // Only responses whose handleType is 1 are handled; any other value is ignored.
        when (mReqOpt.handleType) {
            1 -> {
                // This is the same call the batch-delete callback makes once its request returns.
                showLoadingDialog(null, 0)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(false)
                // Both refresh and load-more indicators are finished whichever one started the
                // request, so neither spinner is left running.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(100)
                if (result.isSuccess() && result.mData != null) {
                    val list = (result.mData as SmHeadNewest).dataList
                    pageIndex++
                    if (requestMode == 4 && adapter.count != 0) {
                        adapter.addItems(list, true, true)
                    } else {
                        // 当前是第一页，或者刷新页
                        if (requestMode == 2) {
                            val listView = requireView().findViewById<ListView>(R.id.list_view)!!
                            // After a refresh the list jumps back to the top so the new first page
                            // is visible.
                            if (listView.firstVisiblePosition != 0) {
                                requireView().findViewById<ListView>(R.id.list_view)!!.setSelection(0)
                            }
                        }
                        adapter.setItems(list, true)
                    }

                    // 判断是否显示加载更多
                    updateFooterState(list)
                } else {
                    updateFooterState(null)

                }

            }
        }
    }


    /**
     * 更新FooterView状态
     */
    private fun updateFooterState(list: List<SmHeadNewestItem>?) {
        // A full page means another page may exist. For example, 20 items with PAGE_SIZE 20 keeps
        // load-more enabled, 13 items disables it, and a failed request (null list) also disables
        // it.
        if (adapter.count != 0 && list != null && list.size >= PAGE_SIZE) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(100)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(true)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(false)
        }
        // The empty view is chosen by the adapter's total count, not by the size of the latest
        // page.
        if (adapter.count == 0) {
            showEmptyView()
        } else {
            clearPlaceholder()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onXmlBtClick(v: View): Boolean {
        when (v.id) {
            R.id.tv_tab_0 -> {
                selectTab(0)
            }
            R.id.tv_tab_1 -> {
                selectTab(1)
            }
            R.id.tv_tab_2 -> {
                selectTab(2)
            }
            R.id.tv_tab_3 -> {
                selectTab(3)
            }
            // Marks every row checked, whether or not edit mode is showing.
            R.id.tv_select_all -> {
                if (adapter.getItems() != null) {
                    for (obj in adapter.getItems()) {
                        val item = obj as SmHeadNewestItem
                        item.isChecked = true
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            R.id.tv_delete -> {
                if (adapter.getItems() != null) {
                    // Builds one FundInfoItem per checked row, carrying only its id and
                    // sourceType.
                    val data = ArrayList<FundInfoItem>()
                    for (obj in adapter.getItems()) {
                        val item = obj as SmHeadNewestItem
                        if (item.isChecked) {
                            val itemInfo = FundInfoItem()
                            itemInfo.itemId = item.id
                            itemInfo.sourceType = item.sourceType
                            data.add(itemInfo)
                        }
                    }
                    // With nothing checked, no request or loading message is started.
                    if (data.size == 0) {
                        return super.onXmlBtClick(v)
                    }
                    showLoadingMsg(getString(R.string.loading), true, true)

                    InfoHelper.addCollections(data, object : InfoHelper.OnResultListener{
                        override fun onResult(success: Boolean) {
                            showLoadingDialog(null, 0)
                            if (success) {
                                // Removes rows through the iterator so the list can be changed
                                // while it is being walked; looping with a for-each and calling
                                // remove would throw ConcurrentModificationException.
                                val iterator = adapter.getItems().iterator()
                                while (iterator.hasNext()) {
                                    val obj = iterator.next()
                                    if ((obj as SmHeadNewestItem).isChecked) {
                                        iterator.remove()
                                    }

                                }
                                adapter.notifyDataSetChanged()
                                AppLog.showToast("删除成功")
                            }
                        }
                    })
                }
            }

        }
        // Every branch, including the tab and delete ones, ends by deferring to the base class
        // handler.
        return super.onXmlBtClick(v)
    }

    /**
     * Tapping the active tab again clears the filter. For example, tab 1 sets typeFilter to "2"
     * and highlights it; tapping tab 1 again resets it to "" and greys it, and other tabs are
     * always greyed.
     */
    private fun selectTab(tabIndex: Int) {
        for (i in TAB_TYPES.indices) {
            // Tabs are read at even child indexes (0, 2, 4, 6) of lay_tab; children that are not
            // TextViews are skipped.
            val child = requireView().findViewById<LinearLayout>(R.id.lay_tab)!!.getChildAt(i * 2)
            if (child is TextView) {
                if (tabIndex == i) {
                    if (TextUtils.equals(typeFilter, TAB_TYPES[tabIndex])) {
                        typeFilter = ""
                        child.setTextColor(getResources().getColor(R.color.fd_label))
                    } else {
                        typeFilter = TAB_TYPES[tabIndex]
                        child.setTextColor(getResources().getColor(R.color.fd_rise))
                    }
                } else {
                    child.setTextColor(getResources().getColor(R.color.fd_label))
                }

            }
        }

        showLoadingMsg(getString(R.string.loading), true, true)
        // Any tab change reloads from page 1 with the new filter.
        requestList(2)
    }

    private fun openDetail(item: SmHeadNewestItem, title: String) {

        // The checker receives whether the item's hegui field equals "1"; the detail page is
        // launched from its callback.
        SimuHeguiChecker(this).checkRiskThenCallback(StringUtils.isEqual("1", item.hegui), object : SimuHeguiChecker.HeguiCallback{
            override fun onResult(success: Boolean) {
                RouterHelper.launchFrag(activity, "/web/FragWebView", BundleBuilder.create(title, "IT_URL", item.url), 0)
            }
        })


    }

    private fun initMenuView() {
        if (activity == null) {
            return
        }
        // The cast requires the host activity to be an AtyEmpty; the menu text is added to its
        // toolbar content, right-aligned.
        val headerView = (activity as AtyEmpty).toolbarContent
        val param = headerView.layoutParams as Toolbar.LayoutParams
        param.gravity = Gravity.RIGHT
        menuView = LayoutInflater.from(activity).inflate(R.layout.menu_text, null) as TextView
        menuView.text = "编辑"
        menuView.setPadding(menuView.paddingLeft, menuView.paddingTop, DensityUtils.dip2px(10f), menuView.paddingBottom)
        menuView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Leaving edit mode clears every check, so the next entry starts with nothing
                // selected; the adapter's check mode is synced after either change.
                editMode = !editMode
                if (editMode) {
                    requireView().findViewById<LinearLayout>(R.id.lay_edit)!!.visibility = View.VISIBLE
                    menuView.text = "取消"
                    menuView.setTextColor(getResources().getColor(R.color.fd_rise))
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lay_edit)!!.visibility = View.GONE
                    menuView.text = "编辑"
                    menuView.setTextColor(getResources().getColor(R.color.cl_sm_sub_title))
                    if (adapter.getItems() != null) {
                        for (obj in adapter.getItems()) {
                            val item = obj as SmHeadNewestItem
                            item.isChecked = false
                        }

                    }
                }
                adapter.setCheckMode(editMode)
            }
        })
        headerView.addView(menuView, param)
    }


    private companion object {

        const val PAGE_FIRST = 1
        const val PAGE_SIZE = 20
        /**
         * Filter codes sent to the server, indexed by tab position 0 to 3 as used by selectTab.
         */
        private val TAB_TYPES = arrayOf("3", "2", "7", "4")

        fun getTabTypes(): Array<String> {
            return TAB_TYPES
        }
    }

}
