/*
 * Draws a drawdown chart for PK mode with up to three lines built from zhEntries, zhEntries2 and
 * bjjzEntries, all on the left axis, whose top is fixed at 0. setChartData clears the chart and
 * either shows the no-data text or starts LoadMergedDataLambda on the main dispatcher.
 * setChartItems turns each item's strings into entries keyed by item index, sets the axis minimum
 * and calls drawLines. drawLines rebuilds all three data sets on every call, so a tab switch from
 * the event bus changes only styling and drawing order. Touch highlights go through
 * dispatchValues, which reads the same entries, items and dates by one index and passes formatted
 * text to the container.
 */
package com.evlavo.fund.simu.combination.pk

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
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
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.combination.FragCombineChartBase
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_combine_pk_retrace_chart.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * PK模式-回撤走势图
 */
class FragCombinePKRetraceChart : FragCombineChartBase() {
    private lateinit var mXAxis: XAxis
    private lateinit var mYAxis: YAxis
    /**
     * Handle of the coroutine started in setChartData; onDestroy cancels it so loading stops with
     * the fragment.
     */
    private var dataJob: Job? = null

    override fun getLayoutId(): Int = R.layout.frag_combine_pk_retrace_chart

    /**
     * One label per item, in item order, so an entry's x value is also its index here; an item
     * without hbdate gets "".
     */
    internal var dates: MutableList<String> = mutableListOf()
    /**
     * Entry lists hold points only for items whose source string was non-empty, so a list can be
     * shorter than dates and must be searched by x, not by position.
     */
    private var zhEntries: MutableList<Entry> = mutableListOf()
    private var zhEntries2: MutableList<Entry> = mutableListOf()
    private var bjjzEntries: MutableList<Entry> = mutableListOf()

    /**
     * Items from the last setChartItems call, indexed the same way as dates; dispatchValues reads
     * their raw strings.
     */
    private var items: List<CombineChartData.Item> = ArrayList()

