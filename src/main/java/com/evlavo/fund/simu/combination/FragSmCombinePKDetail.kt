/*
 * Shows a side-by-side comparison of two fund combinations. It loads their detail through a
 * ViewModel, lists each combination's funds, fetches one chart data set per combination and, once
 * both have answered, builds a tabbed pager of chart container fragments. setCombineDetail turns
 * the detail into fund-ratio maps and date ranges, which requestChartData and ChartPagerAdapter
 * then read. Results from the parameter and benchmark screens drop the chart fragments and either
 * rebuild the pager or fetch the data again. The companion-object flags are shared by every
 * instance and are reset in initData, requestChartData and onDestroy.
 */
package com.evlavo.fund.simu.combination

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.analytics.LePushHelper
import com.evlavo.fund.base.args.ArgsBuilder
import com.evlavo.fund.base.bus.BusControlS
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.FundRouter
import com.evlavo.fund.base.utils.ValueFormatter
import com.evlavo.fund.chart.common.ChartTabHelper
import com.evlavo.fund.chart.common.ChartTabHelperFactory
import com.evlavo.fund.chart.widget.HbFundChartTabLayout
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequest
import com.evlavo.fund.simu.combination.vm.CombineDetailRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.simu.utils.BitmapDecoder
import com.evlavo.fund.user.TradeInfMgr
import com.evlavo.lib.adapter.AbsFragPageAdapter
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.MaskUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StrUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils
import kotlinx.android.synthetic.main.frag_sm_combine_pk_detail.*
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.bj
import kotlinx.coroutines.g_2
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 组合PK详情页
 */
class FragSmCombinePKDetail : AbsHbFrag(), View.OnClickListener {


    /**
     * Job behind the screenshot coroutine scope, created on first use; onDestroy cancels it so a
     * pending screenshot task stops with the fragment.
     */
    private val mShotJob: CompletableJob by lazy(CoroutineJobFactory)

    /**
     * Assigned in initData before any load call; every data request below goes through it, so
     * nothing may touch it before initData runs.
     */
    private lateinit var mViewModel: CombineDetailVM

    /**
     * Maps pager positions to tab types (indexes into FragCombinePKChartContainer.chartTags) and
     * back; stays null until both chart results arrive, so callers fall back to using the pager
     * position as the type.
     */
    internal var mChartHelper: ChartTabHelper? = null
    /**
     * 组合A代码
     */
    internal var combineCodeA: String? = null
    /**
     * 组合B代码
     */
    internal var combineCodeB: String? = null

    /**
     * 组合A的基金占比
     */
    private var group1Map: SerializableMap? = null

    /**
     * 组合B的基金占比
     */
    private var group2Map: SerializableMap? = null
    // 组合比例映射
    private var group1Ratios: HashMap<String, String>? = null

    /**
     * Fund code to ratio without the percent sign for combination B; its keys also feed the
     * fund-code list handed to the date settings dialog.
     */
    private var group2Ratios: HashMap<String, String>? = null

    /**
     * 组合详情
     */
    private var combineDetail: CombineDetail? = null

    /**
     * Earliest net-value date seen across chart results, kept as yyyy-MM-dd; it is not cleared
     * when chart data is requested again, so it only moves earlier.
     */
    private var startDate: String? = null

    /**
     * 图表日期
     */
    private var chartDate: String? = null
    /**
     * Start dates in tab order: full period, year to date, one year, three years; passed to every
     * chart container as IT_VALUE_2.
     */
    private var dateRanges: Array<String?>? = null

    // 记录选择的时间段
    private var selectedTabIndex = 0

    /** 是否已通知首个图表刷新 */
    private var pendingChartRefresh = false

    // 分享底部视图
    internal var shareView: View? = null

    /**
     * Not assigned anywhere in the code shown here.
     */
    internal var screenshotView: View? = null

    internal var shotBitmap: Bitmap? = null

    internal var shotBitmap1: Bitmap? = null

    internal var shotBitmap2: Bitmap? = null

    internal var shotBitmap3: Bitmap? = null

