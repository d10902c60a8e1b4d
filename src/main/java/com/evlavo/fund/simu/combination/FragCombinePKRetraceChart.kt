/*
 * Draws a drawdown line chart of up to three series, with the left Y axis capped at 0.
 * setChartData receives two CombineChartData inputs and merges their items by date in a coroutine
 * (loadMergedData). fillEntries turns a list of items into three entry lists, and each entry's x
 * value is the item's index in items and dates. drawLines always builds the data sets in the order
 * zhData, bjjzData, zhData2, and updateHighlightInfo reads them back by indices 0, 1 and 2, so the
 * two methods must change together. Taps, finger drags and bus events all route highlight and
 * redraw requests back into these same methods.
 */
package com.evlavo.fund.simu.combination

import android.arch.lifecycle.Observer
import android.graphics.Paint
import android.graphics.PointF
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
import com.evlavo.fund.base.i.BusEventCenter
import com.evlavo.fund.chart.mpchart.AxisValueFormatter
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.chart.mpchart.line.HbLineChartTouchListener
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.Logger
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

import kotlinx.android.synthetic.main.frag_combine_pk_retrace_chart.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.bj
import kotlinx.coroutines.cl
import kotlinx.coroutines.launch
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.evlavo.lib.utils.DateUtils
import kotlinx.coroutines.withContext

/**
 * Des：回撤图
 */
class FragCombinePKRetraceChart : FragCombineChartBase() {

    private lateinit var mXAxis: XAxis
    private lateinit var mYAxis: YAxis
    /**
     * Job of the merge coroutine started by setChartData. onDestroy cancels it so that a pending
     * merge does not go on to fill the chart after the fragment is gone.
     */
    private var dataJob: Job?=null

