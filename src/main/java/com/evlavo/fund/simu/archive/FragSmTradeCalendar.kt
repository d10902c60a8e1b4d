/*
 * Shows a trade calendar with month and week pagers above a paged event list, and keeps the two in
 * step. initData sends two requests whose results come back to onReqNetFinished by handleType: 1
 * carries the calendar body and 2 carries the list of dates that have events. Only after both have
 * answered does the calendar appear with its date range. The date list fixes an anchor index, and
 * events are fetched in windows of up to ten dates. Pull-down prepends earlier windows, and
 * load-more appends later ones, tracked by upIndex and downIndex. The selected day lives in the
 * shared Attrs.mSelectDate: calendar taps re-anchor the list, and list scrolling moves the
 * calendar.
 */
package com.evlavo.fund.simu.archive

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.UrlOpener
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.adapter.AdpSmTradeEventNew
import com.evlavo.fund.simu.archive.calendar.model.CalendarDay
import com.evlavo.fund.simu.archive.calendar.listener.OnCalendarChangedListener
import com.evlavo.fund.simu.archive.calendar.listener.OnMonthSelectListener
import com.evlavo.fund.simu.archive.calendar.listener.OnMonthVisibilityListener
import com.evlavo.fund.simu.archive.calendar.listener.OnWeekSelectListener
import com.evlavo.fund.simu.archive.calendar.listener.OnYearMonthChangeListener
import com.evlavo.fund.simu.archive.calendar.utils.Attrs
import com.evlavo.fund.simu.archive.calendar.utils.CalendarCache
import com.evlavo.fund.simu.archive.calendar.calendar.BaseCalendarViewPager
import com.evlavo.fund.simu.archive.calendar.calendar.Miui9Calendar
import com.evlavo.fund.simu.archive.calendar.calendar.MonthCalendarViewPager
import com.evlavo.fund.simu.archive.calendar.calendar.WeekCalendarViewPager
import com.evlavo.fund.simu.archive.calendar.view.ChildLayout
import com.evlavo.fund.simu.archive.calendar.view.WeekBar
import com.evlavo.fund.simu.entity.SmTradeCalendarBody
import com.evlavo.fund.simu.entity.SmTradeCalendarEventDatasBody
import com.evlavo.fund.simu.entity.SmTradeCalendarEventsBody
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnLoadMoreListener
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DelegatingClickListener
import com.evlavo.lib.utils.StringUtils
import org.joda.time.LocalDate
import java.util.Date


class FragSmTradeCalendar : AbsHbFrag(), View.OnClickListener, IReqNetFinished {

    /**
     * Taken from the calendar view in initView; setupCalendarListeners and the reveal in
     * onReqNetFinished both use it, so initView must run first.
     */
    private lateinit var monthCalendarVp: MonthCalendarViewPager

    private lateinit var weekCalendarVp: WeekCalendarViewPager

    private var selectedDateView: TextView? = null

    /**
     * Read in initData and passed to every request and to the notice screens opened from the list.
     */
    private var tradeId:String?=null
    private var pageNo = 0

    /**
     * Exclusive end index into dateList of the next window that pull-down loads, which goes on top
     * of the list; -1 means no earlier dates remain.
     */
    private var upIndex = 0

    /**
     * Start index into dateList of the next window that load-more appends; -1 means no later dates
     * remain.
     */
    private var downIndex = 0

    /**
     * Set by the handleType 2 response; together with bodyLoaded it gates the one-time reveal of
     * the calendar.
     */
    private var dateListLoaded = false

    /**
     * Set by the handleType 1 response, even when that request fails.
     */
    private var bodyLoaded = false

    /**
     * Lower bound of the calendar range in "yyyy-MM-dd": the body's ksyf month converted from
     * "yyyyMM", or today when it is empty.
     */
    private lateinit var mInitialStartDate: String

    /**
     * Last day of the month one year from now: today plus one year plus one month, minus that
     * day's day-of-month. For example, on the 15th, going back 15 days from the 15th of the
     * following month lands on the last day of the target month.
     */
    private lateinit var mInitialEndDate: Date

