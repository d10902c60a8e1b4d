/*
 * Base fragment for a line-chart page: it reads an item id and type from its arguments, maps the
 * type to a chart key, styles the chart when the view is created, and leaves data loading to
 * subclasses through loadData, which runs on lazy load. While a finger is on the chart, the
 * nearest enclosing CanScrollRecyclerView stops scrolling sideways and each highlighted index is
 * passed to onItemSelected. Releasing the touch turns scrolling back on and calls onFingerTouchUp.
 * Subclasses fill labels, which the x-axis formatter reads.
 */
package com.evlavo.fund.simu.fixed

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.evlavo.component.widgets.CanScrollRecyclerView
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_broker_base_chart.*

/**
 * 图表基类
 */
abstract class FragBrokerBaseChart : FragLazyLoad(), IReqNetFinished {


    // Remains null when readArguments returns early on a missing id, unlike an id with type 0,
    // which maps to KEY_ONE_YEAR.
    protected var chartKey: String? = null
    protected var itemType:Int = 0
    private lateinit var mXAxis: XAxis
    private lateinit var mLeftYAxis: YAxis
    protected lateinit var mRightYAxis: YAxis
    protected var itemId:String? = null

    override fun onInitView(view: View?, bundle: Bundle?) {
        initChart()
    }

    override fun readArguments(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        // With no id, itemType keeps 0 and chartKey keeps null because resolveChartKey is skipped.
        if(StringUtils.isEmpty(itemId)) {
            return
        }
        itemType = bundle?.getInt("IT_TYPE", 0) ?: 0
        resolveChartKey(itemType)
    }

    // Indexed by x value. The formatter reads index 0 and the last index, so it needs at least one
    // entry before axis labels are drawn.
    protected var labels:MutableList<String> = mutableListOf()

    private fun initChart() {
        // The axis lateinit fields are assigned here, so they can only be used after onInitView
        // has run.
        mXAxis = hbline_chart.xAxis
        mRightYAxis = hbline_chart.axisRight
        mLeftYAxis = hbline_chart.axisLeft
        ChartStyler.styleLineChart(hbline_chart)
        hbline_chart.setHighLightLineDash(false)
        hbline_chart.setNeedHighLightDot(true)
        hbline_chart.setHighLightDotColor(AppConstants.themeColors2[0])
        hbline_chart.setHighLightDotRadius(7f)
        hbline_chart.setHighLightDotHoleColor(Color.WHITE)
        hbline_chart.setHighLightDotHoleRadius(8f)


        hbline_chart.setNeedDot(false)
        mLeftYAxis.setDrawZeroLine(false)
        mLeftYAxis.setDrawAxisLine(false)
        mLeftYAxis.setDrawGridLines(false)
        // The left axis is hidden, so the right axis carries the value labels and the light grid.
        mLeftYAxis.setEnabled(false)
        mRightYAxis.setGridLineWidth(0.5f)
        mRightYAxis.setDrawGridLines(true)
        mRightYAxis.setGridColor(0xffeaeaea.toInt())
        mRightYAxis.setYOffset(0f)

        // Forcing exactly two labels places them at the axis ends, and the formatter below fills
        // in their text.
        mXAxis.setLabelCount(2,true)
        mXAxis.setTextColor(0xffbbbdcb.toInt())
        mXAxis.setDrawGridLines(false)

        // 只显示首尾两个横轴标签
        mXAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                var returnValue = ""

                // Exact float match. With 30 labels, 0f gives labels[0], 29f gives labels[29], and
                // any other value gives an empty string.
                when (value) {
                    0f -> returnValue = labels[0]
                    (labels.size - 1).toFloat() -> returnValue = labels[labels.size - 1]
                }

                return returnValue
            }
        }
        hbline_chart.setTouchImmediate(true)
        hbline_chart.setCustomFingerTouchEnable(true, false)
        hbline_chart.setFingerTouchListener(object : FingerTouchListener<String> {

            override fun onTouchActiveChanged(active: Boolean) {
                // When active is true, the parent list stops scrolling sideways. When it is false,
                // scrolling is restored first and then onFingerTouchUp runs.
                setParentHScroll(!active)
                if (!active) {
                    onFingerTouchUp()
                }
            }


            override fun onSingleFingerHighlight(index: Int, entryCount: Int) {
                AppLog.logTagged("FragBrokerBaseChart", index.toString())
                // Each single-finger highlight disables parent scrolling again and reports the
                // index with touch set to true.
                setParentHScroll(false)
                dispatchItemSelected(index, true)

            }

            override fun onTwoFingerHighlight(index: Int, entryCount: Int) {

            }
        })
    }

    // Hook with no default behaviour, called only when a touch ends.
    protected open fun onFingerTouchUp() {
    }

    abstract fun loadData()

    override fun onLazyLoad() {
        loadData()
    }

    // Null and unrecognised values fall back to KEY_ONE_YEAR. For example, 3 gives "hbcl" and 7
    // gives "hb1y".
    private fun resolveChartKey(integer: Int?) {
        chartKey = when {
            integer == null -> KEY_ONE_YEAR
            integer == 0 -> KEY_ONE_YEAR
            integer == 1 -> KEY_SIX_MONTHS
            integer == 2 -> KEY_ONE_MONTH_NET
            integer == 3 -> KEY_CHART_CL
            else -> KEY_ONE_YEAR
        }
    }
    // Hook with no default behaviour. Within this class it is reached only through
    // dispatchItemSelected from a single-finger highlight.
    open fun onItemSelected(index: Int, touch: Boolean) {
    }

    protected fun setupEmptyChart() {
        // The info paint draws the no-data text large, light grey and centred. The chart is
        // invalidated so the text appears right away.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = -0x111112
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = Utils.convertDpToPixel(60f)
        hbline_chart.setPaint(paint, Chart.PAINT_INFO)
        hbline_chart.setNoDataText("暂无数据")
        hbline_chart.invalidate()
    }

    private fun dispatchItemSelected(index: Int, touch: Boolean) {
        onItemSelected(index, touch)
    }

    // 触摸图表时禁止外层列表横向滑动
    private fun setParentHScroll(can: Boolean) {
        // Walks up the view parents from contentView. If there is no content view, or no
        // CanScrollRecyclerView ancestor, nothing changes.
        var parent: ViewParent? = contentView?.parent
        while (parent != null && parent !is CanScrollRecyclerView) {
            parent = parent.parent
        }

        if (parent is CanScrollRecyclerView) {
            (parent as CanScrollRecyclerView).setCanHScroll(can)
        }
    }


    override fun onDestroy() {
        // Uses a safe call because the synthetic view lookup can return null once the view is
        // gone.
        hbline_chart?.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Companion fields are shared by every instance of every subclass and persist across
         * fragment lifecycles.
         */
        var typeLabels: HashMap<Int, String> = HashMap<Int, String>()
        var typeCodes: HashMap<Int, String> = HashMap()

        const val KEY_ONE_YEAR = "hb1y"

        const val KEY_SIX_MONTHS = "hb6y"

        const val KEY_ONE_MONTH_NET = "hb1n"

        const val KEY_CHART_CL = "hbcl"

        // 各页首个数据点的日期（按页序号）：业绩走势 0，净值走势 1
        var mSelectDates_0: HashMap<Int, String> = HashMap()
        var mSelectDates_1: HashMap<Int, String> = HashMap()
    }

}
