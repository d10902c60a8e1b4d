/*
 * Shows a paged list of college subjects filtered by one tab, with a popup grid in the toolbar for
 * switching tabs. onInitData fetches the tab codes, adds an "all" entry with an empty code at the
 * front, and calls showTabPopup. showTabPopup builds the grid, picks the tab that matches the
 * incoming tabCode, sets the title and starts the first load. loadSubjects requests pages of 20
 * and drops any reply overtaken by a newer request; subjects build up in subjectList and are
 * wrapped into itemArray, which the adapter renders. The menu's subscribe item opens the
 * subscription centre, asking for login first if needed.
 */
package com.evlavo.fund.simu.college

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.fund.simu.entity.SmCollegeAllSubjectBody
import com.evlavo.fund.simu.entity.SmTabInfo
import com.evlavo.fund.simu.entity.SmTabInfoBody
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

class FragSmCollegeAllSubjectList : FragSmCollegeBase() {
    /***
     * 1: 首次加载
     * 2: 刷新
     * 4: 加载更多
     */
    private var loadType = 0
    /**
     * Null until the tab request succeeds; index 0 is the locally added "all" entry, so grid
     * positions and list indices match.
     */
    private var tabList: MutableList<SmTabInfo>? = null
    private var tabPopup: ContentPopupWindow? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    /**
     * 1-based page number sent with each request: load-more advances it before sending, every
     * other load resets it to 1.
     */
    private var pageIndex = 1
    /**
     * Bumped on every loadSubjects call; a reply whose captured number no longer equals this is
     * ignored.
     */
    private var reqSeq = 0
    /**
     * Grows across load-more pages and is cleared before a first load or refresh writes its
     * results.
     */
    private val subjectList = arrayListOf<SmCollegeAllSubjectBody.SubjectItem>()
    /**
     * Keyed by item style: key 1 holds the subject list and key 2 a notice item; the adapter is
     * told to redraw after each change.
     */
    private var itemArray = SparseArrayCompat<HomeItem<Any>>()

    /**
     * Filter sent with every subject request; empty selects the "all" tab, and it may become null
     * if the arguments lack IT_ID.
     */
    private var tabCode: String? = ""
    override fun getRecyclerView() :RecyclerView {
        return requireView().findViewById(R.id.rc_college)
    }

    override fun onPlayerStatusChanged(bundle: Bundle?) {
        val subjectId = bundle?.getString("IT_ID")
        val status = bundle?.getBoolean("IT_STATUS")
    }

    override fun getSourceId() = SmAudioPlayerMgr.PageType.PAGE_COLLEGE_ALL.value

    override fun prepareData() {
        this.mPlayerLayout = requireView().findViewById(R.id.player_layout)
    }

    /**
     * Expects the clicked view to carry its SubjectItem under AbsHbRecyAdapter.TAG_DATA, and opens
     * the detail page with the subject code as IT_ID and the tab code as IT_TYPE.
     */
    private val itemClickListener = View.OnClickListener { v ->
        val subject  = v.getTag(AbsHbRecyAdapter.TAG_DATA) as SmCollegeAllSubjectBody.SubjectItem
        RouterHelper.launchFrag(
            activity,
            "/sm/FragSmCollegeSubjectDetails",
            BundleBuilder.build(
                "课程详情",
                "IT_ID",
                subject.subjectCode,
                "IT_TYPE",
                subject.tabCode
            ),
            0
        )
    }
    /**
     * Lazy, so activity is read when initView first uses the adapter rather than when the fragment
     * is constructed and has no activity yet.
     */
    private val adapter by lazy {
        AdpAllSubjectListNew(activity, this.itemArray, this.itemClickListener)
    }

    override fun getFragLayout(): Int {
        return R.layout.frag_sm_college_all_sub_list_layout
    }

