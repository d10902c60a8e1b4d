/*
 * Shows the result screen of a fund comparison as one vertical scroll with a tab bar, and acts as
 * the PkChartView that PKResultPresenter drives. initViews creates and attaches the presenter,
 * wires the click, touch and scroll listeners, styles the bubble and combined charts and resets
 * the companion flags; initArgs then hands the bundled funds to the presenter, which calls back
 * into the show*, set* and table-filling methods. The tab bar and the scroll position are kept in
 * step through tabViews, lastTabPosition and the tabScrollEnabled guard. The five details-chart
 * pages are refreshed lazily through sectionVisible. The companion object holds static state that
 * outlives this fragment and is cleared in onKeyBack.
 */
package com.evlavo.fund.simu.pk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.component.widgets.DrawableRightCenterTextView
import com.evlavo.component.widgets.TrigonView
import com.evlavo.component.widgets.VerticalNestScrollView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.widget.WrapContentViewPagerNormal
import com.evlavo.fund.chart.ChartConfig2
import com.evlavo.fund.chart.common.CycleListFactory
import com.evlavo.fund.chart.common.ChartDataModel
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.ChartTouchCallback
import com.evlavo.fund.chart.mpchart.bubble.HbBubbleChart
import com.evlavo.fund.chart.widget.HbFundChartTabLayout
import com.evlavo.fund.common.widget.RecycleViewDivider
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.tendcy.settings.SettingsChangeListener
import com.evlavo.fund.simu.archive.tendcy.settings.SmPkChartSettingsDlg
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout
import com.evlavo.fund.simu.dialog.QuestionnaireManager
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody
import com.evlavo.fund.simu.entity.SmPkReplaceBody
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.simu.pk.bar.AdpPkIncomePager
import com.evlavo.fund.simu.pk.bar.FragPkIncomeChart
import com.evlavo.fund.simu.pk.bar.FragPkIncomeData
import com.evlavo.fund.simu.pk.chart.FragSmPKChartPortNew
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.ParseUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.ViewUtils
import com.evlavo.lib.utils.SysUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FragSmFundPkResult : AbsHbFrag(), View.OnClickListener, PkChartContract.PkChartView {

    /**
     * Written by the settings dialog's callback in onClick from its sortType argument; nothing in
     * this class reads it back.
     */
    var sortKey: String? = null
    /**
     * One flag per page of the details chart layout, matching the five flags passed to
     * setChartType. False means the page must be refreshed when it is next selected.
     * refreshDetailsChart sets the current page to true, while reloadChart(true), the settings
     * callback and a detail result with needRefreshIncome set them all to false. onPageSelected
     * indexes it with the page number directly, so the layout must not have more than five pages.
     */
    var sectionVisible = booleanArrayOf(true, true, true, true, true)
    /**
     * Listeners told about every touch on the scroll view, before any other touch handling.
     * Entries are only ever appended, so a callback added twice is notified twice.
     */
    private val callbacks = mutableListOf<com.evlavo.fund.chart.mpchart.line.ChartTouchCallback>()
    /**
     * Code sent to the presenter for the income section. The time popup maps its positions 0, 1
     * and 2 to "3", "2" and "1". Toggling replace mode resets it to "3".
     */
    private var incomeType = "3"
    private var presenter: PKResultPresenter? = null
    /**
     * Most recent selector popup. Its item handler does nothing when this is null.
     */
    private var incomePopup: PopupIncome? = null
    /**
     * Tab index last chosen by the scroll listener, so the same tab is not selected again on every
     * scroll event.
     */
    private var lastTabPosition = 0
    /**
     * Last tab position for which an analytics event was sent, so selecting the same position
     * again sends nothing.
     */
    private var selectedTab = 0

    /**
     * Reads and writes the current page of the details chart layout through a fresh view lookup.
     * requireView throws when there is no view, so this is only usable between view creation and
     * view destruction.
     */
    private var chartCurrentPage: Int
        get() = (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).currentPage
        set(value) {
            (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).currentPage = value
        }

    /**
     * Looked up again on every access, so it has the same view-lifetime limit as chartCurrentPage.
     */
    val chartLayout: com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout
        get() = (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char))

    val scrollView: VerticalNestScrollView
        get() = (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk))

    /**
     * The presenter's chart once initViews has attached one. Before that, each access builds a new
     * ChartConfig2, so callers get no stable instance then.
     */
    val chartProvider: ChartConfig2?
        get() = if (presenter != null) presenter?.chart else ChartConfig2()

    /**
     * Callbacks are never removed here; each one is called from the scroll view's touch listener.
     */
    fun addCallback(callback: ChartTouchCallback) {
        callbacks.add(callback)
    }

    override fun getLayoutId(): Int = R.layout.frag_sm_pk_result_layout

    /**
     * The order of steps matters. The presenter is created first because the listeners installed
     * below and initArgs call into it. The charts are styled before any data arrives, and the
     * static load flags are reset because companion values survive from any earlier instance.
     */
    override fun initViews(view: View, bundle: Bundle?) {
        // attachView registers this fragment as the view the presenter calls back.
        presenter = PKResultPresenter().apply { attachView(this@FragSmFundPkResult) }

        (requireView().findViewById<TextView>(R.id.btn_pk_basic_hint)).setOnClickListener(this)
        (requireView().findViewById<TextView>(R.id.btn_pk_basic_replace)).setOnClickListener(this)
        (requireView().findViewById<LinearLayout>(R.id.lay_pk_chart_tips)).setOnClickListener(this)
        (requireView().findViewById<TextView>(R.id.tv_tendency_settings)).setOnClickListener(this)
        (requireView().findViewById<LinearLayout>(R.id.lay_add_pk_funds)).setOnClickListener(this)

        (requireView().findViewById<RecyclerView>(R.id.rcv_pk_replace)).layoutManager = LinearLayoutManager(activity)
        (requireView().findViewById<RecyclerView>(R.id.rcv_pk_replace)).addItemDecoration(RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(10f), ContextCompat.getColor(requireActivity(), R.color.cl_f7f7f7)))

        // Appends the link text to the tip's current text. Inside also, the TextView still holds
        // the old text until into() runs, so text.length is the original length everywhere below.
        // The span covers the eight appended characters: with a 20-character tip, the click and
        // colour spans both run over 20 to 28.
        SpanBuilder((requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)).text.toString() + "查看扣费说明>>")
                .also {
                    (requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)).movementMethod = LinkMovementMethod.getInstance()
                    it.spannable.setSpan(object : ClickableSpan() {
                        // Posted so the scroll runs after pending layout. The trade-info section's
                        // y inside its parent is used as the scroll offset.
                        override fun onClick(widget: View) {
                            (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)).post { (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)).smoothScrollTo(0, (requireView().findViewById<LinearLayout>(R.id.lay_pk_trade_info)).y.toInt()) }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Removes the default link underline. The link colour comes from the
                            // separate colour span set just below.
                            ds.isUnderlineText = false
                        }
                    }, (requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)).text.length, (requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)).text.length + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.color((requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)).text.length, (requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)).text.length + 8, ContextCompat.getColor(requireActivity(), R.color.cl_5a6cb4), false)
                }
                .into((requireView().findViewById<TextView>(R.id.tv_pk_chart_tips)))

        // The details pager, income pager, bubble chart and combined chart are configured here,
        // once per view.
        initDetailsChart()
        initIncomeViews()
        initBubbleChart()
        initCombineChart()
        // Resets the static load flags shared through the companion object, so a new screen does
        // not start with the previous instance's state.
        Arrays.fill(chartLoaded, false)
        chartTouched = false
        trendLoaded = false
        pkLoaded = false

        (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)).setOnTouchListener(object : View.OnTouchListener {
            // Runs on every touch event. Every registered callback is notified first, and
            // ACTION_DOWN is also posted on the shared bus channel. Returning false leaves the
            // event to the scroll view, so scrolling still works.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                for (callback in callbacks) {
                    callback.onTouchCallback()
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    EventBus.get().channel("BUS_KEY_PK_RESULT_TOUCH_DOWN", Any::class.java).postValue(true)
                }
                // While the floating bubble tip is visible, any touch on the scroll view asks the
                // presenter to clear it: a null entry with the last flag true, the same call the
                // bubble chart makes on onNothingSelected.
                if (bubbleShown) {
                    presenter?.let {
                        it.onChartValueSelected(null, (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).bubbleData, null, true)
                    }
                    (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).requestLayout()
                }
                return false
            }
        })

        // Shows the questionnaire dialog through the child fragment manager, using the key passed
        // in.
        QuestionnaireManager.showDialog(childFragmentManager, "15")

        (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Keeps the tab bar in step with scrolling. It finds the first section overlapping the
            // tab bar and selects its tab only when that index differs from the last one chosen.
            // Any exception is printed and the scroll goes on.
            override fun onScrollChange(view: NestedScrollView, i: Int, i1: Int, i2: Int, i3: Int) {
                try {
                    if (tabViews.size > 0) {
                        val index = findVisibleTabIndex()
                        if (lastTabPosition != index) {
                            // Turned off while selecting, so onTabSelected does not scroll back to
                            // the section's top and fight the user's scroll. It is turned back on
                            // right after.
                            tabScrollEnabled = false
                            (requireView().findViewById<TabLayout>(R.id.tab_layout)).getTabAt(index)?.select()
                            lastTabPosition = index
                            tabScrollEnabled = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        (requireView().findViewById<TabLayout>(R.id.tab_layout)).addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener<com.google.android.material.tabs.TabLayout.Tab> {
            // On a tab change the scroll view moves to the top of the matching section, unless the
            // change came from the scroll listener. The analytics event is sent whatever the
            // source, as long as the position differs from the last one tracked.
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                when {
                    // Guards tab positions that have no entry in tabViews, for example while
                    // rebuildTabs is re-adding tabs.
                    tab.position in 0..(tabViews.size - 1) -> {
                        if (tabScrollEnabled) {
                            (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)).smoothScrollTo(0, tabViews[tab.position].top)
                        }
                    }
                }
                if (selectedTab != tab.position) {
                    selectedTab = tab.position
                    // Each of the five tab texts has its own event id; any other text yields an
                    // empty id, which is still passed to the tracker.
                    val eventId = when {
                        TextUtils.equals("看业绩", tab.text) -> "72120"
                        TextUtils.equals("看风险", tab.text) -> "72130"
                        TextUtils.equals("看同类", tab.text) -> "72140"
                        TextUtils.equals("基金经理", tab.text) -> "72150"
                        TextUtils.equals("交易信息", tab.text) -> "72160"
                        else -> ""
                    }
                    AnalyticsHelper.trackEventVarargs(activity, eventId)
                }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })
    }

    /**
     * Sets up the details chart layout as the comparison type, with all five page flags on.
     * Horizontal swiping is turned off, so pages change only through the indicator, whose listener
     * is set here.
     */
    private fun initDetailsChart() {
        (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).setGrayTabStyle()
        (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).setChartType(this, SmDetailsChartLayout.ChartType.TYPE_SM_PK_DETAILS, true, booleanArrayOf(true, true, true, true, true))
        (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).viewPage.setCanHScroll(false)
        (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Page index 4 gets a 315dp pager height and every other page 290dp. The new height
            // takes effect through requestLayout. The page is then refreshed if it is marked
            // stale, and its chart fragment has its highlight reset and legend redrawn.
            override fun onPageSelected(i: Int) {
                (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).viewPage.layoutParams.let { params ->
                    if (i == 4) {
                        params.height = DensityUtils.dip2px(315f)
                    } else {
                        params.height = DensityUtils.dip2px(290f)
                    }
                }
                (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).viewPage.requestLayout()
                // The whole condition is true exactly when sectionVisible[i] is false, whatever
                // fundCodes holds.
                if ((!TextUtils.isEmpty(fundCodes) && !sectionVisible[i]) || !sectionVisible[i]) {
                    refreshDetailsChart()
                    sectionVisible[i] = true
                }

                // The page's fragment is found by the tag the adapter's provider gives for the
                // current page. The safe cast below skips anything that is not a
                // FragSmPKChartPortNew, including a missing fragment.
                val mgrTag = (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).getmAdapter()?.fragProvider?.getFragmentTag((requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).currentPage)
                val fragment = childFragmentManager.findFragmentByTag(mgrTag)
                (fragment as? FragSmPKChartPortNew)?.let { f ->
                    f.resetHighlight()
                    f.updateLegend()
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * The income pager cannot be swiped; its page changes only through the data selector popup.
     */
    private fun initIncomeViews() {
        (requireView().findViewById<CustomViewPager>(R.id.vp_income)).let { pager ->
            pager.setCanHScroll(false)
            pager.addOnPageChangeListener(IncomePageChangeListener(pager))
        }
        // The label spans from one year before today to the previous month, both as yyyy-MM. For
        // month 05 of year Y it shows (Y-1)-05 to Y-04. In January the month subtraction rolls
        // back into December of the previous year.
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val calendar = Calendar.getInstance().apply { time = Date() }
        calendar.add(Calendar.MONTH, -1)
        val endDate = dateFormat.format(calendar.time)
        // The calendar is reset to now before the year is subtracted; otherwise the year would be
        // taken from the already shifted month.
        calendar.time = Date()
        calendar.add(Calendar.YEAR, -1)
        val startDate = dateFormat.format(calendar.time)
        (requireView().findViewById<TextView>(R.id.tv_income_section)).text = "[${startDate}至${endDate}]"

        (requireView().findViewById<DrawableRightCenterTextView>(R.id.tv_selector_time)).setOnClickListener(this)
        (requireView().findViewById<DrawableRightCenterTextView>(R.id.tv_selector_data)).setOnClickListener(this)
    }

    /**
     * Builds a popup for either the time selector, with three options, or the data selector, with
     * two. position is the current choice, worked out from incomeType or the income pager's page.
     * It is captured when the popup is built and compared against the tapped item.
     */
    private fun showSelectorPopup(anchor: View, isTime: Boolean) {
        val list = ArrayList<String>()
        var position: Int
        if (isTime) {
            list.add("看月度")
            list.add("看年度")
            list.add("看区间")
            // The inverse of the mapping in onItemClick: "1" becomes 2, "2" becomes 1, and "3" or
            // anything else becomes 0.
            position = when (incomeType) {
                "1" -> 2
                "2" -> 1
                else -> 0
            }
        } else {
            list.add("图表")
            list.add("数据")
            position = (requireView().findViewById<CustomViewPager>(R.id.vp_income)).currentItem
        }

        incomePopup = PopupIncome(requireContext(), list, position, anchor.width, object : PopupIncome.ItemClickListener {
            override fun onItemClick(pos: Int) {
                // Dismisses the popup. If the field is null, the handler returns without changing
                // anything.
                incomePopup?.let { popup ->
                    popup.dismiss()
                } ?: return
                // Choosing the entry that is already selected only closes the popup; nothing is
                // reloaded.
                if (position == pos) {
                    return
                }
                if (isTime) {
                    (requireView().findViewById<DrawableRightCenterTextView>(R.id.tv_selector_time)).text = list[pos]

                    // A position outside 0 to 2 leaves incomeType unchanged, but reloadByType
                    // below still runs.
                    when (pos) {
                        0 -> incomeType = "3"
                        1 -> incomeType = "2"
                        2 -> incomeType = "1"
                    }
                    presenter?.reloadByType(incomeType)
                } else {
                    (requireView().findViewById<DrawableRightCenterTextView>(R.id.tv_selector_data)).text = list[pos]
                    (requireView().findViewById<CustomViewPager>(R.id.vp_income)).currentItem = pos
                }
            }
        })
        // Drops the popup 7dp up from the anchor's bottom edge, at the anchor's width as passed to
        // the constructor.
        incomePopup?.showAsDropDown(anchor, 0, DensityUtils.dip2px(-7f), Gravity.BOTTOM)
    }

    /**
     * With show false, the section is hidden and nothing else changes. Otherwise tab index 1 is
     * registered and the section shown. On the first call the indicator is styled and a page
     * listener installed. On later calls the previous pages' fragments are removed, so the new
     * adapter creates fresh ones for the new fund codes. The indicator then reopens the page that
     * was current before.
     */
    override fun showSelectionDialog(show: Boolean, fundCodes: String, fundNames: Array<String>) {
        if (!show) {
            (requireView().findViewById<RelativeLayout>(R.id.lay_pk_dthc)).visibility = View.GONE
            return
        }
        // Index 1 maps to the lay_pk_dthc section in rebuildTabs.
        setCycleType(1)
        (requireView().findViewById<RelativeLayout>(R.id.lay_pk_dthc)).visibility = View.VISIBLE
        // init dthc chart
        val currentIndex = (requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).currentItem
        // A null adapter marks the first call, so the styling and the page listener are set up
        // only once and the listener is never added twice.
        if ((requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).adapter == null) {
            (requireView().findViewById<HbFundChartTabLayout>(R.id.dthc_indicator)).let { layout ->
                layout.setTextSize(SysUtils.getDimension(context, TypedValue.COMPLEX_UNIT_SP, 14F).toInt())
                layout.setTabBackgroundLeft(R.drawable.bg_tab_left_sm_eff0f4)
                layout.setTabBackground(R.drawable.bg_tab_center_sm_eff0f4)
                layout.setTabBackgroundRight(R.drawable.bg_tab_right_sm_eff0f4)
                layout.setTextColorId(R.drawable.xml_text_color_black_sm)
                layout.setVerticalColor(ContextCompat.getColor(requireContext(), R.color.cl_e1e1e1))
                layout.setIndicatorHeight(0)
                layout.setShowdivider(false)
                layout.setUnderlineHeight(0)
            }
            (requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).let { pager ->
                pager.setCanHScroll(false)
                pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Posts the same bus event as a touch-down, then asks the newly selected
                        // page's fragment, found by title plus "_dthc", to update its chart.
                        EventBus.get().channel("BUS_KEY_PK_RESULT_TOUCH_DOWN", Any::class.java).postValue(true)
                        val fragment = childFragmentManager.findFragmentByTag(AdpPkDTHCPager.titles[position] + "_dthc")
                        (fragment as? FragPkDTHC)?.updateChart()
                    }

                    override fun onPageScrollStateChanged(i: Int) {

                    }
                })
            }
        } else {// remove adapter attached fragment when change data
            try {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Walks the old adapter's pages from last to first, building each tag as title
                // plus "_dthc", the same form onPageSelected uses. titles must hold at least count
                // entries. All removals go into one transaction, and any exception is printed and
                // skipped.
                for (position in (requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).adapter!!.count - 1 downTo 0) {
                    val tag = AdpPkDTHCPager.titles[position] + "_dthc"
                    if (fragmentManager.findFragmentByTag(tag) != null) {
                        transaction.remove(fragmentManager.findFragmentByTag(tag)!!)
                    }
                }
                transaction.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The cycle list passed to the indicator below, prepared before use.
        val list = CycleListFactory.createSimuPkDthcCycleList().apply { prepare() }
        (requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).adapter = AdpPkDTHCPager(activity, childFragmentManager, fundCodes, fundNames)
        (requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).offscreenPageLimit = (requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)).adapter!!.count - 1
        (requireView().findViewById<HbFundChartTabLayout>(R.id.dthc_indicator)).setViewPager((requireView().findViewById<WrapContentViewPagerNormal>(R.id.vp_dthc_chart)), list, currentIndex)
    }

    /**
     * Fixed styling for the risk/income combined chart: no zoom or scaling, an empty no-data text,
     * only the left axis, and no built-in legend, since the legend rows in the layout are filled
     * by showCombinedChart.
     */
    private fun initCombineChart() {
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).description.text = ""
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).description.textSize = 10f
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).setPinchZoom(false)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).setScaleEnabled(false)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).setDrawGridBackground(false)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).setNoDataText("")
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BUBBLE)

        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).xAxis.let { xAxis ->
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(true)
            xAxis.gridColor = ContextCompat.getColor(requireActivity(), R.color.cl_dddddd)
            xAxis.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.cl_eaeaea)
            xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.cl_999999)
            xAxis.textSize = 11f
            xAxis.setAvoidFirstLastClipping(true)
            // Forcing the count spreads exactly six labels evenly from minimum to maximum: an axis
            // of 0 to 50 gets 0, 10, 20, 30, 40 and 50.
            xAxis.setLabelCount(6, true)
        }

        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisLeft.let { axisLeft ->
            axisLeft.setDrawLabels(true)
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = 11f
            axisLeft.setDrawGridLines(true)
            axisLeft.gridColor = ContextCompat.getColor(requireActivity(), R.color.cl_dddddd)
            axisLeft.setDrawZeroLine(false)
            axisLeft.setLabelCount(6, true)
            axisLeft.textColor = ContextCompat.getColor(requireActivity(), R.color.cl_999999)
        }

        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisLeft.isEnabled = true
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisRight.isEnabled = false
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).legend.isEnabled = false
    }

    /**
     * Styles the manager bubble chart with dashed axis and grid lines, three forced x labels and
     * six y labels. Value selection goes to the presenter, which decides what showBasicInfo
     * displays.
     */
    private fun initBubbleChart() {
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).setBackgroundColor(Color.WHITE)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).description.text = "任私募年均回报"
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).description.textColor = ContextCompat.getColor(requireActivity(), R.color.cl_bbbdcb)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).description.textSize = 10f
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).setPinchZoom(false)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).setScaleEnabled(false)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).setDrawGridBackground(false)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).setNoDataText("")

        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).xAxis.let { xAxis ->
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.cl_eaeaea)
            // Dash of 5, gap of 5, phase 1, in the chart library's dashed-line terms.
            xAxis.enableAxisLineDashedLine(5f, 5f, 1f)
            xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.cl_999999)
            xAxis.textSize = 10.5f
            xAxis.yOffset = 5f
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.setLabelCount(3, true)
        }
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).axisLeft.let { axisLeft ->
            axisLeft.setDrawLabels(true)
            axisLeft.setDrawAxisLine(false)
            axisLeft.setDrawGridLines(true)
            axisLeft.gridColor = ContextCompat.getColor(requireActivity(), R.color.cl_eaeaea)
            axisLeft.enableGridDashedLine(5f, 5f, 1f)
            axisLeft.setDrawZeroLine(false)
            // Moves the left-axis labels 20 units further from the axis line.
            axisLeft.xOffset = 20f
            axisLeft.setLabelCount(6, true)
            axisLeft.textColor = ContextCompat.getColor(requireActivity(), R.color.cl_999999)
        }
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).axisLeft.isEnabled = true
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).axisRight.isEnabled = false
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).legend.isEnabled = false
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Forwards the tapped entry with the last flag false, then requests layout so a moved
            // or shown floating tip is applied. The entry's coordinates are logged.
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                val bubbleData = (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).bubbleData
                presenter?.onChartValueSelected(entry, bubbleData, highlight, false)
                (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).requestLayout()
                AppLog.logErrorTagged("ChartValueSelect", "${entry?.x}:${entry?.y}")
            }

            override fun onNothingSelected() {
                // Selecting nothing sends a null entry with the flag true, the same call the
                // scroll view's touch listener makes to clear the tip.
                AppLog.logErrorTagged("ChartValueSelect", "onNothingSelected")
                presenter?.onChartValueSelected(null, (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).bubbleData, null, true)
            }
        })
    }

    /**
     * True while the floating bubble tip is visible. Set only by showBasicInfo and read by the
     * scroll view's touch listener.
     */
    private var bubbleShown = false
    /**
     * With clear true, the tip is hidden and marked gone. Otherwise four lines are filled from
     * item, each coloured from the first occurrence of the colon resource to its end. The tip is
     * then placed at margin[0] across and vertically centred on margin[1], clamped inside the
     * chart. isExpand chooses which side's arrow is shown: left when false, right when true.
     */
    override fun showBasicInfo(item: SmPkBasicInfoBody.Item?, margin: List<Int>, isExpand: Boolean, clear: Boolean) {
        if (clear) {
            bubbleShown = false
            (requireView().findViewById<RelativeLayout>(R.id.lay_float_bubble)).visibility = View.GONE
        } else {
            bubbleShown = true
            (requireView().findViewById<RelativeLayout>(R.id.lay_float_bubble)).visibility = View.VISIBLE
            (requireView().findViewById<TextView>(R.id.tv_float_1)).text = item?.ryxm
            val manager = getString(R.string.colon_angle)
            val yearsText = String.format(getString(R.string.manager_bubble_tips_2_format), item?.rznx)
            SpanBuilder(yearsText).color(yearsText.indexOf(manager, 0, false), yearsText.length, resources.getColor(R.color.cl_sm_title), false)
                    .into((requireView().findViewById<TextView>(R.id.tv_float_2)))

            // A missing or unparsable cynjhb counts as 0. The colour follows the formatted value:
            // rise colour above 0, fall colour below, title colour at exactly 0.
            val floatText = ParseUtils.parseFloatOr(item?.cynjhb, 0f)
            val profit = NumberUtils.formatFloat(floatText, "0.00")
            val profitColor = when {
                profit.toFloat() > 0 -> {
                    R.color.fd_rise
                }
                profit.toFloat() < 0 -> {
                    R.color.fd_fall
                }
                else -> {
                    R.color.cl_sm_title
                }
            }
            // The formatted value gets a percent sign before it goes into the format string.
            val profitText = String.format(getString(R.string.manager_bubble_tips_3_format), profit + "%")
            SpanBuilder(profitText).color(profitText.indexOf(manager, 0, false), profitText.length, resources.getColor(profitColor), false)
                    .into((requireView().findViewById<TextView>(R.id.tv_float_3)))

            val scaleText = String.format(getString(R.string.manager_bubble_tips_4_format), item?.glsl)
            SpanBuilder(scaleText).color(scaleText.indexOf(manager, 0, false), scaleText.length, resources.getColor(R.color.cl_sm_title), false)
                    .into((requireView().findViewById<TextView>(R.id.tv_float_4)))
            (requireView().findViewById<RelativeLayout>(R.id.lay_float_bubble)).let { layout ->
                (layout.layoutParams as FrameLayout.LayoutParams).let { params ->
                    params.leftMargin = margin[0]
                    val maxHeight = DensityUtils.dip2px(94f)
                    val yOffset = margin[1]
                    // The arrow is centred on the tip's fixed 94dp height minus its own 12dp. At
                    // density 1 that is (94 - 12) / 2 = 41 pixels from the top.
                    val triHeightOffset = (maxHeight - DensityUtils.dip2px(12f)) / 2
                    val containerHeight = (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).height
                    // Worked at density 1 with a 300px chart, where half the tip height is 47: a
                    // yOffset of 30 gives 0, 100 gives 53, and 280 gives 300 - 94 = 206, which
                    // keeps the tip inside the chart.
                    params.topMargin = when {
                        yOffset + maxHeight / 2 > containerHeight -> containerHeight - maxHeight
                        yOffset > maxHeight / 2 -> yOffset - maxHeight / 2
                        else -> 0
                    }
                    if (!isExpand) {
                        (requireView().findViewById<TrigonView>(R.id.trigon_left)).let { view ->
                            (view.layoutParams as RelativeLayout.LayoutParams).let { params ->
                                params.topMargin = triHeightOffset
                                view.layoutParams = params
                            }
                            view.visibility = View.VISIBLE
                        }
                        (requireView().findViewById<TrigonView>(R.id.trigon_right)).visibility = View.GONE
                    } else {
                        (requireView().findViewById<TrigonView>(R.id.trigon_right)).let { view ->
                            (view.layoutParams as RelativeLayout.LayoutParams).let { params ->
                                params.topMargin = triHeightOffset
                                view.layoutParams = params
                            }
                        }
                        (requireView().findViewById<TrigonView>(R.id.trigon_left)).visibility = View.GONE
                        (requireView().findViewById<TrigonView>(R.id.trigon_right)).visibility = View.VISIBLE
                    }
                    (requireView().findViewById<RelativeLayout>(R.id.lay_float_bubble)).layoutParams = params
                }
            }
        }
    }

    /**
     * Keys 0, 1 and 2 fill the first, second and third legend rows with red, blue and orange
     * icons; any other key is ignored. All three rows are hidden first, so only the keys present
     * end up visible. An empty map hides the whole block.
     */
    override fun showTitles(ryxm: Map<Int, String>) {
        when {
            ryxm.isEmpty() -> {
                (requireView().findViewById<LinearLayout>(R.id.lay_manager_bubble)).visibility = View.GONE
            }
            else -> {
                (requireView().findViewById<LinearLayout>(R.id.lay_manager_bubble)).visibility = View.VISIBLE
                (requireView().findViewById<TextView>(R.id.tv_legend_mgr1)).visibility = View.GONE
                (requireView().findViewById<TextView>(R.id.tv_legend_mgr2)).visibility = View.GONE
                (requireView().findViewById<TextView>(R.id.tv_legend_mgr3)).visibility = View.GONE
                for ((index, value) in ryxm) {
                    when (index) {
                        0 -> {
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr1)).visibility = View.VISIBLE
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr1)).text = FormatUtils.orDefault(value, 0, "--")
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr1)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.drawable.xml_pk_manager_red), null, null, null)
                        }
                        1 -> {
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr2)).visibility = View.VISIBLE
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr2)).text = FormatUtils.orDefault(value, 0, "--")
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr2)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.drawable.xml_pk_manager_blue), null, null, null)
                        }
                        2 -> {
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr3)).visibility = View.VISIBLE
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr3)).text = FormatUtils.orDefault(value, 0, "--")
                            (requireView().findViewById<TextView>(R.id.tv_legend_mgr3)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.drawable.xml_pk_manager_orange), null, null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the section's content, fills the legend rows and fixes both axis ranges. x runs from 0
     * to xMax and y from yMin to yMax, with both axes formatted with zero decimals. The chart is
     * drawn off-screen, and half a second later its bitmap is copied into iv_risk_bg and the live
     * chart is hidden.
     */
    override fun showCombinedChart(legends: List<NetWorthBean>, xMax: Float, yMin: Float, yMax: Float, data: CombinedData?, limitValue: Float) {
        (requireView().findViewById<ImageView>(R.id.iv_risk_fullscreen)).visibility = View.VISIBLE
        (requireView().findViewById<FrameLayout>(R.id.lay_progress)).visibility = View.GONE
        (requireView().findViewById<LinearLayout>(R.id.lay_content)).visibility = View.VISIBLE
        // Each branch hides the rows after it, and the following branches show them again if there
        // is data for them. As a result, exactly min(legends.size, 3) rows are visible. With no legends the
        // rows keep their previous state.
        val nvCount = legends.size
        if (nvCount >= 1) {
            (requireView().findViewById<LinearLayout>(R.id.ll_risk_legend_1)).visibility = View.VISIBLE
            (requireView().findViewById<LinearLayout>(R.id.ll_risk_legend_2)).visibility = View.GONE
            (requireView().findViewById<LinearLayout>(R.id.ll_risk_legend_3)).visibility = View.GONE
            (requireView().findViewById<ImageView>(R.id.iv_risk_legend_1)).setBackgroundResource(R.drawable.xml_pk_doc_red)
            (requireView().findViewById<TextView>(R.id.tv_risk_legend_1)).text = FormatUtils.orDefault(legends[0].jjmc, 0, "--")
        }
        if (nvCount >= 2) {
            (requireView().findViewById<LinearLayout>(R.id.ll_risk_legend_2)).visibility = View.VISIBLE
            (requireView().findViewById<LinearLayout>(R.id.ll_risk_legend_3)).visibility = View.GONE
            (requireView().findViewById<ImageView>(R.id.iv_risk_legend_2)).setBackgroundResource(R.drawable.xml_pk_doc_blue)
            (requireView().findViewById<TextView>(R.id.tv_risk_legend_2)).text = FormatUtils.orDefault(legends[1].jjmc, 0, "--")
        }
        if (nvCount >= 3) {
            (requireView().findViewById<LinearLayout>(R.id.ll_risk_legend_3)).visibility = View.VISIBLE
            (requireView().findViewById<ImageView>(R.id.iv_risk_legend_3)).setBackgroundResource(R.drawable.xml_pk_doc_orange)
            (requireView().findViewById<TextView>(R.id.tv_risk_legend_3)).text = FormatUtils.orDefault(legends[2].jjmc, 0, "--")
        }
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).xAxis.axisMaximum = (xMax)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).xAxis.axisMinimum = (0f)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).xAxis.valueFormatter = DecimalValueFormatter(0, true)

        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisLeft.axisMaximum = (yMax)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisLeft.axisMinimum = (yMin)
        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisLeft.valueFormatter = DecimalValueFormatter(0, true)

        (requireView().findViewById<CombinedChart>(R.id.combine_chart)).let { combinedChart ->
            combinedChart.visibility = View.INVISIBLE
            combinedChart.data = data
            combinedChart.invalidate()
        }
        (requireView().findViewById<TextView>(R.id.tv_limit_value)).postDelayed({
            try {
                if (activity == null || requireActivity().isFinishing) {
                    return@postDelayed
                }
                (requireView().findViewById<TextView>(R.id.tv_limit_value)).let { value ->
                    value.text = FormatUtils.formatNumber(limitValue.toString(), null, "--")
                    // Both limit lines are fully transparent and serve only as value holders. The
                    // one at 0 gives the pixel x of x = 0, and the one at limitValue gives the
                    // pixel y of that value. Only the second is added to the axis.
                    val suggestedLimitLine = LimitLine(0f, "").apply {
                        this.lineColor = Color.parseColor("#00ffffff")
                    }
                    val suggestedMaxLimitLine = LimitLine(limitValue, "").apply {
                        this.lineColor = Color.parseColor("#00ffffff")
                    }
                    (requireView().findViewById<CombinedChart>(R.id.combine_chart)).axisLeft.addLimitLine(suggestedMaxLimitLine)

                    // get xy position of limit line and set to layout params of TextView
                    val trans = (requireView().findViewById<CombinedChart>(R.id.combine_chart)).getTransformer(YAxis.AxisDependency.LEFT)
                    val limitPosition = FloatArray(2).apply {
                        this[0] = suggestedLimitLine.limit
                    }
                    trans.pointValuesToPixel(limitPosition)
                    val maxLimitPosition = FloatArray(2).apply {
                        this[1] = suggestedMaxLimitLine.limit
                    }
                    trans.pointValuesToPixel(maxLimitPosition)
                    (value.layoutParams as FrameLayout.LayoutParams).let {
                        // The label is placed 18dp left of where x = 0 falls and 7dp above the
                        // limit value's height.
                        it.leftMargin = limitPosition[0].toInt() - DensityUtils.dip2px(18f)
                        it.topMargin = maxLimitPosition[1].toInt() - DensityUtils.dip2px(7f)
                    }
                    // Reassigning the layout params makes the new margins take effect.
                    value.layoutParams = (value.layoutParams as FrameLayout.LayoutParams)
                }
                (requireView().findViewById<ImageView>(R.id.iv_risk_bg)).setImageBitmap((requireView().findViewById<CombinedChart>(R.id.combine_chart)).chartBitmap)
                (requireView().findViewById<ProgressBar>(R.id.pb_risk)).visibility = View.GONE
                (requireView().findViewById<CombinedChart>(R.id.combine_chart)).visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    /**
     * The span is built by the caller. The three titles accept null from a missing body.
     */
    override fun showRiskIncome(span: SpanBuilder, body: SmPkRiskIncomeBody?) {
        span.into((requireView().findViewById<TextView>(R.id.tv_risk_content)))
        (requireView().findViewById<TextView>(R.id.tv_risk_title_1)).text = body?.fxsyText1
        (requireView().findViewById<TextView>(R.id.tv_risk_title_2)).text = body?.fxsyText2
        (requireView().findViewById<TextView>(R.id.tv_risk_title_3)).text = body?.fxsyText3
    }

    /**
     * Disabling hides the whole section and puts its frame back into the loading state, with the
     * progress visible and the content gone; showCombinedChart undoes those parts.
     */
    override fun setShareEnabled(enable: Boolean) {
        if (enable) {
            (requireView().findViewById<LinearLayout>(R.id.lay_risk_income)).visibility = View.VISIBLE
        } else {
            (requireView().findViewById<LinearLayout>(R.id.lay_risk_income)).visibility = View.GONE
            (requireView().findViewById<ImageView>(R.id.iv_risk_fullscreen)).visibility = View.GONE
            (requireView().findViewById<FrameLayout>(R.id.lay_progress)).visibility = View.VISIBLE
            (requireView().findViewById<LinearLayout>(R.id.lay_content)).visibility = View.GONE
        }
    }

    override fun setSubmitEnabled3(enable: Boolean) {
        // The share menu is offered once the compared funds are loaded.
        setHasOptionsMenu(enable)
    }

    /**
     * Sets the bubble chart's ranges, with y always starting at 0, and draws each bubble's value
     * in white 11sp text with zero decimals. A null bubbleData clears the chart.
     */
    override fun setBubbleData(xMin: Float, xMax: Float, yMax: Float, bubbleData: BubbleData?) {
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).xAxis.axisMaximum = (xMax)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).xAxis.axisMinimum = (xMin)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).xAxis.valueFormatter = DecimalValueFormatter(0, true)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).axisLeft.axisMaximum = (yMax)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).axisLeft.axisMinimum = (0f)
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).axisLeft.valueFormatter = DecimalValueFormatter(0, false)
        bubbleData?.setDrawValues(true)
        bubbleData?.setValueTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        bubbleData?.setValueTextSize(11F)
        bubbleData?.setValueFormatter(DecimalValueFormatter(0, false))
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).data = bubbleData
        (requireView().findViewById<HbBubbleChart>(R.id.bubble_chart)).invalidate()
    }

    // read once the views exist: initViews creates the presenter these arguments go to
    override fun initArgs(bundle: Bundle?) {
        // IT_ENTITY holds the funds to compare and IT_TYPE the flag passed to setVisible. The list
        // is also kept as the net-worth cache, which the replace toggle restores from when replace
        // mode is undone.
        val ary = bundle?.getParcelableArrayList<NetWorthBean>("IT_ENTITY")
        val isEffectTab = bundle?.getBoolean("IT_TYPE") ?: false
        presenter?.setVisible(isEffectTab)
        presenter?.setNetWorthCache(ary)
        presenter?.updateFunds(ary, incomeType, true, false)
    }

    /**
     * The provider must also be a ChartDataModel; otherwise the cast throws ClassCastException.
     */
    override fun setTitleBarParam(provider: ChartConfig2) {
        (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).setFragMger(this, provider as ChartDataModel, true, 0)
    }

    /**
     * Called only after setSubmitEnabled3(true) has turned the options menu on.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
    }

    /**
     * Share passes the details chart's current page and the scroll view and app bar to the
     * presenter. The result still comes from super, so the tap is not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            presenter?.shareScreenshot(chartCurrentPage,
                    (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)),
                    (requireView().findViewById<AppBarLayout>(R.id.appbar)))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles three layout-declared buttons and then still defers to the base class for every
     * view.
     */
    override fun onXmlBtClick(v: View): Boolean {
        when (v.id) {
            R.id.iv_fullscreen -> {
                presenter?.openChartLand(chartCurrentPage)
            }
            R.id.tv_settings_date -> {
                presenter?.let { f ->
                    f.onDetailsShown(childFragmentManager, (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)))
                }
                AnalyticsHelper.trackEventVarargs(activity, "74460")
            }
            R.id.iv_risk_fullscreen -> {
                presenter?.openRiskIncomeLand()
                AnalyticsHelper.trackEventVarargs(activity, "86430")
            }
        }
        return super.onXmlBtClick(v)
    }

    /**
     * With isReset, every page is marked stale. The current page is then refreshed, which marks it
     * fresh again, and each other page refreshes when it is next selected.
     */
    override fun reloadChart(isReset: Boolean) {
        if (isReset) {
            sectionVisible = booleanArrayOf(false, false, false, false, false)
        }
        refreshDetailsChart()
    }

    /**
     * Pending presenter requests are cancelled first, so a slower older response cannot overwrite
     * the new one. Only the current page's fragment reloads, and only that page is marked fresh.
     */
    private fun refreshDetailsChart() {
        presenter?.let { f -> f.cancelRequests() }
        val mgrTag = (requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).getmAdapter()?.fragProvider?.getFragmentTag((requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).currentPage)
        val fragment = childFragmentManager.findFragmentByTag(mgrTag)
        (fragment as? FragSmPKChartPortNew)?.let { f -> f.refreshData() }
        sectionVisible[(requireView().findViewById<com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout>(R.id.lay_sm_char)).currentPage] = true
    }

    /**
     * Stops any pending presenter work once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let { f -> f.cancelRequests() }
    }

    /**
     * The first call creates the pager's adapter with these arguments. Later calls push the new
     * arguments into the existing chart and data pages, so the pages are not rebuilt.
     */
    override fun showIncomeArea(list: List<NetWorthBean>, body: SmPkIncomeAreaBody) {
        val args = BundleBuilder.build("", "IT_BEAN", list, "IT_ENTITY", body)
        with(requireView().findViewById<CustomViewPager>(R.id.vp_income)) {
            if (this.adapter == null) {
                (requireView().findViewById<CustomViewPager>(R.id.vp_income)).adapter = AdpPkIncomePager(childFragmentManager, args, (requireView().findViewById<CustomViewPager>(R.id.vp_income)))
            } else {
                // The loop variable named position holds each of the adapter's fragments, not an
                // index.
                for (position in ((requireView().findViewById<CustomViewPager>(R.id.vp_income)).adapter as AdpPkIncomePager).fragments) {
                    if (position is FragPkIncomeChart) {
                        position.refresh(args)
                    } else if (position is FragPkIncomeData) {
                        position.refreshData(args)
                    }
                }
            }
        }
    }

    /**
     * Each of these table methods empties one container and adds len rows from the adapter's
     * getView with no view to recycle, so a repeated call replaces the rows rather than adding
     * more. len must not exceed the adapter's row count. This one fills lay_risk_container and
     * shows the progress bar that showCombinedChart's delayed block hides.
     */
    override fun showTabPage(len: Int, adpList: SmPkTableAdapter) {
        (requireView().findViewById<ProgressBar>(R.id.pb_risk)).visibility = View.VISIBLE
        (requireView().findViewById<LinearLayout>(R.id.lay_risk_container)).removeAllViews()
        for (pos in 0 until len) {
            val view = adpList.getView(pos, null, null)
            (requireView().findViewById<LinearLayout>(R.id.lay_risk_container)).addView(view)
        }
    }

    /**
     * Despite its name, this fills the trade-info container.
     */
    override fun enableTab(len: Int, adpList: SmPkTableAdapter) {
        (requireView().findViewById<LinearLayout>(R.id.lay_tradinfo_container)).removeAllViews()
        for (pos in 0 until len) {
            val view = adpList.getView(pos, null, null)
            (requireView().findViewById<LinearLayout>(R.id.lay_tradinfo_container)).addView(view)
        }
    }

    /**
     * Fills the compared funds' basic-info rows.
     */
    override fun showPkPage(len: Int, adpList: FundBasicInfoAdapter) {
        (requireView().findViewById<LinearLayout>(R.id.lay_funds_container)).removeAllViews()
        for (pos in 0 until len) {
            val view = adpList.getView(pos, null, null)
            (requireView().findViewById<LinearLayout>(R.id.lay_funds_container)).addView(view)
        }
    }

    /**
     * Despite its name, this fills the net-value container.
     */
    override fun disableTab(len: Int, adpList: SmPkTableAdapter) {
        (requireView().findViewById<LinearLayout>(R.id.lay_netvalue_container)).removeAllViews()
        for (pos in 0 until len) {
            val view = adpList.getView(pos, null, null)
            (requireView().findViewById<LinearLayout>(R.id.lay_netvalue_container)).addView(view)
        }
    }

    /**
     * Despite its name, this fills the income container.
     */
    override fun selectTab(len: Int, adpList: SmPkTableAdapter) {
        (requireView().findViewById<LinearLayout>(R.id.lay_income_container)).removeAllViews()
        for (pos in 0 until len) {
            val view = adpList.getView(pos, null, null)
            (requireView().findViewById<LinearLayout>(R.id.lay_income_container)).addView(view)
        }
    }

    /**
     * Despite its name, this fills the manager container.
     */
    override fun hideTab(len: Int, adpList: SmPkTableAdapter) {
        (requireView().findViewById<LinearLayout>(R.id.lay_manager_container)).removeAllViews()
        for (pos in 0 until len) {
            val view = adpList.getView(pos, null, null)
            (requireView().findViewById<LinearLayout>(R.id.lay_manager_container)).addView(view)
        }
    }

    override fun showEmptyView() {

    }

    /**
     * A detail result restores the chart page and consumes the two static refresh flags; if both
     * are set, the current page is refreshed twice. A share result updates the funds only on
     * RESULT_OK, replacing the cached list first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeDetail) {
            // No data, or no IT_ID extra, returns to page 0.
            chartCurrentPage = data?.getIntExtra("IT_ID", 0) ?: 0
            if (needRefreshIncome) {
                val len = sectionVisible.size
                (0 until len).forEach { i ->
                    sectionVisible[i] = false
                }
                refreshDetailsChart()
                needRefreshIncome = false
            }
            if (needRefreshChart) {
                refreshDetailsChart()
                needRefreshChart = false
            }
        } else if (requestCode == requestCodeShare) {
            if (resultCode == Activity.RESULT_OK) {
                val results = data?.getParcelableArrayListExtra<NetWorthBean>("IT_ENTITY")
                presenter?.setNetWorthCache(results)
                presenter?.updateFunds(results, incomeType, false, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        showLoadingMsg("加载中...", false, false)
    }

    override fun showGeneratingImage() {
        showLoadingMsg("正在生成图片...", false, false)
    }

    override fun hideLoading() {
        showLoadingDialog(null, 0)
    }

    override fun isChartVisible(): Boolean {
        // True while the fragment is attached to an activity.
        return activity != null
    }

    override fun getHostActivity(): Activity? {
        return (activity as? Activity)
    }

    /**
     * Clears the static comparison state so the next screen starts empty, and publishes the
     * presenter's fund list as the activity result before the base class handles back.
     */
    override fun onKeyBack(fromBack: Boolean): Boolean {
        fundCodes = ""
        savedFundCode = null
        needRefreshIncome = false
        needRefreshChart = false
        setResultData()
        return super.onKeyBack(fromBack)
    }

    /**
     * The list goes under IT_ENTITY inside a bundle stored as pk_data_bundle. The result is always
     * RESULT_OK, even when the list is null.
     */
    fun setResultData() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelableArrayList("IT_ENTITY", presenter?.netWorthList1)
        intent.putExtra("pk_data_bundle", bundle)
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_tendency_settings -> {
                // The dialog receives the current fundCodes under IT_ID. On change, the choice is
                // stored back in the static fundCodes, the current page is refreshed, and then
                // every page, including the current one, is marked stale, so going back to a page
                // later reloads it again.
                SmPkChartSettingsDlg.create(BundleBuilder.build("", "IT_ID", FragSmFundPkResult.fundCodes), object : SettingsChangeListener {
                    override fun onSettingsChanged(key: String?, sortType: String?) {
                        FragSmFundPkResult.fundCodes = key
                        this@FragSmFundPkResult.sortKey = sortType
                        refreshDetailsChart()
                        sectionVisible.indices.forEach { i -> sectionVisible[i] = false }
                    }
                }).show(childFragmentManager, null)
            }
            R.id.tv_selector_time -> {
                showSelectorPopup(v, true)
            }
            R.id.tv_selector_data -> {
                showSelectorPopup(v, false)
            }
            R.id.lay_add_pk_funds -> {
                presenter?.goToSearchFund()
            }
            R.id.btn_pk_basic_hint -> {
                // While replace mode is on, the hint text is not expandable.
                if (!replaceActive) {
                    hintExpanded = !hintExpanded
                    updateBasicHint(hintExpanded)
                }
            }
            R.id.btn_pk_basic_replace -> {
                // Each tap flips replace mode and resets the income type to "3". Turning it on
                // loads replacement funds from the presenter; turning it off reloads the cached
                // original funds. Either way the hint ends collapsed.
                replaceActive = !replaceActive
                incomeType = "3"
                if (replaceActive) {
                    presenter?.loadFundsByType(incomeType)
                    AnalyticsHelper.trackEventVarargs(activity, "77820")
                } else {
                    presenter?.updateFunds(presenter?.netWorthCache, incomeType, false, false)
                    AnalyticsHelper.trackEventVarargs(activity, "77830")
                }
                updateBasicHint(false)
            }
        }
    }

    /**
     * Clears only the flag; the button and hint are redrawn the next time updateBasicHint runs.
     */
    override fun resetChart() {
        replaceActive = false
    }

    private var hintExpanded = false
    private var replaceActive = false
    /**
     * An empty or null list keeps the section visible only in replace mode, so the undo button
     * stays reachable. A non-empty list collapses the hint, shows the section and installs a new
     * adapter each time.
     */
    override fun showReplaceList(h: List<SmPkReplaceBody.Item>?) {
        var visibility: Int = View.GONE
        if (FormatUtils.isEmpty(h)) {
            if (replaceActive) {
                visibility = View.VISIBLE
            }
        } else {
            updateBasicHint(false)
            visibility = View.VISIBLE
            (requireView().findViewById<RecyclerView>(R.id.rcv_pk_replace)).adapter = object : CommonAdapter<SmPkReplaceBody.Item>(activity, R.layout.item_sm_pk_funds_replace_layout, h) {
                override fun convert(holder: ViewHolder?, item: SmPkReplaceBody.Item, i: Int) {
                    holder?.let {
                        it.setText(R.id.tv_replace_fund1, FormatUtils.orDefault(item.jjjc, 0, "--"))
                        it.setText(R.id.tv_replace_fund2, FormatUtils.orDefault(item.thjjjc, 0, "--"))
                    }
                }
            }
        }
        (requireView().findViewById<ConstraintLayout>(R.id.lay_pk_basic_replace)).visibility = visibility
    }

    /**
     * expand shows or hides the replacement list and its tip. The hint text and the replace
     * button's text, icon and background all follow replaceActive. In normal mode the hint ends
     * with an arrow icon that shows the direction of the toggle.
     */
    private fun updateBasicHint(expand: Boolean) {
        if (expand) {
            (requireView().findViewById<RecyclerView>(R.id.rcv_pk_replace)).visibility = View.VISIBLE
            (requireView().findViewById<ImageView>(R.id.iv_pk_basic_tips)).visibility = View.VISIBLE
            (requireView().findViewById<TextView>(R.id.tv_pk_basic_tips)).visibility = View.VISIBLE
        } else {
            (requireView().findViewById<RecyclerView>(R.id.rcv_pk_replace)).visibility = View.GONE
            (requireView().findViewById<ImageView>(R.id.iv_pk_basic_tips)).visibility = View.GONE
            (requireView().findViewById<TextView>(R.id.tv_pk_basic_tips)).visibility = View.GONE
        }
        if (replaceActive) {
            (requireView().findViewById<TextView>(R.id.btn_pk_basic_hint)).text = "已将您选择的基金替换为对应的旗舰基金，若想撤销替换，可点击撤销按钮恢复选择。"
        } else {
            val hint = if (expand) "收起详细" else "查看详细"
            // The trailing "@" is a placeholder: the image span over the last character, length
            // minus 1 to length, draws the arrow icon in its place.
            val text = "您选择的对比基金存在成立年限太短的情况，建议您替换成旗舰基金进行比较。${hint} @"
            SpanBuilder(text).also { builder ->
                val icon = if (expand) {
                    ContextCompat.getDrawable(requireActivity(), R.drawable.sm_sxy_list_up2)
                } else {
                    ContextCompat.getDrawable(requireActivity(), R.drawable.sm_sxy_list_down2)
                }
                // If the arrow drawable cannot be loaded, the hint text is left unchanged.
                icon?.let {
                    it.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                    // The toggle word is found by its first occurrence in the text and is both
                    // coloured and bolded.
                    builder.color(text.indexOf(hint, 0, false), text.indexOf(hint, 0, false) + hint.length, ContextCompat.getColor(requireActivity(), R.color.cl_5a6cb4), false)
                            .setBold(text.indexOf(hint, 0, false), text.indexOf(hint, 0, false) + hint.length, true).image(text.length - 1, text.length, icon)
                    builder.into((requireView().findViewById<TextView>(R.id.btn_pk_basic_hint)))
                }
            }
        }
        val bgDrawable = if (replaceActive) {
            (requireView().findViewById<TextView>(R.id.btn_pk_basic_replace)).text = "撤销"
            (requireView().findViewById<TextView>(R.id.btn_pk_basic_replace)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            ContextCompat.getDrawable(requireActivity(), R.drawable.sm_pk_replace_btn_blue)
        } else {
            (requireView().findViewById<TextView>(R.id.btn_pk_basic_replace)).text = "替换"
            (requireView().findViewById<TextView>(R.id.btn_pk_basic_replace)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.drawable.sm_icon_pk_replace), null, null, null)
            ContextCompat.getDrawable(requireActivity(), R.drawable.sm_pk_replace_btn_red)
        }
        ViewUtils.setBackgroundCompat((requireView().findViewById<TextView>(R.id.btn_pk_basic_replace)), bgDrawable)
    }

    /**
     * Marks the section index visible, shows the tab bar and rebuilds every tab. The index follows
     * the fixed order in rebuildTabs, so 1 is the lay_pk_dthc section.
     */
    override fun setCycleType(type: Int) {
        tabVisibleMap.put(type, true)
        ViewUtils.setVisibilityIfChanged((requireView().findViewById<LinearLayout>(R.id.lay_tab)), View.VISIBLE)
        rebuildTabs()
    }

    /**
     * Parallel to the TabLayout's tabs: entry i is the section scrolled to by tab i and tested by
     * findVisibleTabIndex.
     */
    private val tabViews = mutableListOf<View>()
    /**
     * False only while the scroll listener selects a tab, so that selection does not trigger a
     * scroll.
     */
    private var tabScrollEnabled = true

    /**
     * Keys 0 to 4 are fixed section indices. Only true values are stored, so its size is the
     * number of visible sections.
     */
    private val tabVisibleMap = SparseBooleanArray()

    /**
     * Only empties the map; the tabs already on screen stay until the next rebuildTabs.
     */
    override fun clearTabs() {
        tabVisibleMap.clear()
    }

    /**
     * Re-adds tabs in the fixed section order and compacts positions. With sections 1 and 3
     * visible, tab 0 scrolls to lay_pk_dthc and tab 1 to lay_manager. Tabs are added unselected,
     * and selecting tab 0 at the end goes through onTabSelected, which may scroll to the first
     * section.
     */
    private fun rebuildTabs() {
        tabViews.clear()
        (requireView().findViewById<TabLayout>(R.id.tab_layout)).removeAllTabs()
        val tabTexts = arrayOf("看业绩", "看风险", "看同类", "基金经理", "交易信息")
        if (tabVisibleMap.get(0)) {
            (requireView().findViewById<TabLayout>(R.id.tab_layout)).addTab((requireView().findViewById<TabLayout>(R.id.tab_layout)).newTab().setText(tabTexts[0]), false)
            tabViews.add((requireView().findViewById<LinearLayout>(R.id.lay_trend)))
        }
        if (tabVisibleMap.get(1)) {
            (requireView().findViewById<TabLayout>(R.id.tab_layout)).addTab((requireView().findViewById<TabLayout>(R.id.tab_layout)).newTab().setText(tabTexts[1]), false)
            tabViews.add((requireView().findViewById<RelativeLayout>(R.id.lay_pk_dthc)))
        }
        if (tabVisibleMap.get(2)) {
            (requireView().findViewById<TabLayout>(R.id.tab_layout)).addTab((requireView().findViewById<TabLayout>(R.id.tab_layout)).newTab().setText(tabTexts[2]), false)
            tabViews.add((requireView().findViewById<LinearLayout>(R.id.lay_risk_income)))
        }
        if (tabVisibleMap.get(3)) {
            (requireView().findViewById<TabLayout>(R.id.tab_layout)).addTab((requireView().findViewById<TabLayout>(R.id.tab_layout)).newTab().setText(tabTexts[3]), false)
            tabViews.add((requireView().findViewById<LinearLayout>(R.id.lay_manager)))
        }
        if (tabVisibleMap.get(4)) {
            (requireView().findViewById<TabLayout>(R.id.tab_layout)).addTab((requireView().findViewById<TabLayout>(R.id.tab_layout)).newTab().setText(tabTexts[4]), false)
            tabViews.add((requireView().findViewById<LinearLayout>(R.id.lay_pk_trade_info)))
        }
        // Two to four tabs are fixed-width; zero, one or five tabs use scrollable mode.
        val mode = tabVisibleMap.size()
        (requireView().findViewById<TabLayout>(R.id.tab_layout)).let { tab ->
            if (2 > mode || 4 < mode) {
                tab.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tab.tabMode = TabLayout.MODE_FIXED
            }
        }
        (requireView().findViewById<TabLayout>(R.id.tab_layout)).getTabAt(0)?.select()
        (requireView().findViewById<TabLayout>(R.id.tab_layout)).requestLayout()
    }

    /**
     * Returns 0 when the scroll view has no child or an empty one. Otherwise it returns the first
     * section in tab order that spans the tab bar's bottom edge, or 0 when none does.
     */
    private fun findVisibleTabIndex(): Int {
        (requireView().findViewById<VerticalNestScrollView>(R.id.vsv_pk)).getChildAt(0)?.let {
            when (it) {
                is ViewGroup -> {
                    if (it.childCount <= 0) return 0
                }
                else -> {
                    return 0
                }
            }
        } ?: return 0
        for (index in tabViews.indices) {
            if (isOverlapping(requireView().findViewById<TabLayout>(R.id.tab_layout), tabViews[index])) {
                return index
            }
        }
        return 0
    }


    /**
     * Uses screen coordinates, so views in different parents can be compared directly.
     */
    private fun getViewScreenTop(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * True when view2 spans view1's bottom edge, with 10dp of slack above. At density 1 with a tab
     * bar from 100 to 140: a section from 145 to 600 matches, since 135 is at most 140 and 600 is
     * at least 140, while a section ending at 130 does not.
     */
    private fun isOverlapping(view1: View, view2: View): Boolean {
        val view1Top = getViewScreenTop(view1)
        val view1Bottom = view1Top + view1.measuredHeight
        val view2Top = getViewScreenTop(view2)
        val view2Bottom = view2Top + view2.measuredHeight
        return view2Top - DensityUtils.dip2px(10f) <= view1Bottom && view2Bottom >= view1Bottom
    }

    private class IncomePageChangeListener(handlerPage: com.evlavo.component.widgets.CustomViewPager) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {

        }
    }


    companion object {
        /**
         * Request code checked in onActivityResult for the detail screen's result.
         */
        val requestCodeDetail = 1
        /**
         * Request code checked in onActivityResult for the share screen's result.
         */
        val requestCodeShare = 2
        @JvmStatic
        var fundCodes: String? = ""
        var savedFundCode: String? = null
        /**
         * Consumed and cleared when a detail result arrives. When set, every page is marked stale
         * before the current page refreshes.
         */
        var needRefreshIncome = false
        /**
         * Consumed and cleared when a detail result arrives; when set, only the current page
         * refreshes.
         */
        var needRefreshChart = false
        @JvmField
        var chartTouched = false
        @JvmField
        var trendLoaded = false
        @JvmField
        var pkLoaded = false
        @JvmField
        var chartLoaded = BooleanArray(4)
        /** The index compared with the funds in the details chart, empty for none: the settings' choice, kept in fundCodes. */
        val indexCode: String?
            get() = fundCodes
        /** The land page's settings choice, the same index as indexCode, and whether it changed. */
        var itId: String?
            get() = fundCodes
            set(value) {
                // Writing itId replaces fundCodes itself, so indexCode and the settings dialog see
                // the new value too.
                fundCodes = value
            }
        var itIdChanged = false
        /** The details chart's chosen start date (yyyyMMdd) and whether it changed. */
        var startDate: String? = ""
        var startDateChanged = false
    }
}
