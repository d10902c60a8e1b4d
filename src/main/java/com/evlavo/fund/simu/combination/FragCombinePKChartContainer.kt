/*
 * Compares two combinations: the main one is identified by combineId and entityMap, and the second
 * by tempKey and valueMap. The comparison appears as an income/retrace chart pager, an indicator
 * table, a scatter chart, replaced-fund lists and a two-page xgx pager. initFromArguments reads
 * the bundle and builds the ViewModel and pagers, then onLazyLoad leads through loadChartData to
 * requestChartData, which observes ViewModel LiveData for each combination. The observer inner
 * classes count responses in AtomicIntegers. When a round reaches its expected count, they push
 * the cached results into the child charts, found by tag, and into the other sections.
 * Line-visibility and expansion flags live on FragSmCombinePKDetail, and bus channels keep child
 * charts and the summary row in step.
 */
package com.evlavo.fund.simu.combination

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.analytics.EventStatistics
import com.evlavo.fund.base.bus.BusEventCenter
import com.evlavo.fund.base.format.FormatUtils
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.router.Router
import com.evlavo.fund.base.utils.RateFormatter
import com.evlavo.fund.chart.mpchart.AxisValueFormatter
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.BitmapShapeRenderer
import com.evlavo.fund.simu.chart.utils.AxisRangeCalculator
import com.evlavo.fund.simu.combination.vm.CombineDetailRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.CombineYjdbBundle
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.fund.simu.entity.HbAchievement
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.user.TradeInfMgr
import com.evlavo.lib.adapter.TagPagerAdapter
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.BaseClickListener
import com.evlavo.lib.utils.ColorSpanBuilder
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.android.synthetic.main.frag_combine_pk_chart_container.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.evlavo.lib.utils.ClickListener
import java.util.Comparator

/**
 * 组合PK图表容器Fragment
 * 功能：
 *   1. 收益/回撤 Tab 切换（rb_left / rb_right）
 *   2. 两个组合的收益/回撤图表对比
 *   3. 指标对比列表
 *   4. 风险收益散点图（combine_yjdb）
 *   5. 被替代基金列表
 *   6. xgx图表（ViewPager + FragCombinePKXgxChart）
 */
class FragCombinePKChartContainer : FragCombineChartContainerBase() {

    /**
     * type indexes PERIOD_NAMES, so values 0 to 3 are the preset periods and TYPE_CUSTOM (4) is
     * the last entry; several lists on FragSmCombinePKDetail are indexed by the same type.
     */
    companion object {
        /**
         * 时间期间名称数组
         */
        private val PERIOD_NAMES = arrayOf("同区间", "今年以来", "近1年", "近3年", "自定义")

        /**
         * Returns the array itself rather than a copy; AdpChart.getFragmentTag indexes it with
         * type, so type must stay within 0..4 or tag lookups throw.
         */
        fun getPeriodNames(): Array<String> = PERIOD_NAMES

        /**
         * 自定义时间段类型
         */
        const val TYPE_CUSTOM = 4
    }

    // ========== Tab状态 ==========
    /** 是否选中左Tab（收益），false=右Tab（回撤） */
    private var leftTabSelected = true

    // ========== 启动参数 ==========
    /** 组合代码（主） */
    private var combineId: String? = null
    /** 组合临时key（副） */
    private var tempKey: String? = null
    /** 当前组合对比类型（0-3 或 4=自定义） */
    private var type = 0
    /** 来源 */
    private var fromType = 0
    /** 本页在父ViewPager中的位置 */
    private var initialPage = 0
    /** 日期区间 */
    private var periodCode: String? = null
    /** 主组合 entityMap */
    private var entityMap: SerializableMap? = null
    /** 副组合 valueMap */
    private var valueMap: SerializableMap? = null
    /** 主组合名称 */
    private var combName: String? = null
    /** 副组合名称 */
    private var combName2: String? = null
    /**
     * These six values come from the IT_BEAN CombineDetail and are forwarded unchanged into every
     * chart, custom-chart and scatter request; bindCompareData later overwrites bjjzCode and
     * bjjzName with whatever the returned data carries.
     */
    private var jzjsplCode: String? = null
    private var zphclCode: String? = null
    private var bjjzCode: String? = null
    private var bjjzName: String? = null
    private var bjjzType: String? = null
    private var jssmUrl: String? = null

    // ========== ViewModel ==========
    private lateinit var mViewModel: CombineDetailVM

    // ========== 数据 ==========
    /** 收益数据：主组合 */
    private var combineData: CombineChartData? = null
    /** 收益数据：副组合 */
    private var pkCombineData: CombineChartData? = null
    /** 回撤数据：主组合 */
    private var retraceData: CombineChartData? = null
    /** 回撤数据：副组合 */
    private var retraceDataSecondary: CombineChartData? = null
    /** 主组合散点图数据 */
    private var yjdbDataPrimary: CombineYjdbChartData? = null
    /** 副组合散点图数据 */
    private var yjdbDataSecondary: CombineYjdbChartData? = null

    /** 主组合数据为空标记 */
    private var primaryEmpty = false
    /** 副组合数据为空标记 */
    private var secondaryEmpty = false

    /** 标记是否已加载过 */
    private var primaryLoaded = false
    /**
     * primaryLoaded covers the income page (vp_char item 0) and secondaryLoaded the retrace page
     * (item 1); toggleTab requests a page only while its flag is false, and onDateChanged clears
     * both so the next visit reloads.
     */
    private var secondaryLoaded = false

    /** 预期的数据返回次数 */
    private var expectedRequests = 2

    /** 延迟重新加载的协程任务 */
    private var loadJob: Job? = null

    // ========== ViewPager引用 ==========
    /** 首次懒加载是否已跳过 */
    private var deferredLoad = false
    /**
     * Stays null until bindXgxViewPager runs, which also sets initialPage; that call has to come
     * before the first onLazyLoad for the deferred-load rule in loadChartData to see the right
     * position.
     */
    private var xgxViewPager: CustomViewPager? = null

    override fun getLayoutId() = R.layout.frag_combine_pk_chart_container

