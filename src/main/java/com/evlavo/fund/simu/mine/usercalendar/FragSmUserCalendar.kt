/*
 * Shows a user calendar screen: a month and week calendar on top and a sectioned list below, with
 * entries for the picked day, held-product messages, a banner, and interested products and
 * content. Changing the date calls loadAllData, which fires four requests tagged with handle types
 * 1 to 4. onReqNetFinished routes each reply into an adapter section keyed 1 to 6 through
 * showListItems, showItem and addHomeItem. Flags, paging counters and cached preview lists are
 * shared between the reply handler, the click handlers and the scroll listener. Those lists let
 * sections 4 to 6 be removed and later rebuilt without another request.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.calendar.model.CalendarDay
import com.evlavo.fund.simu.archive.calendar.listener.OnCalendarChangedListener
import com.evlavo.fund.simu.archive.calendar.listener.OnMonthSelectListener
import com.evlavo.fund.simu.archive.calendar.listener.OnWeekSelectListener
import com.evlavo.fund.simu.archive.calendar.utils.Attrs
import com.evlavo.fund.simu.archive.calendar.utils.CalendarCache
import com.evlavo.fund.simu.dialog.QuestionnaireManager
import com.evlavo.fund.simu.entity.SmUserCalendarFuncInfoBody
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedContentBody
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedProdBody
import com.evlavo.fund.simu.entity.SmUserCalendarProdMsgBody
import com.evlavo.fund.simu.archive.calendar.calendar.BaseCalendarViewPager
import com.evlavo.fund.simu.archive.calendar.calendar.MonthCalendarViewPager
import com.evlavo.fund.simu.archive.calendar.calendar.WeekCalendarViewPager
import com.evlavo.fund.simu.archive.calendar.listener.OnYearMonthChangeListener
import com.evlavo.fund.simu.optional.OptionalFavoriteStore
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnLoadmoreListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DelegatingClickListener
import com.evlavo.lib.utils.NumberUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import kotlin.math.ceil
import kotlinx.android.synthetic.main.frag_user_calendar_layout.*
import org.joda.time.LocalDate

/**
 * Acts as its own click listener for the header views and as the IReqNetFinished callback for
 * every SimuRequests call it makes.
 */
class FragSmUserCalendar : AbsHbFrag(), View.OnClickListener, IReqNetFinished {

    override fun getLayoutId(): Int {
        return R.layout.frag_user_calendar_layout
    }

    /**
     * One flag per request in loadAllData; each is set once its reply arrives, whether it
     * succeeded or failed, so the final check in onReqNetFinished knows when all four are in.
     */
    private var funcInfoLoaded = false
    private var prodMsgLoaded = false
    private var prodLoaded = false
    private var contentLoaded = false

    private lateinit var monthCalendarVp: MonthCalendarViewPager
    private lateinit var weekCalendarVp: WeekCalendarViewPager
    private var selectDateView: TextView? = null
    /**
     * The day every request is made for; it changes only through the calendar select listeners,
     * which then reload everything.
     */
    private var selectDate: LocalDate = LocalDate()

    /**
     * Passed as the account filter of the message request; applyHoldToggle sets "1" for checked
     * and "0" for unchecked, and resetState puts back "0".
     */
    private var holdFilter = "0"
    /**
     * Shared by reference with the adapter; the scroll logic reads it with keyAt to map a row
     * position to a section key.
     */
    private var positionTypes = SparseArrayCompat<HomeItem<Any?>>()
    /**
     * Next page to ask for; it is 1 before a fresh load and is bumped after every message reply,
     * so after the first page it is 2.
     */
    private var pageIndex = 1
    private var pageCount = 1
    private val pageSize = 20
    private var requestType = 1

    /**
     * Start index of the product carousel; it advances by 2 per click.
     */
    private var carouselPos = 0
    private var prodCount = 0
    /**
     * Start index of the content carousel; it advances by 3 per click.
     */
    private var contentCarouselPos = 0
    private var contentCount = 0