    /**
     * Mirrors Attrs.mSelectDate; the recover button compares it with today to decide whether the
     * list must be scrolled back.
     */
    private var selectDate = LocalDate()

    /**
     * Index in dateList that the current mode-1 load was anchored on; the response seeds upIndex
     * and downIndex from it.
     */
    private var selectedIndex = 0

    /**
     * Load mode of the latest requestEvents call: 1 replaces the list, 2 prepends and 4 appends.
     * The response reads the field when it arrives, not the value the request was sent with.
     */
    private var loadMode = 1

    /**
     * Backing list shared with the adapter; it is mutated in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private val eventList= mutableListOf<SmTradeCalendarEventsBody.EventStream>()

    /**
     * "yyyyMMdd" dates that have events, from the handleType 2 response; every page request is a
     * slice of up to ten of these.
     */
    private var dateList= emptyList<String>()


    /**
     * When scrolling stops, moves the calendar selection to the date of the first visible event.
     * Adapter positions must equal eventList indexes for this to hold.
     */
    private val scrollListener = object:RecyclerView.OnScrollListener(){
        // Last vertical delta seen; 0 means the idle state was reached without movement, and then
        // the calendar is left alone.
        private var lastDy = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastDy = dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val templateID = layoutManager.findFirstVisibleItemPosition()
                // A position of -1 or one past the list means there is no event to sync to.
                if(eventList.isEmpty() || templateID<0|| templateID>=eventList.size){
                    return
                }
                val eventLog = eventList[templateID]
                // An upward scroll while today is already selected is also skipped, so scrolling
                // back above today's entries does not pull the calendar off today.
                if (0 != lastDy && !(LocalDate() == Attrs.mSelectDate && lastDy < 0)) {
                    val showDate = eventLog.date
                    // The event date comes as "yyyyMMdd", but both LocalDate and setDate take
                    // "yyyy-MM-dd".
                    val date = DateUtils.convert(showDate, "yyyyMMdd", "yyyy-MM-dd")
                    
                    requireView().findViewById<TextView>(R.id.tv_item_title).text = DateUtils.dateFormat(showDate, "yyyyMMdd", "M月d日")
                    Attrs.mSelectDate = LocalDate(date)
                    selectDate = Attrs.mSelectDate
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setDate(date,false)
                }
            }
        }
    }

    /**
     * Built lazily on first use in initView, when the activity exists. It is handed the same
     * eventList instance the responses fill.
     */
    private val adapterLazy: AdpSmTradeEventNew by lazy {
        AdpSmTradeEventNew(activity, eventList, itemClickListener)
    }

    /**
     * The clicked view's tag must be an EventItem, and the cast fails on any other non-null tag.
     * Types "3", "8" and "9" open the notice screen with tradeId. "6" routes by contentType: "SP"
     * opens a web view, "YP" opens sound details, and anything else opens a web view titled by
     * whether it is "ZX". "7" opens reportUrl, and "10" and "11" pass contentUrl as the question
     * id. Other types do nothing.
     */
    private val itemClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val data = v?.getTag()
            if (data != null) {
                val info = data as SmTradeCalendarEventsBody.EventStream.EventItem
                when (info.type) {
                    "3" -> {
                        RouterHelper.launchFrag(activity, "/sm/FragSmTradeNotice", BundleBuilder.build("交易须知", "IT_ID", tradeId), 0)
                    }
                    "6" -> {
                        if (StringUtils.isEqual(info.contentType, "SP")) {
                            RouterHelper.launchFrag(activity, "/web/FragWebView", BundleBuilder.build("视频详情", "IT_URL", info.contentUrl), 0)
                        } else if (StringUtils.isEqual(info.contentType, "YP")) {
                            RouterHelper.launchFrag(activity, "/sm/FragSoundDetails", BundleBuilder.build("", "IT_ID", info.contentUrl), 0)
                        } else {
                            var title: String
                            title = if (StringUtils.isEqual(info.contentType, "ZX")) {
                                "资讯正文"
                            } else {
                                "研报正文"
                            }
                            RouterHelper.launchFrag(activity, "/web/FragWebView", BundleBuilder.build(title, "IT_URL", info.contentUrl), 0)
                        }
                    }
                    "7" -> {
                        UrlOpener.open(info.reportUrl, info.reportTitle, true)
                    }
                    "8" -> {
                        RouterHelper.launchFrag(activity, "/sm/FragSmTradeNotice", BundleBuilder.build("交易须知", "IT_ID", tradeId), 0)
                    }
                    "9" -> {
                        RouterHelper.launchFrag(activity, "/sm/FragSmTradeNotice", BundleBuilder.build("交易须知", "IT_ID", tradeId), 0)
                    }
                    "10" -> {
                        RouterHelper.launchFrag(activity, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情", "IT_ID", info.contentUrl), 0)
                    }
                    "11" -> {
                        RouterHelper.launchFrag(activity, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情", "IT_ID", info.contentUrl), 0)
                    }
                }
            }
        }
    }


    override fun getFragLayout(): Int {
        return R.layout.frag_sm_trade_calendar_layout
    }

    /**
     * The pagers are fetched before setupCalendarListeners because it registers on them. The
     * adapter is set before the scroll listener so that the first scroll finds data.
     */
    override fun initView(root: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_cur_month).text = DateUtils.timeFormat(System.currentTimeMillis(), "yyyy年 M月")
        monthCalendarVp = requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getMonthCalendar()
        weekCalendarVp = requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getWeekCalendar()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = resolveEventAdapter()
        setupCalendarListeners()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(scrollListener)
    }

    private fun setupCalendarListeners() {
        // All four buttons go through DelegatingClickListener to this fragment's onClick, which
        // tells them apart by view id.
        requireView().findViewById<ImageView>(R.id.iv_calendar_left).setOnClickListener(DelegatingClickListener(this))
        requireView().findViewById<ImageView>(R.id.iv_calendar_right).setOnClickListener(DelegatingClickListener(this))
        requireView().findViewById<ImageView>(R.id.iv_calendar_expand).setOnClickListener(DelegatingClickListener(this))
        requireView().findViewById<ImageView>(R.id.iv_recover).setOnClickListener(DelegatingClickListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshEvent) {
                // Pull-down asks for the window before upIndex (mode 2).
                fetchEventsByMode(2)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshEvent) {
                // Load-more asks for the window from downIndex (mode 4).
                fetchEventsByMode(4)
            }
        })
        monthCalendarVp.setOnMonthSelectListener(object : OnMonthSelectListener {
            override fun onMonthSelected(date: CalendarDay, data: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_cur_month).text = "${date.localDate.getYear()}年 ${date.localDate.getMonthOfYear()}月"
                // Only a selection flagged true re-anchors the list; page swipes that report false
                // just update the header and arrows.
                if (data) {
                    selectedDateView?.text = date.localDate.getMonthOfYear().toString() + "月" + date.localDate.getDayOfMonth() + "日"
                    val javaDate = date.localDate.toDate()
                    val stringDate = DateUtils.timeFormat(javaDate.getTime(), "yyyyMMdd")
                    locateEventsFromDate(stringDate)
                }

                // Page 0 disables the left arrow and the last adapter page disables the right one,
                // so the arrows never page past the date interval.
                val lastPageCount = monthCalendarVp.getCurrentItem() == 0


                requireView().findViewById<ImageView>(R.id.iv_calendar_left).setEnabled(!lastPageCount)
                monthCalendarVp.getAdapter()?.let {
                    val nextPageCount = monthCalendarVp.getCurrentItem() != it.getCount()-1
                    requireView().findViewById<ImageView>(R.id.iv_calendar_right).setEnabled(nextPageCount)
                }


            }
        })

        monthCalendarVp.setOnYearMonthChangeListener(object : OnYearMonthChangeListener {
            override fun onYearMonthChanged(pager: BaseCalendarViewPager?, year: Int, month: Int, pos: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_cur_month).text = "${year}年 ${month}月"
            }
        })

        // Same as month selection, but without arrow state, since the arrows page the month pager.
        weekCalendarVp.setOnWeekSelectListener(object : OnWeekSelectListener {
            override fun onWeekSelected(date: CalendarDay, data: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_cur_month).text = "${date.localDate.getYear()}年 ${date.localDate.getMonthOfYear()}月"
                if (data) {
                    selectedDateView?.text = "${date.localDate.getMonthOfYear()}月${date.localDate.getDayOfMonth()}日"
                    val javaDate = date.localDate.toDate()
                    val stringDate = DateUtils.timeFormat(javaDate.getTime(), "yyyyMMdd")
                    locateEventsFromDate(stringDate)
                }
            }
        })


        requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setOnCalendarChangedListener(object :  OnCalendarChangedListener {
            override fun onDateSelected(calendarDay: CalendarDay, data: Boolean) {

            }

            // On collapse, the shared selected date is applied again so the week row shows the
            // selected day's week before the month panel hides.
            override fun onExpandChanged(data: Boolean) {
                if (data) {
                    requireView().findViewById<LinearLayout>(R.id.lay_calendar_month).visibility=View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_calendar_expand).setImageResource(R.drawable.sm_calendar_packup)
                } else {
                    val date = Attrs.mSelectDate.toDate()
                    val stringDate = DateUtils.timeFormat(date.getTime(), "yyyy-MM-dd")
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setDate(stringDate, false)
                    requireView().findViewById<LinearLayout>(R.id.lay_calendar_month).visibility=View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_calendar_expand).setImageResource(R.drawable.sm_pull_down)
                }
            }
        })
        requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setOnMonthVisiblityCallback(object : OnMonthVisibilityListener {
            // INVISIBLE rather than GONE keeps the hidden pager's space in the layout while the
            // other one shows.
            override fun onMonthVisibilityChanged(data: Boolean) {
                if (data) {
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getWeekCalendar().visibility=View.INVISIBLE
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getMonthCalendar().visibility=View.VISIBLE
                } else {
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getWeekCalendar().visibility=View.VISIBLE
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getMonthCalendar().visibility=View.INVISIBLE
                }
            }
        })
    }

    /**
     * Both requests share this fragment as callback and differ only by handleType (1 and 2). The
     * loading message stays up until both have answered.
     */
    override fun initData(savedInstanceState: Bundle?) {
        tradeId = savedInstanceState?.getString("IT_ID")
        selectedDateView?.text = DateUtils.timeFormat(System.currentTimeMillis(), "M月d日")
        showLoadingMsg("加载中...", false, false)
        SimuRequests.getTradeCalendar(tradeId, 1, this)
        SimuRequests.getProductMessageDates(tradeId, 2, this)
    }

    /**
     * 获取事件更多事件信息
     */
    private fun requestEvents(selDate: String, mode: Int) {
        // The callback reads loadMode later, so it is stored here; only load-more keeps pageNo.
        this.loadMode = mode
        if (mode != 4) {
            pageNo = 1
        }
        // The handleType 3 response goes to this anonymous callback, not to the fragment's
        // onReqNetFinished.
        SimuRequests.getProductMessages(tradeId, selDate, 3, object : IReqNetFinished {
            
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                // Returns early when the fragment is no longer attached, since every step below
                // touches the view.
                if (activity == null) {
                    return
                }
                
                // Refresh and load-more state are reset before the result is checked, so a failed
                // request still stops the spinners and re-enables both gestures.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(100)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)
                // A null result throws here. A failure or empty data leaves the list and indices
                // as they were.
                if (result!!.isSuccess() && result.mData != null) {
                    val streamsBody = result.mData as SmTradeCalendarEventsBody
                    val streams= streamsBody.messageList
                    if (streams?.isNotEmpty() == true) {
                        // Prepend: pulled windows sit above the current items. upIndex steps back
                        // 10 and is clamped at 0, or becomes -1 once it is already at or below 0.
                        // For example, 25 fetches indexes 15–24 and becomes 15, while 10 fetches
                        // 0–9 and becomes 0.
                        if (loadMode == 2) {
                            eventList.addAll(0, streams)
                            requireView().findViewById<TextView>(R.id.tv_item_title).text=DateUtils.dateFormat(eventList[0].date, "yyyyMMdd", "M月d日")

                            if (upIndex <= 0 || upIndex == -1) {
                                upIndex = -1
                            } else {
                                upIndex -= 10
                                if (upIndex < 0) {
                                    upIndex = 0
                                }
                            }
                        } else if (loadMode == 4) {
                            eventList.addAll( streams)
                            if (downIndex >= dateList.size || downIndex == -1) {
                                downIndex = -1
                            } else {
                                downIndex += 10
                                if (downIndex >= dateList.size) {
                                    downIndex = dateList.size - 1
                                }
                            }
                        } else {
                            eventList.clear()
                            eventList.addAll( streams)
                            if (Attrs.mSelectDate != LocalDate()) {
                                // 先滚动到顶部
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
                            }
                            // Safe to index 0 because streams was checked to be non-empty.
                            requireView().findViewById<TextView>(R.id.tv_item_title).text=DateUtils.dateFormat(eventList[0].date, "yyyyMMdd", "M月d日")
                            if (selectedIndex >= dateList.size) {
                                downIndex = -1
                            } else {
                                downIndex = selectedIndex + 10
                                if (downIndex >= dateList.size) {
                                    downIndex = -1
                                }
                            }

                            if (selectedIndex <= 0) {
                                upIndex = -1
                            } else {
                                upIndex = selectedIndex
                                if (upIndex < 0) {
                                    upIndex = selectedIndex
                                }
                            }
                        }
                    }
                    // Runs on every successful response, including one with an empty messageList.
                    resolveEventAdapter().notifyDataSetChanged()
                }
            }
        })

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_calendar_left) {
            requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).previousPage()
        } else if (id == R.id.iv_calendar_right) {
            requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).nextPage()
        } else if (id == R.id.iv_recover) {
            // Recover resets the shared date to today and resets the calendar.
            Attrs.mSelectDate = LocalDate()
            requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).reset(true)
            if (selectDate != LocalDate()) {
                selectDate = Attrs.mSelectDate
                // The scroll listener is removed during the programmatic scroll so it cannot move
                // the calendar to an intermediate date. It is re-added after 500 ms, through
                // view?. in case the view is gone by then.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).clearOnScrollListeners()

                // 先滚动到顶部
                requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
                GlobalApp.getApp().runOnUiThread(Runnable {
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(scrollListener)
                }, 500)
            }
        } else if (id == R.id.iv_calendar_expand) {
            val date = Attrs.mSelectDate.toDate()
            val stringDate = DateUtils.timeFormat(date.getTime(), "yyyy-MM-dd")
            // A state of 100 is handled as the collapsed case. The month pager is made visible
            // before expand() so it is showing while it opens, and the layout is requested again
            // after 255 ms.
            val packup = requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getState() == 100
            if (packup) {
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getMonthCalendar().visibility=View.VISIBLE
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).getWeekCalendar().visibility=View.INVISIBLE
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).expand()
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setDate(stringDate, false)
                GlobalApp.getApp().runOnUiThread(Runnable {
                    requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).requestLayout()
                }, 255)

            } else {
                // The date is applied again after collapse so the week pager lands on the selected
                // day.
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).collapse()
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setDate(stringDate, false)
            }
        }
    }

    /**
     * Handles handleType 1 (calendar body) and 2 (event dates). Each sets its loaded flag even on
     * failure, so the reveal below runs once both have answered, whatever the outcome. A null
     * result has no type and only reaches the final check.
     */
    override fun onReqNetFinished(b: ReqResult<ReqNetOpt>?) {
        if (activity == null) {
            return
        }
        val type = b?.mReqOpt?.handleType
        if (type == 1) {
            this.bodyLoaded = true
            var tradeDate:String? = null

            if (b!!.isSuccess() && b.mData != null) {
                val body:SmTradeCalendarBody = b.mData as SmTradeCalendarBody
                // Besides saving the body, ksyf supplies the start month of the range.
                saveCalendarBody(body)
                tradeDate = body.ksyf
            }else{
                HandleErrorMgr.handTradeErr(b.mErr,true)
            }

            if (StringUtils.isEmpty(tradeDate)) {
                tradeDate = DateUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM-dd")
            } else {
                // ksyf arrives as "yyyyMM" and is reformatted to the "yyyy-MM-dd" that
                // setDateInterval takes.
                tradeDate = DateUtils.dateFormat(tradeDate, "yyyyMM", "yyyy-MM-dd")
            }
            this.mInitialStartDate = tradeDate!!

            val nowDate = LocalDate()
            val nextYear = nowDate.plusYears(1)
            val nextMonth = nextYear.plusMonths(1)
            val lastDay = nextMonth.minusDays(nextMonth.dayOfMonth)


            this.mInitialEndDate = lastDay.toDate()
        } else if (type == 2) {
            this.dateListLoaded = true
            // tradeDays is replaced, not appended to, so a repeated response does not duplicate
            // days.
            Attrs.tradeDays = mutableListOf<LocalDate>()

            if (b!!.isSuccess() && b.mData != null) {
                val obj = b.mData as SmTradeCalendarEventDatasBody
                if (obj.dataList != null) {
                    this.dateList = obj.dataList!!
                    for (date in dateList) {
                        Attrs.tradeDays.add(LocalDate(DateUtils.dateFormat(date, "yyyyMMdd", "yyyy-MM-dd")))
                    }
                    // The first mode-1 load is anchored on today once the dates are known.
                    locateEventsFromDate(DateUtils.timeFormat(System.currentTimeMillis(), "yyyyMMdd"))
                }
            }

        }
        // Reveals the calendar, resets the selection to today and bounds both pagers to the same
        // start and end. mInitialStartDate is always set by then, because bodyLoaded is only true
        // after the type-1 branch assigns it. showLoadingDialog(null, 0) is called 1000 ms later.
        if (bodyLoaded && dateListLoaded) {
            requireView().findViewById<LinearLayout>(R.id.lay_calendar_month).visibility=View.VISIBLE
            requireView().findViewById<WeekBar>(R.id.view_wkb).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_calendar_expand).visibility=View.VISIBLE
            requireView().findViewById<ChildLayout>(R.id.lay_calendar_recycleview).visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_recover).visibility=View.VISIBLE

            Attrs.mSelectDate = LocalDate()
            selectDate = Attrs.mSelectDate

            monthCalendarVp.setDateInterval(mInitialStartDate, DateUtils.timeFormat(mInitialEndDate.getTime(), "yyyy-MM-dd"))
            weekCalendarVp.setDateInterval(mInitialStartDate, DateUtils.timeFormat(mInitialEndDate.getTime(), "yyyy-MM-dd"))

            GlobalApp.getApp().runOnUiThread(Runnable {
                showLoadingDialog(null, 0)
            }, 1000)

        }
    }


    
    /**
     * Builds the next window of up to ten dates for pull-down (mode 2) or load-more (any other
     * mode) and passes it to requestEvents. Hitting the end shows a toast and stops without a
     * request.
     */
    private fun fetchEventsByMode(mode: Int) {
        var pageDates: MutableList<String> ;
        if (mode == 2) {
            if (upIndex == -1) {
                AppLog.showToast("已经到顶啦~")
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                return
            }
            // The window is dateList[upIndex-10, upIndex). A shorter head window uses index 0 as
            // its start and marks the top reached with -1.
            if (upIndex - 10 >= 0) {
                pageDates = dateList.subList(upIndex - 10, upIndex).toMutableList()
            } else {
                pageDates = dateList.subList(0, upIndex).toMutableList()
                upIndex = -1
            }
            // Pull-down also moves the calendar to the first date of the new window, which becomes
            // the top of the list.
            if (!FormatUtils.isEmpty(pageDates)) {
                val date = DateUtils.dateFormat(pageDates[0], "yyyyMMdd", "yyyy-MM-dd")
                Attrs.mSelectDate = LocalDate(date)
                selectDate = Attrs.mSelectDate
                requireView().findViewById<Miui9Calendar>(R.id.miui9Calendar).setDate(date,false)
            }
        } else {
            if (downIndex == -1) {
                // Disables load-more and marks no more data, so the footer stops asking; the next
                // successful response turns it back on.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(100)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(true)
                AppLog.showToast("已经到底啦~")
                return
            }

            // The window is dateList[downIndex, downIndex+10). A shorter tail window runs to the
            // end and marks the bottom reached with -1.
            if (downIndex + 10 < dateList.size) {
                pageDates = dateList.subList(downIndex, downIndex + 10).toMutableList()
            } else {
                pageDates = dateList.subList(downIndex, dateList.size).toMutableList()
                downIndex = -1
            }
        }

        // Joins the window with commas and no trailing separator: dates a, b and c become "a,b,c".
        val stringBuilder = StringBuilder(64)
        for (order_of in pageDates) {
            if (!StringUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(",")
            }
            stringBuilder.append(order_of)
        }
        requestEvents(stringBuilder.toString(), mode)
    }

    /**
     * Anchors the list on a "yyyyMMdd" date. An exact match in dateList is used first. Otherwise
     * the first entry dated before today is used, and index 0 if there is none. The anchored
     * window of up to ten dates is then requested in replace mode.
     */
    private fun locateEventsFromDate(stringDate: String) {
        selectedIndex = dateList.indexOf( stringDate)
        if (selectedIndex == -1) {
            val now=  LocalDate(DateUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM-dd"))
            for (i in 0 until dateList.size) {
                val logDate = LocalDate(DateUtils.convert(dateList[i], "yyyyMMdd", "yyyy-MM-dd"))
                if (logDate.isBefore(now)) {
                    selectedIndex = i
                    break
                }
            }
            if (selectedIndex == -1) {
                selectedIndex = 0
            }
        }
        var pageDates:MutableList<String> ;
        // Near the end the window is cut short: with 4 dates and index 2 it holds indexes 2–3. An
        // empty dateList gives index 0 and an empty request string.
        if (selectedIndex + 10 < dateList.size) {
            pageDates = dateList.subList(selectedIndex, selectedIndex + 10).toMutableList()
        } else {
            pageDates = dateList.subList(selectedIndex, dateList.size).toMutableList()
        }

        val stringBuilder = StringBuilder(64)
        for (order_of in pageDates) {
            if (!StringUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(",")
            }
            stringBuilder.append(order_of)
        }
        requestEvents(stringBuilder.toString(), 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared calendar cache when the fragment is destroyed.
        CalendarCache.clear()
    }

    /**
     * 保存新版行事历缓存数据
     */
    private fun saveCalendarBody(body: SmTradeCalendarBody) {
        // Copies the body into the shared Attrs fields the calendar views read. The two "yyyyMMdd"
        // dates are only replaced when present, so an empty value keeps the previous one.
        Attrs.calendarBody = body
        if (!StringUtils.isEmpty(body.clrq)) {
            Attrs.clearDate = LocalDate(DateUtils.dateFormat(body.clrq, "yyyyMMdd", "yyyy-MM-dd"))
        }
        if (!StringUtils.isEmpty(body.rgdkjzr)) {
            Attrs.subscribeNavDate = LocalDate(DateUtils.dateFormat(body.rgdkjzr, "yyyyMMdd", "yyyy-MM-dd"))
        }

        Attrs.purchaseNavDate = body.sgdkjzr
        Attrs.buyDates = body.mjrqList
        Attrs.preSubscribeItems = body.yysgrqList
        Attrs.preRedeemItems =body.yyshrqList

        // Rebuilt on every save: each pre-subscribe item whose start and end both equal those of a
        // pre-redeem item. An item is added once for each matching redeem entry.
        Attrs.intersectItems.clear()
        if (Attrs.preSubscribeItems != null) {
            for (itemSub in Attrs.preSubscribeItems) {
                if (Attrs.preRedeemItems != null) {
                    for (itemRed in Attrs.preRedeemItems) {
                        if (StringUtils.isEqual(itemSub.startDate, itemRed.startDate) && StringUtils.isEqual(itemSub.endDate, itemRed.endDate)) {
                            Attrs.intersectItems.add(itemSub)
                        }
                    }
                }
            }
        }

    }

    /**
     * Every caller goes through this accessor, so all of them get the same lazily created adapter.
     */
    private fun resolveEventAdapter(): AdpSmTradeEventNew {
        return adapterLazy
    }


}
