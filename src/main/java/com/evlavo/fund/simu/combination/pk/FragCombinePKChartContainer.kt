/*
 * Shows a two-page comparison of combination A (itemId, entityMap) and combination B (tempId,
 * valueMap) for one period type: income on page 0, retrace on page 1, plus a rate header,
 * indicator rows, a yjdb scatter chart, xgx correlation pages and replace lists. Loading starts in
 * loadChartData and loadYjdbData, which send one view-model request per combination and route each
 * LiveData reply to an inner observer. Each observer adds one to its AtomicInteger counter and
 * acts only when the count reaches expectedResponses (or 2 for yjdb), so the A and B data fields
 * are shared state that fills up reply by reply. Legend selections and replace-list expansion live
 * on FragSmCombinePKDetail, and currentTab lives in the companion, so they outlast this instance.
 * initData needs the view to exist and creates viewModel, which every load needs; bindViewPager
 * must run before initData for the host pager call there to happen.
 */
package com.evlavo.fund.simu.combination.pk

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.evlavo.component.widgets.CanScrollViewPager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.component.widgets.TrigonView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.BitmapShapeRenderer
import com.evlavo.fund.simu.combination.AdpCombineReplace
import com.evlavo.fund.simu.combination.FragCombineChartBase
import com.evlavo.fund.simu.combination.FragCombineChartContainerBase
import com.evlavo.fund.simu.combination.vm.CombineDataRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.CombineYjdbBundle
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.fund.simu.entity.HbAchievement
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.simu.view.AxisCalc
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * PK对比图表容器 - contains income chart and retrace chart
 * Tab1: 收益对比 (Income comparison), Tab2: 回撤对比 (Drawdown comparison)
 */
class FragCombinePKChartContainer : FragCombineChartContainerBase() {

    /**
     * Created in initData. Because it is lateinit, any load started before initData throws.
     */
    private lateinit var viewModel: CombineDetailVM

    // region Data fields
    private var itemId: String? = null
    /**
     * tempId and valueMap identify combination B in every request. itemId and entityMap do the
     * same for A.
     */
    private var tempId: String? = null
    private var combName1: String? = null
    private var combName2: String? = null
    /**
     * Period index into periodNames and the FragSmCombinePKDetail flag arrays, with 4 meaning
     * CUSTOM_TYPE. It picks the request variant, the level string (type plus one) and the page
     * tags.
     */
    private var type = 0
    /**
     * Passed with rootView to the host pager's setObjectForPosition in initData.
     */
    private var from = 0
    private var pagerPosition = 0
    /**
     * For preset periods, the label taken from the IT_VALUE_2 array. For the custom period, the
     * yyyyMMdd string from applyTimeSetting. It is sent with every chart, yjdb and xgx request.
     */
    private var timeRange: String? = null
    /**
     * Request map for A. valueMap below is the one for B.
     */
    private var entityMap: SerializableMap? = null
    private var valueMap: SerializableMap? = null
    private var jzjsplCode: String? = null
    private var zphclCode: String? = null
    /**
     * These are sent unchanged with every request. bindHeader replaces bjjzCode and bjjzName with
     * the values from the reply data, so later requests carry the server's values.
     */
    private var bjjzCode: String? = null
    private var bjjzName: String? = null
    private var bjjzType: String? = null
    private var jssmUrl: String? = null

    /**
     * Per-page loaded flags. toggleTab loads a page only while its flag is false, and
     * applyTimeSetting clears both.
     */
    private var firstTabLoaded = false
    private var secondTabLoaded = false
    /**
     * Host pager handed in by bindViewPager. It stays null until that call.
     */
    private var viewPager: CustomViewPager? = null
    /**
     * True while page 0 (income) is shown. The tab click handlers and toggleTab rely on it
     * matching vp_char's current item.
     */
    private var incomeTabVisible = true

    // Expected number of responses depends on net value flags
    private var expectedResponses = 2

    // YJDB data
    private var yjdbDataA: CombineYjdbChartData? = null
    /**
     * Latest yjdb reply for each side. loadYjdbData clears both at the start of each pair of
     * requests.
     */
    private var yjdbDataB: CombineYjdbChartData? = null

    // Income/Retrace data
    private var incomeDataA: CombineChartData? = null
    /**
     * Income data for A and B. Besides the income chart, they feed the header, the scatter points,
     * the full-screen bundle and hasIncomeData.
     */
    private var incomeDataB: CombineChartData? = null

    /**
     * Set when a successful income reply has no chart points: A sets incomeDataPending, B sets
     * retraceDataPending. They are checked when the round ends and cleared at the start of every
     * round.
     */
    private var incomeDataPending = false
    private var retraceDataPending = false

    /**
     * Set by the first requestLoad of a type 0 container at a non-zero host position, so that call
     * loads nothing.
     */
    private var deferredLoad = false
    /**
     * Latest empty-state retry job, cancelled in onDestroyView and onDestroy.
     */
    private var loadJob: Job? = null

    /**
     * Retrace-page data for A and B, cleared when a retrace round starts.
     */
    private var retraceDataA: CombineChartData? = null
    private var retraceDataB: CombineChartData? = null

    // Legend bolding state - tracks whether legend clicks are enabled
    private var highlightDisabled = false

    // YJDB scatter chart data
    private val currentEntries = ArrayList<Entry>()
    /**
     * One entry list per scatter dataset. updateScatterChart clears and refills them on every call
     * instead of allocating new lists.
     */
    private val comparedEntries = ArrayList<Entry>()
    private val benchmarkEntries = ArrayList<Entry>()
    private val componentEntriesA = ArrayList<Entry>()
    private val componentEntriesB = ArrayList<Entry>()

    /**
     * One counter per kind of round. Each observer adds one per reply. Income and retrace
     * observers act when the count equals expectedResponses, which starts at 2 and drops to 1 when
     * loadChartData finds one of the type flags off. The yjdb observer acts at 2. Each counter is
     * set to 0 before its round's requests go out.
     */
    private val incomeResponseCount = AtomicInteger(0)
    /**
     * The boolean picks the side: false for A, true for B. One observer object per side is reused
     * for every round.
     */
    private val incomeObserverA = ChartIncomeObserver(false)
    private val incomeObserverB = ChartIncomeObserver(true)
    private val retraceResponseCount = AtomicInteger(0)
    private val retraceObserverA = ChartRetraceObserver(false)
    private val retraceObserverB = ChartRetraceObserver(true)
    private val yjdbResponseCount = AtomicInteger(0)
    private val yjdbObserverA = ChartYjdbObserver(false)
    private val yjdbObserverB = ChartYjdbObserver(true)

    /**
     * Every view looked up below through requireView() must exist in this layout, including
     * vp_char, the dthc legend rows, scatter_chart and vp_xgx_chart.
     */
    override fun getLayoutId(): Int = R.layout.frag_combine_pk_chart_container

    /**
     * Wires the tab and legend click handlers and applies the first legend typefaces. Each styler
     * checks vp_char's current item, so only the one matching the shown page changes anything.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
        styleLegendForIncome()
        styleLegendForRetrace()
    }

    /**
     * Reads the launch arguments, creates the view model and sets up the chart pager, legend
     * labels, time row and xgx pager. Everything after the argument block calls requireView(),
     * which throws if the fragment's view has not been created yet.
     */
    override fun initData(arguments: Bundle?) {
        arguments?.let {
            // The keys pair up: IT_ID with IT_ENTITY describes A, and IT_TNTENT_TEMP with
            // IT_VALUE_1 describes B. AdpXgxChart uses the same pairing.
            itemId = it.getString("IT_ID")
            tempId = it.getString("IT_TNTENT_TEMP")
            type = it.getInt("IT_TYPE")
            from = it.getInt("IT_FROM")
            entityMap = it.getSerializable("IT_ENTITY") as SerializableMap?
            valueMap = it.getSerializable("IT_VALUE_1") as SerializableMap?
            if (type != CUSTOM_TYPE) {
                // For a preset period, the IT_VALUE_2 array is indexed by type, so it needs more
                // than type entries. For example, type 2 reads labels[2]. A missing array leaves
                // timeRange null, and for CUSTOM_TYPE timeRange stays null until applyTimeSetting
                // fills it.
                val labels = it.getStringArray("IT_VALUE_2")
                timeRange = if (labels != null) labels[type] else null
            }
            // The names and all request codes come from the IT_BEAN parcel. Without it they stay
            // null, and the legend labels are set to null.
            val bean: CombineDetail? = it.getParcelable("IT_BEAN")
            combName1 = bean?.combName
            combName2 = bean?.combName2
            jzjsplCode = bean?.jzjsplCode
            zphclCode = bean?.zphclCode
            bjjzCode = bean?.bjjzCode
            bjjzName = bean?.bjjzName
            bjjzType = bean?.bjjzType
            jssmUrl = bean?.jssmUrl
        }

        // Scoped to this fragment with the repository-backed factory. Both pages and yjdb requests
        // go through this one instance.
        viewModel = ViewModelProviders.of(
            this,
            CombineDetailVMFactory(CombineDataRepository.getInstance())
        ).get(CombineDetailVM::class.java)

        val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
        // Horizontal swiping is off, so the page changes only when toggleTab sets currentItem.
        // This keeps incomeTabVisible, currentTab and the pager in step.
        pager.setCanHScroll(false)
        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
        // AdpChart puts the income chart at position 0 and the retrace chart at position 1, tagged
        // by period name. The observers and click handlers use those tags to find the pages later.
        pager2.adapter = AdpChart(activity, childFragmentManager)
        // viewPager is null until bindViewPager runs, so this call is skipped if the host binds
        // the pager after initData.
        viewPager?.setObjectForPosition(rootView, from)

        // Legend labels start from the parcel values. bindHeader sets them again once data
        // arrives, because bjjzName may change to the reply's value.
        requireView().findViewById<TextView>(R.id.tv_dthc_legend_1).text = combName1
        requireView().findViewById<TextView>(R.id.tv_dthc_legend_2).text = combName2
        requireView().findViewById<TextView>(R.id.tv_dthc_legend_3).text = bjjzName

        // The month-picker row shows only for CUSTOM_TYPE. Preset periods take their range from
        // the IT_VALUE_2 labels instead.
        requireView().findViewById<RelativeLayout>(R.id.lay_time_setting).visibility =
            if (type == CUSTOM_TYPE) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_time_setting)
            .setOnClickListener(TimeClickListener())