    /**
     * Full product list from the last type 3 reply; prodPreview holds the rows currently shown.
     */
    private var holdProdList = mutableListOf<SmUserCalendarInstrestedProdBody.Item>()
    private var prodPreview = mutableListOf<SmUserCalendarInstrestedProdBody.Item>()
    private var contentList = mutableListOf<SmUserCalendarInstrestedContentBody.Item>()
    private var contentPreview = mutableListOf<SmUserCalendarInstrestedContentBody.Item>()
    /**
     * Message rows gathered across all pages loaded so far; a fresh load clears it and load-more
     * appends to it.
     */
    private var holdMsgList = mutableListOf<SmUserCalendarProdMsgBody.Item>()
    /**
     * Kept so the banner section can be re-added after the expanded message list has removed it.
     */
    private var banner: SmUserCalendarFuncInfoBody.Banner? = null
    /**
     * True while the message list is expanded through action 102; the scroll listener does nothing
     * unless it is set.
     */
    private var onlyHold = false

    /**
     * Built on first getAdapter call; it gets the same positionTypes instance and the click
     * listener for rows.
     */
    private val adapterLazy = lazy {
        AdpUserCalendar(activity, positionTypes, itemClickListener)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        (activity as AtyEmpty).mToolbarLine.visibility = View.GONE
        // Sets the month label once; after that the calendar listeners in bindListeners keep it
        // current.
        tv_cur_month.text = DateUtils.format(System.currentTimeMillis(), "yyyy年 M月")
        monthCalendarVp = miui9Calendar.monthCalendar
        weekCalendarVp = miui9Calendar.weekCalendar

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = getAdapter()
        recyclerView.addOnScrollListener(scrollListener)

        // Must run after monthCalendarVp and weekCalendarVp are assigned, because it registers
        // listeners on them.
        bindListeners()

        // Attrs.mSelectDate is shared calendar state; the expand click and the collapse callback
        // read it back to restore the picked day.
        Attrs.mSelectDate = LocalDate()
        // Starts on today, unless today is not after the fixed earliest date, in which case that
        // earliest date is used.
        selectDate = if (LocalDate().isAfter(LocalDate("2019-08-01"))) {
            Attrs.mSelectDate
        } else {
            LocalDate("2019-08-01")
        }
        // Both pagers are limited to the range from the fixed earliest date to the last day of the
        // starting month, so later months cannot be browsed.
        val maxDate = selectDate.dayOfMonth().withMaximumValue()
        monthCalendarVp.setDateInterval("2019-08-01", DateUtils.format(maxDate.toDate().time, "yyyy-MM-dd"))
        weekCalendarVp.setDateInterval("2019-08-01", DateUtils.format(maxDate.toDate().time, "yyyy-MM-dd"))
        updateArrowStates()

        // When a favorites sync event arrives, the fav flags of the shown products are rebuilt.
        EventBus.getInstance().with("FROM_OPTIONAL_SYNC_SM", Boolean::class.java)
            .observe(this, Observer<Boolean> { refreshFavState() })

        QuestionnaireManager.showDialog(childFragmentManager, "13")
    }

    private fun updateArrowStates() {
        // The left arrow is off on the first page, the right arrow is off on the last; with no
        // adapter the right arrow is left as it is.
        iv_calendar_left.isEnabled = monthCalendarVp.currentItem != 0
        val adapter = monthCalendarVp.adapter
        if (adapter != null) {
            iv_calendar_right.isEnabled = monthCalendarVp.currentItem != adapter.count - 1
        }
    }

    override fun initData(bundle: Bundle?) {
        loadAllData()
    }

    private fun loadAllData() {
        // The flags are cleared before the four requests go out, so the done check waits for this
        // round's replies, which may come back in any order.
        funcInfoLoaded = false
        prodMsgLoaded = false
        prodLoaded = false
        contentLoaded = false

        val date = DateUtils.format(selectDate.toDate().time, "yyyyMMdd")
        // Section 1 shows the picked day as month and day, for example 3月5日.
        showItem("${selectDate.monthOfYear}月${selectDate.dayOfMonth}日", 1)
        SimuRequests.getUserCalendarFunc(UserCache.getCurrentUser().hboneNo, date, 1, this)
        loadList(1, holdFilter)
        val riskLevel = UserCache.getRiskLevel()?.custRiskLevel
        SimuRequests.getUserCalendarProduct(UserCache.getCurrentUser().hboneNo, riskLevel, date, 3, this)
        SimuRequests.getUserCalendarContent(UserCache.getCurrentUser().hboneNo, date, 4, this)
    }