    /**
     * Both flags are set back to true on each setChartData call; dispatchValues builds a
     * second-line value only while showLineTwo is true.
     */
    internal var showLineOne = true
    internal var showLineTwo = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initChart()
        // Each posted type first restyles the parent's legend and then redraws with that type. The
        // cast assumes the parent fragment is a FragCombinePKChartContainer.
        EventBus.get().with("BUS_KEY_SM_PK_CHART_INCOME_UI", Int::class.javaPrimitiveType!!)
            .observe(this, object : androidx.lifecycle.Observer<Int> {
                override fun onChanged(type: Int?) {
                    if (type != null) {
                        (parentFragment as FragCombinePKChartContainer).styleLegendForRetrace()
                        drawLines(false, type)
                    }
                }
            })
    }

    /**
     * Any post on this key clears the highlight; the Boolean payload is not read.
     */
    override fun initData(savedInstanceState: Bundle?) {
        EventBus.get().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java)
            .observe(this, object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    hbline_chart.clearHighlight()
                }
            })
    }

    override fun onLazyLoad() {
        loadData(arguments)
    }

    /** Empties the chart before new data is set. */
    private fun clearData() {
        hbline_chart.clear()
    }

    /**
     * Two nulls, or two inputs whose dataList is null or empty, both end in the no-data text. If
     * either side has at least one element, the line flags are reset and the merged load starts.
     */
    fun setChartData(dataOne: CombineChartData?, dataTwo: CombineChartData?) {
        clearData()
        if (dataOne == null && dataTwo == null) {
            showNoData()
        } else if ((dataOne?.dataList?.size ?: 0) > 0 || (dataTwo?.dataList?.size ?: 0) > 0) {
            showLineOne = true
            showLineTwo = true
            // Runs on the main dispatcher under a SupervisorJob; the handle is kept so onDestroy
            // can cancel it.
            dataJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(block = LoadMergedDataLambda(this, dataOne, dataTwo))
        } else {
            showNoData()
        }
    }

    /**
     * Runs from initView before any data arrives, so axis and touch setup apply to every later
     * setData.
     */
    private fun initChart() {
        mXAxis = hbline_chart.xAxis
        mYAxis = hbline_chart.axisLeft
        ChartStyler.styleLineChart(hbline_chart)

        hbline_chart.setNeedDot(false)
        hbline_chart.setHighLightLineDash(false)
        hbline_chart.setNeedHighLightDot(true)
        hbline_chart.setHighLightDotColor(AppConstants.themeColors2[0])
        hbline_chart.setHighLightDotRadius(7f)
        hbline_chart.setHighLightDotHoleColor(Color.WHITE)
        hbline_chart.setHighLightDotHoleRadius(8f)
        hbline_chart.axisRight.setDrawZeroLine(false)
        hbline_chart.axisRight.setDrawAxisLine(false)
        hbline_chart.axisRight.setDrawGridLines(false)
        hbline_chart.axisRight.setEnabled(false)

        mYAxis.setGridLineWidth(0.5f)
        mYAxis.setDrawGridLines(true)
        mYAxis.setGridColor(-0x151516)
        mYAxis.setYOffset(0f)

        // The top of the axis stays at 0; setChartItems sets only the minimum, and set1's fill
        // formatter reads this maximum back.
        mYAxis.setAxisMaximum(0f)

        // With two forced labels, the formatter below is asked for the first and last x. It labels
        // exactly 0 and dates.size - 1 and returns "" for any other value.
        mXAxis.setLabelCount(2, true)
        mXAxis.setTextColor(-0x444235)
        mXAxis.setDrawGridLines(false)
        mXAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Reads dates[0], so dates must be non-empty whenever the axis is drawn.
                if (value == 0f) return dates[0]
                if (value == (dates.size - 1).toFloat()) return dates[dates.size - 1]
                return ""
            }
        })

        hbline_chart.setTouchImmediate(true)
        hbline_chart.setCustomFingerTouchEnable(true, false)
        hbline_chart.setFingerTouchListener(object : FingerTouchListener<String> {
            override fun onSingleFingerHighlight(dataIndex: Int, measureIndex: Int) {
                AppLog.logTagged("FragBrokerBaseChart", dataIndex.toString())
                // Passes measureIndex, not dataIndex, so the value shown follows the position the
                // finger measured.
                highlightAt(measureIndex, true)
            }

            override fun onTwoFingerHighlight(startIndex: Int, endIndex: Int) {}

            override fun onTouchActiveChanged(active: Boolean) {}
        })
    }

    /**
     * clearData runs first, so after this invalidate the chart shows the no-data text drawn with
     * this 60dp centred paint.
     */
    protected fun showNoData() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = -0x111112
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = Utils.convertDpToPixel(60f)
        hbline_chart.setPaint(paint, Chart.PAINT_INFO)
        hbline_chart.setNoDataText("暂无数据")
        hbline_chart.invalidate()
    }

    /**
     * Every call goes through as a valid index; the reset branch of dispatchValues is reached only
     * from setChartItems.
     */
    internal fun highlightAt(dataIndex: Int, fromTouch: Boolean) {
        dispatchValues(dataIndex, fromTouch)
    }

    /**
     * When valid is true, dataIndex must be within dates and items. Each series is found by x, so
     * a gap for one line still yields text for the others. When valid is false the highlight is
     * cleared and the container gets nulls.
     */
    private fun dispatchValues(dataIndex: Int, valid: Boolean) {
        if (valid) {
            val describe = dates[dataIndex]

            // Entries are looked up by their x value, the item index; "--" when the item had an
            // empty zhData and so no entry.
            val zhValue = zhEntries.firstOrNull { it.x == dataIndex.toFloat() }?.y ?: "--"
            try { if (zhValue == 0f) { val s = items[dataIndex].zhData; if (s != null) { s.contains("-") } } } catch (e: Exception) { e.printStackTrace() }

            // If there are no bjjz entries at all, the text is "" rather than "--", and bjjzEmpty
            // below tells the container that line is missing.
            val bjjzValue: String = if (!FormatUtils.isEmpty(bjjzEntries)) {
                val bjjzInValue = bjjzEntries.firstOrNull { it.x == dataIndex.toFloat() }?.y ?: "--"
                try {
                    // Example: no entry at this x but bjjzData has text, so the lookup gives "--",
                    // which is not 0f and is passed through as "--".
                    if (bjjzInValue == 0f && StringUtils.isEmpty(items[dataIndex].bjjzData)) {
                        "--"
                    } else if (bjjzInValue == 0f) {
                        // A value equal to 0f whose source text contains a minus sign is shown as
                        // -0.00%, so the sign of the source text is kept.
                        if (items[dataIndex].bjjzData!!.contains("-")) "-0.00%" else bjjzInValue.toString()
                    } else {
                        bjjzInValue.toString()
                    }
                } catch (e: Exception) { e.printStackTrace(); "" }
            } else ""

            // While showLineTwo is false, the second value is sent as "" whatever zhEntries2
            // holds.
            val zhValue2: String = if (showLineTwo) {
                val zh2In = zhEntries2.firstOrNull { it.x == dataIndex.toFloat() }?.y ?: "--"
                try { if (zh2In == 0f && items[dataIndex].zhData2?.contains("-") == true) "-0.00%" else zh2In.toString() } catch (e: Exception) { e.printStackTrace(); "" }
            } else ""

            val curValue1 = zhValue.toString()
            val curValue2 = zhValue2
            val curValue3 = bjjzValue
            val btnText = describe
            val bjjzEmpty = bjjzEntries.isEmpty()
            (getContainer())?.updateParams(curValue1, curValue2, curValue3, btnText, bjjzEmpty, false)
        } else {
            // Resets both the chart highlight and the container's values, so stale numbers are not
            // shown after new items arrive.
            hbline_chart.clearHighlight()
            (getContainer())?.updateParams(null, null, null, null, false, false)
        }
    }

    /**
     * The chart is cleared and the load job cancelled before the base class finishes teardown.
     */
    override fun onDestroy() {
        hbline_chart?.clear()
        dataJob?.cancel()
        super.onDestroy()
    }

    internal fun setChartItems(itemss: List<CombineChartData.Item>) {
        items = itemss
        // Clears the old highlight and readout before the lists are rebuilt, so no old index
        // reaches the new data.
        dispatchValues(0, false)
        zhEntries.clear()
        zhEntries2.clear()
        bjjzEntries.clear()
        dates.clear()
        // Starts at 0, so the axis minimum is never above 0. A missing or unparseable value counts
        // as 0 here even when it adds no entry.
        var minmumY = 0f
        for (i in itemss.indices) {
            val item = itemss[i]
            try {
                dates.add(if (item.hbdate != null) item.hbdate!! else "")
                // Scaled by 100, so "-0.123" becomes -12.3 on the axis.
                val zhValue = NumberUtils.parseGroupedFloat(item.zhData, 0f) * 100f
                if (!StringUtils.isEmpty(item.zhData)) zhEntries.add(Entry(i.toFloat(), zhValue, item))
                // Parsed like the other two series, so an empty or malformed string counts as 0.
                val zhValue2 = NumberUtils.parseGroupedFloat(item.zhData2, 0f) * 100f
                if (!StringUtils.isEmpty(item.zhData2)) zhEntries2.add(Entry(i.toFloat(), zhValue2, item))
                var bjjzValue = 0f
                if (!StringUtils.isEmpty(item.bjjzData)) {
                    bjjzValue = NumberUtils.parseGroupedFloat(item.bjjzData, 0f) * 100f
                    bjjzEntries.add(Entry(i.toFloat(), bjjzValue, item))
                }
                if (minmumY > zhValue) minmumY = zhValue
                if (minmumY > zhValue2) minmumY = zhValue2
                if (minmumY > bjjzValue) minmumY = bjjzValue
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Example: the lowest value is -23, times 1.1 gives -25.3, and (-2.53 → -2 → -3) × 10
        // gives -30. An exact multiple of 10 is kept as it is.
        var min = minmumY * 1.1f
        val divisor = 10f
        if (min.rem(divisor) != 0f) {
            min = ((min / divisor).toInt() - 1) * divisor
        }
        hbline_chart.axisLeft.setAxisMinimum(min)
        // The count picks steps of 10 for the common cases. -30 takes 4 labels (-30…0), -40 takes
        // 5 labels, -50 takes 6 labels, and 0 takes 4 labels.
        val labelCount = if (min.rem(3) == 0f) 4 else if (min.rem(4) == 0f) 5 else 6
        hbline_chart.axisLeft.setLabelCount(labelCount, true)
        hbline_chart.axisLeft.setValueFormatter(DecimalValueFormatter(0, true))

        // Redraws with the tab last stored in FragSmCombinePKDetail, so new data keeps the current
        // selection.
        drawLines(false, FragSmCombinePKDetail.selectedTab)
    }

    /**
     * type 1, 2 or 3 picks the line to emphasise: set1 (zhEntries), set3 (zhEntries2) or set2
     * (bjjzEntries). Only that line gets a fill, and only when the matching tabNSelected flag is
     * also true.
     */
    fun drawLines(needCal: Boolean, type: Int) {
        // Skips work when the fragment is detached, since the calls below use resources and the
        // chart view.
        if (!isAdded) return
                    val dataSets = ArrayList<ILineDataSet>()
        val set1 = LineDataSet(zhEntries, "")
        set1.mode = LineDataSet.Mode.LINEAR
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setLineWidth(1.0f)
        set1.color = resources.getColor(R.color.fd_f92d2d)
        set1.setHighlightEnabled(true)
        set1.setHighlightLineWidth(1.0f)
        set1.setHighLightColor(resources.getColor(R.color.fd_f92d2d))
        set1.setDrawVerticalHighlightIndicator(true)
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.setDrawValues(false)
        set1.setDrawCircles(false)

        // The thicker line and red fill are drawn only when set1 is both the chosen type and
        // flagged selected in FragSmCombinePKDetail.
        if (type == 1 && FragSmCombinePKDetail.tab1Selected) {
            set1.setLineWidth(1.3f)
            set1.setDrawFilled(true)
            set1.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_red_1))
            // Fills up to the axis maximum, which initChart pins to 0.
            set1.setFillFormatter(object : IFillFormatter {
                override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                    return hbline_chart.axisLeft.axisMaximum
                }
            })
        } else {
            set1.setDrawFilled(false)
        }
        set1.setCircleRadius(0f)
        // LineData draws sets in list order, so the last one ends up on top. Traced through the
        // three inserts, type 1 gives [set3, set2, set1], type 2 gives [set1, set2, set3] and type
        // 3 gives [set3, set1, set2].
        if (type == 1) dataSets.add(set1) else dataSets.add(0, set1)

        val set2 = LineDataSet(bjjzEntries, "")
        set2.mode = LineDataSet.Mode.LINEAR
        set2.axisDependency = YAxis.AxisDependency.LEFT
        set2.setLineWidth(1.0f)
        set2.color = resources.getColor(R.color.fd_9e9e9e)
        set2.setHighlightEnabled(true)
        set2.setHighlightLineWidth(1.0f)
        set2.setHighLightColor(resources.getColor(R.color.fd_f92d2d))
        set2.setDrawVerticalHighlightIndicator(true)
        set2.setDrawHorizontalHighlightIndicator(false)
        set2.setDrawValues(false)
        set2.setDrawCircles(false)
        // The bjjz line uses the same thicker-line and fill rule as set1, keyed to type 3 and
        // tab3Selected.
        if (type == 3 && FragSmCombinePKDetail.tab3Selected) {
            set2.setLineWidth(1.3f)
            set2.setDrawFilled(true)
            set2.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_gray_1))
            // 填充到0刻度线（Y轴最大值为0）
            set2.setFillFormatter { _, _ -> 0f }
        } else {
            set2.setDrawFilled(false)
        }
        set2.setCircleRadius(0f)
        // Goes under the first line when that one is selected, so it stays on top.
        if (type == 1) dataSets.add(0, set2) else dataSets.add(set2)

        // The zhEntries2 line is blue and is emphasised for type 2.
        val set3 = LineDataSet(zhEntries2, "")
        set3.mode = LineDataSet.Mode.LINEAR
        set3.axisDependency = YAxis.AxisDependency.LEFT
        set3.setLineWidth(1.0f)
        set3.color = resources.getColor(R.color.fd_4c77aa)
        set3.setHighlightEnabled(true)
        set3.setHighlightLineWidth(1.0f)
        set3.setHighLightColor(resources.getColor(R.color.fd_f92d2d))
        set3.setDrawVerticalHighlightIndicator(true)
        set3.setDrawHorizontalHighlightIndicator(false)
        set3.setDrawValues(false)
        set3.setDrawCircles(false)

        if (type == 2 && FragSmCombinePKDetail.tab2Selected) {
            set3.setLineWidth(1.3f)
            set3.setDrawFilled(true)
            set3.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_blue_1))
            // 填充到0刻度线（Y轴最大值为0）
            set3.setFillFormatter { _, _ -> 0f }
        } else {
            set3.setDrawFilled(false)
        }
        set3.setCircleRadius(0f)
        if (type == 2) dataSets.add(set3) else dataSets.add(0, set3)
        // Replaces any earlier LineData whole, so earlier fills and order do not carry over.
        hbline_chart.setData(LineData(dataSets))
        hbline_chart.invalidate()
    }

    /**
     * Throws if called before any items have been set, because dates is then empty.
     */
    fun getFirstDate(): String = dates[0]

    override fun onDestroyView() { super.onDestroyView() }
}
