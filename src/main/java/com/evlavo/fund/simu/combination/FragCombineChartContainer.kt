/*
 * Shows one combination's performance: a pager with an income chart on page 0 and a retrace chart
 * on page 1, a header of indicator rows, a list of replaced funds, a scatter chart plotting
 * annualised volatility against annualised return, and a correlation view. onLazyLoad, refresh and
 * toggleTab go through loadChart, which asks CombineDetailVM for a LiveData and observes it with
 * combineObserver or retraceObserver. Those observers find the child chart by its AdpChart tag in
 * childFragmentManager, push the data to it, and refill the header and replaced-fund list. An
 * income load also requests the scatter (yjdb) and correlation (xgx) data, but those sections
 * appear only once chartData is also present. initData must run before any load, because it
 * creates mViewModel and installs the AdpChart adapter that every child lookup casts to; legend
 * state is kept in static fields on FragSmCombineDetail.
 */
package com.evlavo.fund.simu.combination

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evlavo.component.widgets.CanScrollViewPager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.BitmapShapeRenderer
import com.evlavo.fund.simu.combination.vm.CombineDataRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.CombineXgxChartData
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.fund.simu.entity.HbAchievement
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.simu.entity.SmConstantEnum
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 组合数据展示界面
 */
class FragCombineChartContainer : FragCombineChartContainerBase() {


    companion object {

        /**
         * Indexed by itemType in AdpChart.getFragTag, so itemType must stay within 0..4; with
         * itemType 2 the retrace page's tag is "近1年1".
         */
        private val PAGE_TITLES = arrayOf("同区间", "今年以来", "近1年", "近3年", "自定义")

        const val PAGE_COUNT = 4

        /** The pages' fragment tags, one per period type (the detail page's pager adds them under these). */
        val chartTags: Array<String> get() = PAGE_TITLES

        /**
         * Returns the same array that getFragTag indexes; chartTags exposes it as well.
         */
        fun titles(): Array<String> = PAGE_TITLES
    }