    // type 4 appends the next page, any other type reloads from the first page
    private fun loadList(type: Int, fundAcctFilter: String) {
        // Stored so the type 2 reply can tell whether its page should append or replace.
        requestType = type
        if (requestType != 4) {
            pageIndex = 1
            showLoadingMsg("加载中...", false, false)
        }
        val date = DateUtils.format(selectDate.toDate().time, "yyyyMMdd")
        // Reply comes back as handle type 2; pageIndex is sent as is and only bumped when the
        // reply arrives.
        SimuRequests.getUserCalendarProdMsg(UserCache.getCurrentUser().hboneNo, date, fundAcctFilter, pageIndex.toString(), pageSize.toString(), 2, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the request code used when action 100 opens the recommend list, so coming back
        // from it reloads the whole screen.
        if (requestCode == 1000) {
            loadAllData()
        }
    }

    override fun onReqNetFinished(data: ReqResult<ReqNetOpt>?) {
        // Replies that arrive after the fragment is detached are dropped before any view is
        // touched.
        if (activity == null) return
        when (data?.mReqOpt?.handleType) {
            // function entries and banner
            1 -> {
                if (data!!.isSuccess && data.mData != null) {
                    val resp = data.mData as SmUserCalendarFuncInfoBody
                    showListItems(false, resp.dataList, 2)
                    banner = resp.banner
                    showItem(banner, 4)
                } else {
                    // A failed function request removes only the banner section; section 2 is left
                    // as it was.
                    getAdapter().removeItem(4)
                }
                funcInfoLoaded = true
            }
            // product messages, paged
            2 -> {
                // Load-more is always ended first, even on failure, so the footer does not stay in
                // its loading state.
                refresh_layout.finishLoadmore()
                if (data!!.isSuccess && data.mData != null) {
                    val resp = data.mData as SmUserCalendarProdMsgBody
                    val msgNum = NumberUtils.parseIntOrDefault(resp.messageCount, 0)
                    tv_hold_count.text = "($msgNum)"
                    // The hold state is only updated for the unfiltered list, so the only-held
                    // view does not overwrite it.
                    if (TextUtils.equals("0", holdFilter)) {
                        getAdapter().setHoldState(resp.haveProduct(), msgNum)
                    }
                    // Pages are rounded up: a total of 45 with pageSize 20 gives 45/20 = 2.25, so
                    // pageCount is 3; a missing total gives 0.
                    pageCount = ceil(NumberUtils.parseIntOrDefault(resp.totalCount, 0) * 1f / pageSize.toFloat()).toInt()
                    if (requestType == 4) {
                        pageIndex++
                        resp.dataList?.let { holdMsgList.addAll(it) }
                        // For example, when page 3 of 3 arrives pageIndex becomes 4 and exceeds
                        // pageCount. Load-more is then switched off, the list can be collapsed,
                        // and sections 4 to 6 are rebuilt from their cached previews.
                        if (pageIndex > pageCount) {
                            refresh_layout.setEnableLoadmore(false)
                            getAdapter().setCollapsible(true)
                            showListItems(true, holdMsgList, 3, "", true)
                            showItem(banner, 4)
                            showListItems(false, prodPreview, 5, prodCount.toString())
                            showListItems(false, contentPreview, 6, contentCount.toString())
                        } else {
                            showListItems(true, holdMsgList, 3, "", true)
                        }
                    } else {
                        // A fresh load replaces the rows and moves pageIndex from 1 to 2, so the
                        // next load-more asks for page 2.
                        pageIndex++
                        holdMsgList.clear()
                        resp.dataList?.let { holdMsgList.addAll(it) }
                        showListItems(true, holdMsgList, 3, "")
                    }
                } else {
                    getAdapter().setHoldState(false, 0)
                    // With showEmpty true, section 3 is still updated with a null list instead of
                    // being removed.
                    showListItems(true, null, 3, "")
                }
                prodMsgLoaded = true
            }
            // interested products
            3 -> {
                if (data!!.isSuccess && data.mData != null) {
                    val resp = data.mData as SmUserCalendarInstrestedProdBody
                    holdProdList.clear()
                    resp.dataList?.let {
                        holdProdList.addAll(it)
                        // prodCount comes from the reported total, not the list size, and both the
                        // preview size and the carousel wrap use it.
                        prodCount = NumberUtils.parseIntOrDefault(resp.totalCount, 0)
                        prodPreview.clear()
                        // At most two products are shown: with a total of 5 the first two go in,
                        // with a total of 2 or less the whole list does.
                        if (prodCount > 2) {
                            prodPreview.addAll(it.subList(0, 2))
                        } else {
                            prodPreview.addAll(it)
                        }
                        // The product section is drawn by refreshFavState's callbacks, after the
                        // fav flags are set, not here. If dataList is null, the section is left
                        // untouched.
                        refreshFavState()
                    }
                } else {
                    showListItems(false, null, 5, "")
                }
                prodLoaded = true
            }
            // interested content
            4 -> {
                if (data!!.isSuccess && data.mData != null) {
                    val resp = data.mData as SmUserCalendarInstrestedContentBody
                    contentList.clear()
                    resp.dataList?.let {
                        contentList.addAll(it)
                        contentCount = NumberUtils.parseIntOrDefault(resp.totalCount, 0)
                        contentPreview.clear()
                        // At most three content items are shown up front; the rest are reached by
                        // rotateContentPreview.
                        if (contentCount > 3) {
                            contentPreview.addAll(it.subList(0, 3))
                        } else {
                            contentPreview.addAll(it)
                        }
                        showListItems(false, contentPreview, 6, resp.totalCount)
                    }
                } else {
                    showListItems(false, null, 6, "")
                }
                contentLoaded = true
            }
        }
        // Every handler above sets its flag on both success and failure. When only the message
        // list is reloaded, the other flags are still true from the last round, so this check
        // passes as soon as the type 2 reply arrives.
        if (funcInfoLoaded && prodMsgLoaded && prodLoaded && contentLoaded) {
            showLoadingDialog(null, 0)
        }
    }

    override fun onKeyBack(fromBackKey: Boolean): Boolean {
        // The calendar cache is cleared before the default back handling runs.
        CalendarCache.clear()
        return super.onKeyBack(fromBackKey)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_calendar_left -> {
                miui9Calendar.previousPage()
            }
            R.id.iv_calendar_right -> {
                miui9Calendar.nextPage()
            }
            R.id.iv_calendar_expand -> {
                val dateStr = DateUtils.format(Attrs.mSelectDate.toDate().time, "yyyy-MM-dd")
                // Only state 100 takes the expand path: the month pager is made visible and the
                // week pager hidden before expanding. The picked day is then re-applied, and a
                // layout pass is posted after a delay of 255.
                if (miui9Calendar.state == 100) {
                    miui9Calendar.monthCalendar.visibility = View.VISIBLE
                    miui9Calendar.weekCalendar.visibility = View.INVISIBLE
                    miui9Calendar.expand()
                    miui9Calendar.setDate(dateStr, false)
                    GlobalApp.getApp().runOnUiThread({ miui9Calendar.requestLayout() }, 255)
                } else {
                    miui9Calendar.collapse()
                    miui9Calendar.setDate(dateStr, false)
                }
            }
            R.id.lay_collapse_more -> {
                // Only folds the list back; pageIndex and the filter are kept.
                collapseListView(withLoadData = false, hideImmediately = true)
            }
            R.id.cb_only_hold_header -> {
                // Collapses with pageIndex reset before the toggle reloads page 1 with the new
                // filter.
                collapseListView(withLoadData = true, hideImmediately = false)
                applyHoldToggle(cb_only_hold_header.isChecked)
            }
        }
    }

