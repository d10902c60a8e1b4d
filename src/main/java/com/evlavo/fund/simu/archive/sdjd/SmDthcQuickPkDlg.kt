/*
 * Runs a non-cancelable dialog that compares one fund, given in the arguments, with a second fund
 * the user finds by keyword search, and plots the two funds' dthc1 and dthc2 series on one line
 * chart. Three panels share one root layout and only one is visible at a time: item1 (start),
 * item2 (chart) and item3 (search); searchSource records which panel opened the search so Cancel
 * can return to it. Search pages are requested with handle type 1 and chart data with handle type
 * 2. onReqNetFinished routes each reply by that type to updateSearchResults or bindChartData.
 * Legend taps set legend1Selected, legend2Selected and chartSelection, which buildLineData reads
 * to choose which series is filled and drawn on top.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.component.widgets.ClearableEdittext
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkDthcBody
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils

/**
 * Acts as its own edit-text listener, so typing drives searches, and as its own IReqNetFinished,
 * so both request types come back through the single onReqNetFinished callback.
 */
class SmDthcQuickPkDlg : BaseDialogFragment(), ClearableEdittext.EditChangedListener, IReqNetFinished {

    // view & viewbinding
    private lateinit var closeIcon: ImageView
    private lateinit var item1Layout: View
    private lateinit var tvFundName: TextView
    private lateinit var tvSearch: TextView
    private lateinit var tvQuickHint: TextView
    private lateinit var item2Layout: View
    private lateinit var tvFundName1: TextView
    private lateinit var tvFundName2: TextView
    private lateinit var tvPkArea: TextView
    private lateinit var chartClickLayout: View
    private lateinit var tvClickDate: TextView
    private lateinit var tvZdhcValue1: TextView
    private lateinit var tvZdhcName: TextView
    private lateinit var tvZdhcValue2: TextView
    private lateinit var lineChart: HbFundLineChart
    private lateinit var progressBar: ProgressBar
    private lateinit var tvLegend1: TextView
    private lateinit var tvLegend2: TextView
    private lateinit var tvPkChange: TextView
    private lateinit var item3Layout: View
    private lateinit var tvCancelSearch: TextView
    private lateinit var etSearch: ClearableEdittext
    private lateinit var listDataLayout: View
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var searchList: ListView
    private lateinit var searchEmptyLayout: View

    /**
     * Filled from the IT_ID, IT_NAME and IT_VALUE_1 arguments; fundId is sent with every search
     * and is the first id in every chart request.
     */
    private var fundId: String? = null
    private var fundName: String? = null
    private var strategyName: String? = null

    private lateinit var searchAdapter: FundSearchAdapter
    /**
     * Items of the last bound chart reply; an entry's x value is its index here, which is how the
     * touch listener finds the values under the finger.
     */
    private var dataList: List<SmPkDthcBody.Item>? = null
    /**
     * One hbdate per chart item, indexed like dataList; the x-axis formatter reads only its first
     * and last elements.
     */
    private val dateList = mutableListOf<String>()
    /**
     * Items whose value parses to the -9999 fallback get no entry, so a series may be shorter than
     * dateList while its x values stay item indices.
     */
    private val series1Entries = mutableListOf<Entry>()
    private val series2Entries = mutableListOf<Entry>()

