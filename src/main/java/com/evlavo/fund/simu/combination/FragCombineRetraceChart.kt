/*
 * Plots two per-date percentage series, zh and bjjz, from CombineChartData items on an
 * HbFundLineChart whose left axis tops out at zero, and reports the touched point's values to the
 * parent container. Data arrives through updateData, which either shows the empty placeholder or
 * calls setChartData. setChartData fills the shared categories, zhEntries and bjjzEntries lists,
 * sizes the axis minimum and calls drawLines. drawLines rebuilds LineData from those lists on
 * every call, so the event-bus observer can restyle lines for another selected index without
 * reparsing. Touches go through onHighlight to updateContainer, which reads the same lists and
 * items by index. bindChart must run before anything touches xAxis or yAxis.
 */
package com.evlavo.fund.simu.combination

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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class FragCombineRetraceChart : FragCombineChartBase() {
    /**
     * Date label per item. Position i matches x value i, so the axis formatter and onHighlight
     * index into it directly.
     */
    private val categories: MutableList<String> = ArrayList()
    /**
     * One entry per item, with x equal to the item index and y equal to the parsed zhData times
     * 100.
     */
    private val zhEntries: MutableList<Entry> = ArrayList()
    /**
     * Holds only items whose bjjzData is non-empty, so x values can skip indices and list
     * positions need not match item indices.
     */
    private val bjjzEntries: MutableList<Entry> = ArrayList()

    private lateinit var xAxis: XAxis
    private lateinit var yAxis: YAxis

    /**
     * Last list passed to setChartData; updateContainer reads raw zhData and bjjzData from it by
     * the same index as the entries.
     */
    private var items: List<CombineChartData.Item> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_retrace_chart
    }

    override fun initView(view: View, bundle: Bundle?) {
        bindChart()
        // Each posted index refreshes the parent's tabs and then redraws with async false, so the
        // zh fill then depends only on index 1 and the return-fill flag.
        EventBus.get().with("BUS_KEY_SM_GROUP_CHART_INCOME_UI", Int::class.java).observe(this,
            Observer<Int> { integer: Int? ->
                if (integer != null) {
                    (parentFragment as FragCombineChartContainer).updateRightTabs()
                    drawLines(false, integer)
                }
            })
    }

    override fun initData(bundle: Bundle?) {
        // The posted value is ignored; any post just removes the current highlight.
        EventBus.get().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java)
            .observe(this, Observer { aBoolean: Boolean? ->
                val chart: HbFundLineChart = requireView().findViewById(R.id.hbline_chart)
                chart.clearHighlight()
            })
    }

    override fun onLazyLoad() {
        requestChartData()
    }

    /**
     * The loading indicator is hidden first in every case, and both null data and a null or empty
     * list end in the no-data state.
     */
    fun updateData(data: CombineChartData?) {
        hideChartLoading()
        if (data != null) {
            val dataList: List<CombineChartData.Item>? = data.dataList
            if (dataList != null && dataList.size > 0) {
                setChartData(dataList)
            } else {
                showNoData()
            }
        } else {
            showNoData()
        }
    }

    /**
     * Caches both axes, applies the shared line style and then overrides the highlight look and
     * axis settings. It must run before setChartData and drawLines, because they read the lateinit
     * axes and the same chart view.
     */
    private fun bindChart() {
        val chart: HbFundLineChart = requireView().findViewById(R.id.hbline_chart)
        xAxis = chart.xAxis
        yAxis = chart.getAxisLeft()
        ChartStyler.styleLineChart(chart)

        chart.setNeedDot(false)
        chart.setHighLightLineDash(false)
        chart.setNeedHighLightDot(true)
        chart.setHighLightDotColor(AppConstants.themeColors2.get(0))
        chart.setHighLightDotRadius(7f)
        chart.setHighLightDotHoleColor(-1)
        chart.setHighLightDotHoleRadius(8f)
        chart.getAxisRight().setDrawZeroLine(false)
        chart.getAxisRight().setDrawAxisLine(false)
        chart.getAxisRight().setDrawGridLines(false)
        // The right axis is switched off completely, so every series is plotted against the left
        // axis.
        chart.getAxisRight().setEnabled(false)

        yAxis.setGridLineWidth(0.5f)
        yAxis.setDrawGridLines(true)
        yAxis.setGridColor(-1381654)
        yAxis.setYOffset(0f)
        // With the maximum fixed at 0, the fill formatters, which return yChartMax, fill from each
        // line up to the zero line.
        yAxis.setAxisMaximum(0f)

        // The formatter labels only the first and last index. For 30 dates, value 0 shows
        // categories[0], 29 shows categories[29], and every other value shows "".
        xAxis.setLabelCount(2, true)
        xAxis.setTextColor(-4473397)
        xAxis.setDrawGridLines(false)
        xAxis.setValueFormatter(IAxisValueFormatter { value: Float, axis: AxisBase? ->
            if (value == 0f) {
                return@IAxisValueFormatter categories[0]
            } else if (value == (categories.size - 1).toFloat()) {
                return@IAxisValueFormatter categories[categories.size - 1]
            }
            ""
        })
        chart.setTouchImmediate(true)
        chart.setCustomFingerTouchEnable(true, false)
        // A single-finger highlight forwards the index with notifyParent true; the two-finger and
        // touch-state callbacks do nothing.
        chart.setFingerTouchListener(object : FingerTouchListener<String?> {
            override fun onSingleFingerHighlight(entryCount: Int, highlightIndex: Int) {
                AppLog.logTagged("FragBrokerBaseChart", entryCount.toString())
                onHighlight(highlightIndex, true)
            }

            override fun onTouchActiveChanged(active: Boolean) {

            }

            override fun onTwoFingerHighlight(selectedEnd: Int, selectedBegin: Int) {
            }
        })
    }

    //绘制无数据时的图形
    protected fun showNoData() {
        // The info paint is set to centred, 60dp text before the no-data text is assigned, and
        // invalidate redraws the view.
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(-1118482)
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setTextSize(Utils.convertDpToPixel(60f))

        val chart: HbFundLineChart = requireView().findViewById(R.id.hbline_chart)!!
        chart.setPaint(paint, Chart.PAINT_INFO)
        chart.setNoDataText("暂无数据")
        chart.invalidate()
    }

    /**
     * The tag is the date at index only when the chart actually holds a highlight; otherwise
     * updateContainer gets null.
     */
    private fun onHighlight(index: Int, notifyParent: Boolean) {
        var tag: String? = null
        if (notifyParent) {
            val chart: HbFundLineChart? = requireView()!!.findViewById(R.id.hbline_chart)

            if (chart!!.getHighlighted() != null) {
                tag = categories.get(index)
            }
        }
        updateContainer(index, notifyParent, tag)
    }

    /**
     * When highlighted, this builds the text for both series at index. zhText is the entry's y as
     * a string, or "--" past the end, so zhData "-0.125" gives "-12.5". When highlighted is false,
     * it clears the chart highlight and sends nulls.
     */
    private fun updateContainer(index: Int, highlighted: Boolean, dateFrom: String?) {
        if (highlighted) {
            val obj = if (index < zhEntries.size) zhEntries[index].y else "--"
            var zhText = ""

            try {
                // A zero value whose raw text contains "-" shows as "-0.00%" to keep the sign seen
                // in the raw data.
                zhText =
                    if (obj == 0f && items[index].zhData?.contains("-") == true) "-0.00%" else obj.toString()
            } catch (err: Exception) {
                // Any exception, such as an index past items, is swallowed and leaves zhText
                // empty.
                err.printStackTrace()
            }

            var bjjzIncome = ""
            if (!FormatUtils.isEmpty(bjjzEntries)) {
                // This looks up by x rather than position, because bjjzEntries skips items without
                // bjjzData; a missing point yields "--".
                var obj = bjjzEntries.firstOrNull { it.x == index.toFloat() }?.y ?: "--"
                try {
                    // A zero that came from empty raw data shows "--" instead of a number.
                    if (obj == 0f && StringUtils.isEmpty(items[index].bjjzData)) {
                        bjjzIncome = "--"
                    } else if (obj == 0f && items[index].bjjzData!!.contains("-")) {
                        bjjzIncome = "-0.00%"
                    } else {
                        bjjzIncome = obj.toString()
                    }
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            }
            // The third argument tells the container that no bjjz series exists at all.
            getContainer()?.updateOptions(zhText, bjjzIncome, bjjzEntries.isEmpty(), false, true, dateFrom)
        } else {
            val chart: HbFundLineChart? = requireView()!!.findViewById(R.id.hbline_chart)
            chart!!.clearHighlight()
            getContainer()?.updateOptions(null, null, false, false, false, dateFrom)
        }
    }

    override fun onDestroy() {
        val chart: HbFundLineChart? = view?.findViewById(R.id.hbline_chart)
        // This clears chart data only when the view still exists at destroy time.
        if (chart != null) chart.clear()
        super.onDestroy()
    }

    private fun setChartData(data: List<CombineChartData.Item>) {
        items = data
        // The container is reset to the unhighlighted state before the lists are rebuilt.
        updateContainer(0, false, null)
        zhEntries.clear()
        bjjzEntries.clear()
        categories.clear()
        // The minimum starts at 0 and only decreases, so the axis minimum is never above 0.
        var minIncome = 0f
        for (i in 0 until data.size) {
            val item = data[i]
            try {
                categories.add((if (item.hbdate != null) item.hbdate else "")!!)
                // Unparseable or null zhData becomes 0; the value is then multiplied by 100 to
                // give a percent.
                var income = NumberUtils.parseGroupedFloat(item.zhData, 0f) * 100
                zhEntries.add(Entry(i.toFloat(), income, item))
                var bjjzIncome = 0f
                if (!StringUtils.isEmpty(item.bjjzData)) {
                    // 会有筑底期收益率为“”等类型的数据，此时跳过
                    bjjzIncome = NumberUtils.parseGroupedFloat(item.bjjzData, 0f) * 100
                    bjjzEntries.add(Entry(i.toFloat(), bjjzIncome, item))
                }

                if (minIncome > income) {
                    minIncome = income
                }
                // When bjjzData is empty, bjjzIncome stays 0 and cannot lower the minimum.
                if (minIncome > bjjzIncome) {
                    minIncome = bjjzIncome
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
        // This adds 10% headroom and rounds down to a multiple of 10. For example, a minimum of
        // -23 gives -25.3, then (-2 - 1) * 10 = -30. A minimum of 0 stays 0.
        minIncome = minIncome * 1.1f
        if (minIncome % 10 != 0f) {
            minIncome = ((minIncome / 10).toInt() - 1) * 10f
        }
        val chart: HbFundLineChart = requireView().findViewById(R.id.hbline_chart)
        val leftAxis = chart.getAxisLeft()
        leftAxis.setAxisMinimum(minIncome)
        // Forced label counts give even steps. -30 divides by 3, giving 4 labels at 0, -10, -20
        // and -30. -40 divides by 4, giving 5 labels. -10 matches neither, giving 6 labels.
        leftAxis.setLabelCount(
            if (minIncome % 3 == 0f) 4 else if (minIncome % 4 == 0f) 5 else 6,
            true
        )
        chart.getAxisLeft().setValueFormatter(DecimalValueFormatter(0, true))
        // The async flag is true only when the selected line index is 0, which turns on the red zh
        // fill.
        this.drawLines(if (FragSmCombineDetail.selectedLineIndex() == 0) true else false, FragSmCombineDetail.selectedLineIndex())
    }

    /**
     * This returns early if the fragment is detached. Otherwise it builds new data sets from the
     * cached entry lists and replaces the chart data.
     */
    fun drawLines(async: Boolean, retraceUnitIdx: Int) {
        if (!isAdded) return
        val sets: MutableList<ILineDataSet> = ArrayList()
        if (zhEntries.size > 0) {
            val zhSet = LineDataSet(zhEntries, "")
            zhSet.setMode(LineDataSet.Mode.LINEAR)
            zhSet.setAxisDependency(YAxis.AxisDependency.LEFT)
            zhSet.setLineWidth(1f)
            zhSet.setColor(resources.getColor(R.color.fd_f92d2d))
            zhSet.setHighlightEnabled(true)
            zhSet.setHighlightLineWidth(1f)
            zhSet.setHighLightColor(resources.getColor(R.color.fd_f92d2d))
            zhSet.setDrawVerticalHighlightIndicator(true)
            zhSet.setDrawHorizontalHighlightIndicator(false)
            zhSet.setDrawValues(false)
            zhSet.setDrawCircles(false)
            zhSet.setCircleRadius(0f)

            // The zh fill is drawn when async is true, or when index 1 is selected and the return
            // fill is shown.
            if (async || (retraceUnitIdx == 1 && FragSmCombineDetail.isReturnFillShown())) {
                zhSet.setDrawFilled(true)
                zhSet.setLineWidth(1.3f)
                zhSet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_red_1))
                zhSet.setFillFormatter(RedFillFormatter as IFillFormatter)
            } else {
                zhSet.setDrawFilled(false)
            }
            // The library draws data sets in list order. Index 1 gives [zh, bjjz]; any other index
            // prepends each set, giving [bjjz, zh].
            if (retraceUnitIdx == 1) {
                sets.add(zhSet)
            } else {
                sets.add(0, zhSet)
            }
        }
        if (bjjzEntries.size > 0) {
            val bjjzSet = LineDataSet(bjjzEntries, "")
            bjjzSet.setMode(LineDataSet.Mode.LINEAR)
            bjjzSet.setAxisDependency(YAxis.AxisDependency.LEFT)
            bjjzSet.setLineWidth(1f)
            bjjzSet.setColor(resources.getColor(R.color.fd_4c77aa))
            bjjzSet.setHighlightEnabled(true)
            bjjzSet.setHighlightLineWidth(1f)
            bjjzSet.setHighLightColor(resources.getColor(R.color.fd_f92d2d))
            bjjzSet.setDrawVerticalHighlightIndicator(true)
            bjjzSet.setDrawHorizontalHighlightIndicator(false)
            bjjzSet.setDrawValues(false)
            bjjzSet.setDrawCircles(false)
            // The bjjz fill appears only for index 2 when the benchmark fill is shown.
            if (retraceUnitIdx == 2 && FragSmCombineDetail.isBenchmarkFillShown()) {
                bjjzSet.setLineWidth(1.3f)
                bjjzSet.setDrawFilled(true)
                bjjzSet.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_blue_1))
                bjjzSet.setFillFormatter(BlueFillFormatter as IFillFormatter)
            } else bjjzSet.setDrawFilled(false)
            bjjzSet.setCircleRadius(0f)
            if (retraceUnitIdx == 1) {
                sets.add(bjjzSet)
            } else {
                sets.add(0, bjjzSet)
            }
        }

        val chart: HbFundLineChart? = requireView().findViewById(R.id.hbline_chart)
        chart!!.setData(LineData(sets))
        chart.invalidate()
    }

    /**
     * This needs setChartData to have run with at least one item; otherwise the empty list index
     * fails.
     */
    fun firstCategory(): String{
        return categories[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
