/*
 * Draws the income lines for two combinations and a benchmark and reports the values at a touched
 * point back to the container. updateChart merges the two series by date in a coroutine; setItems
 * then turns the merged list into three entry lists that share one x index with dates and items.
 * drawLines always builds the sets in the order zh, bjjz, zhData2, and showHighlightInfo reads
 * them back by those indices. Bus events from the container trigger redraws and clear the
 * highlight.
 */
package com.evlavo.fund.simu.combination

import android.arch.lifecycle.Observer
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.evlavo.fund.base.bus.BusEventCenter
import com.evlavo.fund.chart.mpchart.AxisValueFormatter
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.chart.mpchart.line.HbLineChartTouchListener
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.common.chart.AxisRangeCalculator
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.Logger
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_combine_pk_income_chart.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.bj
import kotlinx.coroutines.cl
import kotlinx.coroutines.launch
import com.evlavo.lib.utils.DateUtils
import kotlinx.coroutines.withContext

class FragCombinePKIncomeChart : FragCombineChartBase() {

    private lateinit var xAxis: XAxis
    private lateinit var yAxis: YAxis
    private var loadJob: Job? = null

    /**
     * Holds one date per merged item; the x-axis formatter and highlightAt index it directly, so
     * its size must match the entry indices.
     */
    private var dates: MutableList<String> = mutableListOf()
    private val zhEntries = mutableListOf<Entry>()
    private val zhData2Entries = mutableListOf<Entry>()
    private val bjjzEntries = mutableListOf<Entry>()
    /**
     * The merged items; showHighlightInfo reads raw strings from them by x index to decide between
     * "--", "-0.00%" and the plotted value.
     */
    private var items: List<CombineChartData.Item> = mutableListOf()

    /**
     * These flags gate whether the highlight readout looks up the zh (index 0) and zhData2 (index
     * 2) sets; they are set from data presence in updateChart and by the merge when a side is
     * empty.
     */
    private var zhVisible = true
    private var zhData2Visible = true