    /**
     * 1 means search was opened from item1, 2 from item2; Cancel returns to item1 only for 1 and
     * to item2 for every other value.
     */
    private var searchSource: Int = 0
    private var layoutState: Int = 0
    /**
     * At most one of these is true, because each legend click clears the other flag.
     */
    private var legend1Selected = false
    private var legend2Selected = false
    /**
     * Stays -1 until a legend is tapped, then holds 1 or 2 for the last legend tapped and never
     * returns to -1.
     */
    private var chartSelection: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss; the close icon's dismiss() is the
        // way out.
        isCancelable = false
    }

    override fun buildDialog(): Dialog {
        // Throws if the fragment is not attached to an activity when the dialog is built.
        val activityContext = activity!!
        val dialog = Dialog(activityContext, R.style.cpay_MyDialog)
        val inflater = LayoutInflater.from(activityContext)
        var lpW: WindowManager.LayoutParams? = null

        // 加载当前视图并设置给dialog
        val layout = inflater.inflate(R.layout.dlg_sm_sdjd_dthc_quick_pk_layout, null)
        dialog.setContentView(layout)

        // 初始化元素
        initViews(layout)

        // 自定义布局，统一设为屏幕 9/10 宽
        if (dialog.window != null) { lpW = dialog.window!!.attributes }
        // Integer division happens before the multiply, e.g. a 1085 px screen gives 1085 / 10 =
        // 108, then 108 * 9 = 972 px.
        if (lpW != null) { lpW.width = SysUtils.getWidth(activityContext) / 10 * 9 }
        // Writing the attributes back is what applies the new width to the window.
        if (dialog.window != null) { dialog.window!!.attributes = lpW }
        return dialog
    }

    /**
     * 初始化控件
     */
    private fun initViews(rootView: View) {
        // 关闭按钮
        rootView.findViewById<ImageView>(R.id.iv_close).also { this.closeIcon = it }
            .setOnClickListener { dismiss() }

        // 获取传递的参数
        fundId = arguments?.getString("IT_ID")
        // These are read before the bind calls below because bindItem1Views and bindItem2Views set
        // texts from fundName and strategyName.
        fundName = arguments?.getString("IT_NAME")
        strategyName = arguments?.getString("IT_VALUE_1")

        // 初始化第一个页面的控件
        bindItem1Views(rootView)
        // 初始化第二个界面的控件
        bindItem2Views(rootView)
        // 初始化搜索界面的控件
        bindSearchViews(rootView)

        // 初始化显示第一个界面
        item1Layout.visibility = View.VISIBLE
        // The dialog always opens on item1; item2 appears only after a search result is picked.
        item2Layout.visibility = View.GONE
        item3Layout.visibility = View.GONE
    }

    /**
     * 初始化控件
     */
    private fun bindItem1Views(rootView: View) {
        // Binds the start panel, whose search action hides it and opens item3 with searchSource =
        // 1.
        item1Layout = rootView.findViewById(R.id.lay_dthc_quick_item1)
        tvFundName = rootView.findViewById(R.id.tv_dthc_quick_pk_fund)
        tvSearch = rootView.findViewById(R.id.tv_dthc_quick_pk_search)
        tvQuickHint = rootView.findViewById(R.id.tv_dthc_quick_pk_hint)

        tvFundName.setText(fundName)
        // strategyName is passed through formatHoldYears, so the hint shows a holding-period
        // bucket such as "满5年" rather than the raw value.
        tvQuickHint.setText("注：只可以选择同类基金进行对比，同类基金范围：同策略下" + formatHoldYears(strategyName) + "的所有基金。")

        // 展示搜索界面
        tvSearch.setOnClickListener {
            item1Layout.visibility = View.GONE
            item3Layout.visibility = View.VISIBLE
            etSearch.requestFocus()
            // The keyboard request is posted 100 ms later on the edit text so it runs after the
            // focus and visibility changes above have been processed.
            etSearch.postDelayed({ ViewUtils.setSoftInputShown(etSearch, true) }, 100)

            layoutState = 3 // 当前是搜索界面
            searchSource = 1 // 当前是从第一个界面切换过来的
        }
    }

    /**
     * 初始化控件
     */
    private fun bindItem2Views(rootView: View) {
        // Binds the chart panel; the second fund name and the change link both reopen search with
        // searchSource = 2.
        item2Layout = rootView.findViewById(R.id.lay_dthc_quick_item2)
        tvFundName1 = rootView.findViewById(R.id.tv_dthc_quick_pk_fund1)
        tvFundName2 = rootView.findViewById(R.id.tv_dthc_quick_pk_fund2)
        tvPkArea = rootView.findViewById(R.id.tv_dthc_quick_pk_area)
        chartClickLayout = rootView.findViewById(R.id.lay_dthc_quick_chart_title_click)
        tvClickDate = rootView.findViewById(R.id.tv_dthc_quick_click_point_time)
        tvZdhcValue1 = rootView.findViewById(R.id.tv_dthc_quick_fund_zdhc)
        tvZdhcName = rootView.findViewById(R.id.tv_dthc_quick_bjzdhc_name_click)
        tvZdhcValue2 = rootView.findViewById(R.id.tv_dthc_quick_bjzdhc)
        lineChart = rootView.findViewById(R.id.linechart_pk_dthc_quick)
        progressBar = rootView.findViewById(R.id.pb_dthc_quick)

        tvLegend1 = rootView.findViewById(R.id.tv_dthc_quick_pk_chart_legend_1)
        tvLegend2 = rootView.findViewById(R.id.tv_dthc_quick_pk_chart_legend_2)
        tvPkChange = rootView.findViewById(R.id.tv_dthc_quick_pk_change)

        // 初始化图表
        styleChart(lineChart)

        tvFundName1.setText(fundName)
        // selectedItem is still null at this point, so the second name stays blank until a search
        // result is picked.
        tvFundName2.setText(selectedItem?.jjjc)
        // ORing the flag adds an underline while keeping the paint's existing flags.
        tvPkChange.paint.flags = tvPkChange.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        // 展示搜索界面
        tvFundName2.setOnClickListener {
            // Besides switching panels, this hides the value popup and clears the chart highlight
            // so no stale readout remains when the chart is shown again.
            item2Layout.visibility = View.GONE
            item3Layout.visibility = View.VISIBLE
            etSearch.requestFocus()
            etSearch.postDelayed({ ViewUtils.setSoftInputShown(etSearch, true) }, 100)

            layoutState = 3 // 当前是搜索界面
            searchSource = 2 // 当前是从第二个界面切换过来的

            // 界面切换后隐藏浮窗
            chartClickLayout.visibility = View.GONE
            lineChart.clearHighlight()
        }

        // 展示搜索界面
        tvPkChange.setOnClickListener {
            // Same steps as tapping the second fund name: open search with searchSource = 2 and
            // drop the highlight.
            item2Layout.visibility = View.GONE
            item3Layout.visibility = View.VISIBLE
            etSearch.requestFocus()
            etSearch.postDelayed({ ViewUtils.setSoftInputShown(etSearch, true) }, 100)

            layoutState = 3 // 当前是搜索界面
            searchSource = 2 // 当前是从第二个界面切换过来的

            // 界面切换后隐藏浮窗
            chartClickLayout.visibility = View.GONE
            lineChart.clearHighlight()
        }

        // Both touch listeners return false, so the touch is not consumed; they only hide the
        // value popup and clear the highlight.
        item2Layout.setOnTouchListener { v, event ->
            chartClickLayout.visibility = View.GONE
            lineChart.clearHighlight()
            false
        }
        chartClickLayout.setOnTouchListener { v, event ->
            chartClickLayout.visibility = View.GONE
            lineChart.clearHighlight()
            false
        }


        // Toggles the first legend and clears the second, then rebuilds with needReinit false, so
        // the fill follows legend1Selected instead of the first-load default.
        tvLegend1.setOnClickListener {
            chartSelection = 1
            legend1Selected = !legend1Selected
            // 选中第一个取消第二个
            legend2Selected = false
            // 重新绘制线条
            buildLineData(false)
            // 重新定义文字显示
            updateLegendStyles()

            // 界面发生切换的时候需要隐藏掉浮窗
            chartClickLayout.visibility = View.GONE
            lineChart.clearHighlight()
        }

        // Mirror of the first legend: toggles legend2Selected, clears legend1Selected, and makes
        // series 2 the one drawn on top.
        tvLegend2.setOnClickListener {
            chartSelection = 2
            legend2Selected = !legend2Selected
            // 选中第二个取消第一个
            legend1Selected = false
            // 重新绘制线条
            buildLineData(false)
            // 重新定义文字显示
            updateLegendStyles()

            // 界面发生切换的时候需要隐藏掉浮窗
            chartClickLayout.visibility = View.GONE
            lineChart.clearHighlight()
        }
    }

    /**
     * 根据选中切换不同的标题文字显示
     */
    private fun updateLegendStyles() {
        // Bold marks the legend whose series is filled; both go plain when neither flag is set.
        if (legend1Selected) {
            tvLegend1.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvLegend1.typeface = Typeface.DEFAULT
        }
        if (legend2Selected) {
            tvLegend2.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvLegend2.typeface = Typeface.DEFAULT
        }
    }

    /**
     * 初始化控件
     */
    private fun bindSearchViews(rootView: View) {
        // Binds the search panel: the keyword box, a paged result list with load-more, and an
        // empty-state view.
        item3Layout = rootView.findViewById(R.id.lay_dthc_quick_item3)
        tvCancelSearch = rootView.findViewById(R.id.tv_dthc_quick_pk_search_cancel)
        etSearch = rootView.findViewById(R.id.et_dthc_quick_pk_search)
        listDataLayout = rootView.findViewById(R.id.lay_dthc_quick_pk_maxview)
        refreshLayout = rootView.findViewById(R.id.refresh_layout)
        searchList = rootView.findViewById(R.id.lv_dthc_quick_pk_search)
        searchEmptyLayout = rootView.findViewById(R.id.lay_dthc_quick_pk_search_empty)

        // 监听搜索关键字的变化
        etSearch.setEditChangedListener(this)

        // 取消搜索按钮
        tvCancelSearch.setOnClickListener {
            // The previous panel is picked from searchSource; the keyword, page and result list
            // are then reset so the next search starts fresh.
            item3Layout.visibility = View.GONE
            // 根据搜索的点击位置判断是点击的第一个界面还是搜索
            if (searchSource == 1) {
                // 从第一个界面切换过来的
                item1Layout.visibility = View.VISIBLE
            } else {
                // 从第二个界面切换过来的
                item2Layout.visibility = View.VISIBLE
            }
            // Clearing the text resets the keyword before the panel is left.
            etSearch.setText("")

            pageIndex = 1
            searchResults.clear()
            searchAdapter.setItems(searchResults, true)
            ViewUtils.setSoftInputShown(rootView, false)
        }

        // 刷新控件
        refreshLayout.setEnableRefresh(false)
        // Only load-more is used, and it is triggered manually; pull-to-refresh is off, so
        // onRefresh does nothing.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            // The page number is bumped before the request; a failed reply decrements it again in
            // onReqNetFinished so the next load-more asks for the same page.
            override fun onLoadMore(refreshlayout: RefreshEvent) {
                // 监听加载
                pageIndex++
                requestSearchPage()
            }

            override fun onRefresh(refreshlayout: RefreshEvent) {
            }
        })

        // 展示搜索结果的列表
        searchList.setOnItemClickListener { parent, currentView, position, id ->
            item3Layout.visibility = View.GONE
            // Picking a result stores it as selectedItem, copies its jjjc into three labels and
            // requests a new chart for this pair.
            item2Layout.visibility = View.VISIBLE

            // 根据点击的index获取到当前选中的实体对象
            selectedItem = searchResults[position]
            tvFundName2.text = selectedItem?.jjjc
            tvLegend2.text = selectedItem?.jjjc
            tvZdhcName.text = selectedItem?.jjjc

            // 再次点击的时候需要重新请求创建图标
            progressBar.visibility = View.VISIBLE
            // The ids are joined as "fundId,jjdm" and sent with handle type 2; the progress bar
            // stays visible until onReqNetFinished handles that type.
            SimuRequests.getPkDthcChart(
                (fundId + "," + selectedItem?.jjdm),
                1.toString(),
                2,
                this
            )

            // The search state is reset after the pick so a later search starts again from page 1.
            etSearch.setText("")

            pageIndex = 1
            searchResults.clear()
            searchAdapter.setItems(searchResults, true)
            ViewUtils.setSoftInputShown(currentView, false)
        }
        // The adapter is built on the same searchResults instance, and later setItems calls pass
        // that list again.
        searchAdapter = FundSearchAdapter(activity, searchResults)
        searchList.adapter = searchAdapter
    }

    /**
     * 调用接口搜索分页数据
     */
    private fun requestSearchPage() {
        // Sends fundId, the current keyword, "1", the 1-based page number and PAGE_SIZE (20),
        // tagged with handle type 1 for onReqNetFinished.
        SimuRequests.searchRisk(
            fundId,
            searchKeyword,
            1.toString(),
            pageIndex.toString(),
            PAGE_SIZE.toString(),
            1,
            this
        )
    }

    /**
     * 格式化基金的持有年限
     */
    private fun formatHoldYears(years: String?): String {
        // An empty or null input keeps "--"; any other input falls into exactly one bucket.
        var result = "--"
        if (!StringUtils.isEmpty(years)) {
            // The 0.0f fallback means unparsable text lands in the under-one-year bucket. For
            // example, "2.5" gives 2.5, which satisfies 2 <= x < 3 and yields "超2年不满3年", and "5"
            // yields "满5年".
            val holdYears = years?.let { NumberUtils.parseGroupedFloat(years, 0.0f) }
            // 1-2之间
            if (holdYears != null && holdYears >= 1 && holdYears < 2) {
                result = "超1年不满2年"
            }
            // 2-3之间
            else if (holdYears != null && holdYears >= 2 && holdYears < 3) {
                result = "超2年不满3年"
            }
            // 3-5之间
            else if (holdYears != null && holdYears >= 3 && holdYears < 5) {
                result = "超3年不满5年"
            }
            // 大于等于5
            else if (holdYears != null && holdYears >= 5) {
                result = "满5年"
            }
            // 小于1
            else {
                // Reached for values below 1, including 0 and negatives.
                result = "不满1年"
            }
        }
        return result
    }

    /**
     * 展示搜索结果列表
     */
    private fun updateSearchResults(data: List<PkRiskSearch.Item>?) {
        // An empty first page clears the list; an empty later page keeps what was already loaded.
        if ((data == null || data.isEmpty()) && pageIndex == 1) {
            // 获取总数为0且页码为1
            searchResults.clear()
        }

        if (data != null) {
            if (data.isNotEmpty()) {
                // Page 1 replaces the old results and later pages append to them.
                if (pageIndex == 1) {
                    // 清空
                    searchResults.clear()
                }
                searchResults.addAll(data)
            }
        }

        // The list container is hidden whenever nothing has accumulated.
        if (searchResults.isEmpty()) {
            listDataLayout.visibility = View.GONE
        } else {
            listDataLayout.visibility = View.VISIBLE
        }

        // 重新判断控制refreshLayout的数据状态
        if (data == null || data.isEmpty() || searchResults.size >= totalCount) {
            // 没有更多数据，关闭加载更多
            refreshLayout.setLoadMoreFinished(true)
            // Load-more closes when the page came back empty or the list has reached totalCount.
            // With totalCount 45 and 20 per page, page 2 leaves 40 and stays open, and page 3
            // reaches 45 and closes it.
            refreshLayout.finishLoadMore(0)
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setLoadMoreFinished(false)
            refreshLayout.finishLoadMore(100)
            refreshLayout.setEnableLoadMore(true)
        }

        // 设置关键字
        searchAdapter.setKeywords(searchKeyword)
        // 刷新searchList
        searchAdapter.setItems(searchResults, true)
    }


    /**
     * The casts of mData are unchecked; they rely on handle type 1 replies carrying PkRiskSearch
     * and type 2 replies carrying SmPkDthcBody.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // handleType is the number passed as the second-to-last argument of each request, 1 for
        // search and 2 for the chart.
        val reqId = result.mReqOpt.handleType
        when (reqId) {
            1 -> {
                // On success, totalCount is refreshed from the reply, falling back to 0 when it
                // cannot be parsed, before results are merged; on failure only the page number is
                // rolled back.
                if (result.isSuccess && result.mData != null) {
                    // 成功后刷新搜索结果
                    val data = result.mData as PkRiskSearch
                    totalCount = NumberUtils.parseIntOrDefault(data.totalCount, 0)
                    updateSearchResults(data.dataList)
                } else {
                    // 分页数据回退
                    pageIndex--
                }

                // 是否显示搜索结果空布局
                if (searchResults.isEmpty()) {
                    // Runs after every search reply, failed ones included, so the empty view
                    // appears whenever no results have accumulated.
                    searchEmptyLayout.visibility = View.VISIBLE
                } else {
                    searchEmptyLayout.visibility = View.GONE
                }
            }

            2 -> {
                // 获取到指定对应的基金两两之间的对比
                progressBar.visibility = View.GONE
                // The progress bar is hidden first, so it disappears whether the chart loads or
                // the no-data text is shown.
                if (result.isSuccess && result.mData != null) {
                    bindChartData(result.mData as SmPkDthcBody)
                } else {
                    showChartNoData()
                }
            }

            else -> {

            }
        }
    }


    /**
     * Search state shared by the text listener, load-more, the list click and the reply handler;
     * pageIndex is 1-based and totalCount comes from the last successful search reply.
     */
    private var totalCount = 0
    private var pageIndex = 1
    private var searchKeyword = ""
    private var selectedItem: PkRiskSearch.Item? = null
    private var searchResults = mutableListOf<PkRiskSearch.Item>()

    /**
     * 搜索关键字变化时重新搜索
     */
    override fun onTextChanged(editText: EditText?, s: CharSequence?, start: Int, before: Int, count: Int) {
        // 每次搜索条件变化分页重新处理
        pageIndex = 1
        // Every edit restarts at page 1, so results from earlier keywords are replaced, not
        // appended to.
        searchKeyword = editText?.text.toString()

        // An empty keyword sends no request and hides both the list and the empty view.
        if (StringUtils.isEmpty(searchKeyword)) {
            searchResults.clear()
            searchAdapter.setItems(searchResults, true)
            listDataLayout.visibility = View.GONE
            searchEmptyLayout.visibility = View.GONE
        } else {
            // Each non-empty change fires a search for page 1 at once.
            requestSearchPage()
        }
    }

    /**
     * 设置图表的样式
     */
    private fun styleChart(chart: HbFundLineChart) {
        // Applies the shared chart style first, then overrides the dot, highlight and axis
        // settings below.
        ChartStyler.styleLineChart(chart)
        chart.setDrawBorders(false) // 不画边框
        chart.setNeedDot(false) // 不画点
        chart.setHighLightLineDash(false) // 是否虚线
        chart.setNeedHighLightDot(true) // 需要圆点
        chart.setHighLightDotColor(AppConstants.themeColors2[0]) // 选中时高亮点颜色
        chart.setHighLightDotRadius(7f) // 选中时高亮点半径
        chart.setHighLightDotHoleColor(Color.WHITE) // 选中时高亮点孔洞颜色
        chart.setHighLightDotHoleRadius(8f) // 选中时高亮点孔洞半径

        // 右侧不显示
        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        // 左侧显示
        val leftAxis: YAxis = chart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(activity!!, R.color.fd_text_3)
        leftAxis.yOffset = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.gridLineWidth = 0.5f
        leftAxis.gridColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        leftAxis.axisLineWidth = 0.5f
        leftAxis.axisLineColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        // The top of the y-axis is pinned at 0. bindChartData only lowers the minimum from 0, so
        // the visible range is always from that minimum up to 0.
        leftAxis.axisMaximum = 0F
        leftAxis.valueFormatter = DecimalValueFormatter(0, true)
        leftAxis.setDrawZeroLine(false)

        // x轴的样式
        val xAxis: XAxis = chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.axisLineWidth = 0.5f
        xAxis.axisLineColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        xAxis.textColor = ContextCompat.getColor(activity!!, R.color.fd_text_3)
        // Forcing two labels puts them at the two ends of the x range, which the formatter below
        // maps to the first and last dates.
        xAxis.setLabelCount(2, true)
        chart.xAxis.valueFormatter =
            IAxisValueFormatter { value, axis ->
                when (value) {
                    // Only x = 0 and x = last index get a date; any other label position gets an
                    // empty string.
                    0f -> {
                        dateList[0]
                    }
                    (dateList.size - 1).toFloat() -> {
                        dateList[dateList.size - 1]
                    }
                    else -> {
                        ""
                    }
                }
            }

        // 图表的事件
        chart.setTouchImmediate(false)
        // Highlighting is driven through the custom finger-touch listener below, which reports the
        // index of the touched point.
        chart.setCustomFingerTouchEnable(true, false)
        chart.setFingerTouchListener(object : FingerTouchListener<Any> {
            override fun onSingleFingerHighlight(axis: Int, index: Int) {
                // The index is used directly on dataList; a lookup failure is caught and printed,
                // so the popup simply does not update.
                try {
                    // 取出点击位置两条线的回撤值和日期
                    val dthc1 = dataList?.get(index)?.dthc1
                    val dthc2 = dataList?.get(index)?.dthc2
                    val dateTime: String? = dataList?.get(index)?.hbdate
                    showChartValue(dthc1, dthc2, dateTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTwoFingerHighlight(axis1: Int, axis2: Int) {}
            override fun onTouchActiveChanged(isActive: Boolean) {}
        })

    }

    /**
     * Shows the value popup with both series' values at the touched point, formatted by
     * FormatUtils, and the item's date.
     */
    fun showChartValue(dthc: String?, dthcZs: String?, dateTime: String?) {
        chartClickLayout.visibility = View.VISIBLE
        tvZdhcValue1.text = FormatUtils.formatValue(null, dthc).toString()
        tvZdhcValue2.text = FormatUtils.formatValue(null, dthcZs).toString()
        tvClickDate.text = dateTime
    }


    /**
     * Clears the chart and shows its no-data text in a large light-gray font.
     */
    private fun showChartNoData() {
        // Clearing removes the old data set, so the no-data text configured below is what gets
        // drawn.
        lineChart.clear()
        val mPain = Paint(Paint.ANTI_ALIAS_FLAG)
        mPain.color = Color.parseColor("#E1E1E1")
        mPain.textAlign = Paint.Align.CENTER
        mPain.textSize = Utils.convertDpToPixel(25f)
        // PAINT_INFO is the chart paint used for the no-data text, so this sets the font described
        // above.
        lineChart.setPaint(mPain, Chart.PAINT_INFO)
        lineChart.setNoDataText("暂无数据")
        lineChart.invalidate()
    }

    /**
     * 填充图表的数据
     */
    fun bindChartData(body: SmPkDthcBody) {
        // 获取到数据中的数据集
        val isEmptyData = FormatUtils.isEmpty(body.dataList)
        // An empty body leaves dataList and the entry lists as they were and only shows the
        // no-data text.
        if (isEmptyData) {
            showChartNoData()
        } else {
            // This tracks the lowest parsed value over both series, starting from 0. For example,
            // dthc1 values -3.2 and -5.1 with a dthc2 value of -8.4 end at -8.4.
            var lastYValue = 0F
            dataList = body.dataList
            dateList.clear()
            series1Entries.clear()
            series2Entries.clear()
            body.dataList?.forEachIndexed { index, it ->
                dateList.add(it.hbdate)
                // -9999 is the parse fallback and marks a point to skip; each kept entry carries
                // its item as data.
                val dthc1 = NumberUtils.parseGroupedFloat(it.dthc1, -9999f)
                val dthc2 = NumberUtils.parseGroupedFloat(it.dthc2, -9999f)
                if (dthc1 != -9999f) {
                    series1Entries.add(Entry(index.toFloat(), dthc1, it))
                    if (lastYValue > dthc1) {
                        lastYValue = dthc1
                    }
                }
                if (dthc2 != -9999f) {
                    series2Entries.add(
                        Entry(index.toFloat(), dthc2, it)
                    )
                    if (lastYValue > dthc2) {
                        lastYValue = dthc2
                    }
                }
            }

            // Safe to index because the list is non-empty here; the label spans the first to the
            // last hbdate.
            tvPkArea.text = "同区间：" + dateList[0] + "至" + dateList[dateList.size - 1]
            // The lowest value becomes the y-axis minimum, while styleChart keeps the maximum at
            // 0.
            setYAxisRange(lastYValue)
            // needReinit is true only while no legend has been tapped, which makes series 1 filled
            // by default on first load.
            buildLineData(!(chartSelection != -1))
        }
    }

    /**
     * 构建两条回撤曲线，按选中状态设置填充和绘制顺序
     */
    private fun buildLineData(needReinit: Boolean) {
        // 绘制基金的点和线
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        // 第一条数据
        val series1Set = LineDataSet(series1Entries, "")
        // Series 1 is red; its highlight line is red as well.
        series1Set.color = ContextCompat.getColor(activity!!, R.color.fd_f92d2d)
        series1Set.setDrawValues(false)
        series1Set.setDrawCircles(false)
        series1Set.isHighlightEnabled = true
        series1Set.setDrawHorizontalHighlightIndicator(false)
        series1Set.highlightLineWidth = 1f
        series1Set.setHighLightColor(ContextCompat.getColor(activity!!, R.color.fd_f92d2d))
        series1Set.lineWidth = 1f

        // Series 1 is filled on first load, or when its legend is selected and was the last one
        // tapped; a filled line also gets the thicker 1.3 width.
        if (!needReinit && !(legend1Selected && chartSelection == 1)) {
            series1Set.setDrawFilled(false)
        } else {
            series1Set.setDrawFilled(true)
            series1Set.fillDrawable =
                ContextCompat.getDrawable(activity!!, R.drawable.bg_sm_chart_fill_red)
            series1Set.lineWidth = 1.3f
            // Filling toward axisMaximum (0) shades the area between the line and the top of the
            // chart.
            series1Set.setFillFormatter { _, _ -> lineChart.axisLeft.axisMaximum }
        }
        // Appending puts the set last, so it is drawn on top; otherwise it is prepended.
        if (chartSelection == 1) {
            dataSets.add(series1Set)
        } else {
            dataSets.add(0, series1Set)
        }

        // 第二条数据
        val series2Set = LineDataSet(series2Entries, "")
        series2Set.color = ContextCompat.getColor(activity!!, R.color.fd_9e9e9e)
        series2Set.setDrawHorizontalHighlightIndicator(false)
        series2Set.highlightLineWidth = 1f
        series2Set.isHighlightEnabled = true
        series2Set.setHighLightColor(ContextCompat.getColor(activity!!, R.color.fd_f92d2d))
        series2Set.setDrawValues(false)
        series2Set.setDrawCircles(false)
        series2Set.lineWidth = 1f

        // Series 2 is filled only when its legend is selected and was the last one tapped.
        if (!legend2Selected || chartSelection != 2) {
            series2Set.setDrawFilled(false)
        } else {
            series2Set.setDrawFilled(true)
            series2Set.fillDrawable =
                ContextCompat.getDrawable(activity!!, R.drawable.bg_sm_chart_fill_gray)
            series2Set.lineWidth = 1.3f
            series2Set.setFillFormatter { _, _ -> lineChart.axisLeft.axisMaximum }
        }

        // 把选中的数据集添加到数据集合的最后一个，这样绘制的时候才会在最上面。
        if (chartSelection == 2) {
            // With chartSelection -1 or 1, the order becomes [series2, series1], so series 1 draws
            // on top; with 2, it becomes [series1, series2].
            dataSets.add(series2Set)
        } else {
            dataSets.add(0, series2Set)
        }

        // 绘制曲线
        val data = LineData(dataSets)
        data.setDrawValues(false)
        // The chart data is replaced on every call, and invalidate redraws it with the new fills
        // and order.
        lineChart.data = data
        lineChart.invalidate()
    }

    //设置Y轴显示范围
    private fun setYAxisRange(yMin: Float) {
        // 向下取整得到Y轴最小值
        val down = AxisCalc.roundToStep(yMin, false, 10)
        val leftAxis = lineChart.axisLeft
        // The maximum stays at 0 from styleChart, so only the minimum changes per chart.
        leftAxis.axisMinimum = down
        var last = 6
        // 左边的字体不能每次都显示完，要显示的少一点
        if (down % 3 == 0f) {
            // The label count depends on the rounded minimum: -30 is divisible by 3 and gets 4
            // labels (-30, -20, -10, 0); -20 is divisible by 4 only and gets 5; -10 gets the
            // default 6.
            last = 4
        } else if (down % 4 == 0f) {
            last = 5
        }
        // Forcing the count spaces the labels evenly from the minimum to 0.
        lineChart.axisLeft.setLabelCount(last, true)
    }

    /**
     * Selection changes in the search box need no handling.
     */
    override fun onSelectionChanged(editText: EditText?, start: Int, before: Int) {}

    /**
     * Empty-state changes are ignored; onTextChanged already handles an empty keyword.
     */
    fun onEmptyStateChanged(editText: EditText?, isEmpty: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val SELECT_FIRST = 1
        private const val SELECT_SECOND = 2
        /**
         * Page size sent with every search request, and the step by which a full page grows
         * searchResults.
         */
        private const val PAGE_SIZE = 20

        /**
         * The bundle becomes the fragment's arguments, from which initViews reads IT_ID, IT_NAME
         * and IT_VALUE_1.
         */
        fun newInstance(bundle: Bundle?): SmDthcQuickPkDlg {
            val fragment = SmDthcQuickPkDlg()
            fragment.arguments = bundle
            return fragment
        }
    }
}