    /**
     * Each legend refresh returns early unless vp_char is on its own page, so only one of the two
     * calls here actually recolours the legend texts.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()

        refreshIncomeLegendColors()
        refreshRetraceLegendColorsPublic()
    }

    /**
     * A null bundle skips all argument reads, leaving ids, maps and names null; the ViewModel,
     * pagers and listeners below are still set up in that case.
     */
    override fun initFromArguments(bundle: Bundle?) {
        bundle?.let { args ->
            combineId = args.getString("IT_ID")
            tempKey = args.getString("IT_TNTENT_TEMP")
            type = args.getInt("IT_TYPE")
            fromType = args.getInt("IT_FROM")
            entityMap = args.getSerializable("IT_ENTITY") as SerializableMap?
            valueMap = args.getSerializable("IT_VALUE_1") as SerializableMap?
            if (type != TYPE_CUSTOM) {
                // Preset types take their period code from the IT_VALUE_2 string array at position
                // type, e.g. type 2 reads element 2; for TYPE_CUSTOM periodCode stays null until
                // onDateChanged fills it.
                periodCode = args.getStringArray("IT_VALUE_2")?.get(type)
            }
            val detail = args.getParcelable<CombineDetail>("IT_BEAN")
            combName = detail?.combName
            combName2 = detail?.combName2
            jzjsplCode = detail?.jzjsplCode
            zphclCode = detail?.zphclCode
            bjjzCode = detail?.bjjzCode
            bjjzName = detail?.bjjzName
            bjjzType = detail?.bjjzType
            jssmUrl = detail?.jssmUrl
        }
        // The ViewModel is scoped to this fragment and built by CombineDetailVMFactory around the
        // repository singleton, so every request below goes through the same instance.
        mViewModel = ViewModelProviders.of(this, CombineDetailVMFactory(CombineDetailRepository.getInstance())).get(CombineDetailVM::class.java)

        vp_char.setCanHScroll(false)
        // AdpChart puts FragCombinePKIncomeChart at position 0 and FragCombinePKRetraceChart at
        // position 1 and tags them with PERIOD_NAMES[type] plus the position; the observers find
        // the children again only through those tags.
        vp_char.adapter = AdpChart(activity, childFragmentManager)
        // With ?. this does nothing while xgxViewPager is still null, that is, whenever
        // bindXgxViewPager has not been called yet.
        xgxViewPager?.setObjectForPosition(mRootView, fromType)

        tv_dthc_legend_1.text = combName
        tv_dthc_legend_2.text = combName2
        tv_dthc_legend_3.text = bjjzName
        // The time-setting row is shown only for TYPE_CUSTOM, the one case where the period comes
        // from a user-picked date rather than the argument array.
        lay_time_setting.visibility = if (type != TYPE_CUSTOM) View.GONE else View.VISIBLE
        tv_time_setting.setOnClickListener(DateClickListener())
        // setupXgxPager runs here and again from refreshXgxCharts whenever lay_xgx is GONE; each
        // run installs a fresh AdpXgxChart and adds another page-change listener.
        setupXgxPager()
        // Any post on this channel, including the one toggleTab sends, resets the summary row:
        // passing null for s1 and s3 makes updateSummaryRates take its restore branch.
        BusEventCenter.get().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java).observe(this, Observer<Boolean> {
            updateSummaryRates(null, null, null, null, false, false)
        })
    }

    /**
     * 设置父ViewPager及本页在其中的位置
     */
    fun bindXgxViewPager(viewpager: CustomViewPager, initPage: Int) {
        this.xgxViewPager = viewpager
        this.initialPage = initPage
    }

    /**
     * 懒加载
     */
    override fun onLazyLoad() {
        // notLoadCompareFund is false here, so the first load also requests scatter data; the
        // delayed retry scheduled by showEmptyState passes true and skips it.
        loadChartData(false)
    }

    /**
     * 加载图表数据
     * @param notLoadCompareFund 为true时不请求散点图数据
     */
    private fun loadChartData(notLoadCompareFund: Boolean) {
        // type=0 且本页不在父ViewPager首位时，首次懒加载跳过
        if (type == 0 && initialPage != 0 && !deferredLoad) {
            // Example: type 0 with initialPage 2 makes the first onLazyLoad only set deferredLoad
            // and return without any request; every later call passes the check and loads.
            deferredLoad = true
            return
        }
        // loadChartData always loads the income page, because requestChartData(true, ...) targets
        // page 0 whichever page vp_char is showing.
        primaryLoaded = true
        requestChartData(true, notLoadCompareFund)
    }

    /**
     * 更新日期区间
     */
    fun onDateChanged(newDate: String?) {
        // Requests expect the compact yyyyMMdd form, while the label shows only year and month;
        // nothing is reloaded here, only the two loaded flags are cleared so the next tab visit or
        // reloadCurrentPage fetches fresh data.
        this.periodCode = DateUtils.formatDate(newDate, "yyyy-MM-dd", "yyyyMMdd")
        // 标记需要重新加载
        primaryLoaded = false
        secondaryLoaded = false
        tv_time_setting.text = DateUtils.formatDate(newDate, "yyyy-MM-dd", "yyyy-MM")
    }

    /**
     * 重新加载当前页数据
     */
    fun reloadCurrentPage() {
        // Item 0 reloads income together with scatter data; item 1 reloads retrace only.
        val currentItem = vp_char.currentItem
        requestChartData(currentItem == 0, false)
    }

    /**
     * 执行图表数据请求
     * @param isPrimary true=收益Tab，false=回撤Tab
     * @param notLoadCompareFund true=不请求散点图数据
     */
    private fun requestChartData(isPrimary: Boolean, notLoadCompareFund: Boolean) {
        // The matching child page gets its onLazyLoad first, so it can prepare itself before the
        // observers below hand it data.
        refreshPageFragment(isPrimary)
        // Scatter data is tied to income rounds only; a retrace round never touches
        // yjdbDataPrimary or yjdbDataSecondary.
        if (isPrimary) {
            primaryLoaded = true
            if (!notLoadCompareFund) {
                requestYjdbData()
            }
        } else {
            secondaryLoaded = true
        }
        val currentItem = vp_char.currentItem
        // index is derived from the page vp_char shows, not from isPrimary: "1" for income, "2"
        // for retrace, so callers must switch the page before calling, as toggleTab does.
        val index = (currentItem + 1).toString()

        // Both counters and empty flags are reset before any observer is attached, so each
        // response of this round counts from zero toward expectedRequests.
        incomeRequestCount.set(0)
        retraceRequestCount.set(0)
        primaryEmpty = false
        secondaryEmpty = false
        // Per-type switches on FragSmCombinePKDetail decide which combinations are requested; when
        // either is off, expectedRequests drops to 1 so a single response completes the round,
        // e.g. loadSecondary false means only the main series is fetched.
        val loadPrimary = FragSmCombinePKDetail.getLoadPrimaryArray()[type]
        val loadSecondary = FragSmCombinePKDetail.getLoadSecondaryArray()[type]
        // 只请求其中一个组合时，预期返回次数为1
        if (!loadPrimary || !loadSecondary) expectedRequests = 1

        // Custom periods use getCustomChartData without a period index, while preset types call
        // getChartData with typeIndex; both carry periodCode.
        if (type == TYPE_CUSTOM) {
            if (loadPrimary) {
                // The main request feeds the income or retrace observer depending on isPrimary,
                // while the second combination always uses its own dedicated observer below.
                mViewModel.getCustomChartData(combineId, entityMap?.getMap(), index, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true).observe(this, if (isPrimary) primaryIncomeObserver else primaryRetraceObserver)
            }
            if (isPrimary) {
                // Cached results of the page being reloaded are dropped, so the observers' null
                // checks and bindCompareData only see data from this round.
                pkCombineData = null
                combineData = null
                if (loadSecondary) mViewModel.getCustomChartData(tempKey, valueMap?.getMap(), index, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true).observe(this, secondaryIncomeObserver)
            } else {
                retraceDataSecondary = null
                retraceData = null
                if (loadSecondary) mViewModel.getCustomChartData(tempKey, valueMap?.getMap(), index, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true).observe(this, secondaryRetraceObserver)
            }
        } else {
            // typeIndex is one-based, e.g. type 1 ("今年以来") is sent as "2".
            val typeIndex = (type + 1).toString()
            if (loadPrimary) {
                mViewModel.getChartData(combineId, entityMap?.getMap(), index, typeIndex, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true).observe(this, if (isPrimary) primaryIncomeObserver else primaryRetraceObserver)
            }
            if (isPrimary) {
                pkCombineData = null
                combineData = null
                if (loadSecondary) mViewModel.getChartData(tempKey, valueMap?.getMap(), index, typeIndex, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true).observe(this, secondaryIncomeObserver)
            } else {
                retraceDataSecondary = null
                retraceData = null
                if (loadSecondary) mViewModel.getChartData(tempKey, valueMap?.getMap(), index, typeIndex, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true).observe(this, secondaryRetraceObserver)
            }
        }
    }

    /**
     * 请求主副组合的散点图数据
     */
    private fun requestYjdbData() {
        // Both scatter series are cleared and requested unconditionally, without the
        // loadPrimary/loadSecondary switches, which is why YjdbDataObserver waits for exactly two
        // deliveries.
        yjdbDataPrimary = null
        yjdbDataSecondary = null
        yjdbRequestCount.set(0)
        // Unlike requestChartData, index here is the one-based period type, not the page number.
        val index = (type + 1).toString()
        val obsPrimary = mViewModel.getYjdbChartData(combineId, entityMap?.getMap(), index, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true)
        obsPrimary.observe(this, primaryYjdbObserver)
        val obsSecondary = mViewModel.getYjdbChartData(tempKey, valueMap?.getMap(), index, jzjsplCode, zphclCode, bjjzCode, bjjzName, bjjzType, periodCode, TradeInfMgr.getUser().hboneNo, true)
        obsSecondary.observe(this, secondaryYjdbObserver)
    }

    /** 收益数据返回次数 */
    private val incomeRequestCount = AtomicInteger(0)
    /**
     * The observers are single field instances reused across rounds; compareMode false receives
     * the main combination and true the second one.
     */
    private val primaryIncomeObserver = IncomeDataObserver(false)
    private val secondaryIncomeObserver = IncomeDataObserver(true)

    /** 回撤数据返回次数 */
    private val retraceRequestCount = AtomicInteger(0)
    private val primaryRetraceObserver = RetraceDataObserver(false)
    private val secondaryRetraceObserver = RetraceDataObserver(true)

    /** 收益数据Observer */
    inner class IncomeDataObserver(val compareMode: Boolean) : Observer<ReqResult<ReqNetOpt>?> {
        override fun onChanged(reqResult: ReqResult<ReqNetOpt>?) {
            // The count rises on every delivery, including a null result, so a null still counts
            // toward completing the round.
            val count = incomeRequestCount.addAndGet(1)
            reqResult?.let {
                if (reqResult.isSuccess && reqResult.mData != null) {
                    if (compareMode) {
                        pkCombineData = reqResult.mData as CombineChartData
                        // A successful response whose dataList is null or empty is stored as the
                        // cached data but also marks its side empty.
                        if (pkCombineData?.dataList == null || pkCombineData?.dataList?.size == 0) {
                            secondaryEmpty = true
                        }
                    } else {
                        combineData = reqResult.mData as CombineChartData
                        if (combineData?.dataList == null || combineData?.dataList?.size == 0) {
                            primaryEmpty = true
                        }
                    }
                    // Example with both series requested: the main series returns points and the
                    // second returns an empty list; at count 2 secondaryEmpty is set, so the empty
                    // state is shown and the income chart is not updated.
                    if (count == expectedRequests && (primaryEmpty || secondaryEmpty)) {
                        showEmptyState()
                        primaryEmpty = false
                        secondaryEmpty = false
                    } else if (count == expectedRequests) {
                        // Only here, with the round complete and neither side empty, does income
                        // data reach the income child, the indicator table, the scatter chart, the
                        // xgx charts and the replaced-fund lists.
                        lay_chart_container.visibility = View.VISIBLE
                        lay_empty.visibility = View.GONE
                        val adapter = vp_char.adapter as AdpChart
                        val incomeFragment = childFragmentManager.findFragmentByTag(adapter.getFragmentTag(0)) as FragCombinePKIncomeChart?
                        incomeFragment?.updateChart(combineData, pkCombineData)
                        bindCompareData(combineData, pkCombineData)
                        // This draw only succeeds if scatter data has already arrived; otherwise
                        // YjdbDataObserver draws when its own pair completes, so whichever round
                        // finishes last draws the scatter chart.
                        drawYjdbScatter()
                        refreshXgxCharts()
                        refreshReplaceLists(combineData?.thList, pkCombineData?.thList)
                    }

                } else if (reqResult.mErr != null && reqResult.mErr.code == 1001) {
                    // An error with code 1001 is handled like an empty list for that side; when
                    // the round completes, the empty state is shown whatever the other side
                    // returned.
                    if (compareMode) {
                        secondaryEmpty = true
                    } else {
                        primaryEmpty = true
                    }
                    // The flags are cleared before showEmptyState here, but after it on the
                    // success path; the order does not change the outcome, since showEmptyState
                    // does not read them.
                    if (count == expectedRequests) {
                        primaryEmpty = false
                        secondaryEmpty = false
                        showEmptyState()
                    }
                } else if (count == expectedRequests && combineData == null && pkCombineData == null) {
                    // Any other failure changes the view only when the round completes with no
                    // income data cached for either side: the chart area stays, the indicators are
                    // hidden and the child shows its no-data text.
                    lay_chart_container.visibility = View.VISIBLE
                    lay_indicator.visibility = View.GONE
                    lay_empty.visibility = View.GONE
                    val adapter = vp_char.adapter as AdpChart
                    val incomeFragment = childFragmentManager.findFragmentByTag(adapter.getFragmentTag(0)) as FragCombinePKIncomeChart?
                    incomeFragment?.updateChart(null, null)

                }
            }
        }
    }

    /** 回撤数据Observer */
    inner class RetraceDataObserver(val compareMode: Boolean) : Observer<ReqResult<ReqNetOpt>?> {
        override fun onChanged(reqResult: ReqResult<ReqNetOpt>?) {
            // Retrace rounds have no emptiness check and no empty state; a completed successful
            // round refreshes only the retrace child, the indicator table and the replaced-fund
            // lists.
            val count = retraceRequestCount.addAndGet(1)
            reqResult?.let {
                if (reqResult.isSuccess && reqResult.mData != null) {
                    if (compareMode) {
                        retraceDataSecondary = reqResult.mData as CombineChartData
                    } else {
                        retraceData = reqResult.mData as CombineChartData
                    }
                    // Completion relies on the shared expectedRequests, e.g. 1 when this type
                    // requests only one combination.
                    if (count == expectedRequests) {
                        val adapter = vp_char.adapter as AdpChart
                        val fragPK = childFragmentManager.findFragmentByTag(adapter.getFragmentTag(1)) as FragCombinePKRetraceChart?
                        fragPK?.setChartData(retraceData, retraceDataSecondary)
                        bindCompareData(retraceData, retraceDataSecondary)
                        refreshReplaceLists(retraceData?.thList, retraceDataSecondary?.thList)
                    }
                } else if (count == expectedRequests && retraceData == null && retraceDataSecondary == null) {
                    // Mirrors the income failure path but clears the retrace child through
                    // setChartData(null, null).
                    lay_chart_container.visibility = View.VISIBLE
                    lay_indicator.visibility = View.GONE
                    lay_empty.visibility = View.GONE
                    val adapter = vp_char.adapter as AdpChart
                    val fragPK = childFragmentManager.findFragmentByTag(adapter.getFragmentTag(1)) as FragCombinePKRetraceChart?
                    fragPK?.setChartData(null, null)

                }
            }
        }
    }

    /**
     * 显示缺省/空状态视图
     */
    private fun showEmptyState() {
        // Two variants, depending on whether a combineId is set: with an id, a loading view and an
        // automatic retry; without one, a save prompt and no retry.
        lay_chart_container.visibility = View.GONE
        lay_empty.visibility = View.VISIBLE
        // StringUtils.isEmpty decides the variant, so an empty id behaves like a missing one.
        if (!StringUtils.isEmpty(combineId)) {
            iv_save.visibility = View.GONE
            gif_loading.visibility = View.VISIBLE
            // 高亮"1~3分钟"，1秒后重新加载
            val waitText = resources.getString(R.string.combine_chart_empty_tips2)
            // The span covers the five characters of "1~3分钟" starting at its first occurrence in
            // the string resource.
            val startIndex = waitText.indexOf("1~3分钟")
            ColorSpanBuilder(waitText)
                    .setColor(startIndex, startIndex + 5, resources.getColor(R.color.cl_sm_eb4547), false)
                    .setSize(startIndex, startIndex + 5, 17, true)
                    .applyTo(tv_empty_wait)
            // After one second on the main thread, loadChartData(true) reruns the income round
            // without scatter data; the job is kept so onDestroy can cancel it.
            loadJob = CoroutineScope(Job() + Dispatchers.Main).launch {
                delay(1000L)
                // The reload is skipped when the fragment has no activity or the activity is
                // finishing.
                this@FragCombinePKChartContainer.activity?.let {
                    if (!it.isFinishing) {
                        loadChartData(true)
                    }
                }
            }

        } else {
            // Without an id, only the first two characters of the tip are enlarged and recoloured,
            // and no reload is scheduled.
            iv_save.visibility = View.VISIBLE
            gif_loading.visibility = View.GONE
            // 高亮前两个字
            val waitText = resources.getString(R.string.combine_chart_empty_tips1)
            ColorSpanBuilder(waitText)
                    .setColor(0, 2, resources.getColor(R.color.cl_sm_eb4547), false)
                    .setSize(0, 2, 17, true)
                    .applyTo(tv_empty_wait)
        }
    }

    /**
     * 刷新指定子图表内容
     */
    private fun refreshPageFragment(currentItem: Boolean) {
        // currentItem is a flag: true selects the child tagged for position 0 (income) and false
        // position 1 (retrace); a child that does not exist yet is skipped by ?.
        val adapter = vp_char.adapter as AdpChart
        val f = childFragmentManager.findFragmentByTag(adapter.getFragmentTag(if (currentItem) 0 else 1)) as FragLazyLoad?
        f?.onLazyLoad()
    }

    /**
     * 绑定基础点击事件
     */
    private fun bindClickListeners() {
        // Tab点击事件
        rb_left.setOnClickListener(object : View.OnClickListener {
            // The plain and the "_select" button of each side both call toggleTab only when the
            // other side is active, so tapping the tab already shown does nothing.
            override fun onClick(v: View) {
                if (leftTabSelected) return
                toggleTab()
            }
        })

        rb_left_select.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (leftTabSelected) return
                toggleTab()
            }
        })

        rb_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!leftTabSelected) return
                toggleTab()
            }
        })

        rb_right_select.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!leftTabSelected) return
                toggleTab()
            }
        })

        // ========== 散点图全屏按钮 ==========
        iv_yjdb_fullscreen.setOnClickListener(object : BaseClickListener() {
            // The fullscreen page gets both scatter series plus a CombineYjdbBundle of the names
            // and the nhbdl/nhsyl values of both income datasets; any of these is null if its data
            // has not arrived yet.
            override fun onViewClick(v: View) {
                EventStatistics.onEvent(FundApp.getApp(), "86790")
                Router.navigate(this@FragCombinePKChartContainer,
                        "/base/AtyLandFullScreen",
                        "/sm/FragCombinePKPerforLand",
                        FormatUtils.buildBundle("", "IT_ENTITY", yjdbDataPrimary,
                                "IT_BEAN", yjdbDataSecondary,
                                "IT_VALUE_1", CombineYjdbBundle(combName, combName2, bjjzName,
                                combineData?.nhbdl, combineData?.nhsyl,
                                pkCombineData?.nhbdl, pkCombineData?.nhsyl,
                                combineData?.bjjznhbdl, combineData?.bjjznhsyl,
                                pkCombineData?.bjjznhbdl, pkCombineData?.bjjznhsyl)),
                        0, 0)
            }
        })
        lay_comb_pk_click1.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                val currentItem = vp_char.currentItem
                if (currentItem == 0) {
                    // setCurrentIncomeLine records the line last picked, separately from the
                    // on/off flag toggled on the next line.
                    FragSmCombinePKDetail.setCurrentIncomeLine(1)
                    FragSmCombinePKDetail.setIncomeLeftMainLineShow(!FragSmCombinePKDetail.isIncomeLeftMainLineShow())
                    val adapter = vp_char.adapter as AdpChart
                    (childFragmentManager.findFragmentByTag(adapter.getFragmentTag(0)) as FragCombinePKIncomeChart?)?.apply {
                        drawLines(FragSmCombinePKDetail.isIncomeLeftMainLineShow(), 1)
                    }
                    FragSmCombinePKDetail.setIncomeLeftBenchmarkLineShow(false)
                    FragSmCombinePKDetail.setIncomeLeftAvgLineShow(false)
                    refreshIncomeLegendColors()
                    // The child income chart observes this channel and redraws with the posted
                    // line number, which selects the zhSet fill in
                    // FragCombinePKIncomeChart.drawLines when isZhFilled is true.
                    BusEventCenter.get().channel<Int>("BUS_KEY_SM_PK_CHART_INCOME_UI").postValue(1)
                } else {
                    FragSmCombinePKDetail.setCurrentRetraceLine(1)
                    FragSmCombinePKDetail.setRetraceLeftMainLineShow(!FragSmCombinePKDetail.isRetraceLeftMainLineShow())
                    val adapter = vp_char.adapter as AdpChart
                    (childFragmentManager.findFragmentByTag(adapter.getFragmentTag(1)) as FragCombinePKRetraceChart?)?.apply {
                        drawLines(FragSmCombinePKDetail.isRetraceLeftMainLineShow(), 1)
                    }
                    FragSmCombinePKDetail.setRetraceLeftBenchmarkLineShow(false)
                    FragSmCombinePKDetail.setRetraceLeftAvgLineShow(false)
                    refreshRetraceLegendColorsPublic()
                    BusEventCenter.get().channel<Int>("BUS_KEY_SM_PK_CHART_RISK_UI").postValue(1)
                }
            }
        })

        lay_comb_pk_click2.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                val currentItem = vp_char.currentItem
                if (currentItem == 0) {
                    FragSmCombinePKDetail.setCurrentIncomeLine(2)
                    FragSmCombinePKDetail.setIncomeLeftBenchmarkLineShow(!FragSmCombinePKDetail.isIncomeLeftBenchmarkLineShow())
                    val adapter = vp_char.adapter as AdpChart
                    (childFragmentManager.findFragmentByTag(adapter.getFragmentTag(0)) as FragCombinePKIncomeChart?)?.apply {
                        drawLines(FragSmCombinePKDetail.isIncomeLeftBenchmarkLineShow(), 2)
                    }
                    FragSmCombinePKDetail.setIncomeLeftMainLineShow(false)
                    FragSmCombinePKDetail.setIncomeLeftAvgLineShow(false)
                    refreshIncomeLegendColors()
                    BusEventCenter.get().channel<Int>("BUS_KEY_SM_PK_CHART_INCOME_UI").postValue(2)
                } else {
                    FragSmCombinePKDetail.setCurrentRetraceLine(2)
                    FragSmCombinePKDetail.setRetraceLeftBenchmarkLineShow(!FragSmCombinePKDetail.isRetraceLeftBenchmarkLineShow())
                    val adapter = vp_char.adapter as AdpChart
                    (childFragmentManager.findFragmentByTag(adapter.getFragmentTag(1)) as FragCombinePKRetraceChart?)?.apply {
                        drawLines(FragSmCombinePKDetail.isRetraceLeftBenchmarkLineShow(), 2)
                    }
                    FragSmCombinePKDetail.setRetraceLeftMainLineShow(false)
                    FragSmCombinePKDetail.setRetraceLeftAvgLineShow(false)
                    refreshRetraceLegendColorsPublic()
                    BusEventCenter.get().channel<Int>("BUS_KEY_SM_PK_CHART_RISK_UI").postValue(2)
                }
            }
        })

        lay_comb_pk_click3.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                val currentItem = vp_char.currentItem
                if (currentItem == 0) {
                    FragSmCombinePKDetail.setCurrentIncomeLine(3)
                    FragSmCombinePKDetail.setIncomeLeftAvgLineShow(!FragSmCombinePKDetail.isIncomeLeftAvgLineShow())
                    val adapter = vp_char.adapter as AdpChart
                    (childFragmentManager.findFragmentByTag(adapter.getFragmentTag(0)) as FragCombinePKIncomeChart?)?.apply {
                        drawLines(FragSmCombinePKDetail.isIncomeLeftAvgLineShow(), 3)
                    }
                    FragSmCombinePKDetail.setIncomeLeftMainLineShow(false)
                    FragSmCombinePKDetail.setIncomeLeftBenchmarkLineShow(false)
                    refreshIncomeLegendColors()
                    BusEventCenter.get().channel<Int>("BUS_KEY_SM_PK_CHART_INCOME_UI").postValue(3)
                } else {
                    FragSmCombinePKDetail.setCurrentRetraceLine(3)
                    FragSmCombinePKDetail.setRetraceLeftAvgLineShow(!FragSmCombinePKDetail.isRetraceLeftAvgLineShow())
                    val adapter = vp_char.adapter as AdpChart
                    (childFragmentManager.findFragmentByTag(adapter.getFragmentTag(1)) as FragCombinePKRetraceChart?)?.apply {
                        drawLines(FragSmCombinePKDetail.isRetraceLeftAvgLineShow(), 3)
                    }
                    FragSmCombinePKDetail.setRetraceLeftMainLineShow(false)
                    FragSmCombinePKDetail.setRetraceLeftBenchmarkLineShow(false)
                    refreshRetraceLegendColorsPublic()
                    BusEventCenter.get().channel<Int>("BUS_KEY_SM_PK_CHART_RISK_UI").postValue(3)
                }
            }
        })
    }

    /**
     * Acts only on the income page; a legend text is red when its line flag is on and no point is
     * selected (legendLocked false), otherwise fd_text_1. Needs an attached activity because of
     * activity!!.
     */
    fun refreshIncomeLegendColors() {
        if ((vp_char.currentItem == 0)) {

            if (FragSmCombinePKDetail.isIncomeLeftMainLineShow() && !legendLocked) tv_dthc_legend_1.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)) else tv_dthc_legend_1.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
            if (FragSmCombinePKDetail.isIncomeLeftBenchmarkLineShow() && !legendLocked) tv_dthc_legend_2.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)) else tv_dthc_legend_2.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
            if (FragSmCombinePKDetail.isIncomeLeftAvgLineShow() && !legendLocked) tv_dthc_legend_3.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)) else tv_dthc_legend_3.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
        }
    }

    /**
     * The retrace counterpart acts only on page 1 and uses cl_sm_title rather than fd_text_1 as
     * the off colour.
     */
    fun refreshRetraceLegendColorsPublic() {
        if ((vp_char.currentItem == 1)) {

            if (FragSmCombinePKDetail.isRetraceLeftMainLineShow() && !legendLocked) tv_dthc_legend_1.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)) else tv_dthc_legend_1.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))
            if (FragSmCombinePKDetail.isRetraceLeftBenchmarkLineShow() && !legendLocked) tv_dthc_legend_2.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)) else tv_dthc_legend_2.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))
            if (FragSmCombinePKDetail.isRetraceLeftAvgLineShow() && !legendLocked) tv_dthc_legend_3.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)) else tv_dthc_legend_3.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))

        }
    }

    /**
     * 切换收益/回撤 Tab，未加载过的页请求数据
     */
    private fun toggleTab() {
        // The page is switched before requestChartData and before the legend refresh, because both
        // read vp_char.currentItem to choose the request index and the page to recolour.
        leftTabSelected = !leftTabSelected
        if (leftTabSelected) {
            vp_char.setCurrentItem(0)
            updateTabButtons(true)
            if (!primaryLoaded) {
                requestChartData(true, false)
            }
            refreshIncomeLegendColors()
            EventStatistics.onEvent(FundApp.getApp(), "86770")
        } else {
            vp_char.setCurrentItem(1)
            // A retrace request is made only the first time after a load or date change; later
            // switches reuse what the retrace child already shows.
            if (!secondaryLoaded) {
                requestChartData(false, false)
            }
            updateTabButtons(false)
            refreshRetraceLegendColorsPublic()
            EventStatistics.onEvent(FundApp.getApp(), "86780")
        }

        // 通知所有子图表清除交叉线
        BusEventCenter.get().channel<Boolean>("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT").postValue(true)

    }

    /**
     * 更新Tab按钮样式
     */
    private fun updateTabButtons(leftSelected: Boolean) {
        // Each side has a selected and an unselected view, and exactly one of each pair is
        // visible.
        if (leftSelected) {
            rb_left_select.visibility = View.VISIBLE
            rb_left.visibility = View.GONE
            rb_right_select.visibility = View.GONE
            rb_right.visibility = View.VISIBLE
        } else {
            rb_left_select.visibility = View.GONE
            rb_left.visibility = View.VISIBLE
            rb_right_select.visibility = View.VISIBLE
            rb_right.visibility = View.GONE
        }
    }

    /** 是否正在显示选中点的数值（此时图例不高亮、不可点击） */
    private var legendLocked = false
    /**
     * 图表选中点时回调，更新顶部三个数值；s1、s3 均为空时恢复默认状态
     */
    override fun updateSummaryRates(s1: String?, s2: String?, s3: String?, s4: String?, isRetraceTab: Boolean, retraceLegendHighlighted: Boolean) {
        // Restores the default only when both s1 and s3 are empty (s2 is ignored), and only if the
        // date label is still visible, so repeated clear events do nothing further.
        if (StringUtils.isEmpty(s1) && StringUtils.isEmpty(s3)) { // === 取消选中，恢复默认label ===
            tv_dthc_click_date.apply {
                if (visibility != View.GONE) {
                    lay_dthc_title.setBackgroundResource(0)
                    visibility = View.GONE
                    tv_dthc_rate_1.visibility = View.INVISIBLE
                    tv_dthc_rate_2.visibility = View.INVISIBLE
                    tv_dthc_rate_3.visibility = View.INVISIBLE
                    this@FragCombinePKChartContainer.legendLocked = false
                    lay_comb_pk_click1.isClickable = true
                    lay_comb_pk_click2.isClickable = true
                    lay_comb_pk_click3.isClickable = true
                    refreshIncomeLegendColors()
                    refreshRetraceLegendColorsPublic()
                }
            }
        } else { // === 设置lable ===
            // While a point is selected, the legends are locked and not clickable, and the refresh
            // calls recolour them in their off colour because legendLocked is already true.
            lay_dthc_title.setBackgroundResource(R.color.cl_f5f5f7)
            tv_dthc_click_date.visibility = View.VISIBLE
            tv_dthc_rate_1.visibility = View.VISIBLE
            tv_dthc_rate_2.visibility = View.VISIBLE
            tv_dthc_rate_3.visibility = View.VISIBLE
            legendLocked = true
            lay_comb_pk_click1.isClickable = false
            lay_comb_pk_click2.isClickable = false
            lay_comb_pk_click3.isClickable = false
            refreshIncomeLegendColors()
            refreshRetraceLegendColorsPublic()
            // s4 carries the date of the selected point.
            tv_dthc_click_date.text = s4
            // For each rate, the literal "-0.00%" is shown as-is in cl_sm_title. When
            // retraceLegendHighlighted is true, RateFormatter formats directly into the view;
            // otherwise the text is formatted and the colour set to fd_text_1.
            if (StringUtils.isEqual(s1, "-0.00%"))
            {tv_dthc_rate_1.text = s1
                tv_dthc_rate_1.setTextColor(resources.getColor(R.color.cl_sm_title))}
            else if (retraceLegendHighlighted) {RateFormatter.formatRate(tv_dthc_rate_1, s1)}
            else {tv_dthc_rate_1.setTextColor(resources.getColor(R.color.fd_text_1))
                tv_dthc_rate_1.text = RateFormatter.formatRate(null, s1)}
            if (StringUtils.isEqual(s2, "-0.00%"))
            {tv_dthc_rate_2.text = s2
                tv_dthc_rate_2.setTextColor(resources.getColor(R.color.cl_sm_title))}
            else if (retraceLegendHighlighted) {RateFormatter.formatRate(tv_dthc_rate_2, s2)}
            else {tv_dthc_rate_2.setTextColor(resources.getColor(R.color.fd_text_1))
                tv_dthc_rate_2.text = RateFormatter.formatRate(null, s2)}
            // On the retrace tab, the third slot always shows "--" regardless of s3.
            if (isRetraceTab) tv_dthc_rate_3.text = "--"
            else if (StringUtils.isEqual(s3, "-0.00%"))
            {tv_dthc_rate_3.text = s3
                tv_dthc_rate_3.setTextColor(resources.getColor(R.color.cl_sm_title))}
            else if (retraceLegendHighlighted) {RateFormatter.formatRate(tv_dthc_rate_3, s3)}
            else { tv_dthc_rate_3.setTextColor(resources.getColor(R.color.fd_text_1))
                tv_dthc_rate_3.text = RateFormatter.formatRate(null, s3)}
        }
    }

    /**
     * 绑定收益/回撤数据：顶部图例标题 + 参考指标表格
     */
    private fun bindCompareData(mainData: CombineChartData?, secondData: CombineChartData?) {
        // The benchmark code and name prefer the main data and fall back to the second; the names
        // then feed the legends, table headers and later lookups.
        bjjzCode = mainData?.bjjzCode ?: secondData?.bjjzCode
        bjjzName = mainData?.bjjzName ?: secondData?.bjjzName
        // 图例标题
        tv_dthc_legend_1.text = combName
        tv_dthc_legend_2.text = combName2
        tv_dthc_legend_3.text = bjjzName

        // 参考指标表格标题（tv_title_combine1/2 + bjjz）
        tv_title_bjjz.text = bjjzName
        tv_title_combine1.text = combName
        tv_title_combine2.text = combName2

        // 指标对比列表
        ll_indicator_container.removeAllViews()
        // Rows come from calling getView with no convertView and adding each result to the
        // LinearLayout, which was emptied first so rebinding does not stack duplicate rows.
        val achievementList = buildAchievements(mainData, secondData)
        val adapter = AdpCombinePKIndicator(activity, achievementList)
        for (i in 0 until achievementList.size) {
            ll_indicator_container.addView(adapter.getView(i, null, null))
        }
    }

    /**
     * 构建 HbAchievement 列表（5项：累计收益率/年化收益率/年化波动率/夏普比率/最大回撤）
     */
    private fun buildAchievements(mainData: CombineChartData?, secondData: CombineChartData?): List<HbAchievement> {
        // Five rows, each holding main, second and benchmark values; the benchmark column always
        // reads mainData, so it is null when only the second combination has data.
        val list = ArrayList<HbAchievement>()
        list.add(HbAchievement("累计收益率", RateFormatter.formatRate(null, mainData?.ljsyl), RateFormatter.formatRate(null, secondData?.ljsyl), RateFormatter.formatRate(null, mainData?.bjjzljsyl), true))
        list.add(HbAchievement("年化收益率", RateFormatter.formatRate(null, mainData?.nhsyl), RateFormatter.formatRate(null, secondData?.nhsyl), RateFormatter.formatRate(null, mainData?.bjjznhsyl), true))
        list.add(HbAchievement("年化波动率", RateFormatter.formatRate(null, mainData?.nhbdl), RateFormatter.formatRate(null, secondData?.nhbdl), RateFormatter.formatRate(null, mainData?.bjjznhbdl), false))
        // xpbl values are passed raw, while every other row goes through RateFormatter.formatRate.
        list.add(HbAchievement("夏普比率(年化)", mainData?.xpbl, secondData?.xpbl, mainData?.bjjzxpbl, false))
        list.add(HbAchievement("最大回撤", RateFormatter.formatRate(null, mainData?.zdhc), RateFormatter.formatRate(null, secondData?.zdhc), RateFormatter.formatRate(null, mainData?.bjjzzdhc), false))
        return list
    }

    /**
     * 刷新被替代基金列表容器
     */
    private fun refreshReplaceLists(data1: List<CombineChartData.ReplaceItem>?, data2: List<CombineChartData.ReplaceItem>?) {
        // The container hides only when both lists are null or empty; e.g. data1 with 3 items and
        // an empty data2 shows the first table alone.
        if ((data1?.size == 0 || data1 == null) && (data2?.size == 0 || data2 == null)) {
            lay_replace_container.visibility = View.GONE
        } else {
            lay_replace_container.visibility = View.VISIBLE
            lay_replace1.visibility = View.GONE
            lay_replace2.visibility = View.GONE

            // 第一张表
            if (data1 != null && data1.size != 0) {
                lay_replace1.visibility = View.VISIBLE
                tv_replace_name1.text = combName
                // Example: 12 items give "12支被替代成旗舰基金", where index of 支 is 2, so the size span
                // covers "12" and the colour span covers "12支".
                val rp1 = data1.size.toString() + "支被替代成旗舰基金"
                val startIndex1 = rp1.indexOf("支")
                ColorSpanBuilder(rp1).setSize(0, startIndex1, 16, true)
                        .setColor(0, startIndex1 + 1, resources.getColor(R.color.fd_rise), false).applyTo(tv_replace_count1)
                rv_replace1.layoutManager = LinearLayoutManager(activity)
                rv_replace1.isNestedScrollingEnabled = false
                // The second table's adapter gets an extra true argument that the first one does
                // not.
                rv_replace1.setAdapter(ReplaceFundAdapter(this, data1))
                // 设置展开/收起
                lay_replace_title1.setOnClickListener(object : BaseClickListener() {
                    override fun onViewClick(v: View) {
                        // Expansion is stored per type on FragSmCombinePKDetail, with [0] for the
                        // first table and [1] for the second, so it survives rebinding of this
                        // container.
                        FragSmCombinePKDetail.getExpandedStates()[type][0] = !FragSmCombinePKDetail.getExpandedStates()[type][0]
                        updateExpandIcon(false)
                    }
                })
                updateExpandIcon(false)
            }
            // 第二张表
            if (data2 != null && data2.size != 0) {
                lay_replace2.visibility = View.VISIBLE
                tv_replace_name2.text = combName2
                val rp2 = data2.size.toString() + "支被替代成旗舰基金"
                val startIndex2 = rp2.indexOf("支")
                ColorSpanBuilder(rp2).setSize(0, startIndex2, 16, true)
                        .setColor(0, startIndex2 + 1, resources.getColor(R.color.fd_rise), false).applyTo(tv_replace_count2)
                rv_replace2.layoutManager = LinearLayoutManager(activity)
                rv_replace2.isNestedScrollingEnabled = false
                rv_replace2.setAdapter(ReplaceFundAdapter(this, data2, true))

                // 设置展开/收起
                lay_replace_title2.setOnClickListener(object : BaseClickListener() {
                    override fun onViewClick(v: View) {
                        FragSmCombinePKDetail.getExpandedStates()[type][1] = !FragSmCombinePKDetail.getExpandedStates()[type][1]
                        updateExpandIcon(true)
                    }
                })
                updateExpandIcon(true)
            }
        }
    }

    /**
     * 更新展开/收起图标
     */
    private fun updateExpandIcon(isPrimary: Boolean) {
        // isPrimary false addresses the first table (state index 0) and true the second (index 1);
        // each call syncs both the arrow icon and the list visibility with the stored state.
        if (!isPrimary) {
            if (FragSmCombinePKDetail.getExpandedStates()[type][0]) {
                iv_expand1.setImageResource(R.drawable.sm_smyx_list_up)
                rv_replace1.visibility = View.VISIBLE
            } else {
                iv_expand1.setImageResource(R.drawable.sm_smyx_list_down)
                rv_replace1.visibility = View.GONE
            }
            rv_replace1.adapter?.notifyDataSetChanged()
        } else {
            if (FragSmCombinePKDetail.getExpandedStates()[type][1]) {
                iv_expand2.setImageResource(R.drawable.sm_smyx_list_up)
                rv_replace2.visibility = View.VISIBLE

            } else {
                iv_expand2.setImageResource(R.drawable.sm_smyx_list_down)
                rv_replace2.visibility = View.GONE
            }
            rv_replace2.adapter?.notifyDataSetChanged()
        }
    }

    /** 主组合散点图Observer */
    private val primaryYjdbObserver = YjdbDataObserver(false)
    /** 副组合散点图Observer */
    private val secondaryYjdbObserver = YjdbDataObserver(true)
    /** 散点图请求计数 */
    private val yjdbRequestCount = AtomicInteger(0)

    /**
     * Fills the two scatter fields and draws once both requests from requestYjdbData have
     * answered.
     */
    inner class YjdbDataObserver(val compareMode: Boolean) : Observer<CombineYjdbChartData?> {
        override fun onChanged(yjdbData: CombineYjdbChartData?) {
            // Null deliveries count but leave the field null; count 2 with both fields null hides
            // the scatter section.
            val count = yjdbRequestCount.addAndGet(1)
            if (yjdbData != null) {
                if (compareMode) {
                    yjdbDataSecondary = yjdbData
                } else {
                    yjdbDataPrimary = yjdbData
                }
            }
            // On completion the chart is configured and drawn, but drawYjdbScatter still hides the
            // section unless income data is cached as well.
            if (count == 2 && yjdbDataPrimary == null && yjdbDataSecondary == null) {
                lay_yjdb.visibility = View.GONE
            } else if (count == 2) {
                setupScatterChart()
                drawYjdbScatter()
            }
        }
    }

    /**
     * 初始化散点图基础配置
     */
    private fun setupScatterChart() {
        // Scaling and pinch zoom are off, while touch stays on so points can still be highlighted;
        // both axes use six labels with forced end labels, and the right axis is disabled.
        val chart = scatter_chart
        chart.setBackgroundColor(Color.WHITE)
        chart.getDescription().setEnabled(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(true)
        chart.setDrawBorders(false)
        chart.setNoDataText("")

        chart.getXAxis().apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(activity!!, R.color.cl_d9d9d9)
            axisLineColor = ContextCompat.getColor(activity!!, R.color.cl_d9d9d9)
            textColor = ContextCompat.getColor(activity!!, R.color.cl_888888)
            textSize = 10f
            setLabelCount(6, true)
        }

        chart.getAxisLeft().apply {
            setDrawLabels(true)
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(activity!!, R.color.cl_d9d9d9)
            setDrawZeroLine(false)
            setLabelCount(6, true)
            textColor = ContextCompat.getColor(activity!!, R.color.cl_888888)
        }

        chart.getAxisLeft().setEnabled(true)
        chart.getAxisRight().setEnabled(false)
        // In the charting library this is the largest distance, in dp, at which a touch still
        // highlights a point.
        chart.maxHighlightDistance = 100f

        chart.getLegend().setEnabled(false)
    }

    /**
     * These lists are fields reused across draws and cleared at the start of each drawYjdbScatter;
     * the scatter data sets hold references to them.
     */
    private val currentPoints = ArrayList<Entry>()
    private val pkPoints = ArrayList<Entry>()
    private val benchmarkPoints = ArrayList<Entry>()
    private val subFundPoints = ArrayList<Entry>()
    private val subFundPointsSecondary = ArrayList<Entry>()
    /**
     * 绘制散点图
     */
    private fun drawYjdbScatter() {
        // 确保条件可用
        if ((combineData == null && pkCombineData == null) || (yjdbDataPrimary == null && yjdbDataSecondary == null)) {
            // Drawing needs at least one income dataset and at least one scatter dataset;
            // otherwise the section is hidden.
            lay_yjdb.visibility = View.GONE
            return
        }

        lay_yjdb.visibility = View.VISIBLE

        tv_combine_name1.text = combName
        tv_combine_name2.text = combName2
        // The compare legend prefers the main combination's benchmark name and falls back to the
        // second's.
        tv_legend_compare.text = combineData?.bjjzName ?: pkCombineData?.bjjzName
        var minX = Float.MAX_VALUE
        var maxX = Float.MIN_VALUE
        var minY = Float.MAX_VALUE
        var maxY = Float.MIN_VALUE

        // Each of the three summary points needs both nhbdl and nhsyl present; the benchmark point
        // counts if either combination supplies both values.
        val hasCurrentPoint = !StringUtils.isEmpty(combineData?.nhbdl) && !StringUtils.isEmpty(combineData?.nhsyl)
        val hasPkPoint = !StringUtils.isEmpty(pkCombineData?.nhbdl) && !StringUtils.isEmpty(pkCombineData?.nhsyl)
        val hasBenchmarkPoint = (!StringUtils.isEmpty(combineData?.bjjznhbdl) && !StringUtils.isEmpty(combineData?.bjjznhsyl)) || (!StringUtils.isEmpty(pkCombineData?.bjjznhbdl) && !StringUtils.isEmpty(pkCombineData?.bjjznhsyl))

        // Component points are drawn only from non-empty dataList values of each scatter series.
        val hasScatterDataPrimary = !yjdbDataPrimary?.dataList.isNullOrEmpty()
        val hasScatterDataSecondary = !yjdbDataSecondary?.dataList.isNullOrEmpty()
        currentPoints.clear()
        pkPoints.clear()
        benchmarkPoints.clear()
        subFundPoints.clear()
        subFundPointsSecondary.clear()

        // 当前组合
        if (hasCurrentPoint) {
            // Unparsable values become 0; e.g. nhbdl "12.5" with nhsyl "8.1" plots at (12.5, 8.1)
            // and widens the min/max bounds.
            val x = NumberUtils.parseFloat(combineData?.nhbdl, 0f)
            val y = NumberUtils.parseFloat(combineData?.nhsyl, 0f)
            // Each summary Entry carries a GroupItem tagged "1", "2" or "3" with name and raw
            // values, which distinguishes the three points for code reading the entry data.
            currentPoints.add(Entry(x, y, CombineYjdbChartData.GroupItem("1", combName, combineData?.nhsyl, combineData?.nhbdl)))
            if (NumberUtils.parseFloat(combineData?.nhbdl, 0f) < minX) minX = NumberUtils.parseFloat(combineData?.nhbdl, 0f)
            if (NumberUtils.parseFloat(combineData?.nhbdl, 0f) > maxX) maxX = NumberUtils.parseFloat(combineData?.nhbdl, 0f)
            if (NumberUtils.parseFloat(combineData?.nhsyl, 0f) < minY) minY = NumberUtils.parseFloat(combineData?.nhsyl, 0f)
            if (NumberUtils.parseFloat(combineData?.nhsyl, 0f) > maxY) maxY = NumberUtils.parseFloat(combineData?.nhsyl, 0f)
        }

        // PK组合
        if (hasPkPoint) {
            val x = NumberUtils.parseFloat(pkCombineData?.nhbdl, 0f)
            val y = NumberUtils.parseFloat(pkCombineData?.nhsyl, 0f)
            pkPoints.add(Entry(x, y, CombineYjdbChartData.GroupItem("2", combName2, pkCombineData?.nhsyl, pkCombineData?.nhbdl)))
            if (NumberUtils.parseFloat(pkCombineData?.nhbdl, 0f) < minX) minX = NumberUtils.parseFloat(pkCombineData?.nhbdl, 0f)
            if (NumberUtils.parseFloat(pkCombineData?.nhbdl, 0f) > maxX) maxX = NumberUtils.parseFloat(pkCombineData?.nhbdl, 0f)
            if (NumberUtils.parseFloat(pkCombineData?.nhsyl, 0f) < minY) minY = NumberUtils.parseFloat(pkCombineData?.nhsyl, 0f)
            if (NumberUtils.parseFloat(pkCombineData?.nhsyl, 0f) > maxY) maxY = NumberUtils.parseFloat(pkCombineData?.nhsyl, 0f)
        }

        // 比较基准
        if (hasBenchmarkPoint) {
            // The benchmark point takes each value from the main data and falls back to the
            // second's when it is null.
            val nhbdl = combineData?.bjjznhbdl ?: pkCombineData?.bjjznhbdl
            val nhsyl = combineData?.bjjznhsyl ?: pkCombineData?.bjjznhsyl
            val x = NumberUtils.parseFloat(nhbdl, 0f)
            val y = NumberUtils.parseFloat(nhsyl, 0f)
            benchmarkPoints.add(Entry(x, y, CombineYjdbChartData.GroupItem("3", bjjzName, nhsyl, nhbdl)))
            if (NumberUtils.parseFloat(nhbdl, 0f) < minX) minX = NumberUtils.parseFloat(nhbdl, 0f)
            if (NumberUtils.parseFloat(nhbdl, 0f) > maxX) maxX = NumberUtils.parseFloat(nhbdl, 0f)
            if (NumberUtils.parseFloat(nhsyl, 0f) < minY) minY = NumberUtils.parseFloat(nhsyl, 0f)
            if (NumberUtils.parseFloat(nhsyl, 0f) > maxY) maxY = NumberUtils.parseFloat(nhsyl, 0f)
        }

        // 组合明细
        yjdbDataPrimary?.getDataList()?.forEach { item ->
            val x = NumberUtils.parseFloat(item.nhbdl, 0f)
            val y = NumberUtils.parseFloat(item.nhsyl, 0f)
            subFundPoints.add(Entry(x, y, item))
            if (NumberUtils.parseFloat(item.nhbdl, 0f) < minX) minX = NumberUtils.parseFloat(item.nhbdl, 0f)
            if (NumberUtils.parseFloat(item.nhbdl, 0f) > maxX) maxX = NumberUtils.parseFloat(item.nhbdl, 0f)
            if (NumberUtils.parseFloat(item.nhsyl, 0f) < minY) minY = NumberUtils.parseFloat(item.nhsyl, 0f)
            if (NumberUtils.parseFloat(item.nhsyl, 0f) > maxY) maxY = NumberUtils.parseFloat(item.nhsyl, 0f)
        }

        // Entries are sorted by ascending x because the charting library's lookups by x value
        // expect data sets in that order.
        Collections.sort(subFundPoints, PrimaryPointComparator())

        // 组合明细
        yjdbDataSecondary?.getDataList()?.forEach { item ->
            val x = NumberUtils.parseFloat(item.nhbdl, 0f)
            val y = NumberUtils.parseFloat(item.nhsyl, 0f)
            subFundPointsSecondary.add(Entry(x, y, item))
            if (NumberUtils.parseFloat(item.nhbdl, 0f) < minX) minX = NumberUtils.parseFloat(item.nhbdl, 0f)
            if (NumberUtils.parseFloat(item.nhbdl, 0f) > maxX) maxX = NumberUtils.parseFloat(item.nhbdl, 0f)
            if (NumberUtils.parseFloat(item.nhsyl, 0f) < minY) minY = NumberUtils.parseFloat(item.nhsyl, 0f)
            if (NumberUtils.parseFloat(item.nhsyl, 0f) > maxY) maxY = NumberUtils.parseFloat(item.nhsyl, 0f)
        }

        Collections.sort(subFundPointsSecondary, SecondaryPointComparator())

        val chart = scatter_chart
        // 设置坐标轴范围 + 格式化
        chart.getXAxis().setAxisMaximum(AxisRangeCalculator.calcAxisBound(maxX, true, 10))
        chart.getXAxis().setAxisMinimum(0f)
        chart.getXAxis().setValueFormatter(AxisValueFormatter(0, true))
        chart.getAxisLeft().setAxisMaximum(AxisRangeCalculator.calcAxisBound(maxY, true, 10))
        chart.getAxisLeft().setAxisMinimum(AxisRangeCalculator.calcAxisBound(minY, false, 10))
        chart.getAxisLeft().setValueFormatter(AxisValueFormatter(0, true))

        // 构建数据集
        val dataSets = ArrayList<ScatterDataSet>()

        // 当前组合点
        if (hasCurrentPoint) {
            // The three summary sets draw bitmap markers of 10 dp (benchmark 7 dp). Highlight
            // colour "#00ffffff" has alpha 0 and the line width is 0, so selecting a point draws
            // no visible highlight line.
            val set1 = ScatterDataSet(currentPoints, "当前组合")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            val bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.sm_legend_red)
            set1.shapeRenderer = BitmapShapeRenderer(bitmap1)
            set1.setHighLightColor(Color.parseColor("#00ffffff"))
            set1.scatterShapeSize = DensityUtils.dip2px(10f)
            set1.highlightLineWidth = 0f
            dataSets.add(set1)
        }

        // PK组合点
        if (hasPkPoint) {
            val setPk = ScatterDataSet(pkPoints, "pk组合")
            setPk.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            val pkBitmap = BitmapFactory.decodeResource(resources, R.drawable.sm_legend_blue2)
            setPk.shapeRenderer = BitmapShapeRenderer(pkBitmap)
            setPk.setHighLightColor(Color.parseColor("#00ffffff"))
            setPk.scatterShapeSize = DensityUtils.dip2px(10f)
            setPk.highlightLineWidth = 0f
            dataSets.add(setPk)
        }

        // 比较基准点
        if (hasBenchmarkPoint) {
            val setBenchmark = ScatterDataSet(benchmarkPoints, "比较基准")
            setBenchmark.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            val benchmarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.sm_legend_gray)
            setBenchmark.shapeRenderer = BitmapShapeRenderer(benchmarkBitmap)
            setBenchmark.scatterShapeSize = DensityUtils.dip2px(7f)
            setBenchmark.setHighLightColor(Color.parseColor("#00ffffff"))
            setBenchmark.highlightLineWidth = 0f
            dataSets.add(setBenchmark)
        }

        // 组合明细点主
        if (hasScatterDataPrimary) {
            // Component points are plain coloured circles of 7 dp, red for the main combination
            // and cl_sm_link for the second.
            val setSub = ScatterDataSet(subFundPoints, "组合成分基金")
            setSub.setColor(resources.getColor(R.color.cl_sm_eb4547))
            setSub.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            setSub.scatterShapeSize = DensityUtils.dip2px(7f)
            setSub.setHighLightColor(Color.parseColor("#00ffffff"))
            setSub.highlightLineWidth = 0f
            dataSets.add(setSub)
        }

        // 组合明细点副
        if (hasScatterDataSecondary) {
            val setSub = ScatterDataSet(subFundPointsSecondary, "组合成分基金2")
            setSub.setColor(GlobalApp.getApp().resources.getColor(R.color.cl_sm_link))
            setSub.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            setSub.scatterShapeSize = DensityUtils.dip2px(7f)
            setSub.setHighLightColor(Color.parseColor("#00ffffff"))
            setSub.highlightLineWidth = 0f
            dataSets.add(setSub)
        }

        // 绘制
        val data = ScatterData(dataSets)
        // Highlighting is on for the whole dataset while value labels are off; invalidate makes
        // the new data draw.
        data.setHighlightEnabled(true)
        data.setDrawValues(false)
        chart.setData(data)
        scatter_chart.invalidate()
    }

    /**
     * 刷新xgx的两个图表，首次调用时显示并初始化
     */
    private fun refreshXgxCharts() {
        // The first call makes lay_xgx visible and rebuilds its pager; calls after that only
        // reload the two pages.
        if (lay_xgx.visibility == View.GONE) {
            lay_xgx.visibility = View.VISIBLE
            setupXgxPager()
        }
        // 图表1：主组合
        val adapter1 = vp_xgx_chart.adapter as AdpXgxChart
        // Pages are found by the "xyx" tags from AdpXgxChart; a page not created yet is skipped,
        // and it still gets the same map, period index and periodCode through its creation
        // arguments.
        val chart1 = childFragmentManager.findFragmentByTag(adapter1.getFragmentTag(0)) as FragCombinePKXgxChart?
        chart1?.loadData(entityMap?.getMap(), (type + 1).toString(), periodCode)

        // 图表2：副组合
        val adapter2 = vp_xgx_chart.adapter as AdpXgxChart
        // The second page reloads with valueMap, the second combination's map.
        val chart2 = childFragmentManager.findFragmentByTag(adapter2.getFragmentTag(1)) as FragCombinePKXgxChart?
        chart2?.loadData(valueMap?.getMap(), (type + 1).toString(), periodCode)

    }

    private fun setupXgxPager() {
        // The tab style resets to page 0 because the new adapter starts there.
        updateTabStyle(0)
        vp_xgx_chart.let { pager ->
            pager.setAdapter(AdpXgxChart(activity, childFragmentManager))
            // Page changes restyle the tabs and call resetHeight on the pager with the new
            // position.
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(p0: Int) {

                    updateTabStyle(p0)
                    vp_xgx_chart.resetHeight(p0)
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                override fun onPageScrollStateChanged(p0: Int) {}
            })

            // tab 名称与点击切页
            tv_tab_name_1.text = combName
            tv_tab_name_2.text = combName2
            tv_tab_name_1.setOnClickListener(object : BaseClickListener() {
                override fun onViewClick(v: View) {
                    vp_xgx_chart.setCurrentItem(0)
                }
            })
            tv_tab_name_2.setOnClickListener(object : BaseClickListener() {
                override fun onViewClick(v: View) {
                    vp_xgx_chart.setCurrentItem(1)
                }
            })
        }
    }

    /**
     * Page 0 styles the first tab as selected, and any other value styles the second; both
     * branches need an attached activity because of activity!!.
     */
    private fun updateTabStyle(page: Int) {
        if (page == 0) {
            tv_tab_name_1.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))
            ViewUtils.setBackground(tv_tab_name_1, ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_solid_5dp_left))
            trigon_tab_1.visibility = View.VISIBLE
            tv_tab_name_2.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
            ViewUtils.setBackground(tv_tab_name_2, ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_5dp_right))
            trigon_tab_2.visibility = View.INVISIBLE
        } else {
            tv_tab_name_2.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_sm_title))
            ViewUtils.setBackground(tv_tab_name_2, ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_solid_5dp_right))
            trigon_tab_2.visibility = View.VISIBLE
            tv_tab_name_1.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_1))
            ViewUtils.setBackground(tv_tab_name_1, ContextCompat.getDrawable(activity!!, R.drawable.bg_rectangle_gray_5dp_left))
            trigon_tab_1.visibility = View.INVISIBLE

        }
    }

    /**
     * 是否已有主组合收益数据
     */
    fun hasCombineData(): Boolean = combineData != null

    override fun onDestroy() {

        // Cancels a pending empty-state retry, so loadChartData cannot run on a destroyed
        // fragment.
        loadJob?.cancel()
        super.onDestroy()
    }

    // ========== Adapter ==========

    /**
     * 收益/回撤图表 Adapter，TAG 为 周期名称 + position
     */
    inner class AdpChart(val context: Context?, fm: FragmentManager) : TagPagerAdapter(fm) {

        /**
         * Position 0 creates the income chart and any other position the retrace chart; both are
         * treated as FragCombineChartBase.
         */
        override fun createFragment(position: Int): Fragment {
            val className = if (position == 0) FragCombinePKIncomeChart::class.java.name else FragCombinePKRetraceChart::class.java.name
            val fragment = Fragment.instantiate(context, className, null) as FragCombineChartBase
            // Gives the child its container reference, which the child later uses for callbacks
            // such as updateHighlightInfo.
            fragment.setChartContainer(this@FragCombinePKChartContainer)
            return fragment
        }

        override fun getCount(): Int = 2

        override fun getFragmentTag(position: Int): String {
            // Example: type 1 gives the tags "今年以来0" and "今年以来1", so children created under
            // another type are not found by these tags.
            return getPeriodNames()[type] + position
        }
    }

    /**
     * xgx图表 Adapter，TAG 为 "xyx" + position
     */
    inner class AdpXgxChart(val context: Context?, fm: FragmentManager) : TagPagerAdapter(fm) {
        /**
         * Position 0 gets the main combination's id and map; position 1 gets tempKey, valueMap and
         * IT_TYPE 1.
         */
        override fun createFragment(position: Int): Fragment {
            val clz = FragCombinePKXgxChart::class.java
            val args = Bundle()
            if (position == 0) {
                args.putString("IT_ID", combineId)
                args.putSerializable("IT_VALUE_1", entityMap)
            } else {
                args.putString("IT_ID", tempKey)
                args.putInt("IT_TYPE", 1)
                args.putSerializable("IT_VALUE_1", valueMap)
            }
            // The period index and periodCode are fixed at creation; later changes reach the pages
            // only through loadData in refreshXgxCharts.
            args.putString("IT_VALUE_2", (type + 1).toString())
            args.putString("IT_VALUE_3", periodCode)
            // Each page gets the xgx pager bound right after instantiation.
            val frag = Fragment.instantiate(context, clz.name, args)
            (frag as FragCombinePKXgxChart).bindViewPager(vp_xgx_chart)
            return frag
        }

        override fun getCount(): Int = 2

        override fun getFragmentTag(position: Int): String = "xyx$position"
    }

    /**
     * Sorts entries by ascending x and treats a null on either side as equal;
     * PrimaryPointComparator below is identical.
     */
    class SecondaryPointComparator : Comparator<Entry?> {
        override fun compare(o1: Entry?, o2: Entry?): Int {
            return compareEntries(o1, o2)
        }

        fun compareEntries(e1: Entry?, e2: Entry?): Int {
            if (e1 != null && e2 != null) {
                return if (e1.x > e2.x) 1 else if (e1.x < e2.x) -1 else 0
            }
            return 0
        }
    }

    /**
     * Used for the main combination's component points; same ordering as SecondaryPointComparator.
     */
    class PrimaryPointComparator : Comparator<Entry?> {
        override fun compare(o1: Entry?, o2: Entry?): Int {
            return compareEntries(o1, o2)
        }

        fun compareEntries(e1: Entry?, e2: Entry?): Int {
            if (e1 != null && e2 != null) {
                return if (e1.x > e2.x) 1 else if (e1.x < e2.x) -1 else 0
            }
            return 0
        }
    }

    /**
     * A click posts true on the time-click bus channel; nothing else happens here.
     */
    class TimeSettingClickListener : ClickListener(){
        override fun onClick(view: View?) {
            BusEventCenter.getInstance().getChannel("BUS_KEY_SIMU_COMBINE_TIME_CLICK").postValue(true)

        }
    }
}
