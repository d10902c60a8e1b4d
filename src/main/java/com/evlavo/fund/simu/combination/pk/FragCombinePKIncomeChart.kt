/*
 * Draws a line chart of three percentage series taken from each CombineChartData item (zhData,
 * zhData2 and bjjzData) and reports the values at a touched row to the parent container.
 * setChartData clears the chart and, when either input has rows, starts LoadMergedChartCoroutine
 * on the main dispatcher. loadItems rebuilds the shared labels, items and entry lists, sets the Y
 * range and calls refreshLines, which wraps each entry list in a styled data set and orders the
 * sets by the selected tab. A touch goes through highlightPoint to showDetail, which reads those
 * same lists by row index. Event-bus messages restyle the lines for a tab or clear the highlight.
 */
package com.evlavo.fund.simu.combination.pk

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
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
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FragCombinePKIncomeChart : FragCombineChartBase() {

    private lateinit var mXAxis: XAxis
    private lateinit var mYAxis: YAxis

    /**
     * One date label per item, indexed by row; the X axis formatter and showDetail both read it by
     * position, so it must stay in step with items.
     */
    internal var labels: MutableList<String> = ArrayList()
    /**
     * Each entry's x is its row index in items, and rows with an empty value get no entry, so an
     * entry's index in this list can differ from its x.
     */
    private var zhEntries = ArrayList<Entry>()
    private var zhData2Entries = ArrayList<Entry>()
    private var bjjzEntries = ArrayList<Entry>()
    private var items: MutableList<CombineChartData.Item> = ArrayList()

    /**
     * Both flags are set back to true on every setChartData with rows; while one is false,
     * showDetail leaves that series' value as an empty string.
     */
    internal var showZh = true
    internal var showZhData2 = true

    /**
     * Holds the coroutine started by setChartData so onDestroy can cancel it; the scope is built
     * per call and is not tied to the fragment's lifecycle.
     */
    private var dataJob: Job? = null

    override fun getLayoutId(): Int = R.layout.frag_combine_pk_income_chart

    override fun initViews(view: View, bundle: Bundle?) {
        initChartStyle()
        // The event carries a tab position that is passed straight to refreshLines, which picks
        // the line to draw on top and maybe fill.
        EventBus.getDefault().with("BUS_KEY_SM_PK_CHART_INCOME_UI", Int::class.java).observeEvent(this, Observer {
            if (it != null) {
                // Requires the parent fragment to be FragCombinePKChartContainer; any other parent
                // makes this cast throw.
                val container = parentFragment as FragCombinePKChartContainer
                container.styleLegendForIncome()
                refreshLines(false, it)
            }
        })
    }

    override fun initData(bundle: Bundle?) {
        // The Boolean payload is ignored; any event on this key removes the current highlight.
        EventBus.getDefault().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java).observeEvent(this, Observer { objects ->
            val chart = requireView().findViewById<HbFundLineChart>(R.id.hbline_chart)
            chart.clearHighlight()
        })
    }

    override fun onLazyLoad() {
        // The error state stays until setChartData hides loading and shows either data or the
        // no-data text.
        showNetError()
    }

    /** Empties the chart before new data is set. */
    private fun resetChartState() {
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).clear()
    }

    fun setChartData(data: CombineChartData?, data1: CombineChartData?) {
        // the state the lazy load showed ends with the container's data, as on the single portfolio's chart
        hideChartLoading()
        // Clearing first means a call that ends in showNoData leaves an empty chart, so the
        // no-data text is drawn instead of old lines.
        resetChartState()
        if (data == null && data1 == null) {
            showNoData()
        } else {
            // A load starts when at least one of the two inputs has a non-empty list; two empty or
            // null lists give the no-data state.
            if ((data?.dataList != null && data.dataList.size > 0) ||
                (data1?.dataList != null && data1.dataList.size > 0)
            ) {
                showZh = true
                showZhData2 = true

                // The coroutine gets both inputs; a SupervisorJob keeps a failure in this launch
                // from cancelling a parent job.
                dataJob = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
                    .launch(block = LoadMergedChartCoroutine(this, data, data1))
            } else {
                showNoData()
            }
        }
    }

    private fun initChartStyle() {
        mXAxis =
            requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).getXAxis()
        mYAxis =
            requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).getAxisLeft()

        ChartStyler.styleLineChart(requireView().findViewById<HbFundLineChart>(R.id.hbline_chart))
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setNeedDot(false)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setHighLightLineDash(false)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setNeedHighLightDot(true)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart)
            .setHighLightDotColor(AppConstants.THEME_COLORS_2[0])
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setHighLightDotRadius(7f)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setHighLightDotHoleColor(-0x1)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setHighLightDotHoleRadius(8f)

        val rightAxis = requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).getAxisRight()
        rightAxis.setDrawZeroLine(false)
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setEnabled(false)
        mYAxis.setGridLineWidth(0.5f)
        mYAxis.setDrawGridLines(true)
        mYAxis.setGridColor(-0x151516)
        mYAxis.setYOffset(0f)

        // Forcing two labels gives only two label slots; the formatter below fills text only at
        // index 0 and at the last index, so with 30 labels the axis shows labels[0] and
        // labels[29].
        mXAxis.setLabelCount(2, true)
        mXAxis.setTextColor(-0x444235)
        mXAxis.setDrawGridLines(false)
        mXAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return when (value) {
                    // labels is read on every axis draw, so it must hold at least one element
                    // whenever a value of 0 is formatted.
                    0f -> labels[0]
                    (labels.size - 1).toFloat() -> labels[labels.size - 1]
                    else -> ""
                }
            }
        })


        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setHighLightLineDash(false)
        // Highlights respond at once on touch, and single-finger touches reach the listener below.
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setTouchImmediate(true)

        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart)
            .setCustomFingerTouchEnable(true, false)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart)
            .setFingerTouchListener(object : FingerTouchListener<String> {

                override fun onTouchActiveChanged(isActive: Boolean) {
                }

                override fun onSingleFingerHighlight(position: Int, dataSetIndex: Int) {
                    AppLog.logTagged("FragBrokerBaseChart", position.toString())
                    highlightPoint(dataSetIndex, true)
                }

                override fun onTwoFingerHighlight(startPos: Int, endPos: Int) {
                    //doNothing
                }
            })
    }

    /**
     * Sets a large, light-gray, centered paint for the chart's info text and sets the text shown
     * when the chart holds no data; invalidate redraws it at once.
     */
    protected fun showNoData() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(-0x111112)
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setTextSize(Utils.convertDpToPixel(60f))
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart)
            .setPaint(paint, Chart.PAINT_INFO)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).setNoDataText("暂无数据")
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).invalidate()
    }

    internal fun highlightPoint(position: Int, highlight: Boolean) {

        showDetail(position, highlight)

    }

    /**
     * With highlight set, builds the three display strings for one row and sends them to the
     * container; without it, clears both the chart highlight and the container's values.
     */
    private fun showDetail(position: Int, highlight: Boolean) {
        if (highlight) {
            var value0 = ""
            var value1 = ""
            var value2 = ""
            // position is used directly on labels and items, so it must be a valid row index.
            val dateStr: String = labels[position]
            if (showZh) {
                // The entry is looked up by its x value, which is the row position; rows with empty
                // zhData have none.
                val data = zhEntries.firstOrNull { it.x == position.toFloat() }?.y ?: "--"
                try {
                    // An empty raw string shows "--" rather than the 0 that loadItems used for
                    // that row when computing the range.
                    if (StringUtils.isEmpty(items[position].zhData)) {//过滤数据为空的情况。
                        value0 = "--"
                    } else {
                        with(items[position].zhData) {
                            // A value of zero whose raw string has a minus sign shows "-0.00%", so
                            // a tiny loss is not shown as an unsigned 0; any other value shows the
                            // Float (already times 100) through toString.
                            value0 = if (data == 0f && this != null && this.contains("-")) {
                                "-0.00%"
                            } else {
                                data.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The benchmark series has no show flag; its value is filled in only when at least one
            // bjjz entry exists.
            if (!FormatUtils.isEmpty(bjjzEntries)) {
                val data = bjjzEntries.firstOrNull { it.x == position.toFloat() }?.y ?: "--"
                try {
                    if (StringUtils.isEmpty(items[position].bjjzData)) {//过滤数据为空的情况。
                        value1 = "--"
                    } else {
                        if (data == 0f) {
                            with(items[position].bjjzData) {
                                value1 = if (this!!.contains("-")) {
                                    "-0.00%"
                                } else {
                                    data.toString()
                                }
                            }
                        } else {
                            value1 = data.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            if (showZhData2) {
                val data = zhData2Entries.firstOrNull { it.x == position.toFloat() }?.y ?: "--"
                try {
                    if (StringUtils.isEmpty(items[position].zhData2)) {//过滤数据为空的情况。
                        value2 = "--"
                    } else {
                        if (data == 0f) {
                            with(items[position].zhData2) {
                                value2 = if (this != null && this.contains("-")) {
                                    "-0.00%"
                                } else {
                                    data.toString()
                                }
                            }
                        } else {
                            value2 = data.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            (getContainer())?.updateParams(value0, value2, value1, dateStr, bjjzEntries.isEmpty(), true)

        } else {
            requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).clearHighlight()
            (getContainer())?.updateParams(null, null, null, null, false, true)
        }
    }

    override fun onDestroy() {

        // The safe call skips clearing when the view is already gone.
        view?.findViewById<HbFundLineChart>(R.id.hbline_chart)?.clear()
        dataJob?.cancel()
        super.onDestroy()
    }


    /**
     * Must run before any highlight, since showDetail and the axis formatter index into the lists
     * rebuilt here.
     */
    internal fun loadItems(itemList: MutableList<CombineChartData.Item>) {
        var lineValue0 = 0f
        var lineValue1 = 0f
        var lineValue2 = 0f

        this.items = itemList
        // Clears any highlight and the container's shown values before the lists they depend on
        // are emptied.
        showDetail(0, false)
        zhEntries.clear()
        zhData2Entries.clear()
        bjjzEntries.clear()
        labels.clear()
        // Starting both bounds at 0 keeps 0 inside the Y range; with percentages 5, 12 and -3 the
        // loop ends with min -3 and max 12.
        var min = 0f
        var max = 0f
        for ((index, item) in itemList.withIndex()) {
            labels.add(item.hbdate ?: "")
            // Each raw string is a fraction, scaled by 100 into a percent; an empty value becomes
            // 0 here, so it still takes part in the min/max checks even though no entry is added.
            lineValue0 = (item.zhData.takeUnless { StringUtils.isEmpty(it) } ?: "0").toFloat() * 100
            if (!StringUtils.isEmpty(item.zhData)) {//过滤数据为空的情况。
                zhEntries.add(
                    Entry(
                        index.toFloat(), lineValue0,
                        item
                    )
                )
            }

            lineValue2 = (item.zhData2.takeUnless { StringUtils.isEmpty(it) } ?: "0").toFloat() * 100
            if (!StringUtils.isEmpty(item.zhData2)) {//过滤数据为空的情况。
                zhData2Entries.add(
                    Entry(
                        index.toFloat(), lineValue2,
                        item
                    )
                )
            }

            // The benchmark value is parsed only when non-empty, and is otherwise reset to 0 so
            // the previous row's value does not carry into the min/max checks.
            if (!StringUtils.isEmpty(item.bjjzData)) {//过滤数据为空的情况。
                lineValue1 = item.bjjzData!!.toFloat() * 100
                bjjzEntries.add(
                    Entry(
                        index.toFloat(), lineValue1,
                        item
                    )
                )
            } else {
                lineValue1 = 0f
            }

            // Every row feeds all three values into the bounds, including the zeros standing in
            // for empty strings.
            if (min > lineValue0) min = lineValue0
            if (min > lineValue2) min = lineValue2
            if (min > lineValue1) min = lineValue1
            if (max < lineValue0) max = lineValue0
            if (max < lineValue2) max = lineValue2
            if (max < lineValue1) max = lineValue1
        }

        setYAxisRange(min, max)

        // The selected tab is read from FragSmCombinePKDetail, so the line order after a reload
        // matches the current tab.
        refreshLines(false, FragSmCombinePKDetail.selectedTab)


    }


    /**
     * Bounds are rounded through AxisCalc.roundToStep with step 10, maximum upward and minimum
     * downward, then six evenly spaced labels are forced across that range.
     */
    private fun setYAxisRange(min: Float, max: Float) {
        mYAxis.axisMaximum = AxisCalc.roundToStep(max, true, 10)
        mYAxis.axisMinimum = AxisCalc.roundToStep(min, false, 10)
        mYAxis.setLabelCount(6, true)
        mYAxis.valueFormatter = DecimalValueFormatter(0, true)
    }

    /**
     * Puts the fill's lower edge at the chart's minimum Y, so the filled area reaches the bottom
     * of the axis instead of stopping at zero; the other two fill formatters below compute the
     * same value.
     */
    object MinYFillFormatter : IFillFormatter {
        override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
            return dataProvider?.getYChartMin()!!
        }
    }

    /**
     * Rebuilds all three data sets from the current entry lists; position picks which set is
     * appended last, and each of the others is inserted at the front.
     */
    fun refreshLines(clean: Boolean, position: Int) {
        // Stops before resources and requireView are used, since both throw when the fragment is
        // not attached.
        if (!isAdded) return
        val dataSets = ArrayList<ILineDataSet>()

        val colorLine0 = resources.getColor(R.color.fd_f92d2d)

        val set0 = LineDataSet(zhEntries, "")
        //线条模式
        set0.mode = LineDataSet.Mode.LINEAR
        //线条轴方向
        set0.axisDependency = YAxis.AxisDependency.LEFT
        set0.lineWidth = 1f // 线宽
        //线条颜色
        set0.color = colorLine0
        set0.setHighlightEnabled(true)
        //拖动显示的高亮线宽度
        set0.highlightLineWidth = 1f
        set0.highLightColor = colorLine0

        //是否绘制拖动显示的框框
        set0.setDrawVerticalHighlightIndicator(true)
        set0.setDrawHorizontalHighlightIndicator(false)
        //折线点上面的值
        set0.setDrawValues(false)
        //折线点覆盖的圆环点
        set0.setDrawCircles(false)
        // A fill and a thicker line are drawn only when this line's tab is the position and
        // FragSmCombinePKDetail also marks that tab as selected.
        if (position == 1 && FragSmCombinePKDetail.tab1Selected) {
            set0.lineWidth = 1.30f
            set0.setDrawFilled(true)
            set0.fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_red)
            set0.fillFormatter = MinYFillFormatter
        } else {
            set0.setDrawFilled(false)
        }
        set0.circleRadius = 0f
        // Data sets are drawn in list order, so the last one ends up on top; with position 2 the
        // final order is set1, set0, set2, and with a position other than 1, 2 or 3 it is set2,
        // set1, set0.
        if (position == 1) {
            dataSets.add(set0)
        } else {
            dataSets.add(0, set0)
        }

        val set1 = LineDataSet(bjjzEntries, "")
        //线条模式
        set1.mode = LineDataSet.Mode.LINEAR
        //线条轴方向
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.lineWidth = 1f // 线宽
        //线条颜色
        set1.color = resources.getColor(R.color.fd_9e9e9e)
        set1.setHighlightEnabled(true)
        //拖动显示的高亮线宽度
        set1.highlightLineWidth = 1f
        // The benchmark's highlight line uses the red of the first line instead of its own gray.
        set1.highLightColor = resources.getColor(R.color.fd_f92d2d)

        //是否绘制拖动显示的框框
        set1.setDrawVerticalHighlightIndicator(true)
        set1.setDrawHorizontalHighlightIndicator(false)
        //折线点上面的值
        set1.setDrawValues(false)
        //折线点覆盖的圆环点
        set1.setDrawCircles(false)
        if (position == 3 && FragSmCombinePKDetail.tab3Selected) {
            set1.lineWidth = 1.3f
            set1.setDrawFilled(true)
            set1.fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_gray)
            set1.fillFormatter = BottomFillFormatter
        } else {
            set1.setDrawFilled(false)
        }
        set1.circleRadius = 0f
        if (position == 3) {
            dataSets.add(set1)
        } else {
            dataSets.add(0, set1)
        }

        val set2 = LineDataSet(zhData2Entries, "")
        //线条模式
        set2.mode = LineDataSet.Mode.LINEAR
        //线条轴方向
        set2.axisDependency = YAxis.AxisDependency.LEFT
        set2.lineWidth = 1f // 线宽
        //线条颜色
        set2.color = resources.getColor(R.color.fd_4c77aa)
        set2.setHighlightEnabled(true)
        //拖动显示的高亮线宽度
        set2.highlightLineWidth = 1f
        set2.highLightColor = resources.getColor(R.color.fd_f92d2d)
        //是否绘制拖动显示的框框
        set2.setDrawVerticalHighlightIndicator(true)
        set2.setDrawHorizontalHighlightIndicator(false)
        //折线点上面的值
        set2.setDrawValues(false)
        //折线点覆盖的圆环点
        set2.setDrawCircles(false)
        if (position == 2 && FragSmCombinePKDetail.tab2Selected) {
            set2.lineWidth = 1.3f
            set2.setDrawFilled(true)
            set2.fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_blue)
            set2.fillFormatter = BottomFillFormatterAlt
        } else {
            set2.setDrawFilled(false)
        }
        set2.circleRadius = 0f
        if (position == 2) {
            dataSets.add(set2)
        } else {
            dataSets.add(0, set2)
        }
        val lineChart = requireView().findViewById<HbFundLineChart>(R.id.hbline_chart)
        // Replacing the chart's LineData drops the data sets from the previous call; invalidate
        // then redraws.
        lineChart.setData(LineData(dataSets))
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).invalidate()
    }

    object BottomFillFormatterAlt : IFillFormatter {
        override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
            return dataProvider?.getYChartMin()!!
        }
    }

    object BottomFillFormatter : IFillFormatter {
        override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
            return dataProvider?.getYChartMin()!!
        }
    }

    /**
     * Needs at least one label from loadItems; on an empty list the index throws.
     */
    fun getFirstLabel(): String {
        return labels[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