    /**
     * One flag per chart tab type: entries 0 and 4 start true, and entries 1 to 3 are turned on
     * when either combination reports "0" for that period; ChartTabHelperFactory builds the
     * visible tabs from this array.
     */
    internal var chartTabFlags = booleanArrayOf(true, false, false, false, true)
    /**
     * One flag drives both lists, so expanding either group expands both.
     */
    private var expanded = false

    /**
     * Both adapters are created on first use, which happens in initViews, after the activity is
     * attached.
     */
    private val mGroup1Adapter by lazy { AdpCombPkHeadList(activity, null, false) }
    private val mGroup2Adapter by lazy { AdpCombPkHeadList(activity, null, false) }

    /**
     * Receives the combined detail for both codes; a null value only dismisses the loading dialog.
     */
    private val combineDetailObserver = Observer<CombineDetail> {
        setCombineDetail(it)
    }

    /**
     * Counts chart results for the current request round; requestChartData sets it back to 0
     * before issuing the two requests.
     */
    private val loadCounter = AtomicInteger(0)
    /**
     * Observer for combination A; false routes its period flags into chartFlags1.
     */
    private val benchmarkObserver1 = ChartDataObserver(false)
    /**
     * Observer for combination B; true routes its period flags into chartFlags2.
     */
    private val benchmarkObserver2 = ChartDataObserver(true)

    /** 图表数据 */
    inner class ChartDataObserver(val benchmark: Boolean) : Observer<ReqResult<ReqNetOpt>> {
        // Both observers share onChartDataResult and differ only in which per-combination flag
        // array they update.
        override fun onChanged(t: ReqResult<ReqNetOpt>?) {
            onChartDataResult(t, benchmark)
        }
    }

    /**
     * Its view ids are reached through Kotlin synthetic properties, such as rcv_group_1 and
     * vp_chart below.
     */
    override fun getLayoutId() = R.layout.frag_sm_combine_pk_detail

    /**
     * Both fund lists scroll vertically, and the expand icons route to onClick.
     */
    override fun initViews(root: View, savedInstanceState: Bundle?) {
        rcv_group_1.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rcv_group_1.adapter = mGroup1Adapter

        rcv_group_2.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rcv_group_2.adapter = mGroup2Adapter

        iv_sm_group_expand1.setOnClickListener(this)
        iv_sm_group_expand2.setOnClickListener(this)
    }


    /**
     * Reads the two codes from a comma-separated "IT_ID" string, e.g. "A1,B2" gives A1 and B2,
     * while "" or "A1" splits into one part and finishes the activity; then it resets the shared
     * selection grid, creates the ViewModel, styles the tab indicator and starts the detail load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        var arr: List<String>? = null;
        if (null != savedInstanceState) {
            arr = savedInstanceState.getString("IT_ID", "").split(",");

            if (arr.size != 2) {
                activity?.finish();
                return
            }
            combineCodeA = arr[0];
            combineCodeB = arr[1];
        }

        // The companion grid outlives this fragment, so each new setup starts it again at five
        // rows of two false flags.
        groupSelection = arrayOf(
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false)
        )

        mViewModel = ViewModelProviders.of(
            this,
            CombineDetailVMFactory(CombineDetailRepository.getInstance())
        ).get(CombineDetailVM::class.java)

        setupIndicator()
        loadCombineDetail()

        // A time-click event on this bus opens the date dialog for tab type 4 and asks for a
        // refresh when the dialog reports a change.
        BusControlS.getInstance().registBus("BUS_KEY_SIMU_COMBINE_TIME_CLICK", Boolean::class.java)
            .observe(this, Observer {
                openDateSettingsDialog(4, true)
            })
    }

    /**
     * The two codes go to the ViewModel as one comma-joined string; the loading dialog stays up
     * until setCombineDetail dismisses it.
     */
    private fun loadCombineDetail() {
        showLoading(getString(R.string.loading_1), true, true);
        mViewModel.getCombineDetail("$combineCodeA,$combineCodeB", null).observe(this, combineDetailObserver)
    }