    /**
     * Hides the collapse bar and sticky header and turns off load-more. It then re-adds sections 4
     * to 6 from the cached banner and previews, which action 102 may have removed, and returns the
     * adapter to its plain layout.
     */
    private fun collapseListView(withLoadData: Boolean, hideImmediately: Boolean) {
        lay_collapse_more.visibility = View.GONE
        lay_hold_header.visibility = View.GONE
        refresh_layout.setEnableLoadmore(false)
        if (withLoadData) {
            pageIndex = 1
        }
        showItem(banner, 4)
        showListItems(false, prodPreview, 5, prodCount.toString())
        showListItems(false, contentPreview, 6, contentCount.toString())
        getAdapter().setCollapsible(false)
        getAdapter().setHeightAdjusted(false, hideImmediately)
    }

    /**
     * Both branches reload the message list from page 1 through loadList type 1, so the loading
     * message is shown again.
     */
    private fun applyHoldToggle(isOnlyHoldChecked: Boolean) {
        if (isOnlyHoldChecked) {
            holdFilter = "1"
            getAdapter().setOnlyHold(true)
            loadList(1, holdFilter)
        } else {
            holdFilter = "0"
            getAdapter().setOnlyHold(false)
            loadList(1, holdFilter)
        }
        AnalyticsHelper.trackEventVarargs(activity, "74420")
    }