    /**
     * Sets up the list and maps pull-down to a refresh (type 2) and pull-up to load-more (type 4);
     * the first load (type 1) is not started here but only once the tabs have arrived.
     */
    override fun initView(view: View, paramArgs: Bundle?) {
        super.initView(view, paramArgs)
        this.initToolbar()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rc_college)
        recyclerView.adapter  = this.adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(10f)));
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :
            OnRefreshListener{
            override fun onLoadMore(event: RefreshEvent?) {
                loadSubjects(4)
            }

            override fun onRefresh(event: RefreshEvent?) {
                loadSubjects(2)
            }
        })
    }



    /**
     * If the tab request fails or returns no data, showTabPopup is never reached, so no subject
     * load starts until the user pulls to refresh.
     */
    override fun onInitData(paramBundle: Bundle?) {
        tabCode = paramBundle?.getString("IT_ID")
        SimuRequests.getCollegeTabCodes(1,object : IReqNetFinished{
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if (result.isSuccess() && result.mData!=null) {
                    val body = result.mData as SmTabInfoBody
                    tabList = body.tabList
                    // The empty code makes index 0 mean "no filter"; updateTitle relies on
                    // position 0 being this entry.
                    tabList?.add(0, SmTabInfo("", "全部"))
                    showTabPopup()
                }
            }
        })
    }


    /**
     * Puts a custom view in place of the action bar title and keeps its TextView as titleView;
     * without an AppCompatActivity or action bar, titleView stays null and later title updates do
     * nothing.
     */
    private fun initToolbar() {
        val act = this.activity as AppCompatActivity?
        if (act != null) {
            val actionBar = act.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowCustomEnabled(true)
                val customView = LayoutInflater.from(activity).inflate(com.evlavo.fund.common.R.layout.lay_collect_toolbar_custom_view, null)
                this.titleView = customView.findViewById(com.evlavo.fund.common.R.id.tv_collect_title)
                val layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
                actionBar.setCustomView(customView, layoutParams)
            }
        }
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the search item whenever a menu in this screen provides it.
        menu.findItem(R.id.menu_search_black)?.isVisible = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sm_college_menu, menu)
    }
    /**
     * The subscribe item is handled here, but the base class's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_college_sub){
            onSubscribeClick()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Example: on page 3, a load-more asks for page 4 and falls back to 3 if it fails; a refresh
     * asks for page 1.
     */
    private fun loadSubjects(type: Int) {
        this.loadType = type
        val seq = ++this.reqSeq
        if (loadType == 4) {
            ++this.pageIndex
        } else {
            this.pageIndex = 1
        }
        // Only the first load shows the blocking message; refresh and load-more rely on the
        // refresh layout's own indicators.
        if (loadType == 1) {
            showLoadingMsg("加载中...", false, false)
        }
        SimuRequests.getCollegeAllSubjects(tabCode, 20.toString(), pageIndex.toString(),1,object : IReqNetFinished{
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                // The reply can arrive after the fragment has left its activity; nothing is
                // touched then, since requireView() and the adapter need a live view. A reply
                // overtaken by a newer request is also ignored.
                if (activity != null && seq == reqSeq) {
                    if (result.isSuccess() && result.mData!=null) {
                        val body = result.mData as SmCollegeAllSubjectBody
                        NumberUtils.randomDistinct(body.subjectListSize, 0)
                        val subjectList = body.subjectList
                        if (subjectList != null) {
                            // Load-more appends to the list, while a first load or refresh
                            // replaces it.
                            if (loadType != 4) {
                                this@FragSmCollegeAllSubjectList.subjectList.clear()
                            }
                            this@FragSmCollegeAllSubjectList.subjectList.addAll(subjectList)
                            // Style 1 holds the whole list; an empty result removes that key, so
                            // the adapter shows no subject block.
                            updateItems(
                                this@FragSmCollegeAllSubjectList.subjectList,
                                1,
                                ""
                            )
                            // A notice item with no data is stored under key 2 on every reply that
                            // has a non-null list.
                            val noticeItem: HomeItem<Any> = HomeItem<Any>(2, null)
                            itemArray.put(2, noticeItem)
                            adapter.notifyDataSetChanged()
                        }
                        // A page shorter than 20 counts as the last one. With 13 items, load-more
                        // is switched off; with exactly 20 it stays on, even though the next page
                        // may be empty. A null list counts as 0.
                        if ((subjectList?.size ?: 0) < 20) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(0)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(100)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                        }
                    } else if (loadType == 4) {
                        // Undoes the early increment so that the next load-more asks for the same
                        // page again.
                        pageIndex--
                    }
                    // Both refresh indicators are finished on every current reply, success or
                    // failure, so a failed request does not leave the header or footer spinning.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    showLoadingDialog(null, 0)
                }
            }

        })

    }

    /**
     * Logged-in users go straight to the subscription centre; others go through login first.
     */
    private fun onSubscribeClick() {
        val inf = UserCache.getCurrentUser()
        if (inf.isLogined()) {
            //登录
            this.openSubscribeCenter()
        } else {
            //未登录
            this.showLoginDialog()
        }
    }


    private fun showLoginDialog() {
        LoginNavigator.startLogin(
            this.activity,
            null,
            0,
            object : LoginCallback {
                override fun onResult(
                    action: Int,
                    paramBundle: Bundle?,
                    result: LoginResult?
                ) {
                    // Only action -1 continues to the subscription centre; any other login outcome
                    // leaves the screen as it is.
                    if (action == -1) {
                        openSubscribeCenter()
                    }
                }

            },
            128
        )
    }

    private fun openSubscribeCenter() {
        RouterHelper.launchFrag(
            this,
            "/sm/FragSmCollegeSubCenterList",
            BundleBuilder.build("订阅中心", *arrayOfNulls(0)), 0
        )
    }

    /**
     * A tap on the custom title opens the tab popup, and the event is still passed to the base
     * class.
     */
    override fun onXmlBtClick(view: View?): Boolean {
        if (view != null && view.id == R.id.tv_collect_title) {
            toggleTabPopup(true)
        }
        return super.onXmlBtClick(view)
    }

    /**
     * Runs once per successful tab response. The selected position is the tab whose code equals
     * tabCode, or 0 if none match. Example: codes ["", "A", "B"] with tabCode "B" give position 2.
     * The first subject load is started from here.
     */
    private fun showTabPopup() {
        if (FormatUtils.isEmpty(this.tabList)) {
            return
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.frag_sm_college_all_sect_layout, null)
        val temp = view.findViewById<View>(R.id.gv_func_details) as GridView
        this.tabPopup = ContentPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        tabPopup?.setTouchable(true)
        tabPopup?.setOutsideTouchable(true)
        // Gives the popup a non-null background, which older Android versions need for outside
        // touches to dismiss a PopupWindow.
        tabPopup?.setBackgroundDrawable(BitmapDrawable(this.resources, null as Bitmap?))
        // Assumes the host is an AtyEmpty; its toolbar is the anchor that toggleTabPopup shows the
        // popup under.
        toolbar = (activity as AtyEmpty).getToolbar()
        val titleList = arrayListOf<String?>()
        var position = 0
        tabList?.forEachIndexed { index, item ->
            titleList.add(item.tabName)
            if(TextUtils.equals(item.tabCode, tabCode)){
                position = index
            }
        }
        val selectAdapter = CollegeSelectAdapter(requireActivity(), titleList)
        temp.adapter = selectAdapter
        selectAdapter.setSelectedIndex(position)
        // At position 0 this also clears tabCode, so the load that follows is sent without a
        // filter.
        updateTitle(tabList?.get(position),position)
        loadSubjects(1)
        temp.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A choice changes the filter and reloads from page 1 before the grid highlight
                // and title are updated.
                val item = tabList?.get(position)
                tabCode = item?.tabCode
                loadSubjects(1)
                selectAdapter.setSelectedIndex(position)
                updateTitle(item,position)
                if (tabPopup != null && tabPopup?.isShowing() == true) {
                    tabPopup?.dismiss()
                }
            }
        })
        // However the popup closes, the title arrow is reset; toggleTabPopup only dismisses the
        // popup when it is still showing, so this does not call itself again.
        tabPopup?.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                toggleTabPopup(false)
            }
        })
    }

    private fun updateTitle(item: SmTabInfo?,position: Int) {
        // Position 0 shows the fixed "all courses" title and clears tabCode; any other position
        // shows the tab's name.
        val title = if(position==0) {
            tabCode = ""
            "全部课程"
        }   else "${item?.tabName}"
        titleView?.setText(title)
    }

    /**
     * Opens or closes the popup and swaps the title's arrow icon to match.
     */
    private fun toggleTabPopup(isShow: Boolean) {
        val resId: Int
        if (isShow) {
            resId = R.drawable.arrow_up
            tabPopup?.showAtBottom(activity, toolbar)
        } else {
            resId = R.drawable.arrow_down_full
            if (tabPopup?.isShowing() == true) {
                tabPopup?.dismiss()
            }
        }
        val icon = ContextCompat.getDrawable(requireActivity(), resId)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size.
        icon?.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight())
        titleView?.setCompoundDrawables(null, null, icon, null)
    }

    /**
     * A null or empty list removes the entry for that style; otherwise it is replaced by a new
     * HomeItem that carries mainTitle as its description.
     */
    private fun updateItems(items: List<Any>?, style: Int, mainTitle: String?) {
        if (items == null || items.isNullOrEmpty()) {
            itemArray.remove(style)
        } else {
            val item = HomeItem<Any>(style, items)
            item.setTitleDes(mainTitle)
            itemArray.put(style, item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
