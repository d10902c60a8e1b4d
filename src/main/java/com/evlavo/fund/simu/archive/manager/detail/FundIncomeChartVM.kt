/*
 * Backs a chart that compares three cumulative-return series, numbered 1 fund, 2 index and 3
 * strategy (see the legend comment below), with observable fields for layout binding.
 * loadFundChart fetches the data, and updateChart takes data that is already loaded; both fill the
 * summary rates and hand the data to ChartDataLoader, which runs on a background dispatcher.
 * updateLines builds the three line sets from redEntries, blueEntries and grayEntries, filling the
 * line chosen by the legend. The chart view arrives later through chartEvent and is styled there.
 * Its finger-touch listener replaces the summary with values for the touched point or range, and
 * resetSummary puts the totals back.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.company.CompanyDetailVM
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.entity.SimuChartData
import com.evlavo.fund.simu.entity.SimuChartDataItem
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @constructor
 * @param viewModel 保存回调的ViewModel
 * @param landMode 是否为全屏模式
 */


class FundIncomeChartVM(val viewModel: BaseViewModel<*>, val landMode: Boolean? = false) :
    CoroutineScope by MainScope() {
    /**
     * Toggled with code and type validity; it is only set back to true by a later load or update
     * that has both values.
     */
    val showChart = ObservableField<Boolean>(false)
    val showHint = ObservableField<Boolean>(false)

    /**
     * Swapped between the white rounded drawable (idle) and the ececec drawable (while a finger is
     * on the chart).
     */
    val chartBackground = ObservableField<Drawable>()
    /**
     * Starts true, and this class only ever sets it to false: on a failed request, on null data,
     * or on an empty data list.
     */
    val hasChartData = ObservableField<Boolean>(true)
    val lineData = ObservableField<LineData>()
    val incomeValue = ObservableField<Float>()
    val rangeValue = ObservableField<Float>()
    /**
     * Kept only so the full-screen click can forward it as IT_VALUE_3.
     */
    var fundType: String? = null
    /**
     * An empty value here selects the since-inception range; it is forwarded as IT_VALUE_4 to the
     * full-screen page.
     */
    var sinceText: String? = null
    /**
     * The last successful result; resetSummary, the touch callbacks and the full-screen bundle all
     * read it.
     */
    internal var chartData: SimuChartData? = null
    /**
     * Stays at this one-year title unless a load with an empty since overwrites it.
     */
    val chartTitle = ObservableField<String>("(近一年收益走势)")
    var fundName = ObservableField<String>()
    var fundCode1 = ObservableField<String>()
    val dateRange = ObservableField<String>()

    // 收益率
    val jjRate = ObservableField<String>()
    val zsRate = ObservableField<String>()
    val zsName = ObservableField<String>()
    val clRate = ObservableField<String>()
    val clName = ObservableField<String>()
    val separator = "："
    /**
     * Null until chartEvent delivers the view, so every call on it is null-safe and does nothing
     * before that.
     */
    internal var chart: HbFundLineChart? = null
    /**
     * Posted when the back button is tapped; SingleLiveEvent delivers it once per post.
     */
    val closeEvent = SingleLiveEvent<Boolean>()

    internal val redEntries = ArrayList<Entry>()
    internal val blueEntries = ArrayList<Entry>()
    internal val grayEntries = ArrayList<Entry>()
    /**
     * X-axis labels; the axis formatter reads only the first and the last entry.
     */
    internal val labels = ArrayList<String>()

    /**
     * Receives the chart view; the safe cast leaves chart null for any other type, and styleChart
     * then does nothing.
     */
    val chartEvent = ConditionalCallback<Any>(object : Consumer2<Any> {
        override fun accept(it: Any) {
            chart = it as? HbFundLineChart
            styleChart(chart)
        }
    })

    /**
     * Starts with the idle background, the same one resetSummary restores.
     */
    init {
        chartBackground.set(ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.bg_rectangle_white_corner))
    }


    /**
     * Requires a non-empty code and type; otherwise the chart is hidden and no request is made.
     */
    fun loadFundChart(code: String?, name: String?, type: String?, since: String?) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(type)) {
            showChart.set(false)
            return
        }
        showChart.set(true)
        fundCode1.set(code)
        fundName.set(FormatUtils.formatOrDefault(name, 0, "--"))
        fundType = type
        sinceText = since
        // An empty since requests the "hbcl" range and switches the title; a non-empty one
        // requests "hb1n" and leaves the title alone.
        val sinceType = if (TextUtils.isEmpty(since)) {
            chartTitle.set("(成立以来收益走势)")
            "hbcl"
        } else {
            "hb1n"
        }
        SimuRequests.getChartSimple(null, code, sinceType, false, null, null, null, null, 0, object :
            IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                // Success also needs non-null data; any other result marks no data and blanks the
                // chart view.
                if (result != null && result.isSuccess && result.mData != null) {
                    chartData = result.mData as SimuChartData?
                    jjRate.set((NumberUtils.parseGroupedFloat(chartData?.jjzhb, 0.0f) * 100).toString())
                    // Totals are fractions scaled to percent, so "0.25" shows as "25.0", and text
                    // that cannot be parsed shows as "0.0".
                    zsRate.set((NumberUtils.parseGroupedFloat(chartData?.zszhb, 0.0f) * 100).toString())
                    clRate.set((NumberUtils.parseGroupedFloat(chartData?.clzhb, 0.0f) * 100).toString())
                    zsName.set(chartData?.zsmc)
                    clName.set(chartData?.clmc)
                    buildChartEntries(chartData)
                } else {
                    hasChartData.set(false)
                    clearChart()
                }
            }

        })
    }

    // 0: 未选 1: 基金 2: 指数 3:策略
    var legend1Selected = ObservableField<Boolean>(false)
    var legend2Selected = ObservableField<Boolean>(false)
    var legend3Selected = ObservableField<Boolean>(false)
    var legend4Selected = ObservableField<Boolean>(false)

    /**
     * Exclusive selection: clears flags 1 to 3 and sets at most one; 0 or any other value leaves
     * none selected.
     */
    fun selectLegend(select: Int) {
        legend1Selected.set(false)
        legend2Selected.set(false)
        legend3Selected.set(false)
        when (select) {
            1 -> {
                legend1Selected.set(true)
            }
            2 -> {
                legend2Selected.set(true)
            }
            3 -> {
                legend3Selected.set(true)
            }
        }
        when {
            // Only one flag can be true here, so this resolves to fill that line, or to -1, which
            // draws all lines unfilled.
            legend1Selected.get() == true -> {
                updateLines(true, 1)
            }
            legend2Selected.get() == true -> {
                updateLines(true, 2)
            }
            legend3Selected.get() == true -> {
                updateLines(true, 3)
            }
            else -> {
                updateLines(false, -1)
            }
        }
        // Also drops any touch highlight and puts the total rates back in the summary.
        resetSummary()
    }

    /**
     * Handles the title row, full screen, back, the legend area and the three legend toggles.
     */
    val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.lay_sm_mgr_com_dbjj_title -> {
                    // Opens the fund detail page for the current code and name, with jjfl fixed to
                    // "sm".
                    val bean = NetWorthBean().apply {
                        jjdm = fundCode1.get()
                        jjmc = fundName.get()
                        jjfl = "sm"
                    }
                    val bundle = BundleBuilder.create("基金详情").apply {
                        putParcelable("IT_ENTITY", bean)
                    }
                    viewModel.startFragment("/sm/FragSimuDetails", bundle)
                    AnalyticsHelper.trackEventVarargs(view.context, "73410")
                }
                R.id.tv_sm_mgr_com_dbjj_fullscreen -> {
                    // Encodes the current legend as 1 to 3, or 0 when none is selected, so the
                    // full-screen page can start with the same line filled.
                    val lineType =
                        when {
                            legend1Selected.get() == true -> 1
                            legend2Selected.get() == true -> 2
                            legend3Selected.get() == true -> 3
                            else -> 0
                        }
                    // Forwards the loaded chartData as well, so the full-screen page can show it
                    // without a new request.
                    val fragBundle = BundleBuilder.create(
                        null,
                        "IT_VALUE_1",
                        fundCode1.get(),
                        "IT_VALUE_2",
                        fundName.get(),
                        "IT_VALUE_3",
                        fundType,
                        "IT_ENTITY",
                        chartData,
                        "IT_VALUE_4",
                        sinceText,
                        "IT_TYPE",
                        lineType
                    )
                    viewModel.startFragmentInActivity(
                        "/base/AtyLandFullScreen",
                        "/sm/FragSmMgrAndComDbjjLand",
                        fragBundle,
                        0,
                        1
                    )
                }

                R.id.ib_back -> {
                    closeEvent.postValue(true)
                }
                // Tapping the legend area cancels any touch highlight and restores the totals.
                R.id.lay_sm_mgr_and_comp_lenged -> {
                    resetSummary()
                }
                R.id.lay_lenged_click1 -> {
                    // updateLines reads the flag before it is toggled, so the negation is the new
                    // state. Clicking an already selected legend unfills it, and clicking another
                    // moves the fill there.
                    updateLines(!legend1Selected.get()!!, 1)
                    legend1Selected.set(!legend1Selected.get()!!)
                    legend2Selected.set(false)
                    legend3Selected.set(false)
                    onDataCleared()
                }
                R.id.lay_lenged_click2 -> {
                    updateLines(!legend2Selected.get()!!, 2)
                    legend2Selected.set(!legend2Selected.get()!!)
                    legend1Selected.set(false)
                    legend3Selected.set(false)
                    onDataCleared()
                }
                R.id.lay_lenged_click3 -> {
                    updateLines(!legend3Selected.get()!!, 3)
                    legend3Selected.set(!legend3Selected.get()!!)
                    legend1Selected.set(false)
                    legend2Selected.set(false)
                    onDataCleared()
                }
            }
        }

    }

    internal fun onDataCleared() {
    }


    /**
     * Reload simply restores the summary; it makes no new request.
     */
    val reloadEvent = ConditionalCallback<Void>(object : Action {
        override fun invoke() {
            resetSummary()
        }

    })

    /**
     * Like loadFundChart, but uses data that is passed in. legend uses the same 1-to-3 encoding as
     * selectLegend, but sets its flag without clearing the others.
     */
    fun updateChart(
        code: String?,
        name: String?,
        type: String?,
        since: String?,
        data: SimuChartData?,
        legend: Int
    ) {
        // The legend flag is set before the code and type check, so it stays even when the chart
        // is then hidden.
        when (legend) {
            1 -> {
                legend1Selected.set(true)
            }
            2 -> {
                legend2Selected.set(true)
            }
            3 -> {
                legend3Selected.set(true)
            }
        }
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(type)) {
            showChart.set(false)
            return
        }
        showChart.set(true)
        fundCode1.set(code)
        fundName.set(FormatUtils.formatOrDefault(name, 0, "--"))

        fundType = type
        sinceText = since
        // The titles here have no parentheses, unlike the ones loadFundChart sets.
        if (TextUtils.isEmpty(since)) {
            chartTitle.set("成立以来收益走势")
        } else {
            chartTitle.set("近一年收益走势")
        }
        // Null data hides the chart, where loadFundChart's failure path only marks no data.
        if (data != null) {
            chartData = data
            jjRate.set((NumberUtils.parseGroupedFloat(chartData?.jjzhb, 0.0f) * 100).toString())
            zsRate.set((NumberUtils.parseGroupedFloat(chartData?.zszhb, 0.0f) * 100).toString())
            clRate.set((NumberUtils.parseGroupedFloat(chartData?.clzhb, 0.0f) * 100).toString())
            zsName.set(chartData?.zsmc)
            clName.set(chartData?.clmc)
            buildChartEntries(chartData)
        } else {
            showChart.set(false)
            hasChartData.set(false)
            clearChart()
        }

    }

    /**
     * Restores the idle view: hint hidden, white background, no highlight, and rates recomputed
     * from chartData's totals. With no chartData all three become "0.0". dateRange is left as it
     * is.
     */
    fun resetSummary() {
        showHint.set(false)
        chartBackground.set(ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.bg_rectangle_white_corner))
        chart?.resetHighlight()
        jjRate.set((NumberUtils.parseGroupedFloat(chartData?.jjzhb, 0.0f) * 100).toString())
        zsRate.set((NumberUtils.parseGroupedFloat(chartData?.zszhb, 0.0f) * 100).toString())
        clRate.set((NumberUtils.parseGroupedFloat(chartData?.clzhb, 0.0f) * 100).toString())
    }


    /**
     * Stops only on a non-null but empty list; null data or a null list still goes on to the
     * loader.
     */
    internal fun buildChartEntries(data: SimuChartData?) {
        if (data?.dataList?.isEmpty() == true) {
            hasChartData.set(false)
            showChart.set(false)
            return
        }
        // The loader runs on Dispatchers.Default inside this object's MainScope, with this
        // instance and the data.
        launch(Dispatchers.Default, block = ChartDataLoader(this, data))
    }


    /**
     * Rebuilds all three datasets each time. show and selected choose which line gets the thicker
     * width (1.3) and a gradient fill down to the chart's minimum y; -1 fills none.
     */
    internal fun updateLines(show: Boolean, selected: Int) {
        val dataSets = mutableListOf<ILineDataSet>()
        val set2 = LineDataSet(grayEntries, "")
        set2.mode = LineDataSet.Mode.LINEAR
        set2.axisDependency = YAxis.AxisDependency.RIGHT
        set2.lineWidth = 1f
        set2.setDrawCircles(false)

        set2.color = AppConstants.themeColors2[2]
        set2.setDrawValues(false)
        set2.isHighlightEnabled = true
        set2.highlightLineWidth = 1f
        set2.setDrawHorizontalHighlightIndicator(false)
        set2.highLightColor = AppConstants.themeColors2[0]
        if (show && selected == 3) {
            set2.setDrawFilled(true)
            set2.lineWidth = 1.3f

            set2.fillDrawable = ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.bg_sm_chart_fill_gray)
            set2.fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMin }
        } else {
            set2.setDrawFilled(false)
        }
        // The selected set is appended and the others are inserted at index 0, so the selected one
        // ends up last and is drawn on top. For example, selected 2 gives [red, gray, blue], and
        // -1 gives [red, blue, gray].
        if (selected == 3) {
            dataSets.add(set2)
        } else {
            dataSets.add(0, set2)
        }


        val set3 = LineDataSet(blueEntries, "")
        set3.mode = LineDataSet.Mode.LINEAR
        set3.axisDependency = YAxis.AxisDependency.RIGHT
        set3.lineWidth = 1f
        set3.setDrawCircles(false)
        set3.color = AppConstants.themeColors2[1]
        set3.setDrawValues(false)
        set3.isHighlightEnabled = true
        set3.highlightLineWidth = 1f
        set3.setDrawHorizontalHighlightIndicator(false)
        set3.highLightColor = AppConstants.themeColors2[0]
        if (show && selected == 2) {
            set3.setDrawFilled(true)
            set3.lineWidth = 1.3f
            set3.fillDrawable = ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.bg_sm_chart_fill_blue)
            set3.fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMin }
        } else {
            set3.setDrawFilled(false)
        }
        if (selected == 2) {
            dataSets.add(set3)
        } else {
            dataSets.add(0, set3)
        }


        val set = LineDataSet(redEntries, "")
        set.mode = LineDataSet.Mode.LINEAR
        set.axisDependency = YAxis.AxisDependency.RIGHT
        set.lineWidth = 1f
        set.setDrawCircles(false)
        set.color = AppConstants.themeColors2[0]
        set.setDrawValues(false)
        set.isHighlightEnabled = true
        set.setDrawHorizontalHighlightIndicator(false)
        set.highLightColor = AppConstants.themeColors2[0]
        if (show && selected == 1) {
            set.setDrawFilled(true)
            set.lineWidth = 1.3f
            set.fillDrawable = ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.bg_sm_chart_fill_red)
            set.fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMin }
        } else {
            set.setDrawFilled(false)
        }
        if (selected == 1) {
            dataSets.add(set)
        } else {
            dataSets.add(0, set)
        }
        // Setting the observable pushes the new data to the bound chart.
        val data = LineData(dataSets)


        lineData.set(data)
    }

    /**
     * Blanks the chart: removes its data, sets a large light-gray centred paint through setPaint
     * with code 7, and shows the no-data text.
     */
    internal fun clearChart() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eeeeee)
            textAlign = Paint.Align.CENTER
            textSize = Utils.convertDpToPixel(60F)
        }
        chart?.data = null
        chart?.setPaint(paint, 7)
        chart?.setNoDataText("暂无数据")
        chart?.invalidate()
    }


    /**
     * Percent change between two rows of the series chosen by selected (1, 2, or any other value
     * for series 3): (e - s) / s × 100. Start 1.25 and end 1.5 give "20.0". Text that cannot be
     * parsed counts as 1.0, so two unparseable rows give "0.0". The indices must lie inside items.
     */
    fun calcReturnRate(items: List<SimuChartDataItem>, start: Int, end: Int, selected: Int): String {
        when (selected) {
            1 -> {
                val s = NumberUtils.parseGroupedFloat(items[start].jjjz, 1.0f)
                val e = NumberUtils.parseGroupedFloat(items[end].jjjz, 1.0f)
                return ((e - s) / s * 100).toString()
            }
            2 -> {
                val s = NumberUtils.parseGroupedFloat(items[start].zsjz, 1.0f)
                val e = NumberUtils.parseGroupedFloat(items[end].zsjz, 1.0f)
                return ((e - s) / s * 100).toString()
            }
            else -> {
                val s = NumberUtils.parseGroupedFloat(items[start].cljz, 1.0f)
                val e = NumberUtils.parseGroupedFloat(items[end].cljz, 1.0f)
                return ((e - s) / s * 100).toString()
            }
        }
    }

    /**
     * Applies the shared line style, then the highlight dot, the axes, and the touch handling that
     * drives the summary fields.
     */
    internal fun styleChart(chart: HbFundLineChart?) {
        chart?.apply {
            ChartStyler.styleLineChart(this)
            setHighLightLineDash(false)
            setNeedHighLightDot(true)
            setHighLightDotColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_f92d2d))
            setHighLightDotRadius(7f)
            setHighLightDotHoleColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.white))
            setHighLightDotHoleRadius(8f)

            setDrawBorders(false)
            // The right axis is turned off while it is configured, then on again; the left axis
            // stays off, so every dataset uses the right axis.
            axisRight.isEnabled = false
            setNeedDot(false)
            axisRight.apply {
                textColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_text_3)
                setDrawGridLines(true)
                gridLineWidth = 0.5f
                gridColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_horizontal_line)
                valueFormatter = DecimalValueFormatter(0, true)
                setLabelCount(6, true)
            }
            axisRight.isEnabled = true
            axisLeft.isEnabled = false

            xAxis.apply {
                setDrawAxisLine(true)
                setAxisLineWidth(0.5f)
                setAxisLineColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_horizontal_line))
                textColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_text_3)
                // Forces exactly two x labels, at the ends of the axis.
                setLabelCount(2, true)
                valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                        try {
                            // The value 0 maps to the first label, and any other value to the
                            // last. If labels is empty, the exception is caught and the label is
                            // blank.
                            if (value == 0f) {
                                return labels[0]
                            }
                            return labels[labels.size - 1]
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return ""
                        }
                    }

                }
            }


            // 手指即时触发
            setTouchImmediate(true)
            // The second argument is true only in landMode; a null landMode counts as false.
            setCustomFingerTouchEnable(true, landMode == true)
            setFingerTouchListener(object : FingerTouchListener<Any> {
                override fun onTouchActiveChanged(active: Boolean) {
                    // Touch start shows the hint and the gray background. When touch ends, only
                    // landMode restores the summary; otherwise the touched values stay until
                    // resetSummary is called.
                    if (active) {
                        showHint.set(true)
                        chartBackground.set(
                            ContextCompat.getDrawable(
                                GlobalApp.getApp(),
                                R.drawable.bg_rectangle_ececec_corner_0
                            )
                        )
                    } else {
                        if (landMode == true) {
                            resetSummary()
                        }
                    }
                    // Tells the two known host view models about the touch with a pair whose
                    // second value is false while a finger is down.
                    if (viewModel is SmManagerDetailVM) {
                        viewModel.refreshEvent.postValue(Pair(4, !active))
                    } else if (viewModel is CompanyDetailVM) {
                        viewModel.events.refreshEvent.postValue(Pair(4, !active))
                    }
                }

                // Shows one row's own values (jjbh, zshb, clhb, scaled to percent) and its date.
                // Only the index s is used, and it must be a valid index into dataList.
                override fun onSingleFingerHighlight(s: Int, e: Int) {
                    showHint.set(true)
                    chartBackground.set(
                        ContextCompat.getDrawable(
                            GlobalApp.getApp(),
                            R.drawable.bg_rectangle_ececec_corner_0
                        )
                    )
                    val list = chartData?.dataList
                    if (list != null) {
                        dateRange.set(list[s].hbdate)
                        jjRate.set((NumberUtils.parseGroupedFloat(list[s].jjbh, 0.0f) * 100).toString())
                        zsRate.set((NumberUtils.parseGroupedFloat(list[s].zshb, 0.0f) * 100).toString())
                        clRate.set((NumberUtils.parseGroupedFloat(list[s].clhb, 0.0f) * 100).toString())
                    }
                }

                // Shows the range "start 至 end" and the change of each series between rows s and
                // e, using calcReturnRate.
                override fun onTwoFingerHighlight(s: Int, e: Int) {
                    val list = chartData?.dataList
                    if (list != null) {
                        dateRange.set(list[s].hbdate + " 至 " + list[e].hbdate)
                        jjRate.set(calcReturnRate(list, s, e, 1))
                        zsRate.set(calcReturnRate(list, s, e, 2))
                        clRate.set(calcReturnRate(list, s, e, 3))
                    }
                }
            })
        }
    }
}
