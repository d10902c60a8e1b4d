/*
 * A fragment that draws a grouped bar chart with two bars per period, a fund series and a base
 * series, from the items of a SmYdhbBody. parseArgument fills the fields from a Bundle, initView
 * builds the chart and subscribes to a bus event, and onLazyLoad or that event leads to
 * renderBody. renderBody filters the items, installs an x-axis label formatter and hands off to
 * renderBars, which fills two shared min/max lists that setAxisRange then reads to size the left
 * axis. Selecting a bar shows a legend panel with that period's values, and a drag gesture or a
 * tap on the panel clears the selection and hides it again.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.bar.HbBarChart
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody
import com.evlavo.fund.simu.entity.SmYdhbBody
import com.evlavo.lib.utils.NumberUtils

import kotlinx.android.synthetic.main.frag_sm_ydhb_chart_layout.*

import java.text.SimpleDateFormat
import java.util.Collections

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FragSmYdhbChart : FragLazyLoad() {

    /**
     * renderBody receives the body as a parameter, but the selection listener reads bjjz from this
     * field, so both should hold the same body.
     */
    var body: SmYdhbBody? = null
    /**
     * When this is "1", x labels are parsed as yyyyMM and shown as yyyy-MM; any other value shows
     * the date string unchanged.
     */
    var type = "1"
    var viewPager: CustomViewPager? = null
    private var item: SmSdjdBasicDataBody.Item? = null
    private var itemId: String? = null
    private lateinit var barChart: HbBarChart
    /**
     * Both lists are cleared and refilled by renderBars on every render and are read only by
     * setAxisRange, so they always describe the data currently on the chart.
     */
    private val minMaxLineFundList: MutableList<Float> = mutableListOf()
    private val minMaxLineBaseList: MutableList<Float> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.frag_sm_ydhb_chart_layout

    override fun onLazyLoad() {
        renderBody(body)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewPager?.setObjectForPosition(view, 0)
        initChart()
        // The event Bundle uses the same keys that parseArgument reads, so an update fully
        // replaces the fragment's fields.
        EventBus.getInstance().with("BUS_KEY_SM_YDHB_DATA_UPDATE", Bundle::class.java)
            .observeEvent(this, Observer {
                reload(it)
            })
    }

    /**
     * Does nothing when no bar is selected; otherwise it clears the chart highlight and hides the
     * legend panel.
     */
    fun resetHighlight() {
        if (barChart.highlighted != null) {
            barChart.highlightValues(null)
            lay_ydhb_lenged_title_click.visibility = View.GONE
        }
    }

    override fun parseArgument(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        body = bundle?.getParcelable<SmYdhbBody>("IT_ENTITY")
        // Falls back to "1" when the key is absent or the bundle is null.
        type = bundle?.getString("IT_TYPE") ?: "1"
        item = bundle?.getParcelable<SmSdjdBasicDataBody.Item>("IT_VALUE_1")
    }

    private fun reload(bundle: Bundle?) {
        // initChart must run first because it replaces barChart with a fresh instance, dropping
        // the old data, formatter and highlight before the new body is drawn.
        initChart()
        parseArgument(bundle)
        renderBody(body)
    }

    private fun initChart() {
        // Removes the previous chart from the container; after this, any reference to the old
        // chart no longer points at the displayed one.
        lay_barchart_income.removeAllViews()
        barChart = HbBarChart(activity)
        barChart.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lay_barchart_income.addView(barChart)
        barChart.setBackgroundColor(Color.WHITE)
        barChart.extraTopOffset = 0f
        // The 20 extra bottom offset leaves room below the x labels.
        barChart.extraBottomOffset = 20f
        barChart.extraLeftOffset = 0f
        barChart.extraRightOffset = 0f
        barChart.setDrawBarShadow(false)
        barChart.description.isEnabled = false
        barChart.setPinchZoom(false)
        barChart.setScaleEnabled(false)
        barChart.setDrawGridBackground(false)
        barChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(true)
            setAxisLineColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
            textColor = ContextCompat.getColor(activity!!, R.color.cl_4b4e61)
            textSize = 9.5f
            isEnabled = true
            // Granularity 1 with centered labels gives one label per group, which fits because
            // renderBars sizes each group to exactly one x unit.
            granularity = 1f
            setCenterAxisLabels(true)

        }
        barChart.axisLeft.apply {
            setDrawLabels(true)
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(activity!!, R.color.cl_eaeaea)
            // Label count and range set here are defaults that setAxisRange overrides once data
            // exists.
            setLabelCount(3, true)
            setDrawZeroLine(true)
            zeroLineColor = ContextCompat.getColor(activity!!, R.color.cl_eaeaea)
            textColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
            zeroLineWidth = 0.7f
            isEnabled = true
            valueFormatter = DecimalValueFormatter(0, true)
        }
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.setCustomGridBgAndHighLightStyle(false, true)
        barChart.setAutoRenderHightLight(false)
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                try {
                    // The panel is shown for any selection, before its contents are filled.
                    lay_ydhb_lenged_title_click.visibility = View.VISIBLE
                    // Each entry carries the item it was built from, the same for either set.
                    val item = e?.data as? SmYdhbBody.Item
                    // The -99999f passed in is the value used when no number comes back. A
                    // positive ydhb gets the red dot and zero or negative gets the green dot, for
                    // example "1.5" is red and "0" is green.
                    if (NumberUtils.parseGroupedFloat(item?.ydhb, -99999f) > 0) {
                        tv_ydhb_marker_lenged.setBackgroundResource(R.drawable.xml_dot_red)
                    } else {
                        tv_ydhb_marker_lenged.setBackgroundResource(R.drawable.xml_dot_green)
                    }
                    // This check must come after the red/green choice because it overrides it with
                    // the gray dot when ydhb came back as the -99999f default.
                    if (NumberUtils.parseGroupedFloat(item?.ydhb, -99999f) == -99999f) {
                        tv_ydhb_marker_lenged.setBackgroundResource(R.drawable.xml_pk_doc_gray)
                    }
                    FormatUtils.setText(tv_ydhb_value1, item?.ydhb)
                    FormatUtils.setText(tv_ydhb_value2, item?.bjydhb)
                    tv_ydhb_marker_base_lenged.text = FormatUtils.formatValue(body?.bjjz, 0, "--")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected() {

            }
        })
        barChart.setOnChartGestureListener(object : ChartGestureAdapter() {
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // Only a finished drag clears the selection. A tap ends with a different gesture
                // and keeps the highlight.
                if ((me?.action == MotionEvent.ACTION_CANCEL || me?.action == MotionEvent.ACTION_UP)
                    && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG
                ) {
                    barChart.highlightValues(null)
                    lay_ydhb_lenged_title_click.visibility = View.GONE
                }
            }
        })
        lay_ydhb_lenged_title_click.setOnClickListener {
            barChart.highlightValues(null)
            lay_ydhb_lenged_title_click.visibility = View.GONE
        }
    }


    fun renderBody(body: SmYdhbBody?) {
        // The chart legend shows bjjz with no decimals, or "--" when it cannot be formatted.
        tv_ydhb_chart_lenged.text = FormatUtils.formatValue(body?.bjjz, 0, "--")
        val list = mutableListOf<SmYdhbBody.Item>()
        body?.dataArray?.forEach {
            // The comparison with false also drops items whose ydhbDate is null, because null ==
            // false is false. Items whose date contains the given text are dropped as well.
            if (it.ydhbDate?.contains("成立当年") == false) {
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            // The formatter captures this filtered list, so labels stay tied to the items that
            // were actually plotted.
            barChart.xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase): String {
                    try {
                        if (TextUtils.equals("1", type)) {
                            // The x value is truncated and clamped into the list's index range.
                            // With 5 items, 7.3 maps to index 4 and -0.5 maps to 0. A date that
                            // fails to parse falls to the catch and gives an empty label.
                            return SimpleDateFormat("yyyy-MM").format(SimpleDateFormat("yyyyMM").parse(list[min(list.size - 1, max(value.toInt(), 0))].ydhbDate))
                        }
                        return list[min(list.size - 1, max(value.toInt(), 0))].ydhbDate ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ""
                    }
                }
            }
            renderBars(list)
        } else {
            // With no usable items, only the no-data text is styled and shown and no data is set.
            val p = Paint(Paint.ANTI_ALIAS_FLAG)
            p.color = Color.parseColor("#E1E1E1")
            p.textAlign = Paint.Align.CENTER
            p.textSize = Utils.convertDpToPixel(25f)
            barChart.setPaint(p, Chart.PAINT_INFO)
            barChart.setNoDataText("暂无数据")
            barChart.invalidate()
        }
    }

    private fun renderBars(list: MutableList<SmYdhbBody.Item>) {
        minMaxLineFundList.clear()
        minMaxLineBaseList.clear()
        val thisBarList = mutableListOf<BarEntry>()
        val baseBarList = mutableListOf<BarEntry>()
        val thisColorList = mutableListOf<Int>()
        val baseColorList = mutableListOf<Int>()
        // Each entry keeps its item as data, so the selection listener can read both series'
        // values from whichever bar was tapped.
        for (i in list.indices) {
            val value = NumberUtils.parseGroupedFloat(list[i].component2(), 0f)
            thisBarList.add(BarEntry(i.toFloat(), value, list[i]))
            minMaxLineFundList.add(value)
            // Zero counts as non-negative and gets the same color as positive values.
            if (value >= 0) {
                thisColorList.add(0xFFFF7878.toInt())
            } else {
                thisColorList.add(0xFF7EC87E.toInt())
            }
        }
        for (i in list.indices) {
            val value = NumberUtils.parseGroupedFloat(list[i].component3(), 0f)
            baseBarList.add(BarEntry(i.toFloat(), value, list[i]))
            minMaxLineBaseList.add(value)
            // Base bars all share one color, unlike fund bars, which are colored by sign.
            baseColorList.add(ContextCompat.getColor(activity!!, R.color.cl_bbbdcb))
        }
        // This must follow both loops because it reads the min/max lists they just filled.
        setAxisRange(barChart)
        val setList = mutableListOf<IBarDataSet>()
        val fundSet = BarDataSet(thisBarList, "")
        fundSet.colors = thisColorList
        fundSet.setDrawValues(false)
        fundSet.setHighlightEnabled(true)
        fundSet.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
        fundSet.highLightAlpha = 60
        fundSet.axisDependency = YAxis.AxisDependency.LEFT
        setList.add(fundSet)
        val baseSet = BarDataSet(baseBarList, "")
        baseSet.colors = baseColorList
        baseSet.setDrawValues(false)
        baseSet.setHighlightEnabled(true)
        baseSet.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
        baseSet.highLightAlpha = 60
        baseSet.axisDependency = YAxis.AxisDependency.LEFT
        setList.add(baseSet)
        barChart.xAxis.axisMinimum = 0f
        // The maximum equals the item count so that group i occupies the range from i to i+1.
        barChart.xAxis.axisMaximum = list.size.toFloat()
        val data = BarData(fundSet, baseSet)
        // Group width is 2 × (0.19 + 0.01) + 0.6 = 1.0, which matches the granularity of 1 and the
        // axis span of one unit per item.
        data.barWidth = 0.19f // x2 dataset
        // groupBars repositions both sets' entries starting at x = 0, overriding the x = i values
        // given when the entries were created.
        data.groupBars(0f, 0.6f, 0.01f)
        data.setHighlightEnabled(true)
        barChart.data = data
        barChart.invalidate()
        // At most 7 groups are visible at once, and the rest are reached by dragging, since
        // scaling is disabled.
        barChart.setVisibleXRangeMaximum(7f)
        val layoutParams = iv_bg.layoutParams as FrameLayout.LayoutParams
        // Aligns the background image's left margin with the chart's content left edge as the
        // viewport handler reports it at this point.
        layoutParams.leftMargin = barChart.viewPortHandler.contentLeft().toInt()
        iv_bg.requestFocus()
    }

    /**
     * Chooses left-axis bounds and label count from the combined extremes of both series, treating
     * 0 as the default when a list is empty.
     */
    private fun setAxisRange(chart: BarChart) {
        var maxFundVal = 0f
        var minFundVal = 0f
        var maxBaseVal = 0f
        var minBaseVal = 0f
        if (minMaxLineFundList.isNotEmpty()) {
            minFundVal = Collections.min(minMaxLineFundList)
            maxFundVal = Collections.max(minMaxLineFundList)
        }
        if (minMaxLineBaseList.isNotEmpty()) {
            minBaseVal = Collections.min(minMaxLineBaseList)
            maxBaseVal = Collections.max(minMaxLineBaseList)
        }
        val minVal = min(minFundVal, minBaseVal)
        val maxVal = max(maxFundVal, maxBaseVal)
        val axisMinMax = AxisCalc.roundToStep(maxVal, true, 10)
        val axisMinMaxMin = AxisCalc.roundToStep(minVal, false, 10)
        // All values are non-negative, so the axis starts at 0. If roundToStep gave 40 and the
        // maximum is 15, then 15 < 20, so the top becomes 20 with 2 labels; a maximum of 25 keeps
        // 40 with 3 labels.
        if (minVal >= 0) {
            if (abs(maxVal) < abs(axisMinMax) / 2f) {
                chart.axisLeft.setLabelCount(2, true)
                chart.axisLeft.axisMinimum = 0f
                chart.axisLeft.axisMaximum = axisMinMax / 2
            } else {
                chart.axisLeft.setLabelCount(3, true)
                chart.axisLeft.axisMinimum = 0f
                chart.axisLeft.axisMaximum = axisMinMax
            }
        } else if (maxVal <= 0) {
            if (abs(minVal) < abs(axisMinMaxMin) / 2f) {
                chart.axisLeft.setLabelCount(2, true)
                chart.axisLeft.axisMaximum = 0f
                chart.axisLeft.axisMinimum = axisMinMaxMin / 2
            } else {
                chart.axisLeft.setLabelCount(3, true)
                chart.axisLeft.axisMaximum = 0f
                chart.axisLeft.axisMinimum = axisMinMaxMin
            }
        } else if (minVal * maxVal < 0) {
            val topOrMin = max(abs(axisMinMaxMin), abs(axisMinMax)).toInt()
            // Both sides exceed half of topOrMin, so the axis is symmetric at ±topOrMin with 5
            // labels.
            if (abs(minVal) > topOrMin / 2f && abs(maxVal) > topOrMin / 2f) {
                chart.axisLeft.setLabelCount(5, true)
                chart.axisLeft.axisMaximum = topOrMin.toFloat()
                chart.axisLeft.axisMinimum = -topOrMin.toFloat()
            } else if (abs(minVal) <= topOrMin / 2f && abs(maxVal) <= topOrMin / 2f) {
                chart.axisLeft.setLabelCount(3, true)
                chart.axisLeft.axisMaximum = topOrMin / 2f
                chart.axisLeft.axisMinimum = -topOrMin / 2f
            } else {
                // Only one side exceeds half, so that side gets the full bound and the other gets
                // half. With topOrMin 40, min -30 and max 10, the axis runs from -40 to 20.
                chart.axisLeft.setLabelCount(4, true)
                if (abs(minVal) >= topOrMin / 2f && abs(maxVal) < topOrMin / 2f) {
                    chart.axisLeft.axisMaximum = topOrMin / 2f
                    chart.axisLeft.axisMinimum = -topOrMin.toFloat()
                } else {
                    chart.axisLeft.axisMaximum = topOrMin.toFloat()
                    chart.axisLeft.axisMinimum = -topOrMin / 2f
                }
            }
        }
    }

    companion object {

        /**
         * The bundle becomes the fragment's arguments and should carry the keys that parseArgument
         * reads.
         */
        fun newInstance(bundle: Bundle): FragSmYdhbChart {
            val fragment = FragSmYdhbChart()
            fragment.arguments = bundle
            return fragment
        }
    }
}