    /**
     * Holds one date string per item in items, so an entry's x value is also its index here. The X
     * axis formatter, highlightAt and getFirstDate all read from this list.
     */
    private var dates:MutableList<String> = ArrayList()
    /**
     * Entry lists for the zhData, zhData2 and bjjzData fields, rebuilt by fillEntries. An item
     * whose field is empty gets no entry, so a line can skip x values.
     */
    private var mainEntries:MutableList<Entry> = ArrayList()
    private var secondEntries:MutableList<Entry> = ArrayList()
    private var thirdEntries:MutableList<Entry> = ArrayList()
    /**
     * Items behind the current entries. updateHighlightInfo indexes this list by x value to read
     * the raw strings.
     */
    private var items:List<CombineChartData.Item> = ArrayList<CombineChartData.Item>()
    /**
     * setChartData resets both flags to true. loadMergedData calls setMainLineEnabled(false) or
     * setSecondaryLineEnabled(false) when a side has no data, and updateHighlightInfo checks
     * secondaryLineEnabled before it reads data set 2.
     */
    private var mainLineEnabled= true
    private var secondaryLineEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_pk_retrace_chart
    }

    /**
     * Sets up the chart, then listens on the risk-UI bus key. Each non-null value refreshes the
     * parent container's legend colours and redraws the lines with that value as volUi, without
     * rebuilding the entries.
     */
    override  fun initViews(view: View?, bundle: Bundle?) {
        initChart()

        BusEventCenter.getInstance().with("BUS_KEY_SM_PK_CHART_RISK_UI", Int::class.java)
            .observe(this, Observer<Int> { volUi ->
                // 风险指标UI切换
                if (null != volUi) {
                    // This cast requires the fragment to be hosted by a
                    // FragCombinePKChartContainer; any other parent throws ClassCastException.
                    val container = parentFragment as FragCombinePKChartContainer
                    container.refreshRetraceLegendColorsPublic()
                    drawLines(false,volUi)
                }
            })

    }

    /**
     * Any value on the clear-highlight bus key, true or false, clears the chart highlight; the
     * payload is never read.
     */
    override  fun observeClearHighlight(bundle: Bundle?) {
        BusEventCenter.getInstance().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT",
            Boolean::class.java).observe(this, Observer<Boolean> { aBoolean-> hbline_chart.clearHighlights()})
    }

    override fun reloadData() {
        refreshChart()
    }


    /**
     * Resets the chart state, then shows the no-data message if both inputs are null or neither
     * has a non-empty list; otherwise it starts the merge coroutine. Because the merge only starts
     * when at least one list has items, loadMergedData can rely on the other side being non-empty
     * whenever one side is empty.
     */
    fun setChartData(main: CombineChartData?, secondary: CombineChartData?) {
        resetChartState()
        if (main == null && secondary == null) {
            showNoData()
        } else if (main?.dataList?.size ?: 0 > 0 || secondary!=null&&secondary?.dataList?.size ?: 0 > 0) {
            // 设置线条可见性
            mainLineEnabled = true
            secondaryLineEnabled = true
            dataJob = CoroutineScope(cl.a() + bj.d()).launch {
                // Both lists are merged by date; a missing one hides its line.
                loadMergedData(main, secondary)
            }
        } else {
            showNoData()
        }
    }

    /**
     * Configures the axes and listeners. mXAxis and mYAxis are assigned here and must be set
     * before any other method touches them.
     */
    private fun initChart() {
        mXAxis = hbline_chart.xAxis
        mYAxis = hbline_chart.axisLeft
        ChartStyler.applyDefaultStyle(hbline_chart)
        hbline_chart.setNeedDot(false)
        val yAxisRight = hbline_chart.axisRight
        yAxisRight.setDrawZeroLine(false)
        yAxisRight.setDrawAxisLine(false)
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setEnabled(false)

        // Y轴
        mYAxis.setGridLineWidth(0.5f)
        mYAxis.setDrawGridLines(true)
        mYAxis.setGridColor(-0x151516)
        mYAxis.setYOffset(0f)
        // With the maximum fixed at 0, the plot spans from the minimum set in fillEntries up to 0.
        // The main series' fill formatter also reads this maximum as its fill line.
        mYAxis.setAxisMaximum(0f)
        // X轴
        mXAxis.setLabelCount(2, true)  // 设置为2个标签（开始和结束）
        mXAxis.textColor = -0x444235
        mXAxis.setDrawGridLines(false)  // 不绘制网格线
        mXAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return if (value == 0f) {
                    dates[0]  // 开始日期
                } else if (value == (dates.size - 1).toFloat()) {
                    dates[dates.size - 1]  // 结束日期
                } else {
                    ""  // 中间不显示
                }
            }
        })

        // 图表主体
        hbline_chart.setHighLightLineDash(false)

        // 初始时不选中任何点
        hbline_chart.highlightValue(null,true)
        hbline_chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // A tap selection from the library turns the highlight's x into an index into dates
            // and shows the floating info for that point.
            override fun onValueSelected(e: Entry, h: Highlight) {
                Logger.d("HIGHLIGHT", h.x.toString())
                highlightAt(h.x.toInt(), h.x, true)
            }

            override fun onNothingSelected() {
                Logger.d("HIGHLIGHT", "onNothingSelected")
            }
        })
        hbline_chart.setCustomFingerTouchEnable(true,false)
        hbline_chart.setFingerTouchListener(object : FingerTouchListener<String> {
            override fun onFingerSelect(index: Int, baseDataSize: Int) {
                Logger.d("FragBrokerBaseChart", index.toString())
                // The touched index is passed as the x value, so the lookup in updateHighlightInfo
                // uses the touched point.
                highlightAt(index, index.toFloat(), true)
            }

            override fun onFingerStateChanged(selected: Boolean) {}

            override fun onFingerRelease(index: Int, baseDataSize: Int) {}

        })
        // 按下后稍作延迟，按当前触摸点高亮
        hbline_chart.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hbline_chart.postDelayed({
                    // The chart's touch listener must be an HbLineChartTouchListener for this cast
                    // to succeed. A null last touch point skips the highlight.
                    val listener = hbline_chart.onTouchListener as HbLineChartTouchListener
                    val point: PointF? = listener.getLastTouchPoint()
                    if (point != null) {
                        val h = hbline_chart.getHighlightByTouchPoint(point.x, point.y)
                        hbline_chart.highlightValue(h, true)
                    }
                }, 10)
            }
            // Returning false does not consume the event, so the chart's own touch handling still
            // runs; the block posted above reads the recorded point 10 ms later.
            false
        })
    }

    /**
     * Sets a large, centred grey paint for the chart's info text and the no-data message, then
     * redraws. The chart shows that text in place of lines when it holds no data.
     */
    protected fun showNoData() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(-0x111112)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = Utils.convertDpToPixel(60f)
        hbline_chart.setPaint(paint, Chart.PAINT_INFO)
        hbline_chart.setNoDataText("暂无数据")
        hbline_chart.invalidate()
    }

    /**
     * dataIndex must be a valid index into dates and supplies the date label, while x is what
     * updateHighlightInfo uses to look up entries.
     */
    private fun highlightAt(dataIndex: Int, x: Float, notify: Boolean) {
        val date = dates[dataIndex]
        updateHighlightInfo(date, x,  notify)
    }

    /**
     * @param tag 日期
     * @param xValue x轴的索引
     * @param fromClick 是否是点击操作
     */
    private fun updateHighlightInfo(tag: String?, xValue: Float, fromClick: Boolean) {
        // When fromClick is true, looks up the entry at xValue in each data set and builds the
        // texts for the floating pattern. When false, it clears the highlight and blanks the
        // floating info; fillEntries uses this path to reset before new data arrives.
        if (fromClick) {
            // 第一条线（zhData）
            var indexStr = ""
            val indexSet =
                hbline_chart.lineData.getDataSetByIndex(0) as ILineDataSet
            // The lookup picks the entry whose x is closest to xValue, so on a line with gaps it
            // can return a neighbouring point. An empty set gives null and leaves indexStr empty.
            val indexE = indexSet.getEntryForXValue(xValue, 0f)  // 获取该点的Entry
            indexE?.y?.let { y->
                indexStr = try {
                      // A y of exactly 0 loses the sign of the raw string, so the item's raw
                      // zhData is checked instead: "-0.00" gives "-0.00%", while "0" gives "0.0".
                      // Any exception, such as an x beyond the end of items, yields an empty
                      // string.
                      if (y == 0f) {
                        if (items.get(xValue.toInt()).zhData?.contains("-") == true) "-0.00%" else  y.toString()
                    } else y.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            // 第二条线（bjjzData）
            var cxStr = ""
            if (hbline_chart.lineData.getDataSetByIndex(1) != null) {
                val cxSet =
                    hbline_chart.lineData.getDataSetByIndex(1) as ILineDataSet
                val cxE = cxSet.getEntryForXValue(xValue, 0f)  // 获取该点的Entry
                cxE?.y?.let { y->
                    cxStr = try {
                        // Data set 1 holds the bjjzData entries. A zero y with an empty raw
                        // bjjzData shows "--", and a zero whose raw string contains a minus sign
                        // shows "-0.00%".
                        if (y == 0f && StringUtils.isEmpty(items!!.get(xValue.toInt()).bjjzData)) "--"
                        else if (y == 0f)
                        {
                            if (items!!.get(xValue.toInt()).bjjzData!!.contains("-")) "-0.00%" else y.toString()
                        } else y.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
            // 第三条线（zhData2）
            var mainStr = ""
            // Data set 2 (zhData2) is read only while the secondary line is enabled; otherwise
            // mainStr stays empty.
            if (secondaryLineEnabled)
            {
                val set = hbline_chart
                    .lineData
                    .getDataSetByIndex(2) as ILineDataSet
                val e = set.getEntryForXValue(xValue, 0f)  // 获取Entry
                e?.y?.let{ y->
                    mainStr = try {
                        // A non-zero y prints as it is; a zero prints "-0.00%" only when the raw
                        // zhData2 contains a minus sign.
                        if (y != 0.0f) y.toString() else if (items
                                .get(
                                    xValue.toInt()
                                ).
                                zhData2?.contains("-") != true
                        ) y.toString() else "-0.00%"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }

            }
            val pattern = getFloatingPattern()
            // The arguments are passed in this order: data set 0 text, data set 2 text, data set 1
            // text, the date, and whether the bjjzData line has no entries.
            pattern?.showHighlightInfo("$indexStr", mainStr, cxStr, tag,thirdEntries.isEmpty(), false)
        } else {
            hbline_chart.clearHighlights()
            val pattern = getFloatingPattern()
            pattern?.showHighlightInfo(null, null, null, null,false, false)
        }
    }


    override fun onDestroy() {
        // Clears the chart, then cancels the merge job; cancelling makes a pending withContext end
        // in cancellation, so fillEntriesFrom is not reached.
        if (null != hbline_chart) {
            hbline_chart.clear()
        }
        dataJob?.cancel()
        super.onDestroy()
    }

    /**
     * Rebuilds all entry lists from newItems, sets the left axis minimum and label count from the
     * lowest value, then draws with the current risk UI type. Each field is multiplied by 100, so
     * "-0.1234" becomes -12.34, and every entry carries its item as data.
     */
    private fun fillEntries(newItems: List<CombineChartData.Item>) {
        items = newItems
        // Clears any highlight and floating info first, because old x values no longer match the
        // new items.
        updateHighlightInfo(null, 0f,  false)

        mainEntries.clear()
        secondEntries.clear()
        thirdEntries.clear()
        dates.clear()

        // Because the minimum starts at 0, positive values and empty fields (parsed or set to 0)
        // can never lower it, so the axis minimum is always at most 0.
        var minValue = 0f
        // x is the item's position in newItems, matching its index in items and dates. An
        // exception inside one item is logged and skips only that item's remaining steps.
        newItems.forEachIndexed { index, item ->
            try {
                dates.add(item.hbdate?:"")

                val mainYValue = NumberUtils.parseFloat(item.zhData, 0f) * 100
                if (!StringUtils.isEmpty( item.zhData)) {
                    mainEntries.add(Entry(index.toFloat(), mainYValue,item))

                }
                // zhData2 is parsed like the other two fields, so an empty or non-numeric string
                // falls back to 0.
                val secondYValue = NumberUtils.parseFloat(item.zhData2, 0f) * 100
                if (!StringUtils.isEmpty( item.zhData2)) {
                    secondEntries.add(Entry(index.toFloat(), secondYValue,item))

                }
                val thirdYValue = if (!StringUtils.isEmpty( item.bjjzData)) { NumberUtils.parseFloat(item.bjjzData, 0f) * 100
                } else  0f
                if (!StringUtils.isEmpty( item.bjjzData)) {thirdEntries.add(Entry(
                    index.toFloat(),
                    thirdYValue,
                    item
                ))}

                if (minValue > mainYValue) {
                    minValue = mainYValue
                }
                if (minValue > secondYValue) {
                    minValue = secondYValue
                }
                if (minValue > thirdYValue) {
                    minValue = thirdYValue
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 设置Y轴最小值（取最小值并留出空间）
        minValue = minValue * 1.1f
        if (minValue % 10f != 0f) {
            val reduce = (minValue / 10).toInt() - 1
            minValue = reduce * 10f
        }
        hbline_chart.axisLeft.setAxisMinimum(minValue)  // 给最小值留出10%的余量

        // 设置网格线数量
        val labelCount = if (minValue % 3 == 0f) {
            4
        } else if (minValue % 4 == 0f) {
            5
        } else {
            6
        }
        hbline_chart.axisLeft.setLabelCount(labelCount, true)
        hbline_chart.axisLeft.setValueFormatter(AxisValueFormatter(0,true))

        // Draws with the risk UI type from FragSmCombinePKDetail, so the fill choice matches the
        // current selection.
        drawLines( false,FragSmCombinePKDetail.getRiskUiType())
    }

    /**
     * Builds three data sets from the current entry lists and replaces the chart data. The bus
     * observer can therefore call it again to change fills without re-parsing. volUi 1 fills the
     * zhData line, 3 the bjjzData line and 2 the zhData2 line, each only when
     * FragSmCombinePKDetail reports that line as selected; the filled line is also drawn thicker.
     * The order of the adds sets the indices that updateHighlightInfo reads.
     */
    fun drawLines(fromManual: Boolean,volUi:Int) {
            // Returns early when the fragment is not attached, because resources is read below.
            if (!isAdded) {
                return
            }
            val lineDataSets: MutableList<ILineDataSet> = ArrayList()
            val mainSet = LineDataSet(mainEntries, "")
            mainSet.setMode(LineDataSet.Mode.LINEAR)
            mainSet.setAxisDependency(YAxis.AxisDependency.LEFT)
            mainSet.setLineWidth(1f)
            mainSet.setColor(resources.getColor(R.color.cl_f5676c))
            mainSet.setHighlightEnabled(true)
            mainSet.setHighlightLineWidth(0.7f)
            mainSet.setHighLightColor(resources.getColor(R.color.cl_f14a51))
            mainSet.setDrawVerticalHighlightIndicator(true)
            mainSet.setDrawHorizontalHighlightIndicator(false)
            mainSet.setDrawValues(false)
            mainSet.setDrawCircles(false)
            if (volUi==1&&FragSmCombinePKDetail.isMainSelected()) {
                mainSet.setLineWidth(1.3f)
                mainSet.setDrawFilled(true)
                mainSet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_red_1))
                // Fills toward the left axis maximum, which initChart fixes at 0, so the red area
                // lies between the line and 0.
                mainSet.setFillFormatter(IFillFormatter { dataSet, dataProvider -> hbline_chart.getAxisLeft().getAxisMaximum() })
            } else {
                mainSet.setDrawFilled(false)
            }
            mainSet.setCircleRadius(0f)
            lineDataSets.add(mainSet)

            val thirdSet = LineDataSet(thirdEntries, "")
            thirdSet.setMode(LineDataSet.Mode.LINEAR)
            thirdSet.setAxisDependency(YAxis.AxisDependency.LEFT)
            thirdSet.setLineWidth(1f)
            thirdSet.setColor(resources.getColor(R.color.cl_bbbdcb))
            // Highlighting is off for this line, so it never draws a highlight indicator.
            thirdSet.setHighlightEnabled(false)
            thirdSet.setHighlightLineWidth(0.7f)
            thirdSet.setHighLightColor(resources.getColor(R.color.cl_f14a51))
            thirdSet.setDrawVerticalHighlightIndicator(false)
            thirdSet.setDrawHorizontalHighlightIndicator(false)
            thirdSet.setDrawValues(false)
            thirdSet.setDrawCircles(false)
            if (volUi==3&&FragSmCombinePKDetail.isThirdSelected()) {
                thirdSet.setLineWidth(1.3f)
                thirdSet.setDrawFilled(true)
                thirdSet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_gray_1))
                // Fills to y = 0, the same level that the axis maximum sets.
                thirdSet.setFillFormatter(IFillFormatter { _, _ -> 0f })
            } else {
                thirdSet.setDrawFilled(false)
            }
            thirdSet.setCircleRadius(0f)
            lineDataSets.add(thirdSet)

            val secondarySet = LineDataSet(
                secondEntries,
                ""
            )
            secondarySet.setMode(LineDataSet.Mode.LINEAR)
            secondarySet.setAxisDependency(YAxis.AxisDependency.LEFT)
            secondarySet.setLineWidth(1f)
            secondarySet.setColor(resources.getColor(R.color.cl_4f79ab))
            secondarySet.setHighlightEnabled(true)
            secondarySet.setHighlightLineWidth(0.7f)
            secondarySet.setHighLightColor(resources.getColor(R.color.cl_f14a51))
            secondarySet.setDrawVerticalHighlightIndicator(true)
            secondarySet.setDrawHorizontalHighlightIndicator(false)
            secondarySet.setDrawValues(false)
            secondarySet.setDrawCircles(false)
            if (volUi==2&&FragSmCombinePKDetail.isSecondSelected()) {
                secondarySet.setLineWidth(1.3f)
                secondarySet.setDrawFilled(true)
                secondarySet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_blue_1))
                secondarySet.setFillFormatter(IFillFormatter { _, _ -> 0f })
            } else {
                secondarySet.setDrawFilled(false)
            }
            secondarySet.setCircleRadius(0f)
            lineDataSets.add(secondarySet)

            val data = LineData(lineDataSets)
            hbline_chart.setData(data)
            hbline_chart.invalidate()
        }

    /**
     * Requires at least one date; if the list is empty, dates[0] throws.
     */
    fun getFirstDate(): String {
        return dates[0]
    }

    /**
     * Fill formatter that fills to the top of the chart's current y range instead of a fixed
     * value.
     */
    object FillToYMax : IFillFormatter {
        override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider): Float {
            return provider.yChartMax
        }
    }

    /**
     * Gives the same fill position as FillToYMax.
     */
    object FillToYMaxCopy : IFillFormatter {
        override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider): Float {
            return provider.yChartMax
        }
    }

    /**
     * 加载并合并两个组合的回撤数据
     * mainData: 一号组合回撤数据
     * secondData: 二号组合回撤数据
     */
    private suspend fun loadMergedData(
        mainData: CombineChartData?,
        secondData: CombineChartData?
    ) {
        // Runs the merge inside withContext(bj.h()) and passes the result to fillEntriesFrom once
        // withContext returns.
        val mergedList = withContext(bj.h()) {
            val merged = mutableListOf<CombineChartData.Item>()

            // Main list empty: each second item is copied into a new item with jjjzData set to
            // null, and the main line is switched off. setChartData only starts the merge when
            // some list has items, so the second list is non-empty here.
            if(mainData?.dataList.isNullOrEmpty()) {
                setMainLineEnabled(false)
                // 只有二号组合数据，一号组合数据项置空
                secondData?.dataList!!.forEach { item ->
                    val mergedItem = CombineChartData.Item(
                        hbdate = item.hbdate,
                        jjjzData = null,
                        zhData = item.zhData,
                        bjjzData = item.bjjzData
                    )
                    merged.add(mergedItem)
                }
                return@withContext merged
            }
            // Second list empty: the main list is used unchanged and the secondary line is
            // switched off.
            if(secondData?.dataList.isNullOrEmpty()) {
                setSecondaryLineEnabled(false)
                // 只有一号组合数据，直接使用
                return@withContext mainData.dataList
            }

            // Two-pointer merge, which requires both lists to be in ascending yyyy-MM-dd order.
            // index points to the first second item not yet placed.
            var index = 0
            var mainSize  = mainData!!.dataList.size
            val secondDataList = secondData!!.dataList
            val lastSecondDate = DateUtils.parseTime(secondDataList[secondDataList.size - 1].hbdate, "yyyy-MM-dd")
            for (i in 0 until mainSize) {
                val mainItem = mainData.dataList[i]
                val mainDate = DateUtils.parseTime(mainItem.hbdate, "yyyy-MM-dd")
                // The last main item gets Long.MAX_VALUE as its next date, so every remaining
                // later second item is placed after it.
                val nextMainDate  = if(i == mainData.dataList.size - 1){
                    Long.MAX_VALUE
                }else{
                    DateUtils.parseTime(mainData.dataList[i + 1].hbdate, "yyyy-MM-dd")
                }
                // For each main item, second items are consumed in order. An equal date gives one
                // combined item, and an earlier date gives a second-only item. A later date first
                // adds the main item (once), then adds a second-only item only if its date is
                // before the next main date. Example: main dates 1 and 3 with second dates 1, 2
                // and 4 produce 1 combined, 2 second-only, 3 main and 4 second-only.
                for (j in index until secondDataList.size){
                    val secondItem = secondDataList[j]
                    val secondDate = DateUtils.parseTime(secondItem.hbdate, "yyyy-MM-dd")
                    if(mainDate == secondDate){
                        merged.add(
                            CombineChartData.Item(secondItem.hbdate, mainItem.zhData, secondItem.zhData, secondItem.bjjzData)
                        )
                        index = j + 1
                        break
                    }else{
                        if(secondDate < mainDate){
                            val mergedItem = CombineChartData.Item(
                                hbdate = secondItem.hbdate,
                                jjjzData = null,
                                zhData = secondItem.zhData,
                                bjjzData = secondItem.bjjzData
                            )
                            merged.add(mergedItem)
                            index = j + 1
                            continue
                        }else{
                            // The contains check stops the main item from being added again when
                            // several later second items fall before the next main date. Setting
                            // index = j leaves this second item for the next main item if it is
                            // not placed below.
                            if(merged.contains(mainItem).not()) {
                                merged.add(mainItem)
                                index = j
                            }
                            // mainDate + 1 <= secondDate already holds in this branch, so
                            // nextMainDate decides: a second date at or after the next main date
                            // ends the scan for this main item.
                            if((mainDate + 1L <= secondDate) && (nextMainDate > secondDate)){
                                merged.add(
                                    CombineChartData.Item(secondItem.hbdate, null, secondItem.zhData, secondItem.bjjzData)
                                )
                                index = j + 1
                                continue
                            }
                        }
                        break
                    }
                }
                // A main item dated after every second item was met by none of them.
                if (mainDate > lastSecondDate) {
                    merged.add(mainItem)
                }
            }

            return@withContext merged
        }
        fillEntriesFrom(mergedList)
    }
}