    override val layoutId: Int
        get() = R.layout.frag_combine_pk_income_chart

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setupChart()
        // A posted line number redraws with that number as the fill selector; this requires the
        // parent to be a FragCombinePKChartContainer, since the cast is unchecked.
        BusEventCenter.getInstance().with("BUS_KEY_SM_PK_CHART_INCOME_UI", Int::class.java).observe(this, Observer {
            if (it != null) {
                (parentFragment as FragCombinePKChartContainer).refreshIncomeLegendColors()
                drawLines(false, it)
            }
        })
    }

    /**
     * Clears the selection whenever the container posts on the clear-highlight channel, for
     * example on a tab switch.
     */
    override fun observeEvents(savedInstanceState: Bundle?) {
        BusEventCenter.getInstance().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java).observe(this, Observer {
            hbline_chart.clearHighlight()
        })
    }

    override fun refreshData() {
        reloadData()
    }

    /**
     * 更新图表数据
     */
    fun updateChart(bean1: CombineChartData?, bean2: CombineChartData?) {
        onDataReceived()
        // Two null inputs, or two inputs whose lists are both null or empty, end in the no-data
        // text without starting a merge.
        if (bean1 == null && bean2 == null) {
            showNoData()
            return
        }
        if (bean1?.dataList?.isNotEmpty() == true || bean2?.dataList?.isNotEmpty() == true) {
            zhVisible = true
            zhData2Visible = true
            // 在协程中整理数据后刷新图表
            loadJob = CoroutineScope(cl.a(null, 1, null) + bj.d()).launch {
                // The visibility flags are recomputed per side inside the coroutine, and dates is
                // replaced before the merge result arrives.
                zhVisible = bean1?.dataList?.isNotEmpty() == true
                zhData2Visible = bean2?.dataList?.isNotEmpty() == true
                dates = mutableListOf()
                // The x positions and dates come from both series merged by date, so each index
                // holds the values of both series for that date.
                FetchMergedChartLambda(this@FragCombinePKIncomeChart, bean1, bean2).run()
            }
        } else {
            showNoData()
        }
    }

    private fun setupChart() {
        xAxis = hbline_chart.xAxis
        yAxis = hbline_chart.axisLeft
        ChartStyler.applyStyle(hbline_chart)
        hbline_chart.setNeedDot(false)
        hbline_chart.axisRight.setDrawZeroLine(false)
        hbline_chart.axisRight.setDrawAxisLine(false)
        hbline_chart.axisRight.setDrawGridLines(false)
        hbline_chart.axisRight.setEnabled(false)
        yAxis.setGridLineWidth(0.5f)
        yAxis.setDrawGridLines(true)
        yAxis.setGridColor(0xFFEAEAEA.toInt())
        yAxis.setYOffset(0f)
        // Two forced labels put one label at each end, and the formatter below fills only those
        // two.
        xAxis.setLabelCount(2, true)
        xAxis.setTextColor(0xFFBBBDCB.toInt())
        xAxis.setDrawGridLines(false)
        // For example, with 30 dates, value 0 shows dates[0] and 29 shows dates[29], and any other
        // value shows nothing; labels must not render while dates is empty.
        xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return when (value) {
                    0f -> dates[0]
                    (dates.size - 1).toFloat() -> dates[dates.size - 1]
                    else -> ""
                }
            }
        })
        hbline_chart.setHighLightLineDash(false)
        // Passing null clears any current highlight before the listeners are attached.
        hbline_chart.highlightValue(null, true)
        hbline_chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                Logger.d("HIGHLIGHT", h.x.toString())
                // The highlight's x value serves both as the index into dates and as the position
                // for the value lookups.
                highlightAt(h.x.toInt(), h.x, true)
            }

            override fun onNothingSelected() {
                Logger.d("HIGHLIGHT", "onNothingSelected")
            }
        })
        hbline_chart.setCustomFingerTouchEnable(true, false)
        hbline_chart.setFingerTouchListener(object : FingerTouchListener<String> {
            override fun onFingerMoved(index: Int, pos: Int) {}
            override fun onFingerPressed(isPressed: Boolean) {}
            override fun onFingerSelected(index: Int, pos: Int) {
                Logger.d("FragBrokerBaseChart", index.toString())
                highlightAt(index, pos.toFloat(), true)
            }
        })
        // 按下后稍作延迟，再高亮触摸点对应的数据
        hbline_chart.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // After a 10 ms delay, the touch point is read from the chart's
                // HbLineChartTouchListener and the nearest entry is highlighted; the listener
                // returns false so the chart still handles the touch itself.
                hbline_chart.postDelayed({
                    val touchListener = hbline_chart.onTouchListener as HbLineChartTouchListener
                    val point = touchListener.getTouchPoint()
                    if (point != null) {
                        val h = hbline_chart.getHighlightByTouchPoint(point.x, point.y)
                        hbline_chart.highlightValue(h, true)
                    }
                }, 10)
            }
            false
        }
    }

    /**
     * Sets the chart's info paint (centred, 60 dp, light grey) and the "暂无数据" text, then redraws.
     */
    protected fun showNoData() {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = 0xFFEEEEEE.toInt()
        p.textAlign = Paint.Align.CENTER
        p.textSize = Utils.convertDpToPixel(60f)
        hbline_chart.setPaint(p, Chart.PAINT_INFO)
        hbline_chart.setNoDataText("暂无数据")
        hbline_chart.invalidate()
    }

    /**
     * index must be within dates, since highlightAt reads dates[index] directly.
     */
    private fun highlightAt(index: Int, pos: Float, isPressed: Boolean) {
        showHighlightInfo(dates[index], pos, isPressed)
    }

    /**
     * Looks up the entry nearest x in each set and turns it into a string: "--" when no entry
     * exists or the raw value is empty, and "-0.00%" when the plotted value is 0 but the raw
     * string has a minus sign.
     */
    private fun showHighlightInfo(date: String?, x: Float, isPressed: Boolean) {
        if (isPressed) {
            var dataZhStr = ""
            var dataZhData2Str = ""
            var dataBjjzStr = ""

            if (zhVisible) {
                // Index 0 is zh and index 2 is zhData2 because drawLines always adds the sets in
                // the order zh, bjjz, zhData2.
                val dsZh = hbline_chart.lineData.getDataSetByIndex(0) as ILineDataSet
                val dataZh = dsZh.getEntryForXValue(x, 0f)?.y
                try {
                    dataZhStr = if (dataZh != null) {
                        if (!StringUtils.isEmpty(items[x.toInt()].zhData)) {
                            // On an exception, such as x beyond items, the stack trace is printed
                            // and the string stays empty.
                            if (dataZh == 0f && (items[x.toInt()].zhData?.contains("-") == true)) "-0.00%" else dataZh.toString()
                        } else {
                            "--"
                        }
                    } else {
                        "--"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The benchmark value is read whenever a set exists at index 1; no visibility flag
            // gates it.
            if (hbline_chart.lineData.getDataSetByIndex(1) != null) {
                val dsBjjz = hbline_chart.lineData.getDataSetByIndex(1) as ILineDataSet
                val dataBjjz = dsBjjz.getEntryForXValue(x, 0f)?.y
                try {
                    dataBjjzStr = if (dataBjjz != null) {
                        if (!StringUtils.isEmpty(items[x.toInt()].bjjzData)) {
                            if (dataBjjz == 0f && items[x.toInt()].bjjzData!!.contains("-")) "-0.00%" else dataBjjz.toString()
                        } else {
                            "--"
                        }
                    } else {
                        "--"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (zhData2Visible) {
                val dsZhData2 = hbline_chart.lineData.getDataSetByIndex(2) as ILineDataSet
                val dataZhData2 = dsZhData2.getEntryForXValue(x, 0f)?.y
                try {
                    dataZhData2Str = if (dataZhData2 != null) {
                        if (!StringUtils.isEmpty(items[x.toInt()].zhData2)) {
                            if (dataZhData2 == 0f && (items[x.toInt()].zhData2?.contains("-") == true)) "-0.00%" else dataZhData2.toString()
                        } else {
                            "--"
                        }
                    } else {
                        "--"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The container receives the main value, the second value, the benchmark value and the
            // date, plus a flag telling whether the benchmark has no entries.
            getChartContainer()?.updateHighlightInfo(dataZhStr, dataZhData2Str, dataBjjzStr, date, bjjzEntries.isEmpty(), true)
        } else {
            // With isPressed false, the highlight is cleared and all nulls are sent, which lets
            // the container restore its default labels.
            hbline_chart.clearHighlight()
            getChartContainer()?.updateHighlightInfo(null, null, null, null, false, true)
        }
    }

    override fun onDestroy() {
        if (hbline_chart != null) {
            hbline_chart.clear()
        }
        loadJob?.cancel()
        super.onDestroy()
    }

    private fun setItems(list: List<CombineChartData.Item>) {
        items = list
        // The previous highlight and summary are cleared before the entry lists are rebuilt.
        showHighlightInfo(null, 0f, false)
        zhEntries.clear()
        zhData2Entries.clear()
        bjjzEntries.clear()
        dates.clear()
        var min = 0f
        var max = 0f
        // Each item's list position becomes its x value, so the three lines and dates stay aligned
        // by index even where a series has no value.
        list.forEachIndexed { index, item ->
            val date = item.hbdate ?: ""
            dates.add(date)

            // Raw values are scaled by 100, e.g. "0.1234" becomes 12.34; an empty value adds no
            // entry but still counts as 0 toward min and max.
            val zh = ((item.zhData.takeUnless { StringUtils.isEmpty(it) } ?: "0").toFloat()) * 100
            if (!StringUtils.isEmpty(item.zhData)) {
                val entry = Entry(index.toFloat(), zh, item)
                zhEntries.add(entry)
            }

            val zhData2 = ((item.zhData2.takeUnless { StringUtils.isEmpty(it) } ?: "0").toFloat()) * 100
            if (!StringUtils.isEmpty(item.zhData2)) {
                val entry = Entry(index.toFloat(), zhData2, item)
                zhData2Entries.add(entry)
            }

            var bjjz = 0f
            if (!StringUtils.isEmpty(item.bjjzData)) {
                bjjz = (item.bjjzData!!.toFloat()) * 100
                val entry = Entry(index.toFloat(), bjjz, item)
                bjjzEntries.add(entry)
            }

            // min and max start at 0, so the range always includes 0; e.g. values 5 and -2 give
            // min -2 and max 5 before rounding.
            if (min > zh) min = zh
            if (min > zhData2) min = zhData2
            if (min > bjjz) min = bjjz

            if (max < zh) max = zh
            if (max < zhData2) max = zhData2
            if (max < bjjz) max = bjjz
        }
        // The lines are drawn with the line type currently selected on FragSmCombinePKDetail, so a
        // fill chosen earlier survives a data reload.
        setYAxisRange(min, max)
        drawLines(false, FragSmCombinePKDetail.getSelectedType())
    }

    /**
     * Both bounds are rounded outward by calcAxisBound with step 10, and six forced labels are
     * spread between them.
     */
    private fun setYAxisRange(min: Float, max: Float) {
        val yMax = AxisRangeCalculator.calcAxisBound(max, true, 10).toFloat()
        yAxis.setAxisMaximum(yMax)
        val yMin = AxisRangeCalculator.calcAxisBound(min, false, 10).toFloat()
        yAxis.setAxisMinimum(yMin)
        yAxis.setLabelCount(6, true)
        yAxis.setValueFormatter(AxisValueFormatter(0, true))
    }

    fun drawLines(isFirstDraw: Boolean, type: Int) {
        // Does nothing while the fragment is not added, which avoids resources access from bus
        // events or coroutines arriving late.
        if (!isAdded) return

        val sets = mutableListOf<ILineDataSet>()

        val zhSet = LineDataSet(zhEntries, "")
        zhSet.setMode(LineDataSet.Mode.LINEAR)
        zhSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        zhSet.setLineWidth(1.0f)
        zhSet.setColor(resources.getColor(R.color.cl_f5676c))
        zhSet.setHighlightEnabled(true)
        zhSet.setHighlightLineWidth(0.7f)
        zhSet.setHighLightColor(resources.getColor(R.color.cl_f14a51))
        zhSet.setDrawVerticalHighlightIndicator(true)
        zhSet.setDrawHorizontalHighlightIndicator(false)
        zhSet.setDrawValues(false)
        zhSet.setDrawCircles(false)
        // A set is filled only when type matches its line (1 zh, 2 zhData2, 3 bjjz) and its filled
        // flag is on; the fill reaches down to the chart's minimum y.
        if (type == 1 && FragSmCombinePKDetail.isZhFilled()) {
            zhSet.setLineWidth(1.3f)
            zhSet.setDrawFilled(true)
            zhSet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_red))
            zhSet.setFillFormatter(IFillFormatter { _, dataProvider -> dataProvider.yChartMin })
        } else {
            zhSet.setDrawFilled(false)
        }
        zhSet.setCircleRadius(0f)
        sets.add(zhSet)

        // 比较基准
        val bjjzSet = LineDataSet(bjjzEntries, "")
        bjjzSet.setMode(LineDataSet.Mode.LINEAR)
        bjjzSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        bjjzSet.setLineWidth(1.0f)
        bjjzSet.setColor(resources.getColor(R.color.cl_bbbdcb))
        // Highlighting is off for the benchmark, so touches pick only the two combination lines.
        bjjzSet.setHighlightEnabled(false)
        bjjzSet.setHighlightLineWidth(0.7f)
        bjjzSet.setHighLightColor(resources.getColor(R.color.cl_f14a51))
        bjjzSet.setDrawVerticalHighlightIndicator(false)
        bjjzSet.setDrawHorizontalHighlightIndicator(false)
        bjjzSet.setDrawValues(false)
        bjjzSet.setDrawCircles(false)
        if (type == 3 && FragSmCombinePKDetail.isBjjzFilled()) {
            bjjzSet.setLineWidth(1.3f)
            bjjzSet.setDrawFilled(true)
            bjjzSet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_gray))
            bjjzSet.setFillFormatter(IFillFormatter { _, dataProvider -> dataProvider.yChartMin })
        } else {
            bjjzSet.setDrawFilled(false)
        }
        bjjzSet.setCircleRadius(0f)
        sets.add(bjjzSet)

        val zhData2Set = LineDataSet(zhData2Entries, "")
        zhData2Set.setMode(LineDataSet.Mode.LINEAR)
        zhData2Set.setAxisDependency(YAxis.AxisDependency.LEFT)
        zhData2Set.setLineWidth(1.0f)
        zhData2Set.setColor(resources.getColor(R.color.cl_4f79ab))
        zhData2Set.setHighlightEnabled(true)
        zhData2Set.setHighlightLineWidth(0.7f)
        zhData2Set.setHighLightColor(resources.getColor(R.color.cl_f14a51))
        zhData2Set.setDrawVerticalHighlightIndicator(true)
        zhData2Set.setDrawHorizontalHighlightIndicator(false)
        zhData2Set.setDrawValues(false)
        zhData2Set.setDrawCircles(false)
        if (type == 2 && FragSmCombinePKDetail.isZhData2Filled()) {
            zhData2Set.setLineWidth(1.3f)
            zhData2Set.setDrawFilled(true)
            zhData2Set.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_blue))
            zhData2Set.setFillFormatter(IFillFormatter { _, dataProvider -> dataProvider.yChartMin })
        } else {
            zhData2Set.setDrawFilled(false)
        }
        zhData2Set.setCircleRadius(0f)
        sets.add(zhData2Set)

        // The whole LineData is rebuilt on every call, and the set order here is what
        // showHighlightInfo indexes.
        hbline_chart.setData(LineData(sets))
        hbline_chart.invalidate()
    }

    /**
     * Reads the first merged date, so it needs at least one item.
     */
    val firstDate: String
        get() = dates[0]

    class FetchMergedChartLambda(private val chart: FragCombinePKIncomeChart, private val t: CombineChartData?, private val t2: CombineChartData?) {
        suspend fun run() {
            // The merge runs inside withContext, and its result is handed back to the chart
            // through callSetItems.
            val list = withContext(bj.h()) {
                MergeChartDataLambda(chart, t, t2).run()
            }
            chart.callSetItems(list)
        }
        /**
         * Returns one list ordered by date, in which each item holds the main value, the second
         * value and the benchmark for that date.
         */
        class MergeChartDataLambda(private val chart: FragCombinePKIncomeChart, private val t: CombineChartData?, private val t2: CombineChartData?) {

            // Merges both series by date; second-series points with no matching date get a null first value
            fun run() : List<CombineChartData.Item> {
                val items = mutableListOf<CombineChartData.Item>()
                val xdata0 = t?.dataList
                // With no main data, every second-series point becomes an item whose main value is
                // null, and zhVisible is turned off.
                if (xdata0 == null || xdata0.size == 0) {
                    chart.zhVisible = false
                    val xdata1 = t2?.dataList!!
                    for (x in xdata1) {
                        items.add(CombineChartData.Item(x.hbdate, null, x.zhData, x.bjjzData))
                    }
                } else {
                    val xdata1 = t2?.dataList
                    // With no second data, the main list is returned unchanged and zhData2 is
                    // marked not visible.
                    if (xdata1 == null || xdata1.size == 0) {
                        chart.setZhData2Visible(false)
                        return xdata0
                    } else {
                        // i walks the main series while preMinX remembers where the scan of the
                        // second series resumes, so each second-series point is consumed once.
                        var i = 0
                        var preMinX = 0
                        val total1 = xdata0.size
                        val total2 = xdata1.size
                        while (i < total1) {
                            val xd0 = xdata0[i]
                            val x0 = DateUtils.parseTimeMillis(xd0.hbdate, "yyyy-MM-dd")
                            // x1 is the next main date and bounds which second-series points are
                            // placed right after xd0.
                            val x1 = if (i == xdata0.size - 1) Long.MAX_VALUE else //设置为无限大以办证后面的数据全会显示
                                DateUtils.parseTimeMillis(xdata0[i + 1].hbdate, "yyyy-MM-dd")
                            var m = preMinX
                            while (m < total2) {
                                val xd1 = xdata1[m]
                                val x = DateUtils.parseTimeMillis(xd1.hbdate, "yyyy-MM-dd")
                                // Matching dates merge into one item: the main value comes from
                                // xd0, and the second value and benchmark come from xd1.
                                if (x0 == x) {
                                    val item = CombineChartData.Item(xd1.hbdate, xd0.zhData, xd1.zhData, xd1.bjjzData)
                                    items.add(item)
                                    preMinX = m + 1
                                    break
                                } else if (x < x0) {
                                    val item = CombineChartData.Item(xd1.hbdate, null, xd1.zhData, xd1.bjjzData)
                                    items.add(item)
                                    preMinX = ++m
                                } else {
                                    // Example with main dates d1, d3 and second dates d1, d2, d4:
                                    // d1 merges, d2 is added alone, d3 is added as xd0, and d4
                                    // follows, since x1 is open-ended for the last main item.
                                    if(!items.contains(xd0)) {
                                        items.add(xd0)
                                        preMinX = m
                                    }
                                    // A later second point is placed after xd0 only if it falls
                                    // before the next main date; otherwise the scan stops and
                                    // resumes there for the next i.
                                    if (x0 + 1 <= x && x1 > x) {
                                        val item = CombineChartData.Item(xd1.hbdate, null, xd1.zhData, xd1.bjjzData)
                                        items.add(item)
                                        preMinX = ++m
                                    } else {
                                        break
                                    }
                                }
                            }
                            // If the second series ran out before xd0 was placed, xd0 is appended
                            // here so no main point is lost.
                            if (m >= total2 && !items.contains(xd0)) {
                                items.add(xd0)
                            }
                            i++
                        }
                    }
                }
                return items
            }
        }
    }
}