    /**
     * Fills both group headers; a missing name shows "--".
     */
    private fun bindGroupHeaders(
        name1: String?,
        name2: String?,
        items1: List<CombineDetail.Item>?,
        items2: List<CombineDetail.Item>?
    ) {
        tv_group_name1.text = ValueFormatter.format(name1, 0, "--");
        tv_group_name2.text = ValueFormatter.format(name2, 0, "--");
        // The expand icon appears only when a list has more than three funds, e.g. 4 items show it
        // and a null list counts as 0 and hides it.
        iv_sm_group_expand1.visibility =
            if ((items1?.size ?: 0) > 3) View.VISIBLE else View.GONE
        iv_sm_group_expand2.visibility =
            if ((items2?.size ?: 0) > 3) View.VISIBLE else View.GONE
        mGroup1Adapter.let {
            it.setItems(items1)
            it.notifyDataSetChanged()
        }

        mGroup2Adapter.let {
            it.setItems(items2)
            it.notifyDataSetChanged()
        }
    }

    /** 获取两个组合的图表数据 */
    private fun requestChartData() {
        // Clearing the counter and all three flag arrays first means the pager is rebuilt only
        // after both results of this round arrive.
        loadCounter.set(0)
        chartTabFlags = booleanArrayOf(true, false, false, false, true)
        chartFlags1 = booleanArrayOf(true, false, false, false, true)
        chartFlags2 = booleanArrayOf(true, false, false, false, true)
        // Both requests use the detail's benchmark type and the current user's hboneNo, so after a
        // benchmark change the data is fetched again with the new type.
        mViewModel.getChartData(
            combineCodeA,
            group1Ratios,
            combineDetail?.bjjzType,
            TradeInfMgr.getUser().hboneNo
        )
            .observe(this, benchmarkObserver1)
        mViewModel.getChartData(
            combineCodeB,
            group2Ratios,
            combineDetail?.bjjzType,
            TradeInfMgr.getUser().hboneNo
        )
            .observe(this, benchmarkObserver2)
    }

    /** 图表数据回调 */
    private fun onChartDataResult(result: ReqResult<ReqNetOpt>?, benchmark: Boolean) {
        // A null result neither counts toward the two expected answers nor changes any state.
        if (result == null) {
            return
        }

        // The counter goes up for every non-null result, including failed ones, before the success
        // check.
        val added = loadCounter.addAndGet(1)
        if (!result.isSuccess || result.mData == null) {
            return
        }

        val data = result.mData as CombineChartData
        // 初始默认显示时间
        selectedTabIndex = if (NumberUtils.parseInt(data.hbqj, 0) - 1 > selectedTabIndex) {
            NumberUtils.parseInt(data.hbqj, 0) - 1
        } else {
            selectedTabIndex
        }
        // The shared flags are OR-ed, so a period tab is shown when either combination reports "0"
        // for it.
        chartTabFlags[1] = chartTabFlags[1] || StrUtils.isEqual("0", data.hbjnzh)
        chartTabFlags[2] = chartTabFlags[2] || StrUtils.isEqual("0", data.hb1nzh)
        chartTabFlags[3] = chartTabFlags[3] || StrUtils.isEqual("0", data.hb3nzh)

        // The per-combination arrays are overwritten, not OR-ed, so they reflect only the latest
        // result for that side.
        if (benchmark) {
            chartFlags2[1] = StrUtils.isEqual("0", data.hbjnzh)
            chartFlags2[2] = StrUtils.isEqual("0", data.hb1nzh)
            chartFlags2[3] = StrUtils.isEqual("0", data.hb3nzh)
        } else {
            chartFlags1[1] = StrUtils.isEqual("0", data.hbjnzh)
            chartFlags1[2] = StrUtils.isEqual("0", data.hb1nzh)
            chartFlags1[3] = StrUtils.isEqual("0", data.hb3nzh)
        }

        // startDate is stored as yyyy-MM-dd while zzjzrq arrives as yyyyMMdd; both are parsed
        // before they are compared.
        val s = DateUtils.parseTime(startDate, "yyyy-MM-dd")
        val d = DateUtils.parseTime(data.zzjzrq, "yyyyMMdd");
        // A parsed start of 0 counts as no date yet; otherwise the earlier of the two dates wins.
        if (s == 0L || s > d) {
            startDate = DateUtils.convertFormat(data.zzjzrq, "yyyyMMdd", "yyyy-MM-dd")
        }

        // 两个组合的数据都返回后再初始化图表
        if (added == 2) {
            setupChartPager()
        }

    }