        // Built once here with pages made from the current arguments. refreshXgxCharts later
        // reloads both pages with the maps, level and range.
        setupXgxPager()

        // Any post on this key, including the one toggleTab sends, calls updateParams with no rate
        // values. That is the input for the header's reset path.
        EventBus.get().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java)
            .observeEvent(this, Observer<Boolean> { updateParams(null, null, null, null, false, false) })
    }

    /**
     * Gives this container the host pager and its position in it. pagerPosition feeds
     * requestLoad's deferral rule, so it should be set before the first lazy load.
     */
    fun bindViewPager(viewpager: CustomViewPager, pagerPos: Int) {
        this.viewPager = viewpager
        this.pagerPosition = pagerPos
    }

    /**
     * Brings this instance in line with the companion currentTab, which another container may have
     * changed. Example: currentTab is 1 while this one still shows income, so one toggleTab moves
     * it to retrace and loads that page if it was never loaded.
     */
    fun syncTabState() {
        if (currentTab == 0 && !incomeTabVisible) {
            toggleTab()
        } else if (currentTab != 0 && incomeTabVisible) {
            toggleTab()
        }
    }

    /**
     * The first lazy load goes through requestLoad with yjdb included.
     */
    override fun onLazyLoad() {
        requestLoad(false)
    }

    /**
     * For type 0 at a non-zero host position, the first call only sets deferredLoad; every later
     * call loads. Example: type 0 at pagerPosition 1 defers once, then loads on the next call.
     * Other types, or position 0, load at once. skipYjdb is true from the empty-state retry, so
     * the yjdb pair is not requested again.
     */
    fun requestLoad(skipYjdb: Boolean) {
        if (type == 0 && pagerPosition != 0 && !deferredLoad) {
            deferredLoad = true
        } else {
            // firstTabLoaded is also set inside loadChartData. Once it is set, toggleTab will not
            // reload the income page.
            firstTabLoaded = true
            loadChartData(true, skipYjdb)
        }
    }

    /**
     * Stores the picked date as yyyyMMdd for requests and shows it as yyyy-MM. It loads nothing
     * itself. Clearing both loaded flags makes the next toggleTab reload its page, while
     * refreshCurrentTab reloads at once.
     */
    fun applyTimeSetting(dateStr: String?) {
        timeRange = DateUtils.convert(dateStr, "yyyy-MM-dd", "yyyyMMdd")
        firstTabLoaded = false
        secondTabLoaded = false
        requireView().findViewById<TextView>(R.id.tv_time_setting)
            .text = DateUtils.convert(dateStr, "yyyy-MM-dd", "yyyy-MM")
    }

    /**
     * Reloads whichever page vp_char shows. When that page is income, the yjdb pair is requested
     * as well.
     */
    fun refreshCurrentTab() {
        val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
        val isFirst = pager.currentItem == 0
        loadChartData(isFirst, false)
    }

    /**
     * Starts one request round for one page. Counters and pending flags are reset before any
     * request goes out, so this round's replies count from 1. A's reply goes to the A observer for
     * the page and B's to the B observer, and each observer acts once its counter reaches
     * expectedResponses.
     */
    private fun loadChartData(isFirstTab: Boolean, skipYjdb: Boolean) {
        // Triggers tryLazyLoad on the page fragment if the pager has already created it. This
        // happens before any data is requested.
        lazyLoadTab(isFirstTab)
        if (isFirstTab) {
            firstTabLoaded = true
            if (!skipYjdb) {
                loadYjdbData()
            }
        } else {
            secondTabLoaded = true
        }

        // The page number sent to the server is vp_char's current item plus one: "1" for income,
        // "2" for retrace. It comes from the pager, not from isFirstTab, and toggleTab sets
        // currentItem before calling here.
        val pagerPos = (requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
            .currentItem + 1).toString()

        incomeResponseCount.set(0)
        retraceResponseCount.set(0)
        incomeDataPending = false
        retraceDataPending = false

        // Per-period flags on FragSmCombinePKDetail decide what is requested: incomeFlags gates
        // A's request and netValueFlags gates B's.
        val hasIncomeFlag = FragSmCombinePKDetail.incomeFlags[type]
        val hasNetValueFlag = FragSmCombinePKDetail.netValueFlags[type]
        // With one request skipped, a single reply completes the round. Example: incomeFlags[type]
        // true and netValueFlags[type] false means only A is sent and expectedResponses becomes 1.
        if (!hasIncomeFlag || !hasNetValueFlag) expectedResponses = 1

        // The custom period uses requestCombineDataDefault, which takes no level and sends the
        // timeRange set by applyTimeSetting. Preset periods use requestCombineData with a level
        // string.
        if (type == CUSTOM_TYPE) {
            if (hasIncomeFlag) {
                val liveData = viewModel.requestCombineDataDefault(
                    itemId,
                    entityMap?.map,
                    pagerPos,
                    jzjsplCode,
                    zphclCode,
                    bjjzCode,
                    bjjzName,
                    bjjzType,
                    timeRange,
                    UserCache.getCurrentUser().hboneNo,
                    true
                )
                // On the income page, A's reply goes to incomeObserverA; on the retrace page, to
                // retraceObserverA.
                liveData.observe(
                    this,
                    if (isFirstTab) incomeObserverA else retraceObserverA
                )
            }
            if (isFirstTab) {
                // This page's old data is dropped, so the observers and updateScatterChart work
                // only with replies from this round.
                incomeDataA = null
                incomeDataB = null
                if (hasNetValueFlag) {
                    val liveData = viewModel.requestCombineDataDefault(
                        tempId,
                        valueMap?.map,
                        pagerPos,
                        jzjsplCode,
                        zphclCode,
                        bjjzCode,
                        bjjzName,
                        bjjzType,
                        timeRange,
                        UserCache.getCurrentUser().hboneNo,
                        true
                    )
                    liveData.observe(this, incomeObserverB)
                }
            } else {
                // The retrace page clears its own pair and leaves the income data, scatter chart
                // and header values untouched.
                retraceDataA = null
                retraceDataB = null
                if (hasNetValueFlag) {
                    val liveData = viewModel.requestCombineDataDefault(
                        tempId,
                        valueMap?.map,
                        pagerPos,
                        jzjsplCode,
                        zphclCode,
                        bjjzCode,
                        bjjzName,
                        bjjzType,
                        timeRange,
                        UserCache.getCurrentUser().hboneNo,
                        true
                    )
                    liveData.observe(this, retraceObserverB)
                }
            }
        } else {
            // The level for preset periods is type plus one, so types 0 to 3 send "1" to "4".
            // loadYjdbData and the xgx pages derive the level the same way.
            val levelStr = (type + 1).toString()
            if (hasIncomeFlag) {
                val liveData = viewModel.requestCombineData(
                    itemId,
                    entityMap?.map,
                    pagerPos,
                    levelStr,
                    jzjsplCode,
                    zphclCode,
                    bjjzCode,
                    bjjzName,
                    bjjzType,
                    timeRange,
                    UserCache.getCurrentUser().hboneNo,
                    true
                )
                liveData.observe(
                    this,
                    if (isFirstTab) incomeObserverA else retraceObserverA
                )
            }
            if (isFirstTab) {
                incomeDataA = null
                incomeDataB = null
                if (hasNetValueFlag) {
                    val liveData = viewModel.requestCombineData(
                        tempId,
                        valueMap?.map,
                        pagerPos,
                        levelStr,
                        jzjsplCode,
                        zphclCode,
                        bjjzCode,
                        bjjzName,
                        bjjzType,
                        timeRange,
                        UserCache.getCurrentUser().hboneNo,
                        true
                    )
                    liveData.observe(this, incomeObserverB)
                }
            } else {
                retraceDataA = null
                retraceDataB = null
                if (hasNetValueFlag) {
                    val liveData = viewModel.requestCombineData(
                        tempId,
                        valueMap?.map,
                        pagerPos,
                        levelStr,
                        jzjsplCode,
                        zphclCode,
                        bjjzCode,
                        bjjzName,
                        bjjzType,
                        timeRange,
                        UserCache.getCurrentUser().hboneNo,
                        true
                    )
                    liveData.observe(this, retraceObserverB)
                }
            }
        }
    }

    /**
     * Requests yjdb data for A and B side by side. Both data fields and the counter are reset
     * first, so the scatter chart is built from this pair once both replies arrive.
     */
    private fun loadYjdbData() {
        yjdbDataA = null
        yjdbDataB = null
        yjdbResponseCount.set(0)
        // The yjdb request sends a level even for CUSTOM_TYPE, where it is "5".
        val levelStr = (type + 1).toString()
        val liveDataA = viewModel.loadYjdbChart(
            itemId,
            entityMap?.map,
            levelStr,
            jzjsplCode,
            zphclCode,
            bjjzCode,
            bjjzName,
            bjjzType,
            timeRange,
            UserCache.getCurrentUser().hboneNo,
            true
        )
        // loadYjdbChart may return null. In that case no observer is attached, and that side adds
        // nothing to the pair's counter.
        liveDataA?.observe(this, yjdbObserverA)
        val liveDataB = viewModel.loadYjdbChart(
            tempId,
            valueMap?.map,
            levelStr,
            jzjsplCode,
            zphclCode,
            bjjzCode,
            bjjzName,
            bjjzType,
            timeRange,
            UserCache.getCurrentUser().hboneNo,
            true
        )
        liveDataB?.observe(this, yjdbObserverB)
    }

    /**
     * Swaps the chart area for the empty layout. When A has an id, it shows the wait tip with a
     * loading image and schedules a retry. Without an id, it shows a fixed tip with the save image
     * and no retry.
     */
    private fun showEmptyState() {
        requireView().findViewById<LinearLayout>(R.id.lay_chart_container).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lay_empty).visibility = View.VISIBLE
        if (!StringUtils.isEmpty(itemId)) {
            requireView().findViewById<ImageView>(R.id.iv_save).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.gif_loading).visibility = View.VISIBLE
            val tip = resources.getString(R.string.combine_chart_empty_tips2)
            // The highlight span covers the searched text: its start index plus its length of 5
            // characters.
            val highlightStart = tip.indexOf("1~3分钟")
            val highlightEnd = highlightStart + 5
            SpanBuilder(tip)
                .setColor(
                    highlightStart,
                    highlightEnd,
                    resources.getColor(R.color.cl_sm_eb4547),
                    false
                )
                .setStyle(highlightStart, highlightEnd, 17, true)
                .into(requireView().findViewById<TextView>(R.id.tv_empty_wait))
            // Retry loading after one second while the page is still alive
            loadJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                delay(1000)
                // activity is checked after the delay because the fragment may have been detached
                // in the meantime. requestLoad(true) repeats the chart requests without yjdb, and
                // another empty result schedules another retry and overwrites loadJob.
                if (activity != null && !activity!!.isFinishing) {
                    requestLoad(true)
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.iv_save).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.gif_loading).visibility = View.GONE
            // Characters 0 to 2 of this tip get cl_sm_eb4547 and the setStyle arguments 17 and
            // true.
            SpanBuilder(resources.getString(R.string.combine_chart_empty_tips1))
                .setColor(0, 2, resources.getColor(R.color.cl_sm_eb4547), false)
                .setStyle(0, 2, 17, true)
                .into(requireView().findViewById<TextView>(R.id.tv_empty_wait))
        }
    }

    /**
     * Finds the page fragment by the adapter tag for position 0 or 1. The lookup yields null when
     * that page has not been created yet, and then nothing happens.
     */
    private fun lazyLoadTab(isFirstTab: Boolean) {
        val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
        val adapter = pager.adapter as AdpChart
        val frag = childFragmentManager.findFragmentByTag(
            adapter.getItemTag(if (isFirstTab) 0 else 1)
        ) as FragLazyLoad?
        frag?.tryLazyLoad()
    }

    /**
     * Sets up the income/retrace switch, the yjdb full-screen button and the three legend rows.
     */
    private fun bindClickListeners() {
        // Each tab has a plain view and a selected view, and updateTabButtons shows one of each
        // pair. Either view of a tab toggles only when the other tab is showing, so repeated taps
        // on the current tab do nothing.
        requireView().findViewById<TextView>(R.id.rb_left).setOnClickListener {
            if (!incomeTabVisible) toggleTab()
        }
        requireView().findViewById<TextView>(R.id.rb_left_select).setOnClickListener {
            if (!incomeTabVisible) toggleTab()
        }
        requireView().findViewById<TextView>(R.id.rb_right).setOnClickListener {
            if (incomeTabVisible) toggleTab()
        }
        requireView().findViewById<TextView>(R.id.rb_right_select).setOnClickListener {
            if (incomeTabVisible) toggleTab()
        }
        // Opens the landscape yjdb view with both yjdb data objects and a CombineYjdbBundle built
        // from income A and B. Any of these may be null if its reply has not arrived.
        requireView().findViewById<ImageView>(R.id.iv_yjdb_fullscreen)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    // Sends an analytics event through AnalyticsHelper with the string "86790"
                    // before building the arguments.
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "86790")
                    val bundle = CombineYjdbBundle(
                            combName1,
                            combName2,
                            bjjzName,
                            incomeDataA?.nhbdl,
                            incomeDataA?.nhsyl,
                            incomeDataB?.nhbdl,
                            incomeDataB?.nhsyl,
                            incomeDataA?.bjjznhbdl,
                            incomeDataA?.bjjznhsyl,
                            incomeDataB?.bjjznhbdl,
                            incomeDataB?.bjjznhsyl
                    )
                    // The keys reuse this file's argument names: IT_ENTITY carries A's yjdb data,
                    // IT_BEAN B's yjdb data, and IT_VALUE_1 the bundle.
                    val args = BundleBuilder.build(
                        "",
                        "IT_ENTITY",
                        yjdbDataA,
                        "IT_BEAN",
                        yjdbDataB,
                        "IT_VALUE_1",
                        bundle
                    )
                    RouterHelper.launchFrag(
                        this@FragCombinePKChartContainer,
                        "/base/AtyLandFullScreen",
                        "/sm/FragCombinePKPerforLand",
                        args,
                        0,
                        0
                    )
                }
            })
        requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click1)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                    // Page 0 uses FragCombinePKIncomeChart.refreshLines and page 1 uses
                    // FragCombinePKRetraceChart.drawLines. Both get the new flag and the line
                    // number.
                    if (pager.currentItem == 0) {
                        FragSmCombinePKDetail.selectedTab = 1
                        FragSmCombinePKDetail.tab1Selected =
                            !FragSmCombinePKDetail.tab1Selected
                        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                        val frag = childFragmentManager.findFragmentByTag(
                            (pager2.adapter as AdpChart).getItemTag(0)
                        ) as FragCombinePKIncomeChart?
                        frag?.refreshLines(FragSmCombinePKDetail.tab1Selected, 1)
                        FragSmCombinePKDetail.tab2Selected = false
                        FragSmCombinePKDetail.tab3Selected = false
                        styleLegendForIncome()
                    } else {
                        FragSmCombinePKDetail.selectedTab = 1
                        FragSmCombinePKDetail.tab1Selected =
                            !FragSmCombinePKDetail.tab1Selected
                        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                        val frag = childFragmentManager.findFragmentByTag(
                            (pager2.adapter as AdpChart).getItemTag(1)
                        ) as FragCombinePKRetraceChart?
                        frag?.drawLines(FragSmCombinePKDetail.tab1Selected, 1)
                        FragSmCombinePKDetail.tab2Selected = false
                        FragSmCombinePKDetail.tab3Selected = false
                        styleLegendForRetrace()
                    }
                    // After the local update, posts the row number 1 on this bus key. Rows 2 and 3
                    // post 2 and 3.
                    EventBus.get().with("BUS_KEY_SM_PK_CHART_INCOME_UI").postValue(1)
                }
            })
        requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click2)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                    if (pager.currentItem == 0) {
                        FragSmCombinePKDetail.selectedTab = 2
                        FragSmCombinePKDetail.tab2Selected =
                            !FragSmCombinePKDetail.tab2Selected
                        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                        val frag = childFragmentManager.findFragmentByTag(
                            (pager2.adapter as AdpChart).getItemTag(0)
                        ) as FragCombinePKIncomeChart?
                        frag?.refreshLines(FragSmCombinePKDetail.tab2Selected, 2)
                        FragSmCombinePKDetail.tab1Selected = false
                        FragSmCombinePKDetail.tab3Selected = false
                        styleLegendForIncome()
                    } else {
                        FragSmCombinePKDetail.selectedTab = 2
                        FragSmCombinePKDetail.tab2Selected =
                            !FragSmCombinePKDetail.tab2Selected
                        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                        val frag = childFragmentManager.findFragmentByTag(
                            (pager2.adapter as AdpChart).getItemTag(1)
                        ) as FragCombinePKRetraceChart?
                        frag?.drawLines(FragSmCombinePKDetail.tab2Selected, 2)
                        FragSmCombinePKDetail.tab1Selected = false
                        FragSmCombinePKDetail.tab3Selected = false
                        styleLegendForRetrace()
                    }
                    EventBus.get().with("BUS_KEY_SM_PK_CHART_INCOME_UI").postValue(2)
                }
            })
        requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click3)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                    if (pager.currentItem == 0) {
                        FragSmCombinePKDetail.selectedTab = 3
                        FragSmCombinePKDetail.tab3Selected =
                            !FragSmCombinePKDetail.tab3Selected
                        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                        val frag = childFragmentManager.findFragmentByTag(
                            (pager2.adapter as AdpChart).getItemTag(0)
                        ) as FragCombinePKIncomeChart?
                        frag?.refreshLines(FragSmCombinePKDetail.tab3Selected, 3)
                        FragSmCombinePKDetail.tab1Selected = false
                        FragSmCombinePKDetail.tab2Selected = false
                        styleLegendForIncome()
                    } else {
                        FragSmCombinePKDetail.selectedTab = 3
                        FragSmCombinePKDetail.tab3Selected =
                            !FragSmCombinePKDetail.tab3Selected
                        val pager2 = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
                        val frag = childFragmentManager.findFragmentByTag(
                            (pager2.adapter as AdpChart).getItemTag(1)
                        ) as FragCombinePKRetraceChart?
                        frag?.drawLines(FragSmCombinePKDetail.tab3Selected, 3)
                        FragSmCombinePKDetail.tab1Selected = false
                        FragSmCombinePKDetail.tab2Selected = false
                        styleLegendForRetrace()
                    }
                    EventBus.get().with("BUS_KEY_SM_PK_CHART_INCOME_UI").postValue(3)
                }
            })
    }

    /**
     * Bolds each legend label whose selection flag is set, unless highlightDisabled is set while a
     * date is shown. It does nothing unless vp_char shows the income page.
     */
    fun styleLegendForIncome() {
        val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
        if (pager.currentItem == 0) {
            if (FragSmCombinePKDetail.tab1Selected && !highlightDisabled) {
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_1)
                    .setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_1)
                    .setTypeface(Typeface.DEFAULT)
            }
            if (FragSmCombinePKDetail.tab2Selected && !highlightDisabled) {
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_2)
                    .setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_2)
                    .setTypeface(Typeface.DEFAULT)
            }
            if (FragSmCombinePKDetail.tab3Selected && !highlightDisabled) {
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_3)
                    .setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_3)
                    .setTypeface(Typeface.DEFAULT)
            }
        }
    }

    /**
     * Retrace counterpart of styleLegendForIncome. Because each styler acts only on its own page,
     * callers such as updateParams run both and only the shown page's styler takes effect.
     */
    fun styleLegendForRetrace() {
        val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
        if (pager.currentItem != 1) return
        if (FragSmCombinePKDetail.tab1Selected && !highlightDisabled) {
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_1)
                .setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_1)
                .setTypeface(Typeface.DEFAULT)
        }
        if (FragSmCombinePKDetail.tab2Selected && !highlightDisabled) {
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_2)
                .setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_2)
                .setTypeface(Typeface.DEFAULT)
        }
        if (FragSmCombinePKDetail.tab3Selected && !highlightDisabled) {
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_3)
                .setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_3)
                .setTypeface(Typeface.DEFAULT)
        }
    }

    /**
     * Flips between the two pages and keeps incomeTabVisible, the pager, the companion currentTab
     * and the tab buttons together. A page loads only while its loaded flag is false, so returning
     * to a page shows its last data. Each switch posts the clear-highlight event, which resets the
     * date header through the observer registered in initData.
     */
    private fun toggleTab() {
        incomeTabVisible = !incomeTabVisible
        if (incomeTabVisible) {
            val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
            pager.currentItem = 0
            currentTab = 0
            updateTabButtons(true)
            // Reloading the income page also requests the yjdb pair.
            if (!firstTabLoaded) {
                loadChartData(true, false)
            }
            styleLegendForIncome()
            // Each direction sends its own analytics event string: "86770" for income, "86780" for
            // retrace.
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "86770")
        } else {
            val pager = requireView().findViewById<CanScrollViewPager>(R.id.vp_char)
            pager.currentItem = 1
            currentTab = 1
            if (!secondTabLoaded) {
                loadChartData(false, false)
            }
            updateTabButtons(false)
            styleLegendForRetrace()
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "86780")
        }
        EventBus.get().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT").postValue(true)
    }

    /**
     * Exactly one view of each pair is visible: the selected view of the chosen tab and the plain
     * view of the other tab.
     */
    private fun updateTabButtons(isIncomeSelected: Boolean) {
        if (isIncomeSelected) {
            requireView().findViewById<TextView>(R.id.rb_left_select).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.rb_left).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.rb_right_select).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.rb_right).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.rb_left_select).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.rb_left).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.rb_right_select).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.rb_right).visibility = View.GONE
        }
    }

    /**
     * Updates or resets the date header with the legend rate values.
     */
    override fun updateParams(
        dthcA: String?, dthcB: String?, dthcBjjz: String?,
        date: String?, isSamePeriod: Boolean, isPercentage: Boolean
    ) {
        // The header has two states. With no value for A and none for the bjjz rate it returns to
        // the default look; otherwise it shows the date and the three rates. When reached from the
        // bus event, every argument is null, so the reset path runs.
        if (StringUtils.isEmpty(dthcA) && StringUtils.isEmpty(dthcBjjz)) {
            // Reset header to default state
            val dateView = requireView().findViewById<TextView>(R.id.tv_dthc_click_date)
            // The reset work runs only while the date is visible, so further reset events after
            // the first change nothing.
            if (dateView.visibility != View.GONE) {
                requireView().findViewById<LinearLayout>(R.id.lay_dthc_title).setBackgroundResource(0)
                dateView.visibility = View.GONE
                requireView().findViewById<View>(R.id.iv_dthc_legend_1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.iv_dthc_legend_2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.iv_dthc_legend_3).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.iv_dthc_legend_click_1).visibility = View.GONE
                requireView().findViewById<View>(R.id.iv_dthc_legend_click_2).visibility = View.GONE
                requireView().findViewById<View>(R.id.iv_dthc_legend_click_3).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_1)
                    .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_333333))
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_2)
                    .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_333333))
                requireView().findViewById<TextView>(R.id.tv_dthc_legend_3)
                    .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_333333))
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_1).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_2).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_3).visibility = View.INVISIBLE
                // Clearing highlightDisabled re-enables bold legends and legend clicks. The two
                // stylers then bring back the saved selection for the shown page.
                highlightDisabled = false
                requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click1).isClickable = true
                requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click2).isClickable = true
                requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click3).isClickable = true
                styleLegendForIncome()
                styleLegendForRetrace()
            }
        } else {
            // Show selected date + rate values
            requireView().findViewById<LinearLayout>(R.id.lay_dthc_title)
                .setBackgroundResource(R.color.cl_f5f6fb)
            val dateView = requireView().findViewById<TextView>(R.id.tv_dthc_click_date)
            dateView.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.iv_dthc_legend_1).visibility = View.GONE
            requireView().findViewById<View>(R.id.iv_dthc_legend_2).visibility = View.GONE
            requireView().findViewById<View>(R.id.iv_dthc_legend_3).visibility = View.GONE
            requireView().findViewById<View>(R.id.iv_dthc_legend_click_1).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.iv_dthc_legend_click_2).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.iv_dthc_legend_click_3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_1)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_2)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
            requireView().findViewById<TextView>(R.id.tv_dthc_legend_3)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
            requireView().findViewById<TextView>(R.id.tv_dthc_rate_1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_dthc_rate_2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_dthc_rate_3).visibility = View.VISIBLE
            // While a date is shown, legend bolding is off and the legend rows ignore clicks, so
            // the selection flags cannot change under the date view.
            highlightDisabled = true
            requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click1).isClickable = false
            requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click2).isClickable = false
            requireView().findViewById<LinearLayout>(R.id.lay_comb_pk_click3).isClickable = false
            styleLegendForIncome()
            styleLegendForRetrace()

            requireView().findViewById<TextView>(R.id.tv_dthc_click_date).text = date

            // Rate 1 (combination A)
            if (StringUtils.isEqual(dthcA, "-0.00%")) {
                // "-0.00%" is shown exactly as received, in cl_sm_title color. Otherwise a
                // percentage value is written into the view by FormatUtils.formatRate, and any
                // other value gets fd_text_1 color and the text formatRate returns. Rates 2 and 3
                // follow the same rule.
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_1).text = dthcA
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_1)
                    .setTextColor(resources.getColor(R.color.cl_sm_title))
            } else if (isPercentage) {
                FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_dthc_rate_1), dthcA)
            } else {
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_1)
                    .setTextColor(resources.getColor(R.color.fd_text_1))
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_1)
                    .setText(FormatUtils.formatRate(null, dthcA))
            }

            // Rate 2 (combination B)
            if (StringUtils.isEqual(dthcB, "-0.00%")) {
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_2).text = dthcB
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_2)
                    .setTextColor(resources.getColor(R.color.cl_sm_title))
            } else if (isPercentage) {
                FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_dthc_rate_2), dthcB)
            } else {
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_2)
                    .setTextColor(resources.getColor(R.color.fd_text_1))
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_2)
                    .setText(FormatUtils.formatRate(null, dthcB))
            }

            // Rate 3 (benchmark)
            if (isSamePeriod) {
                // For the same period, the third rate shows "--" whatever dthcBjjz holds.
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_3).text = "--"
            } else if (StringUtils.isEqual(dthcBjjz, "-0.00%")) {
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_3).text = dthcBjjz
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_3)
                    .setTextColor(resources.getColor(R.color.cl_sm_title))
            } else if (isPercentage) {
                FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_dthc_rate_3), dthcBjjz)
            } else {
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_3)
                    .setTextColor(resources.getColor(R.color.fd_text_1))
                requireView().findViewById<TextView>(R.id.tv_dthc_rate_3)
                    .setText(FormatUtils.formatRate(null, dthcBjjz))
            }
        }
    }

    // ==================== Data display binding ====================

    private fun bindHeader(dataA: CombineChartData?, dataB: CombineChartData?) {
        // The header takes bjjzCode and bjjzName from A's data, or from B's when A's value is
        // null. These overwrite the values read from IT_BEAN.
        bjjzCode = dataA?.bjjzCode ?: dataB?.bjjzCode
        bjjzName = dataA?.bjjzName ?: dataB?.bjjzName
        requireView().findViewById<TextView>(R.id.tv_dthc_legend_1).text = combName1
        requireView().findViewById<TextView>(R.id.tv_dthc_legend_2).text = combName2
        requireView().findViewById<TextView>(R.id.tv_dthc_legend_3).text = bjjzName
        requireView().findViewById<TextView>(R.id.tv_title_bjjz).text = bjjzName
        requireView().findViewById<TextView>(R.id.tv_title_combine1).text = combName1
        requireView().findViewById<TextView>(R.id.tv_title_combine2).text = combName2
        // Indicator rows are rebuilt each time: old views are removed, then one view per
        // achievement is added from the adapter's getView in list order.
        requireView().findViewById<LinearLayout>(R.id.ll_indicator_container).removeAllViews()
        val indicators = buildAchievements(dataA, dataB)
        val adp = AdpCombinePKIndicator(activity, indicators)
        for (i in indicators.indices) {
            val view = adp.getView(i, null, null)
            requireView().findViewById<LinearLayout>(R.id.ll_indicator_container).addView(view)
        }
    }

    /**
     * Builds five rows in a fixed order. The bjjz column comes from dataA only, so when A is null
     * that column is built from nulls. Rates pass through FormatUtils.formatRate, while the xpbl
     * row is shown as received. The last argument is true for the first two rows and false for the
     * other three.
     */
    private fun buildAchievements(
        dataA: CombineChartData?,
        dataB: CombineChartData?
    ): MutableList<HbAchievement> {
        val list = ArrayList<HbAchievement>()
        list.add(HbAchievement(
            "累计收益率",
            FormatUtils.formatRate(null, dataA?.ljsyl),
            FormatUtils.formatRate(null, dataB?.ljsyl),
            FormatUtils.formatRate(null, dataA?.bjjzljsyl),
            true
        ))
        list.add(HbAchievement(
            "年化收益率",
            FormatUtils.formatRate(null, dataA?.nhsyl),
            FormatUtils.formatRate(null, dataB?.nhsyl),
            FormatUtils.formatRate(null, dataA?.bjjznhsyl),
            true
        ))
        list.add(HbAchievement(
            "年化波动率",
            FormatUtils.formatRate(null, dataA?.nhbdl),
            FormatUtils.formatRate(null, dataB?.nhbdl),
            FormatUtils.formatRate(null, dataA?.bjjznhbdl),
            false
        ))
        list.add(HbAchievement(
            "夏普比率(年化)",
            dataA?.xpbl,
            dataB?.xpbl,
            dataA?.bjjzxpbl,
            false
        ))
        list.add(HbAchievement(
            "最大回撤",
            FormatUtils.formatRate(null, dataA?.zdhc),
            FormatUtils.formatRate(null, dataB?.zdhc),
            FormatUtils.formatRate(null, dataA?.bjjzzdhc),
            false
        ))
        return list
    }

    /**
     * Shows one block per combination whose replace list is non-empty, and hides the whole
     * container when both lists are null or empty. Each block gets a count line, a list and a
     * title that folds the list.
     */
    private fun updateReplaceSection(
        listA: List<CombineChartData.ReplaceItem>?,
        listB: List<CombineChartData.ReplaceItem>?
    ) {
        if (listA == null || listA.size == 0) {
            if (listB == null || listB.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.lay_replace_container).visibility =
                    View.GONE
                return
            }
        }

        requireView().findViewById<LinearLayout>(R.id.lay_replace_container).visibility =
            View.VISIBLE
        // Both blocks are hidden first, so a block shown by an earlier call disappears when its
        // list is now empty.
        requireView().findViewById<LinearLayout>(R.id.lay_replace1).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lay_replace2).visibility = View.GONE

        if (listA != null && listA.size != 0) {
            requireView().findViewById<LinearLayout>(R.id.lay_replace1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_replace_name1).text = combName1
            // The count text starts with the list size, and firstChar is the index of 支, which
            // equals the number of digits. Example: 12 items gives "12支…" and firstChar 2, so
            // setStyle covers "12" and setColor covers "12支".
            val countStr = "${listA.size}支被替代成旗舰基金"
            val firstChar = countStr.indexOf("支")
            SpanBuilder(countStr)
                .setStyle(0, firstChar, 16, true)
                .setColor(
                    0,
                    firstChar + 1,
                    resources.getColor(R.color.fd_rise),
                    false
                )
                .into(requireView().findViewById<TextView>(R.id.tv_replace_count1))
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_replace1)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.isNestedScrollingEnabled = false
            // A new adapter and layout manager are set on every call. The B block passes an extra
            // true to AdpCombineReplace.
            recyclerView.adapter = AdpCombineReplace(this, listA)
            requireView().findViewById<LinearLayout>(R.id.lay_replace_title1)
                .setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View) {
                        // The expanded state is kept per period type in
                        // FragSmCombinePKDetail.groupFlags, index 0 for A and 1 for B, so it
                        // survives this block being rebuilt.
                        FragSmCombinePKDetail.groupFlags[type][0] =
                            !FragSmCombinePKDetail.groupFlags[type][0]
                        refreshReplaceExpand(false)
                    }
                })
            // Applies the stored state right away, so a rebuilt list opens or stays closed as
            // before.
            refreshReplaceExpand(false)
        }

        if (listB != null && listB.size != 0) {
            requireView().findViewById<LinearLayout>(R.id.lay_replace2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_replace_name2).text = combName2
            val countStr = "${listB.size}支被替代成旗舰基金"
            val firstChar = countStr.indexOf("支")
            SpanBuilder(countStr)
                .setStyle(0, firstChar, 16, true)
                .setColor(
                    0,
                    firstChar + 1,
                    resources.getColor(R.color.fd_rise),
                    false
                )
                .into(requireView().findViewById<TextView>(R.id.tv_replace_count2))
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_replace2)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.isNestedScrollingEnabled = false
            // Same as the A block, with B's name, list and expand index 1.
            recyclerView.adapter = AdpCombineReplace(this, listB, true)
            requireView().findViewById<LinearLayout>(R.id.lay_replace_title2)
                .setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View) {
                        FragSmCombinePKDetail.groupFlags[type][1] =
                            !FragSmCombinePKDetail.groupFlags[type][1]
                        refreshReplaceExpand(true)
                    }
                })
            refreshReplaceExpand(true)
        }
    }

    /**
     * Shows the list with the up arrow when its flag is true, or hides it with the down arrow. It
     * then calls notifyDataSetChanged so the rows are rebound.
     */
    private fun refreshReplaceExpand(isSecond: Boolean) {
        if (!isSecond) {
            if (FragSmCombinePKDetail.groupFlags[type][0]) {
                requireView().findViewById<ImageView>(R.id.iv_expand1)
                    .setImageResource(R.drawable.sm_smyx_list_up)
                requireView().findViewById<RecyclerView>(R.id.rv_replace1).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_expand1)
                    .setImageResource(R.drawable.sm_smyx_list_down)
                requireView().findViewById<RecyclerView>(R.id.rv_replace1).visibility = View.GONE
            }
            requireView().findViewById<RecyclerView>(R.id.rv_replace1).adapter
                ?.notifyDataSetChanged()
        } else {
            if (FragSmCombinePKDetail.groupFlags[type][1]) {
                requireView().findViewById<ImageView>(R.id.iv_expand2)
                    .setImageResource(R.drawable.sm_smyx_list_up)
                requireView().findViewById<RecyclerView>(R.id.rv_replace2).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_expand2)
                    .setImageResource(R.drawable.sm_smyx_list_down)
                requireView().findViewById<RecyclerView>(R.id.rv_replace2).visibility = View.GONE
            }
            requireView().findViewById<RecyclerView>(R.id.rv_replace2).adapter
                ?.notifyDataSetChanged()
        }
    }

    // ==================== YJDB Scatter Chart ====================

    private fun setupScatterChart() {
        // Applies the fixed chart settings: no zoom, touch on for highlighting, six forced labels
        // on the x and left axes, right axis and legend off, and no text when empty. The yjdb
        // observer calls this before each fill.
        val chart = requireView().findViewById<ScatterChart>(R.id.scatter_chart)
        chart.setBackgroundColor(Color.WHITE)
        val description = chart.description
        description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(true)
        chart.setDrawBorders(false)
        chart.setNoDataText("")
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true)
        xAxis.gridColor = ContextCompat.getColor(activity!!, R.color.cl_d9d9d9)
        xAxis.axisLineColor = ContextCompat.getColor(activity!!, R.color.cl_d9d9d9)
        xAxis.textColor = ContextCompat.getColor(activity!!, R.color.cl_888888)
        xAxis.textSize = 10f
        xAxis.setLabelCount(6, true)
        val leftAxis = chart.axisLeft
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(activity!!, R.color.cl_d9d9d9)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setLabelCount(6, true)
        leftAxis.textColor = ContextCompat.getColor(activity!!, R.color.cl_888888)
        leftAxis.isEnabled = true
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        // A tap picks a point only when it falls within a highlight distance of 100 from it.
        chart.setMaxHighlightDistance(100f)
        val legend = chart.legend
        legend.isEnabled = false
    }

    /**
     * Builds up to five scatter sets: A's point, B's point, the bjjz point, and the yjdb component
     * points of A and of B. Both the income observer and the yjdb observer call this, so whichever
     * finishes last draws the full chart.
     */
    private fun updateScatterChart() {
        // The section is hidden unless at least one income reply and at least one yjdb reply hold
        // data.
        if ((incomeDataA == null && incomeDataB == null) ||
            (yjdbDataA == null && yjdbDataB == null)
        ) {
            requireView().findViewById<LinearLayout>(R.id.lay_yjdb).visibility = View.GONE
            return
        }
        requireView().findViewById<LinearLayout>(R.id.lay_yjdb).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_combine_name1).text = combName1
        requireView().findViewById<TextView>(R.id.tv_combine_name2).text = combName2
        requireView().findViewById<TextView>(R.id.tv_legend_compare).text =
            incomeDataA?.bjjzName ?: incomeDataB?.bjjzName

        // Despite the names, maxX and maxY keep the smallest x and y seen, because they start at
        // Float.MAX_VALUE and take any smaller value. minX and minY keep the largest. Example: x
        // values 8, 15 and 12 leave maxX at 8 and minX at 15.
        var maxX = Float.MAX_VALUE
        var minX = Float.MIN_VALUE
        var maxY = Float.MAX_VALUE
        var minY = Float.MIN_VALUE

        // A combination point is drawn only when both its x string (nhbdl) and its y string
        // (nhsyl) are non-empty. Parsing passes 0f as the fallback.
        val hasNetValueA = !StringUtils.isEmpty(incomeDataA?.nhbdl) &&
            !StringUtils.isEmpty(incomeDataA?.nhsyl)
        val hasNetValueB = !StringUtils.isEmpty(incomeDataB?.nhbdl) &&
            !StringUtils.isEmpty(incomeDataB?.nhsyl)
        // && binds tighter than ||, so this is true when A has both bjjz values or B has both.
        val hasBjjz = !StringUtils.isEmpty(incomeDataA?.bjjznhbdl) &&
            !StringUtils.isEmpty(incomeDataA?.bjjznhsyl) ||
            !StringUtils.isEmpty(incomeDataB?.bjjznhbdl) &&
            !StringUtils.isEmpty(incomeDataB?.bjjznhsyl)
        val hasYjdbA = yjdbDataA?.dataList?.isNotEmpty() == true
        val hasYjdbB = yjdbDataB?.dataList?.isNotEmpty() == true

        currentEntries.clear()
        comparedEntries.clear()
        benchmarkEntries.clear()
        componentEntriesA.clear()
        componentEntriesB.clear()

        if (hasNetValueA) {
            val x = NumberUtils.parseGroupedFloat(incomeDataA?.nhbdl, 0f)
            val y = NumberUtils.parseGroupedFloat(incomeDataA?.nhsyl, 0f)
            // Each entry carries a GroupItem with id "1", "2" or "3", the name and the unparsed
            // strings alongside its coordinates.
            val item = CombineYjdbChartData.GroupItem(
                "1", combName1, incomeDataA?.nhsyl, incomeDataA?.nhbdl
            )
            currentEntries.add(Entry(x, y, item))
            if (NumberUtils.parseGroupedFloat(incomeDataA?.nhbdl, 0f) < maxX) {
                maxX = NumberUtils.parseGroupedFloat(incomeDataA?.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(incomeDataA?.nhbdl, 0f) > minX) {
                minX = NumberUtils.parseGroupedFloat(incomeDataA?.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(incomeDataA?.nhsyl, 0f) < maxY) {
                maxY = NumberUtils.parseGroupedFloat(incomeDataA?.nhsyl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(incomeDataA?.nhsyl, 0f) > minY) {
                minY = NumberUtils.parseGroupedFloat(incomeDataA?.nhsyl, 0f)
            }
        }

        if (hasNetValueB) {
            val x = NumberUtils.parseGroupedFloat(incomeDataB?.nhbdl, 0f)
            val y = NumberUtils.parseGroupedFloat(incomeDataB?.nhsyl, 0f)
            val item = CombineYjdbChartData.GroupItem(
                "2", combName2, incomeDataB?.nhsyl, incomeDataB?.nhbdl
            )
            comparedEntries.add(Entry(x, y, item))
            if (NumberUtils.parseGroupedFloat(incomeDataB?.nhbdl, 0f) < maxX) {
                maxX = NumberUtils.parseGroupedFloat(incomeDataB?.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(incomeDataB?.nhbdl, 0f) > minX) {
                minX = NumberUtils.parseGroupedFloat(incomeDataB?.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(incomeDataB?.nhsyl, 0f) < maxY) {
                maxY = NumberUtils.parseGroupedFloat(incomeDataB?.nhsyl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(incomeDataB?.nhsyl, 0f) > minY) {
                minY = NumberUtils.parseGroupedFloat(incomeDataB?.nhsyl, 0f)
            }
        }

        if (hasBjjz) {
            // Each value comes from A unless A's is null. An empty string from A is not replaced
            // by B's value.
            val bjjzNhbdl = incomeDataA?.bjjznhbdl ?: incomeDataB?.bjjznhbdl
            val bjjzNhsyl = incomeDataA?.bjjznhsyl ?: incomeDataB?.bjjznhsyl
            val x = NumberUtils.parseGroupedFloat(bjjzNhbdl, 0f)
            val y = NumberUtils.parseGroupedFloat(bjjzNhsyl, 0f)
            val item = CombineYjdbChartData.GroupItem(
                "3", bjjzName, bjjzNhsyl, bjjzNhbdl
            )
            benchmarkEntries.add(Entry(x, y, item))
            if (NumberUtils.parseGroupedFloat(bjjzNhbdl, 0f) < maxX) {
                maxX = NumberUtils.parseGroupedFloat(bjjzNhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(bjjzNhbdl, 0f) > minX) {
                minX = NumberUtils.parseGroupedFloat(bjjzNhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(bjjzNhsyl, 0f) < maxY) {
                maxY = NumberUtils.parseGroupedFloat(bjjzNhsyl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(bjjzNhsyl, 0f) > minY) {
                minY = NumberUtils.parseGroupedFloat(bjjzNhsyl, 0f)
            }
        }

        // Each yjdb item becomes an entry that carries the item itself and widens the same bounds
        // as the combination points.
        yjdbDataA?.dataList?.forEach { item ->
            val x = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
            val y = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
            componentEntriesA.add(Entry(x, y, item))
            if (NumberUtils.parseGroupedFloat(item.nhbdl, 0f) < maxX) {
                maxX = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(item.nhbdl, 0f) > minX) {
                minX = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(item.nhsyl, 0f) < maxY) {
                maxY = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(item.nhsyl, 0f) > minY) {
                minY = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
            }
        }
        // Component entries are sorted with EntryXAscComparator before they become a dataset.
        // MPAndroidChart finds entries by x with a binary search, which expects x order.
        Collections.sort(componentEntriesA, EntryXAscComparator())

        yjdbDataB?.dataList?.forEach { item ->
            val x = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
            val y = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
            componentEntriesB.add(Entry(x, y, item))
            if (NumberUtils.parseGroupedFloat(item.nhbdl, 0f) < maxX) {
                maxX = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(item.nhbdl, 0f) > minX) {
                minX = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(item.nhsyl, 0f) < maxY) {
                maxY = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
            }
            if (NumberUtils.parseGroupedFloat(item.nhsyl, 0f) > minY) {
                minY = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
            }
        }
        Collections.sort(componentEntriesB, EntryXAscComparatorB())

        val chart = requireView().findViewById<ScatterChart>(R.id.scatter_chart)
        val xAxis = chart.xAxis
        // The x axis runs from 0 up to the largest x (held in minX), passed through
        // AxisCalc.roundToStep with true and 10. The y axis runs from roundToStep of the smallest
        // y (maxY, with false) to roundToStep of the largest y (minY, with true).
        xAxis.axisMaximum = AxisCalc.roundToStep(minX, true, 10)
        xAxis.axisMinimum = 0f
        xAxis.valueFormatter = DecimalValueFormatter(0, true)
        val leftAxis = chart.axisLeft
        leftAxis.axisMaximum = AxisCalc.roundToStep(minY, true, 10)
        leftAxis.axisMinimum = AxisCalc.roundToStep(maxY, false, 10)
        leftAxis.valueFormatter = DecimalValueFormatter(0, true)

        val dataSets = ArrayList<ScatterDataSet>()

        // A's point uses the red legend bitmap through BitmapShapeRenderer at 10 dp. B's point
        // uses the blue bitmap at 10 dp, and the bjjz point the gray one at 7 dp.
        if (hasNetValueA) {
            val set1 = ScatterDataSet(currentEntries, "当前组合")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            val bmp1 = BitmapFactory.decodeResource(resources, R.drawable.sm_legend_red)
            set1.shapeRenderer = BitmapShapeRenderer(bmp1)
            // #00ffffff has alpha 0. Together with a highlight line width of 0, a selected point
            // draws no visible highlight lines.
            set1.highLightColor = Color.parseColor("#00ffffff")
            set1.scatterShapeSize = DensityUtils.dpToPx(10f).toFloat()
            set1.highlightLineWidth = 0f
            dataSets.add(set1)
        }

        if (hasNetValueB) {
            val set2 = ScatterDataSet(comparedEntries, "pk组合")
            set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            val bmp2 = BitmapFactory.decodeResource(resources, R.drawable.sm_legend_blue2)
            set2.shapeRenderer = BitmapShapeRenderer(bmp2)
            set2.highLightColor = Color.parseColor("#00ffffff")
            set2.scatterShapeSize = DensityUtils.dpToPx(10f).toFloat()
            set2.highlightLineWidth = 0f
            dataSets.add(set2)
        }

        if (hasBjjz) {
            val set3 = ScatterDataSet(benchmarkEntries, "比较基准")
            set3.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            val bmp3 = BitmapFactory.decodeResource(resources, R.drawable.sm_legend_gray)
            set3.shapeRenderer = BitmapShapeRenderer(bmp3)
            set3.scatterShapeSize = DensityUtils.dpToPx(7f).toFloat()
            set3.highLightColor = Color.parseColor("#00ffffff")
            set3.highlightLineWidth = 0f
            dataSets.add(set3)
        }

        // Component points are plain colored circles of 7 dp: cl_sm_eb4547 for A and cl_sm_link
        // for B.
        if (hasYjdbA) {
            val set4 = ScatterDataSet(componentEntriesA, "组合成分基金")
            set4.color = resources.getColor(R.color.cl_sm_eb4547)
            set4.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set4.scatterShapeSize = DensityUtils.dpToPx(7f).toFloat()
            set4.highLightColor = Color.parseColor("#00ffffff")
            set4.highlightLineWidth = 0f
            dataSets.add(set4)
        }

        if (hasYjdbB) {
            val set5 = ScatterDataSet(componentEntriesB, "组合成分基金2")
            // B's color is read through GlobalApp's resources rather than this fragment's.
            set5.color = GlobalApp.getApp().resources.getColor(R.color.cl_sm_link)
            set5.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set5.scatterShapeSize = DensityUtils.dpToPx(7f).toFloat()
            set5.highLightColor = Color.parseColor("#00ffffff")
            set5.highlightLineWidth = 0f
            dataSets.add(set5)
        }

        // Only sets with data are added, so dataset indexes depend on what arrived. With B's point
        // missing, the bjjz set sits at index 1 instead of 2.
        val data = ScatterData(ArrayList<IScatterDataSet>(dataSets))
        data.setHighlightEnabled(true)
        data.setDrawValues(false)
        // Setting the data and then invalidating redraws the chart with the new axis bounds.
        chart.data = data
        chart.invalidate()
    }

    // ==================== Correlation Charts ====================

    private fun refreshXgxCharts() {
        // When lay_xgx is hidden, it is shown and the pager is rebuilt with a new adapter and
        // another page-change listener.
        if (requireView().findViewById<LinearLayout>(R.id.lay_xgx).visibility == View.GONE) {
            requireView().findViewById<LinearLayout>(R.id.lay_xgx).visibility = View.VISIBLE
            setupXgxPager()
        }
        val adp = (requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart)
            .adapter) as AdpXgxChart
        // Pages are found by the tags "xyx0" and "xyx1". A page not yet created is skipped; when
        // it is created, it reads the values AdpXgxChart puts in its arguments.
        val entryA = childFragmentManager.findFragmentByTag(
            adp.getItemTag(0)
        ) as FragCombinePKXgxChart?
        entryA?.updateAndReload(entityMap?.map, (type + 1).toString(), timeRange)
        val entryB = childFragmentManager.findFragmentByTag(
            adp.getItemTag(1)
        ) as FragCombinePKXgxChart?
        entryB?.updateAndReload(valueMap?.map, (type + 1).toString(), timeRange)
    }

    /**
     * Sets up the xgx pager. The first tab is styled as selected and the adapter is attached. Page
     * changes restyle the tabs and call resetHeight for the new page, and each tab label moves the
     * pager to its page.
     */
    private fun setupXgxPager() {
        updateTabStyle(0)
        requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart).adapter =
            AdpXgxChart(activity, childFragmentManager)
        requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateTabStyle(position)
                    requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart).resetHeight(position)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_tab_name_1).text = combName1
        requireView().findViewById<TextView>(R.id.tv_tab_name_2).text = combName2
        requireView().findViewById<TextView>(R.id.tv_tab_name_1)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart).currentItem = 0
                }
            })
        requireView().findViewById<TextView>(R.id.tv_tab_name_2)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart).currentItem = 1
                }
            })
    }

    /**
     * The selected tab gets cl_sm_title color, the solid background and a visible triangle. The
     * other tab gets fd_text_1, the plain background and an INVISIBLE triangle, which keeps its
     * space in the layout.
     */
    private fun updateTabStyle(index: Int) {
        if (index == 0) {
            requireView().findViewById<TextView>(R.id.tv_tab_name_1)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))
            ViewUtils.setBackgroundCompat(
                requireView().findViewById<TextView>(R.id.tv_tab_name_1),
                ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_solid_5dp_left)
            )
            requireView().findViewById<TrigonView>(R.id.trigon_tab_1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_tab_name_2)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
            ViewUtils.setBackgroundCompat(
                requireView().findViewById<TextView>(R.id.tv_tab_name_2),
                ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_5dp_right)
            )
            requireView().findViewById<TrigonView>(R.id.trigon_tab_2).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_tab_name_2)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))
            ViewUtils.setBackgroundCompat(
                requireView().findViewById<TextView>(R.id.tv_tab_name_2),
                ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_solid_5dp_right)
            )
            requireView().findViewById<TrigonView>(R.id.trigon_tab_2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_tab_name_1)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
            ViewUtils.setBackgroundCompat(
                requireView().findViewById<TextView>(R.id.tv_tab_name_1),
                ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_5dp_left)
            )
            requireView().findViewById<TrigonView>(R.id.trigon_tab_1).visibility = View.INVISIBLE
        }
    }

    /**
     * True once a successful A income reply has been stored. Starting an income-page load sets
     * incomeDataA back to null.
     */
    fun hasIncomeData(): Boolean = incomeDataA != null

    /**
     * Cancelling the retry job stops a scheduled requestLoad from running after destruction.
     * onDestroyView does the same when only the view goes away.
     */
    override fun onDestroy() {
        loadJob?.let { it.cancel() }
        super.onDestroy()
    }

    override fun onDestroyView() {
        loadJob?.let { it.cancel() }
        super.onDestroyView()
    }

    // ==================== Inner Classes ====================

    inner class ChartIncomeObserver(private val second: Boolean) : Observer<ReqResult<ReqNetOpt>> {

        /**
         * LiveData delivers each reply on the main thread, and it goes straight to handleResult.
         */
        override fun onChanged(value: ReqResult<ReqNetOpt>?) {
            handleResult(value)
        }

        /**
         * Counts the reply first, even a null one, so a null reply ends the round but changes
         * nothing else. On success it stores A's or B's data. When the count reaches
         * expectedResponses, it shows either the empty state or every section built from income
         * data. Example with two expected replies: A arrives (count 1, stored), then B arrives
         * (count 2), and the chart, header, scatter, xgx and replace lists are filled.
         */
        fun handleResult(result: ReqResult<ReqNetOpt>?) {
            val responseCount = incomeResponseCount.addAndGet(1)
            if (result == null) return

            if (result.isSuccess && result.mData != null) {
                if (second) {
                    incomeDataB = result.mData as CombineChartData
                    // A successful reply whose dataList is null or empty marks its side as
                    // pending. Either flag turns the end of the round into the empty state.
                    if (incomeDataB?.dataList == null || incomeDataB!!.dataList!!.isEmpty()) {
                        retraceDataPending = true
                    }
                } else {
                    incomeDataA = result.mData as CombineChartData
                    if (incomeDataA?.dataList == null || incomeDataA!!.dataList!!.isEmpty()) {
                        incomeDataPending = true
                    }
                }

                // The pending flags are cleared once the empty state is shown. incomeDataA and
                // incomeDataB keep this round's values.
                if (responseCount == expectedResponses && (incomeDataPending || retraceDataPending)) {
                    showEmptyState()
                    incomeDataPending = false
                    retraceDataPending = false
                    return
                }
                // Showing the chart container also hides an empty layout left from an earlier
                // round.
                if (responseCount == expectedResponses) {
                    requireView().findViewById<LinearLayout>(R.id.lay_chart_container).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lay_empty).visibility = View.GONE
                    val frag = childFragmentManager.findFragmentByTag(
                        (requireView().findViewById<CanScrollViewPager>(R.id.vp_char).adapter
                            as AdpChart).getItemTag(0)
                    ) as FragCombinePKIncomeChart?
                    frag?.setChartData(incomeDataA, incomeDataB)
                    bindHeader(incomeDataA, incomeDataB)
                    // Called here as well as from the yjdb observer, because either kind of reply
                    // may arrive last.
                    updateScatterChart()
                    refreshXgxCharts()
                    updateReplaceSection(incomeDataA?.thList, incomeDataB?.thList)
                }
                return
            }

            // No data cases
            if (result.mErr != null && result.mErr.code == 1001) {
                // Error code 1001 counts as no data for that side. If it is the last reply, the
                // empty state is shown, and that schedules a retry when A has an id.
                if (second) retraceDataPending = true else incomeDataPending = true
                if (responseCount == expectedResponses) {
                    incomeDataPending = false
                    retraceDataPending = false
                    showEmptyState()
                }
                return
            }
            // On any other failure, if the round ends with neither side stored, the chart is shown
            // with no data and the indicator section hidden.
            if (responseCount == expectedResponses && incomeDataA == null && incomeDataB == null) {
                requireView().findViewById<LinearLayout>(R.id.lay_chart_container).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lay_indicator).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_empty).visibility =
                    View.GONE
                val frag = childFragmentManager.findFragmentByTag(
                    (requireView().findViewById<CanScrollViewPager>(R.id.vp_char).adapter
                        as AdpChart).getItemTag(0)
                ) as FragCombinePKIncomeChart?
                frag?.setChartData(null, null)
            }
        }
    }

    // ChartRetraceObserver - handles retrace data
    inner class ChartRetraceObserver(private val second: Boolean) : Observer<ReqResult<ReqNetOpt>> {

        override fun onChanged(value: ReqResult<ReqNetOpt>?) {
            handleResult(value)
        }

        /**
         * Counts like the income observer but has no pending flags or empty state. A successful
         * reply is stored, and at the last reply the retrace chart, header and replace lists are
         * filled from both sides.
         */
        fun handleResult(result: ReqResult<ReqNetOpt>?) {
            val responseCount = retraceResponseCount.addAndGet(1)
            if (result == null) return

            if (result.isSuccess && result.mData != null) {
                if (second) retraceDataB = result.mData as CombineChartData
                else retraceDataA = result.mData as CombineChartData

                if (responseCount == expectedResponses) {
                    val frag = childFragmentManager.findFragmentByTag(
                        (requireView().findViewById<CanScrollViewPager>(R.id.vp_char).adapter
                            as AdpChart).getItemTag(1)
                    ) as FragCombinePKRetraceChart?
                    frag?.setChartData(retraceDataA, retraceDataB)
                    bindHeader(retraceDataA, retraceDataB)
                    updateReplaceSection(retraceDataA?.thList, retraceDataB?.thList)
                }
            } else if (responseCount == expectedResponses && retraceDataA == null && retraceDataB == null) {
                // If the round ends on a failure with neither side stored, the retrace chart is
                // shown with no data and the indicator section hidden.
                requireView().findViewById<LinearLayout>(R.id.lay_chart_container).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lay_indicator).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_empty).visibility =
                    View.GONE
                val frag = childFragmentManager.findFragmentByTag(
                    (requireView().findViewById<CanScrollViewPager>(R.id.vp_char).adapter
                        as AdpChart).getItemTag(1)
                ) as FragCombinePKRetraceChart?
                frag?.setChartData(null, null)
            }
        }
    }

    // ChartYjdbObserver - handles YJDB data (scatter plot)
    inner class ChartYjdbObserver(private val second: Boolean) : Observer<CombineYjdbChartData?> {

        override fun onChanged(value: CombineYjdbChartData?) {
            handleResult(value)
        }

        /**
         * Stores non-null data for its side. A null reply still counts toward the pair's 2.
         */
        fun handleResult(data: CombineYjdbChartData?) {
            val responseCount = yjdbResponseCount.addAndGet(1)
            if (data != null) {
                if (second) yjdbDataB = data else yjdbDataA = data
            }
            // The scatter chart is set up and filled only when both yjdb replies are in, and is
            // hidden when neither brought data. loadYjdbData resets the counter to 0 before each
            // pair of requests.
            if (responseCount == 2 && yjdbDataA == null && yjdbDataB == null) {
                requireView().findViewById<LinearLayout>(R.id.lay_yjdb).visibility = View.GONE
            } else if (responseCount == 2) {
                // The chart settings are applied again before each fill.
                setupScatterChart()
                updateScatterChart()
            }
        }
    }

    // AdpChart - FragmentAdapter for income/retrace chart pager
    inner class AdpChart(
        val context: Context?,
        fm: FragmentManager
    ) : AbsFragPageAdp(fm) {

        /**
         * Position 0 is the income chart and position 1 the retrace chart. Each page gets a
         * reference back to this container through assignContainer.
         */
        override fun createFragment(position: Int): Fragment {
            val className = if (position == 0) {
                FragCombinePKIncomeChart::class.java.name
            } else {
                FragCombinePKRetraceChart::class.java.name
            }
            // Fragment.instantiate with no arguments; the page gets this container through
            // assignContainer rather than a Bundle.
            val frag = Fragment.instantiate(context!!, className, null) as FragCombineChartBase
            frag.assignContainer(this@FragCombinePKChartContainer)
            return frag
        }

        /**
         * The tag is the period name plus the position. For example, type 2 gives "近1年0" and
         * "近1年1". lazyLoadTab, the observers and the legend handlers rebuild the same tag to find
         * a page.
         */
        public override fun getItemTag(position: Int): String = periodNames[type] + position

        override fun getCount(): Int = 2
    }

    // AdpXgxChart - FragmentAdapter for correlation chart pager
    inner class AdpXgxChart(
        val context: Context?,
        fm: FragmentManager
    ) : AbsFragPageAdp(fm) {

        /**
         * Page 0 gets A's id and map. Page 1 gets B's id and map plus IT_TYPE 1. Both get the
         * level (type plus one) and the timeRange as it stands when the page is created.
         */
        override fun createFragment(position: Int): Fragment {
            val args = Bundle()
            if (position == 0) {
                args.putString("IT_ID", itemId)
                args.putSerializable("IT_VALUE_1", entityMap)
            } else {
                args.putString("IT_ID", tempId)
                args.putInt("IT_TYPE", 1)
                args.putSerializable("IT_VALUE_1", valueMap)
            }
            args.putString("IT_VALUE_2", (type + 1).toString())
            args.putString("IT_VALUE_3", timeRange)
            val frag = Fragment.instantiate(context!!, FragCombinePKXgxChart::class.java.name, args) as FragCombinePKXgxChart
            // Each page is handed the xgx pager itself through setViewPager.
            frag.setViewPager(requireView().findViewById<CustomViewPager>(R.id.vp_xgx_chart))
            return frag
        }

        public override fun getItemTag(position: Int): String = "xyx$position"

        override fun getCount(): Int = 2
    }

    // ==================== Settings & Companion ====================

    companion object SETTINGS {
        /**
         * Indexed by type, with index 4 the custom period that matches CUSTOM_TYPE. The entries
         * also serve as AdpChart tag prefixes.
         */
        val periodNames: Array<String> = arrayOf("同区间", "今年以来", "近1年", "近3年", "自定义")
        /**
         * Kept in the companion, so the page last chosen in any container is visible to all of
         * them. syncTabState reads it.
         */
        var currentTab = 0
        const val CUSTOM_TYPE = 4

        /** Fragment tags of the period pages, one per period. */
        fun tags(): Array<String> = periodNames
    }
}