    // 4: banner, 5: next products, 6: next contents, 100..103: list header actions
    private val itemClickListener = View.OnClickListener { view ->
        val position = view.getTag(AbsHbRecyAdapter.TAG_TYPE) as Int
        // The data tag is only read by the banner case, where it is passed to PushHelper as a
        // string.
        val tag = view.getTag(AbsHbRecyAdapter.TAG_DATA)
        when (position) {
            4 -> {
                if (tag != null) {
                    PushHelper.show(activity, tag as String, "", true)
                }
            }
            5 -> {
                rotateProdPreview()
            }
            6 -> {
                rotateContentPreview()
            }
            100 -> {
                RouterHelper.launchFrag(this, "/sm/FragSmHotRecommendList", BundleBuilder.build(""), 1000)
            }
            101 -> {
                collapseListView(true, false)
                // The in-list checkbox is copied to the header checkbox, so both show the same
                // state before the filter is applied.
                val cb = view as CheckBox
                cb_only_hold_header.isChecked = cb.isChecked
                applyHoldToggle(cb_only_hold_header.isChecked)
            }
            102 -> {
                onlyHold = true
                // Load-more stays on only while pages remain; for example, pageIndex 2 with
                // pageCount 3 keeps it on.
                refresh_layout.setEnableLoadmore(pageIndex <= pageCount)
                lay_collapse_more.visibility = View.VISIBLE
                if (recyclerView.layoutManager != null) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // If the message section is already at the top, the sticky header shows at
                    // once instead of waiting for a scroll.
                    val firstVisibleItem = positionTypes.keyAt(firstVisibleItemPosition)
                    if (firstVisibleItem == 3) {
                        if (lay_collapse_more.visibility == View.VISIBLE) {
                            lay_hold_header.visibility = View.VISIBLE
                        }
                    }
                }
                // While pages remain, sections 4 to 6 are removed so new messages add straight
                // onto the list. They come back when the last page arrives or the list is
                // collapsed.
                if (pageIndex <= pageCount) {
                    showEmptyState(4)
                    showEmptyState(5)
                    showEmptyState(6)
                } else {
                    getAdapter().setCollapsible(true)
                }
                getAdapter().setHeightAdjusted(true, true)
            }
            103 -> {
                // Clearing onlyHold stops the scroll listener from showing the sticky header
                // again.
                onlyHold = false
                lay_hold_header.visibility = View.GONE
                getAdapter().setCollapsible(false)
                getAdapter().setHeightAdjusted(false, true)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                // Does nothing unless the message list has been expanded through action 102.
                if (!onlyHold) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // The row position is used as an index into positionTypes. A key above 3 means a
                // section after the messages is on screen, so both overlay bars are hidden.
                val lastVisibleItem = positionTypes.keyAt(lastVisibleItemPosition)
                if (lastVisibleItem > 3) {
                    lay_collapse_more.visibility = View.GONE
                    lay_hold_header.visibility = View.GONE
                } else {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleItem = positionTypes.keyAt(firstVisibleItemPosition)
                    // The sticky header only shows when the message section is at the top and the
                    // collapse bar is already showing.
                    if (firstVisibleItem == 3) {
                        if (lay_collapse_more.visibility == View.VISIBLE) {
                            lay_hold_header.visibility = View.VISIBLE
                        }
                    } else {
                        lay_hold_header.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun bindListeners() {
        iv_calendar_left.setOnClickListener(DelegatingClickListener(this))
        iv_calendar_right.setOnClickListener(DelegatingClickListener(this))
        iv_calendar_expand.setOnClickListener(DelegatingClickListener(this))
        lay_collapse_more.setOnClickListener(DelegatingClickListener(this))
        lay_hold_header.setOnClickListener(DelegatingClickListener(this))
        cb_only_hold_header.setOnClickListener(DelegatingClickListener(this))
        // Pull-to-refresh is never used; load-more starts off and is only turned on by action 102.
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setEnableLoadmore(false)
        refresh_layout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // Load-more asks for the current pageIndex with the current filter and appends the
                // reply.
                loadList(4, holdFilter)
            }
        })
        monthCalendarVp.setOnYearMonthChangeListener(object : OnYearMonthChangeListener {
            //定义月份修改事件
            override fun onYearMonthChanged(viewPager: BaseCalendarViewPager?, year: Int, month: Int, flag: Boolean) {
                tv_cur_month.text = "${year}年 ${month}月"
            }
        })

        monthCalendarVp.setOnMonthSelectListener(object : OnMonthSelectListener {
            override fun onMonthSelected(date: CalendarDay, flag: Boolean) {
                tv_cur_month.text = "${date.localDate.year}年 ${date.localDate.monthOfYear}月"
                // Only a user pick (flag true) of a different day resets and reloads; page swipes
                // just update the month label and arrows.
                if (flag && selectDate != date.localDate) {
                    selectDateView?.text = "${date.localDate.monthOfYear}月${date.localDate.dayOfMonth}日"
                    selectDate = date.localDate
                    resetState()
                }
                updateArrowStates()
            }
        })

        weekCalendarVp.setOnWeekSelectListener(object : OnWeekSelectListener {
            override fun onWeekSelected(date: CalendarDay, flag: Boolean) {
                tv_cur_month.text = "${date.localDate.year}年 ${date.localDate.monthOfYear}月"
                // Same rule as the month listener, but the arrow states are not updated here.
                if (flag && selectDate != date.localDate) {
                    selectDateView?.text = "${date.localDate.monthOfYear}月${date.localDate.dayOfMonth}日"
                    selectDate = date.localDate
                    resetState()
                }
            }
        })

        miui9Calendar.setOnCalendarChangedListener(object : OnCalendarChangedListener {
            override fun onExpandChanged(state: Boolean) {
                if (state) {
                    lay_calendar_month.visibility = View.VISIBLE
                    iv_calendar_expand.setImageResource(R.drawable.sm_hmrl_list_up)
                } else {
                    // On collapse the picked day is re-applied, so the week view lines up with it.
                    val dateStr = DateUtils.format(Attrs.mSelectDate.toDate().time, "yyyy-MM-dd")
                    miui9Calendar.setDate(dateStr, false)
                    lay_calendar_month.visibility = View.GONE
                    iv_calendar_expand.setImageResource(R.drawable.sm_hmrl_list_down)
                }
            }

            override fun onDateSelected(date: CalendarDay, state: Boolean) {

            }

        })
    }

    /**
     * A new day drops the only-held filter and the expanded or collapsible state, hides the
     * overlay bars and turns off load-more, then reloads all four requests.
     */
    private fun resetState() {
        getAdapter().setOnlyHold(false)
        getAdapter().setCollapsible(false)
        getAdapter().setHeightAdjusted(false, false)
        holdFilter = "0"
        lay_collapse_more.visibility = View.GONE
        lay_hold_header.visibility = View.GONE
        refresh_layout.setEnableLoadmore(false)
        loadAllData()
    }

    private fun rotateProdPreview() {
        if (prodCount > 0) {
            // With prodCount 5, clicks move the start index 0 to 2, 4, then 1 (6 % 5). The preview
            // shows items 2 and 3, then 4 and 0, then 1 and 2.
            carouselPos = (carouselPos + 2) % prodCount
            prodPreview.clear()
            prodPreview.add(holdProdList[carouselPos])
            // With a single product only one row is shown, so the same item is not added twice.
            if (prodCount > 1) {
                val idx = (carouselPos + 1) % prodCount
                prodPreview.add(holdProdList[idx])
            }
            refreshFavState()
        }
    }

    private fun rotateContentPreview() {
        if (contentCount > 0) {
            // With contentCount 4, the start index goes 0 to 3, then 2 (6 % 4). The preview shows
            // items 3, 0, 1, then 2, 3, 0.
            contentCarouselPos = (contentCarouselPos + 3) % contentCount
            contentPreview.clear()
            contentPreview.add(contentList[contentCarouselPos])
            for (i in 1..2) {
                // Fewer than three items means fewer rows, so no index repeats.
                if (contentCount > i) {
                    val idx = (contentCarouselPos + i) % contentCount
                    contentPreview.add(contentList[idx])
                }
            }
            showListItems(false, contentPreview, 6, contentCount.toString())
        }
    }

    private fun refreshFavState() {
        // The callable works on a copy of the list, so later changes to prodPreview do not change
        // which items it walks. The items themselves are shared, so their fav fields change in
        // place.
        val items = prodPreview.toList()
        Single
                .fromCallable(Callable {
                    try {
                        val codes = OptionalFavoriteStore.getInstance().queryFavoriteCodes()
                        for (i in items.indices) {
                            // Each item is first reset to "0" and set to "1" only if its jjdm is
                            // among the stored favorite codes.
                            items[i].fav = "0"
                            if (!FormatUtils.isEmpty(codes) && codes.indexOf(items[i].jjdm) != -1) {
                                items[i].fav = "1"
                            }
                        }
                    } catch (e: WrapException) {
                        e.printStackTrace()
                    }
                })
                .compose(TransformerFactory2.ioMainTransformer())
                .subscribe(object : SingleObserver<Any> {

                    private var disposable: Disposable? = null

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    // Error and success both redraw section 5, so a failed lookup still shows the
                    // preview.
                    override fun onError(e: Throwable) {
                        showListItems(false, prodPreview, 5, prodCount.toString())
                        disposeSubscription(disposable)
                    }

                    override fun onSuccess(obj: Any) {
                        showListItems(false, prodPreview, 5, prodCount.toString())
                        disposeSubscription(disposable)
                    }

                })
    }

    private fun disposeSubscription(c: Disposable?) {
        if (c != null && !c.isDisposed) c.dispose()
    }

    /**
     * A non-empty list, or showEmpty set, updates the section; otherwise the section is removed.
     * frozenGroup is only set for message pages added by load-more.
     */
    private fun showListItems(showEmpty: Boolean, list: List<*>?, position: Int, titleDes: String? = null, frozenGroup: Boolean = false) {
        if (!list.isNullOrEmpty() || showEmpty) {
            addHomeItem(list, position, titleDes, frozenGroup)
        } else {
            showEmptyState(position)
        }
    }

    /**
     * A null object removes the section instead of showing it empty.
     */
    private fun showItem(obj: Any?, position: Int, titleDes: String? = null) {
        if (obj != null) {
            addHomeItem(obj, position, titleDes)
        } else {
            showEmptyState(position)
        }
    }

    private fun addHomeItem(obj: Any?, position: Int, titleDes: String? = null, frozenGroup: Boolean = false) {
        // The section key doubles as the item type, and the adapter replaces any item already
        // under that key.
        val item = HomeItem<Any?>(position, obj)
        item.setTitleDes(titleDes)
        getAdapter().updateItem(position, item, frozenGroup)
    }

    private fun showEmptyState(position: Int) {
        getAdapter().removeItem(position)
    }

    private fun getAdapter(): AdpUserCalendar = adapterLazy.value
}