    /**
     * Builds both ratio maps and the date ranges before requestChartData and the pager need them;
     * then it fills the headers and parameter labels.
     */
    private fun setCombineDetail(bean: CombineDetail?) {
        dismissLoading(null, 0)
        if (bean != null) {
            combineDetail = bean

            combineDetail?.dataList?.let { list ->
                group1Ratios = HashMap()
                for (item in list) {
                    // "35.5%" is stored as "35.5"; a fund code that appears twice keeps the later
                    // ratio.
                    group1Ratios?.put(item.jjdm, item.jjzb.replace("%", ""))
                }
                // The same ratios are wrapped in a SerializableMap so they can go into a fragment
                // Bundle.
                group1Map = SerializableMap()
                group1Map?.setMap(group1Ratios)
            }

            combineDetail?.dataList2?.let { list ->
                group2Ratios = HashMap()
                for (item in list) {
                    group2Ratios?.put(item.jjdm, item.jjzb.replace("%", ""))
                }
                group2Map = SerializableMap()
                group2Map?.setMap(group2Ratios)
            }

            // Order matters: containers read this array by tab index.
            dateRanges = arrayOf(
                combineDetail?.tqjqsrq,
                combineDetail?.hbjnqsrq,
                combineDetail?.hb1nqsrq,
                combineDetail?.hb3nqsrq
            )
            // Needs group1Ratios and group2Ratios from above, so it must stay after the map
            // building.
            requestChartData()
            bindGroupHeaders(
                combineDetail?.combName,
                combineDetail?.combName2,
                combineDetail?.dataList,
                combineDetail?.dataList2
            )
            showParamTexts()
        }
    }

    private fun setupIndicator() {
        // Text size comes from SysUtils.getDimension with unit 2 and 14f.
        indicator.setTextSize(SysUtils.getDimension(context, 2, 14f).toInt())

        indicator.setTabBackgroundLeft(R.drawable.bg_tab_left_sm)
        indicator.setTabBackground(R.drawable.bg_tab_center_sm)
        indicator.setTabBackgroundRight(R.drawable.bg_tab_right_sm)
        indicator.setTextColorId(R.drawable.xml_text_color_gray_sm)
        indicator.setVerticalColor(
            ContextCompat.getColor(
                context!!, R.color.cl_cdd3e8
            )
        )
        indicator.setIndicatorHeight(0)
        indicator.setShowdivider(false)
        indicator.setUnderlineHeight(0)

        // Horizontal swiping is turned off, so tabs change only through the indicator.
        vp_chart.setCanHScroll(false)
        // A limit of 5 keeps every chart page alive while the user switches tabs.
        vp_chart.setOffscreenPageLimit(5)
        // Returning false leaves every touch to the scroll view's own handling.
        scroll_view.setOnTouchListener { _, _ -> false }
    }