    /**
     * True while the pager shows page 0 (income). The four tab click handlers compare against it,
     * so a tap on the side already shown does nothing.
     */
    private var showIncome = true
    /**
     * Set by loadChart and cleared by updateTimeSetting. toggleTab reloads a page only when its
     * flag is false, so returning to an already loaded page does not re-request it.
     */
    private var incomeLoaded = false
    private var retraceLoaded = false
    /**
     * Outer pager handed in by setViewPager. initData registers contentView with it only if
     * setViewPager ran first.
     */
    private var viewPager: CustomViewPager? = null
    /**
     * Makes the skip in onLazyLoad happen at most once, so the second lazy-load call always loads.
     */
    private var firstLoadSkipped = false
    /**
     * Holds the delayed reload started by showEmptyState, so onDestroyView and onDestroy can
     * cancel it.
     */
    private var job: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_chart_container
    }


    /**
     * Runs with the layout already inflated. It wires the click handlers and sets the legend font
     * weights from the static FragSmCombineDetail flags; no data is loaded here.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        bindClicks()
        updateLeftTabs()
        updateRightTabs()
    }

    /**
     * Written only by combineObserver, never by retraceObserver. fillScatterData and refreshXgx
     * both stay hidden while it is null, and hasChartData reports it.
     */
    private var chartData: CombineChartData? = null
    /**
     * Filled by xgxObserver; refreshXgx needs both it and its xgxMap.
     */
    private var xgxChartData: CombineXgxChartData? = null
    /**
     * Filled by yjdbObserver. Its presence also decides whether scatter taps and the
     * clear-highlight event redraw the scatter chart.
     */
    private var yjdbChartData: CombineYjdbChartData? = null

    /**
     * When empty, combineObserver accepts a successful response even with no dataList, and
     * showEmptyState shows the static tip instead of polling.
     */
    private var combineId: String? = null
    /**
     * Type 4 uses requestCombineDataDefault with the chosen month and shows the time-setting row;
     * every other type sends itemType + 1 as the item id. It also indexes PAGE_TITLES and
     * FragSmCombineDetail.boolGrid.
     */
    private var itemType = 0
    private var itFrom = 0
    private var initialPage = 0
    private var entityMap: SerializableMap? = null
    private var jzjsplCode: String? = null
    private var zphclCode: String? = null
    private var bjjzCode: String? = null
    private var bjjzName: String? = null
    private var bjjzType: String? = null
    private var jssmUrl: String? = null
    /**
     * Stored in yyyyMMdd form by updateTimeSetting. It goes only into the type-4 request and the
     * scatter and correlation loads; the non-default request passes null instead.
     */
    private var timeSettingDate: String? = null

    /**
     * Assigned in initData; calling loadChart before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: CombineDetailVM


    /**
     * Handles the income page's response. A successful response is accepted when its dataList is
     * non-empty or combineId is empty; it then fills the income chart, header, replaced list,
     * scatter and correlation. A successful but empty result shows the empty state, which polls
     * again. A failure with error code 1001 is treated the same way. Any other failure keeps the
     * container visible, hides indicators, the empty view and the description, and clears the
     * income chart.
     */
    private val combineObserver = object : Observer<ReqResult<ReqNetOpt>> {
        override fun onChanged(result: ReqResult<ReqNetOpt>?) {
            result?.let { res ->
                if (res.isSuccess() && res.mData != null) {
                    // mData is declared as ReqNetOpt, so the request behind this observer has to
                    // deliver a CombineChartData or the cast throws.
                    val data = res.mData as CombineChartData
                    // && binds tighter than ||, so this reads as (dataList non-empty) OR
                    // (combineId empty).
                    if (data.dataList != null && data.dataList!!.size > 0 ||
                            StringUtils.isEmpty(combineId)) {
                        this@FragCombineChartContainer.chartData = data
                        view!!.findViewById<LinearLayout>(R.id.lay_chart_container).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lay_empty).visibility = View.GONE
                        val fm = childFragmentManager
                        (fm.findFragmentByTag(((view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(0))
                                as FragCombineIncomeChart?)?.setChartData(data)
                        this@FragCombineChartContainer.fillHeader(data)
                        this@FragCombineChartContainer.fillReplace(data)
                        // chartData has just changed, and both the scatter and correlation
                        // sections depend on it. So they are redrawn here with no selected point,
                        // even if their own data arrived earlier.
                        this@FragCombineChartContainer.fillScatterData(null)
                        this@FragCombineChartContainer.refreshXgx()
                        view!!.findViewById<TextView>(R.id.tv_calculate_desc).visibility = View.VISIBLE
                    } else {
                        this@FragCombineChartContainer.showEmptyState()
                    }
                } else {
                    val err = res.mErr
                    // Code 1001 is handled like an empty result, so it also starts the 1-second
                    // reload loop when combineId is set.
                    if (err != null && err.code == 1001) {
                        this@FragCombineChartContainer.showEmptyState()
                    } else {
                        // For other errors the chart area stays visible with the income child's
                        // data cleared to null. No retry is scheduled.
                        view!!.findViewById<LinearLayout>(R.id.lay_chart_container).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lay_indicator).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.lay_empty).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.tv_calculate_desc).visibility = View.GONE
                        val fm = childFragmentManager
                        (fm.findFragmentByTag(((view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(0))
                                as FragCombineIncomeChart?)?.setChartData(null)
                    }
                }
            }
        }
    }

    /**
     * Handles the retrace page's response. It pushes data to page 1 and refills the header and
     * replaced list from it, but never stores chartData, so the scatter and correlation sections
     * keep showing the income data. Unlike combineObserver, it leaves tv_calculate_desc untouched
     * and has no empty-state path.
     */
    private val retraceObserver = object : Observer<ReqResult<ReqNetOpt>> {
        override fun onChanged(result: ReqResult<ReqNetOpt>?) {
            result?.let {
                if (it.isSuccess() && it.mData != null) {
                    val data = it.mData as CombineChartData
                    val fm = childFragmentManager
                    (fm.findFragmentByTag(((view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(1))
                            as FragCombineRetraceChart?)?.updateData(data)

                    this@FragCombineChartContainer.fillHeader(data)
                    this@FragCombineChartContainer.fillReplace(data)
                } else {
                    // Any failure, including a success with null data, clears the retrace child
                    // instead of showing the empty view.
                    view!!.findViewById<LinearLayout>(R.id.lay_chart_container).visibility = View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.lay_indicator).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.lay_empty).visibility = View.GONE
                    val cfm = childFragmentManager
                    (cfm.findFragmentByTag(((view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(1))
                            as FragCombineRetraceChart?)?.updateData(null)
                }
            }
        }
    }

    /**
     * A non-null value reconfigures the scatter chart, stores the data and redraws with no
     * selection. fillScatterData still hides the section until chartData exists, and the next
     * combineObserver success redraws it. A null value hides the section.
     */
    private val yjdbObserver = object : Observer<CombineYjdbChartData?> {
        override fun onChanged(data: CombineYjdbChartData?) {
            data?.let {
                // initScatterChart runs on every delivery, so the axis styling and the
                // value-selected listener are applied again each time.
                this@FragCombineChartContainer.initScatterChart()
                this@FragCombineChartContainer.yjdbChartData = data
                this@FragCombineChartContainer.fillScatterData(null)
            } ?: let {
                view!!.findViewById<LinearLayout>(R.id.lay_yjdb).visibility = View.GONE
            }
        }
    }

    /**
     * Stores the correlation data and shows it through refreshXgx, which still needs chartData. A
     * null value hides the view directly.
     */
    private val xgxObserver = object : Observer<CombineXgxChartData?> {
        override fun onChanged(data: CombineXgxChartData?) {
            data?.let {
                this@FragCombineChartContainer.xgxChartData = data
                this@FragCombineChartContainer.refreshXgx()
            } ?: let {
                view!!.findViewById<CombineRelationView>(R.id.lay_xgx).visibility = View.GONE
            }
        }
    }


    /**
     * The ids and codes come from the bundle passed in; with a null bundle they keep their
     * defaults (itemType 0, null codes). The adapter must be installed here before any load runs,
     * because lazyLoadChild, the observers and the legend handlers all cast vp_char's adapter to
     * AdpChart.
     */
    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState?.let { arg ->
            combineId = arg.getString("IT_ID")
            itemType = arg.getInt("IT_TYPE")
            itFrom = arg.getInt("IT_FROM")
            entityMap = arg.getSerializable("IT_ENTITY") as SerializableMap?
            val item = arg.getParcelable<CombineDetail?>("IT_BEAN")
            jzjsplCode = item?.jzjsplCode
            zphclCode = item?.zphclCode
            bjjzCode = item?.bjjzCode
            bjjzName = item?.bjjzName
            bjjzType = item?.bjjzType
            jssmUrl = item?.jssmUrl
        }
        // The factory gets the repository singleton. ViewModelProviders.of(this, ...) scopes the
        // view model to this fragment, so repeated initData calls on the same instance reuse it.
        val factory = CombineDetailVMFactory(CombineDataRepository.getInstance())
        mViewModel = ViewModelProviders.of(this, factory).get(CombineDetailVM::class.java)

        // Horizontal swiping is turned off, so the page changes only through toggleTab. That keeps
        // showIncome and the pager's current page in step.
        view!!.findViewById<CanScrollViewPager>(R.id.vp_char).setCanHScroll(false)
        // The pages are added to childFragmentManager, which is why every child lookup in this
        // class goes through childFragmentManager with AdpChart's tags.
        view!!.findViewById<CanScrollViewPager>(R.id.vp_char).adapter = AdpChart(activity, childFragmentManager)
        viewPager?.apply { setObjectForPosition(contentView, itFrom) }
        // Initial benchmark name from the arguments; fillHeader replaces it with the name from
        // each response.
        view!!.findViewById<TextView>(R.id.tv_right_name).text = bjjzName
        view!!.findViewById<RelativeLayout>(R.id.lay_time_setting).visibility =
                when (itemType) {
                    4 -> VISIBLE
                    else -> GONE
                }
        view!!.findViewById<TextView>(R.id.tv_time_setting).setOnClickListener(TimeClickListener())
        // 清除高亮
        EventBus.getInstance()
                .with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java)
                .observe(this, object : Observer<Boolean> {
                    // This event is posted by toggleTab and by the floating title tap, so it runs
                    // for this fragment's own posts too. It hides the tap-value row. When scatter
                    // data exists and the floating card is showing, it redraws without a selection
                    // and hides the card.
                    override fun onChanged(clear: Boolean?) {
                        updateOptions(null, null, false, false, false, null)
                        this@FragCombineChartContainer.yjdbChartData?.also {
                            if (this@FragCombineChartContainer.view!!.findViewById<CardView>(R.id.lay_float_compare).visibility != View.GONE) {
                                this@FragCombineChartContainer.fillScatterData(null)
                                this@FragCombineChartContainer.showFloatCompare(false, null)
                            }
                        }
                    }
                })
    }

    /**
     * Loads this page now, even when it loaded before: the page's first lazy load is skipped when
     * the pager opened on another tab, so the detail page calls this once the tab is chosen.
     */
    fun setActive(active: Boolean) {
        // Only forwards the flag to the base class's getExceptionLayout.
        getExceptionLayout(active)
    }

    /**
     * Must be called before initData for the contentView registration there to happen. tabIndex
     * drives the one-time skip in onLazyLoad.
     */
    fun setViewPager(viewpager: CustomViewPager, tabIndex: Int) {
        this.viewPager = viewpager
        this.initialPage = tabIndex
    }

    /**
     * Always loads the income page, whatever page is current. For type 0 opened on another outer
     * tab, the first call is skipped once. For example, with initialPage 2 the first call only
     * sets firstLoadSkipped, and the next call loads. The reload scheduled by showEmptyState also
     * comes through here.
     */
    override fun onLazyLoad() {
        if (itemType == 0 && initialPage != 0 && !firstLoadSkipped) {
            // First tab, not initially shown: skip initial load, wait for swipe switch
            firstLoadSkipped = true
            return
        }
        incomeLoaded = true
        loadChart(true)
    }

    /**
     * Converts a yyyy-MM-dd date to yyyyMMdd for requests and to yyyy-MM for the label. It does
     * not load anything itself. Clearing both flags makes the next toggleTab re-request the page
     * it switches to.
     */
    fun updateTimeSetting(date: String?) {
        timeSettingDate = DateUtils.convertDateFormat(date, "yyyy-MM-dd", "yyyyMMdd")
        // 清除缓存标志位，以便手动切换时重新加载
        incomeLoaded = false
        retraceLoaded = false
        view!!.findViewById<TextView>(R.id.tv_time_setting).text =
                DateUtils.convertDateFormat(date, "yyyy-MM-dd", "yyyy-MM")
    }

    /**
     * Reloads whichever page is current: page 0 loads income, any other page loads retrace.
     */
    fun refresh() {
        val currentTab = (view!!.findViewById(R.id.vp_char) as CanScrollViewPager).currentItem == 0
        loadChart(currentTab)
    }

    /**
     * Wakes the target child's own lazy load, marks the page loaded, and requests the chart data.
     * An income load also requests the scatter and correlation data. Each call observes a newly
     * returned LiveData with this fragment as lifecycle owner, reusing the same observer object.
     */
    private fun loadChart(isIncome: Boolean) {
        lazyLoadChild(isIncome)
        if (isIncome) {
            incomeLoaded = true
            observeYjdbAndXgx()
        } else {
            retraceLoaded = true
        }
        val vpChar = (view!!.findViewById(R.id.vp_char) as CanScrollViewPager)
        // typeIndex follows the pager's current page, not isIncome: page 0 sends "1" and page 1
        // sends "2". toggleTab sets currentItem before calling here so the two agree.
        val typeIndex: String = (vpChar.currentItem + 1).toString()
        val user: TradeUserInf = UserCache.getCurrentUser()
        // Type 4 sends the chosen month and no item id. Other types send itemType + 1 and a null
        // date; for example, itemType 2 sends "3".
        if (itemType == 4) {
            mViewModel.requestCombineDataDefault(
                    combineId,
                    entityMap?.map,
                    typeIndex,
                    jzjsplCode,
                    zphclCode,
                    bjjzCode,
                    bjjzName,
                    bjjzType,
                    timeSettingDate, user.hboneNo
            ).observe(
                    this@FragCombineChartContainer,
                    if (isIncome) combineObserver else retraceObserver
            )
        } else {
            val itemId = "${itemType + 1}"
            mViewModel.requestCombineData(
                    combineId,
                    entityMap?.map,
                    typeIndex,
                    itemId,
                    jzjsplCode,
                    zphclCode,
                    bjjzCode,
                    bjjzName,
                    bjjzType,
                    null,
                    user.hboneNo
            ).observe(
                    this@FragCombineChartContainer,
                    if (isIncome) combineObserver else retraceObserver
            )
        }

    }

    /**
     * Requested only on income loads, with the same item id rule as loadChart. Either loader may
     * return null, in which case nothing is observed and that section keeps its current state.
     */
    private fun observeYjdbAndXgx() {
        val itemId = "${itemType + 1}"
        val user: TradeUserInf = UserCache.getCurrentUser()
        mViewModel.loadYjdbChart(
                combineId,
                entityMap?.map,
                itemId,
                jzjsplCode,
                zphclCode,
                bjjzCode,
                bjjzName,
                bjjzType,
                timeSettingDate, user.hboneNo
        )?.observe(this@FragCombineChartContainer, yjdbObserver)
        // 请求相关性
        mViewModel.loadXgxChart(
                combineId,
                entityMap?.map,
                itemId,
                timeSettingDate, user.hboneNo
        )?.observe(this@FragCombineChartContainer, xgxObserver)
    }

    /**
     * Hides the chart area. With a combineId it shows the loading animation, highlights "1~3分钟" (5
     * characters from its index) in red at size 17, and reloads after 1 s. That reload ends here
     * again while results stay empty or return 1001, so it polls once a second until data arrives
     * or the view is destroyed. Without a combineId it shows the save icon and highlights the
     * first two characters of tip 1.
     */
    private fun showEmptyState() {
        view!!.findViewById<LinearLayout>(R.id.lay_chart_container).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.lay_empty).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_calculate_desc).visibility = View.GONE
        if (!StringUtils.isEmpty(combineId)) {
            view!!.findViewById<ImageView>(R.id.iv_save).visibility = GONE
            view!!.findViewById<ImageView>(R.id.gif_loading).visibility = VISIBLE
            val rst = this@FragCombineChartContainer.resources.getString(R.string.combine_chart_empty_tips2)
            val index = rst.indexOf("1~3分钟")
            SpanBuilder(rst)
                    .setColor(index, index + 5, resources.getColor(R.color.cl_sm_eb4547), false)
                    .setTextSize(index, index + 5, 17, true)
                    .applyTo(view!!.findViewById<TextView>(R.id.tv_empty_wait))
            // 数据生成中，1s定时刷新
            job = CoroutineScope(Job().plus(Dispatchers.Main)).launch {
                // Kotlin协程
                delay(1000)
                // The reload is skipped once the activity is gone or finishing, which ends the
                // polling loop.
                if (this@FragCombineChartContainer.activity != null) {
                    if (!this@FragCombineChartContainer.activity!!.isFinishing) {
                        this@FragCombineChartContainer.onLazyLoad()
                    }
                }
            }
        } else {
            view!!.findViewById<ImageView>(R.id.iv_save).visibility = VISIBLE
            view!!.findViewById<ImageView>(R.id.gif_loading).visibility = GONE
            val rst = this@FragCombineChartContainer.resources.getString(R.string.combine_chart_empty_tips1)
            SpanBuilder(rst)
                    .setColor(0, 2, resources.getColor(R.color.cl_sm_eb4547), false)
                    .setTextSize(0, 2, 17, true)
                    .applyTo(view!!.findViewById<TextView>(R.id.tv_empty_wait))
        }
    }

    /**
     * 懒加载子fragment数据
     */
    private fun lazyLoadChild(isIncome: Boolean) {
        // Page 0 is the income child and page 1 the retrace child. If that page's fragment does
        // not exist yet, nothing happens.
        if (activity == null) return
        val fm = childFragmentManager
        val adapter = (view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart
        val index = if (isIncome) 0 else 1
        val tag = adapter.getFragTag(index)
        val chart = fm.findFragmentByTag(tag) as FragLazyLoad?
        chart?.onLazyLoad()
    }

    /**
     * Each side has a normal and a selected text view, and both carry the same guarded toggle so a
     * tap on either one works.
     */
    private fun bindClicks() {
        view!!.findViewById<TextView>(R.id.rb_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (showIncome) return
                toggleTab()
            }
        })
        view!!.findViewById<TextView>(R.id.rb_left_select).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (showIncome) return
                toggleTab()
            }
        })
        view!!.findViewById<TextView>(R.id.rb_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!showIncome) return
                toggleTab()
            }
        })
        view!!.findViewById<TextView>(R.id.rb_right_select).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!showIncome) return
                toggleTab()
            }
        })
        view!!.findViewById<TextView>(R.id.tv_calculate_desc).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                PushHelper.show(activity, jssmUrl, "组合指标计算说明", true)
            }
        })
        // 图例切换
        view!!.findViewById<ConstraintLayout>(R.id.lay_comb_lenged_1).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (this@FragCombineChartContainer.view!!.findViewById<CanScrollViewPager>(R.id.vp_char).currentItem == 0) {
                    FragSmCombineDetail.selectedLegend = 1
                    FragSmCombineDetail.leftLegendChecked = !FragSmCombineDetail.leftLegendChecked
                    val fm = this@FragCombineChartContainer.childFragmentManager
                    (fm.findFragmentByTag(((this@FragCombineChartContainer.view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(0))
                            as? FragCombineIncomeChart)?.refreshLines(FragSmCombineDetail.leftLegendChecked, 1)
                    FragSmCombineDetail.rightLegendChecked = false
                    this@FragCombineChartContainer.updateLeftTabs()
                } else {
                    FragSmCombineDetail.selectedLegend = 1
                    FragSmCombineDetail.leftLegendChecked = !FragSmCombineDetail.leftLegendChecked
                    val fm = this@FragCombineChartContainer.childFragmentManager
                    (fm.findFragmentByTag(((this@FragCombineChartContainer.view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(1))
                            as? FragCombineRetraceChart)?.drawLines(false, 1)
                    FragSmCombineDetail.rightLegendChecked = false
                    this@FragCombineChartContainer.updateRightTabs()
                }
                EventBus.getInstance()
                        .with("BUS_KEY_SM_GROUP_CHART_INCOME_UI")
                        .postValue(1)
            }
        })
        // Mirror of legend 1 for legend 2. It toggles the right flag, clears the left flag,
        // redraws the current page's child and posts 2.
        view!!.findViewById<ConstraintLayout>(R.id.lay_comb_lenged_2).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (this@FragCombineChartContainer.view!!.findViewById<CanScrollViewPager>(R.id.vp_char).currentItem == 0) {
                    FragSmCombineDetail.selectedLegend = 2
                    FragSmCombineDetail.rightLegendChecked = !FragSmCombineDetail.rightLegendChecked
                    val fm = this@FragCombineChartContainer.childFragmentManager
                    (fm.findFragmentByTag(((this@FragCombineChartContainer.view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(0))
                            as? FragCombineIncomeChart)?.refreshLines(FragSmCombineDetail.rightLegendChecked, 2)
                    FragSmCombineDetail.leftLegendChecked = false
                    this@FragCombineChartContainer.updateLeftTabs()

                } else {
                    FragSmCombineDetail.selectedLegend = 2
                    FragSmCombineDetail.rightLegendChecked = !FragSmCombineDetail.rightLegendChecked
                    val fm = this@FragCombineChartContainer.childFragmentManager
                    (fm.findFragmentByTag(((this@FragCombineChartContainer.view!!.findViewById(R.id.vp_char) as CanScrollViewPager).adapter as AdpChart).getFragTag(1))
                            as? FragCombineRetraceChart)?.drawLines(false, 2)
                    FragSmCombineDetail.leftLegendChecked = false
                    this@FragCombineChartContainer.updateRightTabs()
                }
                EventBus.getInstance()
                        .with("BUS_KEY_SM_GROUP_CHART_INCOME_UI")
                        .postValue(2)
            }
        })
        // Tapping the floating title clears highlights everywhere through the bus and hides the
        // value row here.
        view!!.findViewById<LinearLayout>(R.id.lay_comb_lenged_title_click).
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        EventBus.getInstance().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT").
                                postValue(true)
                        updateOptions(null, null, false, false, false, null)
                    }
                })
    }

    /**
     * Acts only while page 0 is shown. Each name is set bold when its legend flag is checked and
     * regular otherwise.
     */
    fun updateLeftTabs() {
        if (view!!.findViewById<CanScrollViewPager>(R.id.vp_char).currentItem == 0) {
            view!!.findViewById<TextView>(R.id.tv_left_name).apply {
                if (FragSmCombineDetail.leftLegendChecked) {
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTypeface(Typeface.DEFAULT)
                }
            }
            view!!.findViewById<TextView>(R.id.tv_right_name).apply {
                if (FragSmCombineDetail.rightLegendChecked) {
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }

    /**
     * Same font logic as updateLeftTabs, but it acts only while page 1 is shown.
     */
    fun updateRightTabs() {
        if (view!!.findViewById<CanScrollViewPager>(R.id.vp_char).currentItem == 1) {
            view!!.findViewById<TextView>(R.id.tv_left_name).apply {
                if (FragSmCombineDetail.leftLegendChecked) {
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTypeface(Typeface.DEFAULT)
                }
            }
            view!!.findViewById<TextView>(R.id.tv_right_name).apply {
                if (FragSmCombineDetail.rightLegendChecked) {
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }

    /**
     * Sets currentItem before updateTabButtons, because the font helpers read currentItem. A page
     * is requested only if it has not loaded since the last date change. Highlights are then
     * cleared through the bus.
     */
    private fun toggleTab() {
        showIncome = !showIncome
        if (showIncome) {
            view!!.findViewById<CanScrollViewPager>(R.id.vp_char).currentItem = 0
            updateTabButtons(true)
            if (!incomeLoaded) {
                loadChart(true)
            }
        } else {
            view!!.findViewById<CanScrollViewPager>(R.id.vp_char).currentItem = 1
            if (!retraceLoaded) {
                loadChart(false)
            }
            updateTabButtons(false)
        }
        EventBus.getInstance()
                .with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT")
                .postValue(true)
    }

    /**
     * 更新Tab按钮状态
     */
    private fun updateTabButtons(left: Boolean) {
        // Shows the selected view and hides the plain view on the active side, does the opposite
        // on the other side, then refreshes that page's legend fonts.
        if (left) {
            view!!.findViewById<TextView>(R.id.rb_left_select).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.rb_left).visibility = GONE

            view!!.findViewById<TextView>(R.id.rb_right_select).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.rb_right).visibility = VISIBLE
            updateLeftTabs()

        } else {

            view!!.findViewById<TextView>(R.id.rb_left_select).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.rb_left).visibility = View.VISIBLE

            view!!.findViewById<TextView>(R.id.rb_right_select).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.rb_right).visibility = GONE
            updateRightTabs()
        }
    }

    /**
     * 更新子图表中的选中信息
     */
    override fun updateOptions(leftName: String?, rightName: String?, both: Boolean, isPercent: Boolean, isClick: Boolean, clickTime: String?) {
        // isClick shows the floating title row with clickTime; otherwise the row is hidden. The
        // literal "-0.00%" is shown as-is in the title colour. isPercent hands the value and view
        // to FormatUtils; otherwise the formatted text is set in the title colour. both blanks the
        // right value. If both names are empty, both values are cleared.
        if (isClick) {
            view!!.findViewById<LinearLayout>(R.id.lay_comb_lenged_title_click).visibility = VISIBLE
            view!!.findViewById<TextView>(R.id.tv_float_date).text = clickTime
        } else {
            view!!.findViewById<LinearLayout>(R.id.lay_comb_lenged_title_click).visibility = GONE
        }
        if (!StringUtils.isEmpty(leftName) || !StringUtils.isEmpty(rightName)) {
            if (leftName == "-0.00%") {
                view!!.findViewById<TextView>(R.id.tv_left_value_click).text = leftName
                view!!.findViewById<TextView>(R.id.tv_left_value_click).
                        setTextColor(resources.getColor(R.color.cl_sm_title))
            } else if (isPercent) {
                FormatUtils.formatPercent(view!!.findViewById<TextView>(R.id.tv_left_value_click), leftName)
            } else {
                view!!.findViewById<TextView>(R.id.tv_left_value_click).
                        text = FormatUtils.formatPercent(null, leftName)
                view!!.findViewById<TextView>(R.id.tv_left_value_click).
                        setTextColor(resources.getColor(R.color.cl_sm_title))
            }
            if (both) {
                view!!.findViewById<TextView>(R.id.tv_right_value_click).text = ""
            } else {
                if (rightName == "-0.00%") {
                    view!!.findViewById<TextView>(R.id.tv_right_value_click).text = rightName
                    view!!.findViewById<TextView>(R.id.tv_right_value_click).
                            setTextColor(resources.getColor(R.color.cl_sm_title))
                } else if (isPercent) {
                    FormatUtils.formatPercent(view!!.findViewById<TextView>(R.id.tv_right_value_click), rightName)
                } else {
                    view!!.findViewById<TextView>(R.id.tv_right_value_click).
                            text = FormatUtils.formatPercent(null, rightName)
                    view!!.findViewById<TextView>(R.id.tv_right_value_click).
                            setTextColor(resources.getColor(R.color.cl_sm_title))
                }
            }
        } else {
            view!!.findViewById<TextView>(R.id.tv_left_value_click).text = ""
            view!!.findViewById<TextView>(R.id.tv_right_value_click).text = ""
        }
    }


    // ================= Header ==================
    private fun fillHeader(data: CombineChartData?) {
        // Overwrites the benchmark code and name with the response's values; null data sets both
        // to null. The name is then copied to the legend, the floating card and the header title.
        this@FragCombineChartContainer.bjjzCode = data?.bjjzCode
        this@FragCombineChartContainer.bjjzName = data?.bjjzName
        view!!.findViewById<TextView>(R.id.tv_right_name).text = bjjzName
        // 浮层基金名称
        view!!.findViewById<TextView>(R.id.tv_right_name_click).text = bjjzName
        view!!.findViewById<TextView>(R.id.tv_title_bjjz).text = bjjzName
        //指标数据填充
        view!!.findViewById<LinearLayout>(R.id.ll_indicator_container).removeAllViews()
        val indicatorList: List<HbAchievement> = this@FragCombineChartContainer.buildAchievements(data)
        val indicatorAdapter = AdpCombineIndicator(activity, indicatorList)
        for (i in 0 until indicatorList.size) {
            view!!.findViewById<LinearLayout>(R.id.ll_indicator_container).addView(
                    indicatorAdapter.getView(i, null, null))
        }
    }

    /**
     * Gives five rows (cumulative return, annualised return, volatility, Sharpe, max drawdown),
     * each pairing the combination value with the benchmark value. Null data gives an empty list.
     * Only the first two rows pass the extra true flag. Sharpe values are passed unformatted; the
     * others go through formatPercent.
     */
    private fun buildAchievements(data: CombineChartData?): List<HbAchievement> {
        val list = mutableListOf<HbAchievement>()
        data?.apply {
            list.add(HbAchievement(
                    "累计收益率",
                    FormatUtils.formatPercent(null, ljsyl),
                    FormatUtils.formatPercent(null, bjjzljsyl),
                    true
            ))
            list.add(HbAchievement(
                    "年化收益率",
                    FormatUtils.formatPercent(null, nhsyl),
                    FormatUtils.formatPercent(null, bjjznhsyl),
                    true
            ))
            // 年化波动
            list.add(HbAchievement(
                    "年化波动率",
                    FormatUtils.formatPercent(null, nhbdl),
                    FormatUtils.formatPercent(null, bjjznhbdl)
            ))
            // 夏普
            list.add(HbAchievement(
                    "夏普比率(年化)",
                    xpbl,
                    bjjzxpbl
            ))
            // 最大回撤
            list.add(HbAchievement(
                    "最大回撤",
                    FormatUtils.formatPercent(null, zdhc),
                    FormatUtils.formatPercent(null, bjjzzdhc)
            ))
        }
        return list
    }

    private fun fillReplace(data: CombineChartData?) {
        // A null or empty replaced list hides the whole section.
        if (data?.thList == null || data.thList!!.size == 0) {
            view!!.findViewById<LinearLayout>(R.id.lay_replace).visibility = GONE

        } else {
            view!!.findViewById<LinearLayout>(R.id.lay_replace).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.dot_replace1).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_replace_name1).visibility = View.GONE
            // For 3 items the text is "3支被替代成旗舰基金". indexOf("支") is 1, so characters [0,1) get
            // size 16 and [0,2) turn red. For 12 items the ranges become [0,2) and [0,3).
            val format = data.thList!!.size.toString() + "支被替代成旗舰基金"
            SpanBuilder(format)
                    .setTextSize(0, format.indexOf("支"), 16, true)
                    .setColor(0, format.indexOf("支") + 1,
                            resources.getColor(R.color.fd_rise), false)
                    .applyTo(view!!.findViewById<TextView>(R.id.tv_replace_count1))

            view!!.findViewById<RecyclerView>(R.id.rv_replace1).layoutManager = LinearLayoutManager(activity)
            view!!.findViewById<RecyclerView>(R.id.rv_replace1).isNestedScrollingEnabled = false
            val adp = AdpCombineReplace(this@FragCombineChartContainer, data.thList)
            view!!.findViewById<RecyclerView>(R.id.rv_replace1).adapter = adp

            view!!.findViewById<LinearLayout>(R.id.lay_replace_title1).setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    // The expanded state lives in the static boolGrid row for this itemType, so it
                    // is shared by every container with the same type.
                    FragSmCombineDetail.boolGrid[itemType][0] = !FragSmCombineDetail.boolGrid[itemType][0]
                    this@FragCombineChartContainer.refreshReplaceList()
                }
            })
            this@FragCombineChartContainer.refreshReplaceList()
        }
    }

    /**
     * Shows the up arrow and the list when this type's flag is set, and the down arrow with the
     * list hidden otherwise. It then asks the adapter to rebind.
     */
    private fun refreshReplaceList() {
        if (FragSmCombineDetail.boolGrid[itemType][0]) {
            view!!.findViewById<ImageView>(R.id.iv_expand1)
                    .setImageResource(R.drawable.sm_smyx_list_up)
            view!!.findViewById<RecyclerView>(R.id.rv_replace1)
                    .visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.iv_expand1)
                    .setImageResource(R.drawable.sm_smyx_list_down)
            view!!.findViewById<RecyclerView>(R.id.rv_replace1)
                    .visibility = GONE
        }

        view!!.findViewById<RecyclerView>(R.id.rv_replace1).adapter?.
                notifyDataSetChanged()
    }
    /**
     *散点图
     */
    /**
     * 散点数据类型--组合
     */
    private val combineEntries = ArrayList<Entry>()
    /**
     * 散点数据类型--比较基准
     */
    private val benchmarkEntries = ArrayList<Entry>()
    /**
     * 散点数据类型--基金
     */
    private val fundEntries = ArrayList<Entry>()
    /**
     * 散点数据类型--高亮-点击基金
     */
    private val clickedFundEntries = ArrayList<Entry>()
    /**
     * 散点数据类型--点击点
     */
    private val clickIconEntries = ArrayList<Entry>()

    /**
     * Requires an attached activity for the colours. The listener redraws with the tapped entry
     * and shows the floating card, or redraws with no selection and hides the card. Both do
     * nothing while yjdbChartData is null.
     */
    private fun initScatterChart() {
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setBackgroundColor(Color.WHITE)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).description.
                isEnabled = false
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setPinchZoom(false)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setScaleEnabled(false)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setDrawGridBackground(false)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setTouchEnabled(true)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setDrawBorders(false)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setNoDataText("")
        // x
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.position = XAxis.XAxisPosition.BOTTOM
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.setDrawGridLines(true)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.
                setGridColor(ContextCompat.getColor(activity!!,
                        R.color.cl_d9d9d9))
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.
                setAxisLineColor(ContextCompat.getColor(activity!!,
                        R.color.cl_d9d9d9))
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.
                setTextColor(ContextCompat.getColor(activity!!, R.color.cl_888888))
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.textSize = 10f
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).xAxis.setLabelCount(6, true)
        // y
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawLabels(true)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawAxisLine(false)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawGridLines(true)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setGridColor(ContextCompat.getColor(activity!!, R.color.cl_d9d9d9))
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft
                .setDrawZeroLine(false)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft
                .setLabelCount(6, true)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.
                setTextColor(ContextCompat.getColor(activity!!, R.color.cl_888888))
        // 隐藏
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setEnabled(true)
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).axisRight.setEnabled(false)
        // 点击热区宽度 dp
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).maxHighlightDistance = 100f
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).legend.isEnabled = false
        view!!.findViewById<ScatterChart>(R.id.scatter_chart).setOnChartValueSelectedListener(
                object : OnChartValueSelectedListener {
                    override fun onNothingSelected() {
                        AppLog.logErrorTagged("ChartValueSelect", "onNothingSelected")
                        if (this@FragCombineChartContainer.yjdbChartData != null) {
                            this@FragCombineChartContainer.fillScatterData(null)
                            this@FragCombineChartContainer.showFloatCompare(false, null)
                        }
                    }

                    override fun onValueSelected(entry: Entry?, h: Highlight) {
                        if (this@FragCombineChartContainer.yjdbChartData != null) {
                            this@FragCombineChartContainer.fillScatterData(entry)
                            this@FragCombineChartContainer.showFloatCompare(true, entry)
                            AppLog.logErrorTagged("ChartValueSelect", "${entry?.x}:${entry?.y}; ${h.yPx}")
                        }
                    }

                }
        )
    }

    /**
     * 组合业绩对比图填充数据
     */
    private fun fillScatterData(entry: Entry?) {
        // Both the chart response and the scatter response are needed; with either one missing,
        // the section is hidden.
        if (chartData == null || yjdbChartData == null) {

            view!!.findViewById<LinearLayout>(R.id.lay_yjdb).visibility = GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.lay_yjdb).visibility = View.VISIBLE
            // 图例文字
            view!!.findViewById<TextView>(R.id.tv_legend_compare).
                    text = chartData?.bjjzName
            // Float.MIN_VALUE is the smallest positive float, so maxX and maxY start just above
            // zero. With every return negative, maxY stays there, and the y-axis top is rounded
            // from about zero.
            var minX = Float.MAX_VALUE
            var maxX = Float.MIN_VALUE
            var minY = Float.MAX_VALUE
            var maxY = Float.MIN_VALUE
            // The combination point is plotted only when both its volatility and its return are
            // non-empty; the same rule applies to the benchmark.
            val isCombineShow = !(StringUtils.isEmpty(chartData?.nhbdl)
                    || StringUtils.isEmpty(chartData?.nhsyl))
            val isBenchmarkShow = !(StringUtils.isEmpty(chartData?.bjjznhbdl)
                    || StringUtils.isEmpty(chartData?.bjjznhsyl))
            val isFundShow = (!(yjdbChartData == null || yjdbChartData?.dataList == null
                    || yjdbChartData?.dataList?.size == 0))

            /**======================各点赋值==============================*/

            // 组合
            combineEntries.clear()
            // 基准
            benchmarkEntries.clear()
            // 基金
            fundEntries.clear()
            // 点击的基金
            clickedFundEntries.clear()
            // 点击的点
            clickIconEntries.clear()
            var isFundClick = false
            var isCombineClick = false
            var isBenchmarkClick = false
            // A GroupItem with an empty jjdm counts as the combination, whose point is built with
            // a null code. Any other GroupItem counts as the benchmark, so a benchmark with an
            // empty bjjzCode is also classed as the combination. An Item counts as a fund. Every
            // selection goes into clickIconEntries.
            entry?.let {
                if (entry.data is CombineYjdbChartData.GroupItem) {
                    // 点击基准或者组合
                    isCombineClick = if (StringUtils.isEmpty((entry.data as CombineYjdbChartData.GroupItem).jjdm)) {
                        isCombineClick = true
                        isBenchmarkClick = false
                        true
                    } else {
                        isCombineClick = false
                        isBenchmarkClick = true
                        false
                    }
                    isFundClick = false
                } else if (entry.data is CombineYjdbChartData.Item) {
                    isCombineClick = false
                    isBenchmarkClick = false
                    isFundClick = true
                    clickedFundEntries.add(entry)
                }
                clickIconEntries.add(entry)
            }
            // 10 is used both as the combination marker size in dp and as the rounding step for
            // the axis bounds.
            val yjdbSize = 10f
            if (isCombineShow) {
                // x is annualised volatility and y is annualised return; unparsable text becomes
                // 0.
                combineEntries.add(
                        Entry(
                                NumberUtils.parseGroupedFloat(chartData?.nhbdl, 0f),
                                NumberUtils.parseGroupedFloat(chartData?.nhsyl, 0f),
                                CombineYjdbChartData.GroupItem(null,
                                        "我的组合",
                                        chartData?.nhsyl,
                                        chartData?.nhbdl)
                        ))
                if (NumberUtils.parseGroupedFloat(chartData?.nhbdl, 0f) < minX)
                    minX = NumberUtils.parseGroupedFloat(chartData?.nhbdl, 0f)
                if (NumberUtils.parseGroupedFloat(chartData?.nhbdl, 0f) > maxX)
                    maxX = NumberUtils.parseGroupedFloat(chartData?.nhbdl, 0f)

                if (NumberUtils.parseGroupedFloat(chartData?.nhsyl, 0f) < minY)
                    minY = NumberUtils.parseGroupedFloat(chartData?.nhsyl, 0f)
                if (NumberUtils.parseGroupedFloat(chartData?.nhsyl, 0f) > maxY)
                    maxY = NumberUtils.parseGroupedFloat(chartData?.nhsyl, 0f)
            }
            if (isBenchmarkShow) {
                benchmarkEntries.
                        add(Entry(NumberUtils.parseGroupedFloat(chartData?.bjjznhbdl, 0f),
                                NumberUtils.parseGroupedFloat(chartData?.bjjznhsyl, 0f),
                                CombineYjdbChartData.
                                GroupItem(chartData?.bjjzCode, chartData?.bjjzName,
                                        chartData?.bjjznhsyl, chartData?.bjjznhbdl)))
                if (NumberUtils.parseGroupedFloat(chartData?.bjjznhbdl, 0f) < minX)
                    minX = NumberUtils.parseGroupedFloat(chartData?.bjjznhbdl, 0f)
                if (NumberUtils.parseGroupedFloat(chartData?.bjjznhbdl, 0f) > maxX)
                    maxX = NumberUtils.parseGroupedFloat(chartData?.bjjznhbdl, 0f)

                if (NumberUtils.parseGroupedFloat(chartData?.bjjznhsyl, 0f) < minY)
                    minY = NumberUtils.parseGroupedFloat(chartData?.bjjznhsyl, 0f)
                if (NumberUtils.parseGroupedFloat(chartData?.bjjznhsyl, 0f) > maxY)
                    maxY = NumberUtils.parseGroupedFloat(chartData?.bjjznhsyl, 0f)
            }
            // While a fund is selected, any fund at exactly the tapped x and y is left out of the
            // normal set and drawn in the click set instead; two funds at identical coordinates
            // are both left out.
            yjdbChartData?.dataList?.forEach {
                val fundEntry = Entry(NumberUtils.parseGroupedFloat(it.nhbdl, 0f), NumberUtils.parseGroupedFloat(it.nhsyl, 0f), it)
                if (isFundClick) {
                    if (fundEntry.x != entry?.x
                            || fundEntry.y != entry?.y
                    ) {
                        fundEntries.add(fundEntry)
                    }
                } else {
                    fundEntries.add(fundEntry)
                }
                if (NumberUtils.parseGroupedFloat(it.nhbdl, 0f) < minX)
                    minX = NumberUtils.parseGroupedFloat(it.nhbdl, 0f)
                if (NumberUtils.parseGroupedFloat(it.nhbdl, 0f) > maxX)
                    maxX = NumberUtils.parseGroupedFloat(it.nhbdl, 0f)
                if (NumberUtils.parseGroupedFloat(it.nhsyl, 0f) < minY)
                    minY = NumberUtils.parseGroupedFloat(it.nhsyl, 0f)
                if (NumberUtils.parseGroupedFloat(it.nhsyl, 0f) > maxY)
                    maxY = NumberUtils.parseGroupedFloat(it.nhsyl, 0f)
            }
            // The chart library looks up entries by x using a search that assumes ascending x, so
            // the fund entries are sorted.
            Collections.sort(fundEntries, EntryXComparator())

            /**==============设置x/y轴范围==========================*/
            // x
            val step = yjdbSize
            // The x-axis starts at 0. Its maximum, and the y-axis maximum and minimum, go through
            // ChartStyler.roundToStep with step 10, passing true for the maxima and false for the
            // y minimum.
            view!!.findViewById<ScatterChart>(R.id.scatter_chart)
                    .xAxis.axisMaximum = ChartStyler.roundToStep(maxX, true, step.toInt())
            view!!.findViewById<ScatterChart>(R.id.scatter_chart)
                    .xAxis.axisMinimum = 0f
            view!!.findViewById<ScatterChart>(R.id.scatter_chart)
                    .xAxis.valueFormatter = DecimalValueFormatter(0, true)
            // y
            view!!.findViewById<ScatterChart>(R.id.scatter_chart)
                    .axisLeft.axisMaximum =
                    ChartStyler.roundToStep(maxY, true, step.toInt())
            view!!.findViewById<ScatterChart>(R.id.scatter_chart)
                    .axisLeft.axisMinimum =
                    ChartStyler.roundToStep(minY, false, step.toInt())
            view!!.findViewById<ScatterChart>(R.id.scatter_chart)
                    .axisLeft.valueFormatter = DecimalValueFormatter(0, true)

            // Sets are added as combination, its icon, benchmark, its icon, funds, the clicked
            // fund, then its icon, so the selection icons are drawn after the points they cover. A
            // transparent highlight colour and a zero line width hide the library's own highlight
            // lines.
            val sets = ArrayList<IScatterDataSet>()
            if (isCombineShow) {
                val combineSet = ScatterDataSet(combineEntries, "当前组合")
                // The aa alpha prefix dims the point while it is selected, leaving the icon set to
                // mark it.
                combineSet.color = Color.parseColor(if (isCombineClick) "#aaeb4547" else "#eb4547")
                combineSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                combineSet.highLightColor = Color.parseColor("#00ffffff")
                combineSet.scatterShapeSize = DensityUtils.dp2pxFloat(yjdbSize)
                combineSet.highlightLineWidth = 0f
                sets.add(combineSet)
                if (isCombineClick) {
                    val combineIconSet = ScatterDataSet(clickIconEntries, "当前组合clickIcon")
                    combineIconSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    combineIconSet.setShapeRenderer(BitmapShapeRenderer(BitmapFactory.decodeResource(resources, R.drawable.sm_icon_map4)))
                    combineIconSet.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    combineIconSet.setHighLightColor(Color.parseColor("#00ffffff"))
                    combineIconSet.setHighlightLineWidth(0f)
                    sets.add(combineIconSet)
                }
            }
            if (isBenchmarkShow) {
                val benchmarkSet = ScatterDataSet(benchmarkEntries, "比较基准")
                benchmarkSet.color = Color.parseColor(if (isBenchmarkClick) "#aa4f79ab" else "#4f79ab")
                benchmarkSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                benchmarkSet.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                benchmarkSet.setHighLightColor(Color.parseColor("#00ffffff"))
                benchmarkSet.setHighlightLineWidth(0f)
                sets.add(benchmarkSet)
                if (isBenchmarkClick) {
                    val benchmarkIconSet = ScatterDataSet(clickIconEntries, "比较基准clickIcon")
                    benchmarkIconSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    benchmarkIconSet.setShapeRenderer(BitmapShapeRenderer(BitmapFactory.decodeResource(resources, R.drawable.sm_icon_map5)))
                    benchmarkIconSet.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    benchmarkIconSet.setHighLightColor(Color.parseColor("#00ffffff"))
                    benchmarkIconSet.setHighlightLineWidth(0f)
                    sets.add(benchmarkIconSet)
                }
            }
            if (isFundShow) {
                // 只有一只基金且被点击时不画普通基金点
                val yjdbClickSingle = isFundClick && yjdbChartData?.dataList?.size == 1
                if (!yjdbClickSingle)
                {
                    val fundSet = ScatterDataSet(fundEntries, "组合成分基金")
                    fundSet.color = resources.getColor(R.color.cl_ff8f22)
                    fundSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    fundSet.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    fundSet.setHighLightColor(Color.parseColor("#00ffffff"))
                    fundSet.setHighlightLineWidth(0f)
                    sets.add(fundSet)
                }
                if (isFundClick) {
                    val fundClickSet = ScatterDataSet(clickedFundEntries, "组合成分基金click")
                    // 基金（点击）
                    fundClickSet.color = Color.parseColor("#aaff8f22")
                    fundClickSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    fundClickSet.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    fundClickSet.setHighLightColor(Color.parseColor("#00ffffff"))
                    fundClickSet.setHighlightLineWidth(0f)

                    val fundIconSet = ScatterDataSet(clickIconEntries, "组合成分基金clickIcon")
                    fundIconSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    fundIconSet.setShapeRenderer(BitmapShapeRenderer(BitmapFactory.decodeResource(resources, R.drawable.sm_icon_map1)))
                    fundIconSet.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    fundIconSet.setHighLightColor(Color.parseColor("#00ffffff"))
                    fundIconSet.setHighlightLineWidth(0f)
                    sets.add(fundClickSet)
                    sets.add(fundIconSet)
                }
            }

            val fundData = ScatterData(sets)
            fundData.setHighlightEnabled(true)
            fundData.setDrawValues(false)
            // set data

            view!!.findViewById<ScatterChart>(R.id.scatter_chart).data = fundData
            view!!.findViewById<ScatterChart>(R.id.scatter_chart).invalidate()
        }
    }

    /**
     * 显示浮层
     * isShow
     * highLight 选中点
     */
    private fun showFloatCompare(isShow: Boolean, highLight: Entry?) {
        // Hiding only changes visibility; the card's margins and click listener stay as they were.
        if (!isShow) {
            if (view!!.findViewById<CardView>(R.id.lay_float_compare).visibility != GONE) {
                view!!.findViewById<CardView>(R.id.lay_float_compare).visibility = GONE
            }
        } else {
            view!!.findViewById<CardView>(R.id.lay_float_compare).visibility = View.VISIBLE
            // Posting runs after the card has been laid out. The fields are read from the tapped
            // entry's data: a fund Item also keeps its code and product class for navigation,
            // while a GroupItem supplies only its name and figures.
            view!!.findViewById<CardView>(R.id.lay_float_compare).post {
                // 给浮层设置位置
                // 回调就在这里面进行，可以拿到view的宽高，我们也跟着那里面干。
                var isItem = false
                var itemJjjc: String? = ""
                var itemCpfl: String? = ""
                var itemJzjsplCode: String? = null
                var title: String? = null
                var yearIncome = 0f
                var yearFloat: String? = null
                if (highLight != null && highLight.data != null) {
                    if (highLight.data is CombineYjdbChartData.Item) {
                        //基金
                        isItem = true
                        itemJzjsplCode = (highLight.data as CombineYjdbChartData.Item).jjdm
                        itemJjjc = (highLight.data as CombineYjdbChartData.Item).jjjc
                        itemCpfl = (highLight.data as CombineYjdbChartData.Item).cpfl
                        title = (highLight.data as CombineYjdbChartData.Item).jjjc + ">"
                        yearIncome = NumberUtils.parseGroupedFloat((highLight.data as CombineYjdbChartData.Item).nhsyl, 0f)
                        yearFloat = "年化波动率：" + (highLight.data as CombineYjdbChartData.Item).nhbdl + "%"
                    } else if (highLight.data is CombineYjdbChartData.GroupItem) {
                        // 组合或比较基准
                        itemJjjc = (highLight.data as CombineYjdbChartData.GroupItem).jjjc
                        title = (highLight.data as CombineYjdbChartData.GroupItem).jjjc
                        yearIncome = NumberUtils.parseGroupedFloat((highLight.data as CombineYjdbChartData.GroupItem).nhsyl, 0f)
                        yearFloat = "年化波动率：" + (highLight.data as CombineYjdbChartData.GroupItem).nhbdl + "%"
                    }
                }
                // Text and position are updated only while the chart still has a highlight,
                // because the position uses highlighted[0]'s pixel coordinates.
                if (view!!.findViewById<ScatterChart>(R.id.scatter_chart).highlighted != null
                ) {
                    view!!.findViewById<TextView>(R.id.tv_float_title).text = title
                    view!!.findViewById<TextView>(R.id.tv_float_wave).text = yearFloat
                    // The float prints as-is, for example 12.5 becomes "年化收益率：12.5%". The text
                    // after "：" is coloured rise for positive values and fall for negative ones;
                    // zero stays uncoloured.
                    val yearIncomeStr = "年化收益率：$yearIncome%"
                    if (yearIncome != 0f) {
                        SpanBuilder(yearIncomeStr)
                                .setColor(yearIncomeStr.indexOf("：") + 1, yearIncomeStr.length,
                                        if (yearIncome > 0) {
                                            resources.getColor(R.color.fd_rise)
                                        } else {
                                            resources.getColor(R.color.fd_fall)
                                        }, false)
                                .applyTo(view!!.findViewById<TextView>(R.id.tv_float_income))
                    } else {
                        view!!.findViewById<TextView>(R.id.tv_float_income).text = yearIncomeStr
                    }
                    // At density 1 on a 360 px screen, chartWidth = (360 − 14) / 2 = 173 and half
                    // the card height is 34. centerX 200 gives left 200 − 150 + 7 = 57; centerX 50
                    // gives 50 + 12 + 7 = 69. centerY 20 keeps top 10, centerY 100 gives 76, and
                    // centerY 160 (≥ 143) clamps to 177 − 69 + 10 = 118.
                    val marginLeft = DensityUtils.dp2px(12f)// 图表leftOffset
                    val chartWidth = (SysUtils.getWidth(activity) - DensityUtils.dp2pxFloat(14f).toInt()) /2 // 图表宽度
                    val chartHeight = DensityUtils.dp2px(177f)//图表高度
                    val topOffset = DensityUtils.dp2px(10f)//图表topOffset
                    val triangleWidth = DensityUtils.dp2px(7f) // 浮层三角宽度
                    val floatWidth = DensityUtils.dp2px(138f) // 浮层宽度
                    val floatHeight = DensityUtils.dp2px(69f) // 浮层高度
                    val centerX = view!!.findViewById<ScatterChart>(R.id.scatter_chart).
                            highlighted[0].xPx.toInt()
                    val centerY = view!!.findViewById<ScatterChart>(R.id.scatter_chart).
                            highlighted[0].yPx.toInt()
                    var newLeft = 0
                    var newTop = topOffset
                    // 选中点在图表右半边时浮层放在点的左侧
                    if (centerX > chartWidth) {
                        newLeft = centerX - (floatWidth + marginLeft) + triangleWidth
                    } else {
                        newLeft = centerX + marginLeft + triangleWidth
                    }
                    val halfFloatHeight = floatHeight / 2

                    if (centerY > halfFloatHeight) {
                        newTop = if (centerY >= chartHeight - halfFloatHeight) {
                            chartHeight - floatHeight + topOffset
                        } else {
                            centerY - halfFloatHeight + topOffset
                        }
                    }
                    // Negative margins are clamped to 0 so the card never starts off the
                    // container's left or top edge.
                    if (newLeft < 0)
                        newLeft = 0
                    if (newTop < 0)
                        newTop = 0
                    (view!!.findViewById<CardView>(R.id.lay_float_compare).
                            layoutParams as ViewGroup.MarginLayoutParams).leftMargin = newLeft
                    (view!!.findViewById<CardView>(R.id.lay_float_compare).
                            layoutParams as ViewGroup.MarginLayoutParams).topMargin = newTop
                    view!!.findViewById<CardView>(R.id.lay_float_compare).requestLayout()
                }
                // The listener is replaced on every show. Only fund points with a code and a
                // product class of fund, stock or fixed income open a product page; combination
                // and benchmark cards do nothing when tapped.
                view!!.findViewById<CardView>(R.id.lay_float_compare).setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        if (isItem) {
                            val code = itemJzjsplCode
                            if (code != null) {
                                var productType: ProductRouter.ProductType? = null
                                if (SmConstantEnum.SMProductType.TYPE_FUND.code == itemCpfl) {
                                    productType = ProductRouter.ProductType.PROD_SM
                                } else if (SmConstantEnum.SMProductType.TYPE_STOCK.code == itemCpfl) {
                                    productType = ProductRouter.ProductType.PROD_STOCK
                                } else if (SmConstantEnum.SMProductType.TYPE_FIXED.code == itemCpfl) {
                                    productType = ProductRouter.ProductType.PROD_FIXED
                                }
                                if (productType != null)
                                    ProductRouter.openProductDetail(this@FragCombineChartContainer, productType, code, itemJjjc, 0)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Shown only when both the chart response and a correlation map are present.
     */
    private fun refreshXgx() {
        if (this@FragCombineChartContainer.chartData == null || xgxChartData == null || xgxChartData?.xgxMap == null) {
            view!!.findViewById<CombineRelationView>(R.id.lay_xgx).visibility = View.GONE
        } else {
            view!!.findViewById<CombineRelationView>(R.id.lay_xgx).visibility = View.VISIBLE
            view!!.findViewById<CombineRelationView>(R.id.lay_xgx).setData(xgxChartData)
        }
    }

    /**
     * True once combineObserver has accepted a chart response.
     */
    fun hasChartData(): Boolean {
        return chartData != null
    }

    /**
     * Two pages: position 0 is the income chart and any other position is the retrace chart. Each
     * new page gets this container through assignContainer, so both page classes must extend
     * FragCombineChartBase.
     */
    inner class AdpChart(val context: Context?, fm: FragmentManager) : AbsFragPageAdp(fm) {

        override fun createFragment(position: Int): Fragment {
            return Fragment.instantiate(context!!,
                    if (position == 0) FragCombineIncomeChart::class.java.name
                    else FragCombineRetraceChart::class.java.name, null).apply {
                (this as FragCombineChartBase).assignContainer(this@FragCombineChartContainer)
            }
        }

        public override fun getFragTag(position: Int): String {
            // Tag = the title for itemType followed by the position; for example, itemType 4 and
            // position 0 give "自定义0". Every child lookup in this class rebuilds the tag the same
            // way.
            return "${titles()[this@FragCombineChartContainer.itemType]}$position"
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onDestroy() {
        // Cancelling stops a pending reload from reaching onLazyLoad, which dereferences view.
        this.job?.cancel()
        super.onDestroy()
    }


    override fun onDestroyView() {
        // The view is gone after this point, so the scheduled reload is cancelled here as well as
        // in onDestroy.
        this.job?.cancel()
        super.onDestroyView()
    }
}