    private fun setupChartPager() {
        // The helper is built from the current tab flags, so a tab turned on by either result
        // becomes a page.
        mChartHelper = ChartTabHelperFactory.create(this.chartTabFlags)
        mChartHelper?.init()

        vp_chart.adapter =
            ChartPagerAdapter(activity, childFragmentManager)
        // Binds the pager and selects the default tab type; getTabPosition converts that type into
        // its pager position.
        indicator.setViewPager(vp_chart, mChartHelper, selectedTabIndex)
        vp_chart.setCurrentPosition(indicator.getTabPosition(selectedTabIndex))

        indicator.setOnSelfClickListener(object : HbFundChartTabLayout.OnSelfClickListener {
            // Tapping the tab that is already selected opens the date dialog for that tab without
            // forcing a refresh.
            override fun onSelfClick(index: Int) {
                openDateSettingsDialog(index, false)
            }
        })

        indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // When the user first comes back to position 0 after a different default tab, the
                // first container is marked to refresh on show; pendingChartRefresh stops this
                // from repeating until resetFragments clears it.
                if (position == 0 && selectedTabIndex != 0 && pendingChartRefresh == false) {
                    pendingChartRefresh = true
                    try {
                        val container =
                            childFragmentManager.findFragmentByTag(
                                FragCombinePKChartContainer.chartTags[0]
                            ) as FragCombinePKChartContainer?
                        container?.setRefreshOnShow(true)
                    } catch (ex: java.lang.Exception) {
                        // A failed lookup or cast is only logged, and the page change still goes
                        // ahead.
                        ex.printStackTrace()
                    }
                }

                vp_chart.setCurrentPosition(position)
                // Each page change posts an event that clears chart highlights.
                BusControlS.getInstance()
                    .getBus("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT")
                    .postValue(true)
            }
        })
    }

    /**
     * Shows the two back-test parameter names, or "--" when they are missing.
     */
    private fun showParamTexts() {
        // 简单参数和复杂参数的展示
        tv_combine_details_params1.text =
            ValueFormatter.format(combineDetail?.jzjsplName, 0, "--")
        tv_combine_details_params2.text =
            ValueFormatter.format(combineDetail?.zphclName, 0, "--")

    }

    /**
     * Request codes 1 and 3 match REQUEST_PARAMS_SETTINGS and REQUEST_BENCHMARK, which
     * onActivityResult handles.
     */
    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.lay_conbine_params_settings -> {
                // Passes combination A's code with the current parameter codes and names;
                // onActivityResult reads results back from the same IT_VALUE keys.
                FundRouter.navigateForResult(
                    this,
                    "/sm/FragSmGroupDetailsParamsSettings",
                    ArgsBuilder.build(
                        "回测参数设置", *arrayOf(
                            "IT_ID", combineCodeA,
                            "IT_TYPE", true,
                            "IT_VALUE_1", combineDetail?.jzjsplCode,
                            "IT_VALUE_2", combineDetail?.jzjsplName,
                            "IT_VALUE_3", combineDetail?.zphclCode,
                            "IT_VALUE_4", combineDetail?.zphclName
                        )
                    ),
                    1
                )
            }
            R.id.tv_tendency_settings -> {
                // 打开比较基准页面
                var chartDate: String? = null
                // Without a helper, the pager position is used as the tab type.
                val index = if (mChartHelper != null) mChartHelper!!.getTabType(vp_chart.currentItem) else {
                    vp_chart.currentItem
                }

                try {
                    // The chart date comes from the nested chart fragment, whose tag is the
                    // container tag plus "0"; any failure leaves chartDate null.
                    val fragment =
                        childFragmentManager.findFragmentByTag(
                            FragCombinePKChartContainer.chartTags[index]
                        ) as FragCombinePKChartContainer?
                    val childFragment =
                        fragment?.childFragmentManager?.findFragmentByTag(
                            FragCombinePKChartContainer.chartTags[index] + "0"
                        ) as FragCombineIncomeChart?

                    if (childFragment != null) {
                        chartDate = childFragment.getChartDate()
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                LePushHelper.execHbFundChartEvent(FundApp.getApp(), "86760")
                // The benchmark screen gets the full detail and the current chart date; its result
                // comes back under request code 3.
                FundRouter.navigateForResult(
                    this,
                    "/sm/FragCombineBenchmark",
                    ArgsBuilder.build(
                        "选择比较基准", *arrayOf(
                            "IT_ID", combineCodeA,
                            "IT_TYPE", true,
                            "IT_ENTITY", combineDetail,
                            "IT_VALUE_1", chartDate
                        )
                    ),
                    3
                )
            }
        }

        // Handled clicks still fall through to the base class.
        return super.onXmlBtClick(v)
    }

    /**
     * The position argument chooses which flag slots the listener writes and which tab
     * refreshChartTab shows; the chart date itself is read from the tab currently on screen.
     */
    private fun openDateSettingsDialog(position: Int, refreshIfChanged: Boolean) {
        var chartDate: String? = null
        // Same lookup as in the benchmark branch, with the nested chart cast to
        // FragCombinePKIncomeChart.
        val index = if (mChartHelper != null) mChartHelper!!.getTabType(vp_chart.currentItem) else {
            vp_chart.currentItem
        }

        try {
            val fragment =
                childFragmentManager.findFragmentByTag(
                    FragCombinePKChartContainer.chartTags[index]
                ) as FragCombinePKChartContainer?
            val childFragment =
                fragment?.childFragmentManager?.findFragmentByTag(
                    FragCombinePKChartContainer.chartTags[index] + "0"
                ) as FragCombinePKIncomeChart?

            if (childFragment != null) {
                chartDate = childFragment.getChartDate()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        val args = Bundle()
        // Joins fund codes with commas, e.g. keys 001 and 002 give "001,002"; the order follows
        // HashMap iteration, and null ratios give "".
        val group1 = StringBuilder();
        group1Ratios?.keys?.let {
            for (key in it) {
                if (!StrUtils.isEmpty(group1.toString())) {
                    group1.append(",")
                }

                group1.append(key)
            }
        }
        val group2 = StringBuilder();
        group2Ratios?.keys?.let {
            for (key in it) {
                if (!StrUtils.isEmpty(group2.toString())) {
                    group2.append(",")
                }
                group2.append(key)
            }
        }
        args.putString("IT_ID", group1.toString())
        // IT_TYPE carries combination B's fund codes; IT_VALUE_3 carries both combination codes.
        args.putString("IT_TYPE", group2.toString())
        args.putString("IT_VALUE_1", startDate)
        args.putString("IT_VALUE_2", chartDate)
        args.putString("IT_VALUE_3", "$combineCodeA,$combineCodeB")

        PKCombineChartDateSettingsDlg.newInstance(
            args,
            object : OnChartDateSettingsListener {
                override fun onSettingsChanged(
                    date: String?,
                    conditionUpdated: Boolean,
                    dateUpdated: Boolean
                ) {
                    // position must be a valid index (0 to 4) into both companion arrays.
                    chartFlags1[position] = conditionUpdated
                    chartFlags2[position] = dateUpdated

                    refreshChartTab(position, date, refreshIfChanged)
                }
            }).show(childFragmentManager, null)

    }

    /** 刷新图表数据 */
    private fun refreshChartTab(index: Int, date: String?, refreshIfChanged: Boolean) {
        // An empty date keeps the previous chartDate.
        if (!StrUtils.isEmpty(date)) {
            chartDate = date
        }
        // 日期由[PKCombineChartDateSettingsDlg]传递回来
        try {
            val fragment =
                childFragmentManager.findFragmentByTag(
                    FragCombinePKChartContainer.chartTags[index]
                ) as FragCombinePKChartContainer?

            if (fragment != null) {
                // The new date is set on the container, and the pager switches to that tab type's
                // position; setSelfInit(true) runs before the switch.
                fragment.setStartDate(chartDate)
                indicator.setSelfInit(true)
                vp_chart.currentItem = indicator.getTabPosition(index)

                // Only the bus-triggered path asks for an immediate refresh; a tab self-click only
                // stores the date and selects the tab.
                if (refreshIfChanged) {
                    fragment.refresh()
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Ignored unless RESULT_OK; both handled codes drop the existing chart fragments first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 回测参数
                1 -> {
                    // Parameter changes rebuild the pager from the existing tab flags without
                    // fetching chart data again.
                    resetFragments()
                    combineDetail?.jzjsplCode = data?.getStringExtra("IT_VALUE_1")
                    combineDetail?.jzjsplName = data?.getStringExtra("IT_VALUE_2")
                    combineDetail?.zphclCode = data?.getStringExtra("IT_VALUE_3")
                    combineDetail?.zphclName = data?.getStringExtra("IT_VALUE_4")
                    // 简单参数和复杂参数的展示
                    tv_combine_details_params1.text =
                        ValueFormatter.format(combineDetail?.jzjsplName, 0, "--")
                    tv_combine_details_params2.text =
                        ValueFormatter.format(combineDetail?.zphclName, 0, "--")
                    setupChartPager()
                }
                // 基准切换
                3 -> {
                    // A benchmark change fetches both chart sets again; the pager is rebuilt when
                    // both results are back.
                    resetFragments()
                    combineDetail?.bjjzCode = data?.getStringExtra("IT_VALUE_1")
                    combineDetail?.bjjzName = data?.getStringExtra("IT_VALUE_2")
                    combineDetail?.bjjzType = data?.getStringExtra("IT_VALUE_3")

                    requestChartData()
                }

            }
        }
    }

    /**
     * Removes every chart container found by tag in one transaction, so no container from the
     * previous pager stays registered under a chart tag.
     */
    private fun resetFragments() {
        pendingChartRefresh = false
        indicator.setSelfInit(false)

        childFragmentManager.beginTransaction().run {
            FragCombinePKChartContainer.chartTags.forEach { tag ->
                childFragmentManager.findFragmentByTag(tag)?.also {
                    remove(it)
                }
            }
            // Allowing state loss keeps this from throwing when it runs after the fragment's state
            // has been saved.
            commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu1: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu1, inflater)
        inflater?.inflate(R.menu.menu_sm_group, menu1)
        // The menu resource is shared, and this page hides its menu_tg_share item.
        menu1?.findItem(R.id.menu_tg_share)?.setVisible(false)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_share -> {
                shareScreenshot()
                LePushHelper.execHbFundChartEvent(activity, "40010");
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates a share footer, fills in the maker line, then asks for advisor info; whatever the
     * result, it lays out the footer and starts the screenshot 400 ms later while the activity is
     * still there.
     */
    private fun shareScreenshot() {
        if (activity == null) {
            return
        }

        shareView =
            activity!!.layoutInflater.inflate(
                R.layout.item_sm_details_screen_foot_layout,
                null
            )
        val ivQR = shareView?.findViewById<View>(R.id.iv_qrcode) as ImageView
        val tvTips = shareView?.findViewById<View>(R.id.tv_tips) as TextView

        var tvInfo: TextView? = shareView?.findViewById(R.id.tv_pk_user_info)

        if (TradeInfMgr.getUserInfs() != null && tvInfo != null) {
            val userInfo = TradeInfMgr.getUserInfs()
            // The mobile number goes through MaskUtils.maskMobile, and the date is today in
            // yyyy-MM-dd.
            tvInfo.text = String.format(
                "制作: %1\$s 日期: %2\$s", *arrayOf(
                    MaskUtils.maskMobile(userInfo.mobile),
                    DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
                )
            )
        }

        SimuRequest.reqConsInfo(
            TradeInfMgr.getUserInfs()?.mobile, 0,
            object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    // The callback may arrive after the fragment is detached; in that case nothing
                    // is done.
                    if (activity != null) {
                        if (result.isSuccess && result.mData != null) {
                            val consInfo = result.mData as ConsInfo
                            if (consInfo.data != null) {
                                // The QR image and tip change only when the response has a
                                // non-empty base64 image; otherwise the footer keeps its layout
                                // defaults.
                                if (!TextUtils.isEmpty(consInfo.data.bitimg)) {
                                    ivQR.setImageBitmap(BitmapDecoder.decodeBase64(consInfo.data.bitimg))
                                    tvTips.text = "示例财富.百万起"
                                }
                            }
                        }
                        ViewUtils.layoutView(activity, shareView)
                        showLoading("正在生成图片...", false, false)
                        FundApp.getApp().runOnUiThread(Runnable { generateShareImage() }, 400L)
                    }
                }
            });


    }

    /** 启动截图任务 */
    private fun generateShareImage() {
        // The coroutine is started in a scope built on mShotJob, with this fragment handed to
        // ScreenshotTask.
        g_2.b(CoroutineScope(mShotJob), bj.d(), null, ScreenshotTask(this), 2, null)
    }

    override fun onDestroy() {
        // Cancels any running screenshot work before the bitmaps it may use are recycled.
        mShotJob.cancel()
        shotBitmap?.also { it.recycle() }
        shotBitmap1?.also { it.recycle() }
        shotBitmap2?.also { it.recycle() }
        shotBitmap3?.also { it.recycle() }

        // These companion flags are shared by all instances and survive this one, so they are set
        // back to defaults here.
        paramsLoaded = false
        chartLoaded = false
        chartReady = false
        defaultChartIndex = 0
        shareEnabled = false
        dataLoaded1 = false
        dataLoaded2 = false
        selectedChartTab = 0

        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Either icon toggles the shared expanded state, and both icons and both adapters
            // follow it.
            R.id.iv_sm_group_expand1, R.id.iv_sm_group_expand2 -> {
                expanded = !expanded
                iv_sm_group_expand1.setImageResource(if (expanded) R.drawable.sm_icon_groupdetail_up else R.drawable.sm_icon_groupdetail_down)
                iv_sm_group_expand2.setImageResource(if (expanded) R.drawable.sm_icon_groupdetail_up else R.drawable.sm_icon_groupdetail_down)
                mGroup1Adapter.setExpand(expanded)
                mGroup2Adapter.setExpand(expanded)
            }
            else -> {

            }
        }
    }

    inner class ChartPagerAdapter(
        val context: Context?,
        fm: FragmentManager
    ) : AbsFragPageAdapter(
        fm
    ) {
        /**
         * Each container gets both codes, its tab type (IT_TYPE), its pager position (IT_FROM),
         * both ratio maps, the date ranges and the detail.
         */
        override fun createFragment(position: Int): Fragment {
            val b = Bundle()
            b.putString("IT_ID", combineCodeA)
            b.putString("IT_TNTENT_TEMP", combineCodeB)
            b.putInt("IT_TYPE", mChartHelper?.getTabType(position) ?: position)
            b.putInt("IT_FROM", position)
            b.putSerializable("IT_ENTITY", group1Map)
            b.putSerializable("IT_VALUE_1", group2Map)
            b.putStringArray("IT_VALUE_2", dateRanges)
            b.putParcelable("IT_BEAN", combineDetail)


            val fragment = Fragment.instantiate(
                context,
                FragCombinePKChartContainer::class.java.name, b
            ) as FragCombinePKChartContainer

            // The container receives the pager and the default tab index.
            fragment.bindViewPager(
                vp_chart,
                selectedTabIndex
            )

            return fragment
        }

        override fun getCount(): Int {

            // Without a helper there is one page per chart tag.
            return mChartHelper?.getTabCount() ?: FragCombinePKChartContainer.chartTags.size
        }

        override fun getFragmentTag(position: Int): String {
            // Tags are keyed by tab type, not position, so findFragmentByTag(chartTags[type])
            // elsewhere finds the page for that type.
            val index = mChartHelper?.getTabType(position) ?: position
            return FragCombinePKChartContainer.chartTags[index]
        }
    }

    companion object {

        const val REQUEST_PARAMS_SETTINGS = 1

        const val REQUEST_BENCHMARK = 3

        // 选择状态
        var groupSelection: Array<Array<Boolean>> = arrayOf(
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false)
        )

        /**
         * Per-combination period flags for combination A; slots 1 to 3 come from chart results,
         * and the date dialog writes its conditionUpdated value into them.
         */
        var chartFlags1 = booleanArrayOf(true, false, false, false, true)

        /**
         * Same flags for combination B; the date dialog writes its dateUpdated value here.
         */
        var chartFlags2 = booleanArrayOf(true, false, false, false, true)

        var paramsLoaded = false
        var chartLoaded = false
        var chartReady = false

        var defaultChartIndex = 0
        var shareEnabled = false
        var dataLoaded1 = false
        var dataLoaded2 = false
        var selectedChartTab = 0
    }
}
