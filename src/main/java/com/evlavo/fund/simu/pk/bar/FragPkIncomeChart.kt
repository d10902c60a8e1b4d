/*
 * Draws a bar chart comparing per-period returns for one to three funds, with a floating panel
 * that shows the tapped period's values. onInitData reads the arguments: it sets fundCount from
 * the size of the NetWorthBean list and rebuilds the legend. onLazyLoad and refresh then pass body
 * to setBodyData, which installs the date axis formatter and calls drawBars. drawBars parses each
 * item's jjbh1..jjbh3 strings into entries, sets the left axis through updateAxisRange, and groups
 * the bars. Selecting a bar adds a vertical LimitLine and fills the panel for the current fund
 * count. Finishing a drag, tapping the panel, or a touch-down bus event hides the panel and
 * removes the line again. fundCount drives every branch, so it must be set before drawBars runs.
 */
package com.evlavo.fund.simu.pk.bar

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.internal.FlowLayout
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.bar.HbBarChart
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

import java.util.Collections

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Implements View.OnClickListener only so that tapping any of the three floating panels closes the
 * panel and its highlight.
 */
public class FragPkIncomeChart : FragLazyLoad(), View.OnClickListener {
    /**
     * Number of funds compared, taken from the size of the IT_BEAN list. Legend, drawing,
     * selection and panel code only handle the values 1, 2 and 3. It stays 0 until the arguments
     * carry that list.
     */
    private var fundCount: Int = 0
    /**
     * Replaced by a new instance on every initChart call. Any method that reaches it before the
     * first initChart throws UninitializedPropertyAccessException.
     */
    private lateinit var barChart: HbBarChart

    /**
     * Must be set through setViewPager before onInitView, so that the inflated view is registered
     * with the pager at position 0.
     */
    private var vpIncome: CustomViewPager? = null

    /**
     * Number of periods last drawn; above 5 the visible x range is capped at five periods.
     */
    private var visibleCount: Int = 0

    /**
     * Parcelable read from the IT_ENTITY argument; its dataList supplies both the bars and the
     * dates shown in the panel.
     */
    var body: SmPkIncomeAreaBody? = null
    //选中后快速定位
    private var incomeItems: List<SmPkIncomeAreaBody.Item>? = null
    /**
     * One entry per period, added at x = i and then shifted by groupBars when two or three funds
     * are shown. Position i in each list still matches incomeItems[i], which the selection handler
     * relies on when it indexes by the integer part of x.
     */
    private val fund1Entries = ArrayList<BarEntry>()
    private val fund2Entries = ArrayList<BarEntry>()
    private val fund3Entries = ArrayList<BarEntry>()
    /**
     * One color per entry, every entry in a list using the same themeColors3 slot: 0, 1 or 2 for
     * the first, second or third fund.
     */
    private val colors1 = ArrayList<Int>()
    private val colors2 = ArrayList<Int>()
    private val colors3 = ArrayList<Int>()
    /**
     * Parsed values kept apart from the entries for updateAxisRange. A list left empty because its
     * fund is absent counts as a min and max of 0 there.
     */
    private val values1 = ArrayList<Float>()
    private val values2 = ArrayList<Float>()
    private val values3 = ArrayList<Float>()
    /**
     * Vertical line marking the selected bar. It is removed before a new one is added, so at most
     * one is on the axis. It is not set back to null after hiding, so later hide calls still run.
     */
    private var highlightLine: LimitLine? = null
    /**
     * initChart runs again on every refresh; this flag keeps the bus observer from being
     * registered more than once.
     */
    private var touchObserved = false

    companion object {
        /**
         * Creates the fragment and attaches the given bundle, which onInitData later reads through
         * the IT_ENTITY and IT_BEAN keys.
         */
        fun newInstance(bundle: Bundle): FragPkIncomeChart {
            val chart = FragPkIncomeChart()
            chart.arguments = bundle
            return chart
        }
    }

    fun setViewPager(viewPager: CustomViewPager?) {
        vpIncome = viewPager
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_pk_area_chart_layout
    }

    /**
     * Registers the view with the pager, builds an empty chart, and makes each floating panel
     * close itself when tapped. The view!! throws if the base class passes null.
     */
    override fun onInitView(view: View?, savedInstanceState: Bundle?) {
        vpIncome?.setObjectForPosition(view, 0)
        initChart()
        (view!!.findViewById<LinearLayout>(R.id.lay_income_click_float_only_1) as View).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.lay_income_click_float_only_2).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.lay_income_click_float_only_3).setOnClickListener(this)
    }


    /**
     * Draws from the body captured in onInitData. If body or its list is null, setBodyData draws
     * nothing.
     */
    override fun onLazyLoad() {

        setBodyData(body)

    }

    /**
     * When the IT_BEAN list is missing, fundCount and the legend are left as they were. Otherwise
     * the legend is cleared and one entry is inflated per fund, in fund order. The panel name
     * labels for the matching layout (_only_1/_2/_3) are also filled from the fund names.
     */
    override fun onInitData(args: Bundle?) {
        body = args?.getParcelable("IT_ENTITY")
        val dBody = args?.getParcelableArrayList<NetWorthBean>("IT_BEAN")
        if (dBody != null) {
            fundCount = dBody.size
            (requireView().findViewById<FlowLayout>(R.id.fl_lenged) as FlowLayout).removeAllViews()
            if(fundCount==1){
                val inflater = LayoutInflater.from(activity)
                // Inflated with a null parent, so layout params from the item's root are not
                // applied until addView gives the FlowLayout's defaults.
                val legend = inflater.inflate(R.layout.item_pk_lenged_layout_tendency_circle, null)
                val shortTitle = legend.findViewById<View>(R.id.view_render_color)
                val tvName = legend.findViewById<TextView>(R.id.tv_render_name)
                tvName.text = dBody[0].jjmc
                ViewUtils.setBackgroundCompat(shortTitle, ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f92d2d_circle))
                (requireView().findViewById<FlowLayout>(R.id.fl_lenged) as FlowLayout).addView(legend)
                requireView().findViewById<TextView>(R.id.tv_legend_1_only_1).text = dBody[0].jjmc
            }else if(fundCount==2){
                // Each pass adds one legend item. The two panel labels are rewritten on every pass
                // with the same values, so the loop count does not change the result.
                for (i in 0 until fundCount) {
                    val inflater = LayoutInflater.from(activity)
                    val legend = inflater.inflate(R.layout.item_pk_lenged_layout_tendency_circle, null)
                    val shortTitle = legend.findViewById<View>(R.id.view_render_color)
                    val tvName = legend.findViewById<TextView>(R.id.tv_render_name)
                    tvName.text = dBody[i].jjmc
                    if (i == 0) {
                        ViewUtils.setBackgroundCompat(shortTitle, ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f92d2d_circle))
                    } else
                        ViewUtils.setBackgroundCompat(shortTitle, ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_4c77aa_circle))
                    (requireView().findViewById<FlowLayout>(R.id.fl_lenged) as FlowLayout).addView(legend)
                    requireView().findViewById<TextView>(R.id.tv_legend_1_only_2).text = dBody[0].jjmc
                    requireView().findViewById<TextView>(R.id.tv_legend_2_only_2).text = dBody[1].jjmc
                }
            }else if(fundCount==3){
                for (i in 0 until fundCount) {
                    val inflater = LayoutInflater.from(activity)
                    val legend = inflater.inflate(R.layout.item_pk_lenged_layout_tendency_circle, null)
                    val shortTitle = legend.findViewById<View>(R.id.view_render_color)
                    val tvName = legend.findViewById<TextView>(R.id.tv_render_name)
                    tvName.text = dBody[i].jjmc
                    if (i == 0) {
                        ViewUtils.setBackgroundCompat(shortTitle, ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f92d2d_circle))
                    } else if (i == 1) {
                        ViewUtils.setBackgroundCompat(shortTitle, ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_4c77aa_circle))
                    } else
                        ViewUtils.setBackgroundCompat(shortTitle, ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f8b433_circle))
                    (requireView().findViewById<FlowLayout>(R.id.fl_lenged) as FlowLayout).addView(legend)
                    requireView().findViewById<TextView>(R.id.tv_legend_1_only_3).text = dBody[0].jjmc
                    requireView().findViewById<TextView>(R.id.tv_legend_2_only_3).text = dBody[1].jjmc
                    requireView().findViewById<TextView>(R.id.tv_legend_3_only_3).text = dBody[2].jjmc
                }
            }


        }


    }

    /**
     * 刷新
     * */
    fun refresh(bd: Bundle) {
        // initChart must come first so the old chart is discarded. onInitData must then update
        // fundCount before setBodyData calls drawBars, which reads it.
        initChart()
        onInitData(bd)
        setBodyData(body)
    }
    /**
     * Removes any previous chart from the container and adds a fresh one. This drops old data,
     * limit lines and axis ranges in one step, then sets up axis styling and listeners.
     */
    private fun initChart() {
        requireView().findViewById<LinearLayout>(R.id.lay_barchart_income).removeAllViews()
        barChart = HbBarChart(activity)
        barChart.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        requireView().findViewById<LinearLayout>(R.id.lay_barchart_income)
            .addView(barChart)
        // -0x1 is the ARGB value 0xFFFFFFFF, opaque white.
        barChart.setBackgroundColor(-0x1)
        barChart.setExtraTopOffset(0f)
        barChart.setExtraBottomOffset(15f)
        barChart.setExtraLeftOffset(0f)
        barChart.setExtraRightOffset(0f)
        barChart.setDrawBarShadow(false)
        val desc = barChart.description
        desc.isEnabled = false

        barChart.setPinchZoom(false)
        barChart.setScaleEnabled(false)
        barChart.setDrawGridBackground(false)
        val xAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.setDrawAxisLine(true)
        barChart.xAxis.setAxisLineColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        barChart.xAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_4b4e61))
        barChart.xAxis.setTextSize(11f)
        barChart.xAxis.setEnabled(true)
        // A granularity of 1 keeps x labels on whole steps, one per period, matching the group
        // width of 1.0 that drawBars sets up.
        barChart.xAxis.setGranularity(1f)
        barChart.axisLeft.setDrawLabels(true)
        barChart.axisLeft.setDrawAxisLine(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.axisLeft.setGridColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        // Default of three forced labels; updateAxisRange replaces the count and range every time
        // data is drawn.
        barChart.axisLeft.setLabelCount(3, true)
        barChart.axisLeft.setDrawZeroLine(true)
        barChart.axisLeft.setZeroLineColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        barChart.axisLeft.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_999999))
        barChart.axisLeft.setZeroLineWidth(0.7f)

        barChart.axisLeft.setEnabled(true)
        barChart.axisLeft.setValueFormatter(DecimalValueFormatter(0, true))

        barChart.axisRight.setEnabled(false)

        val l = barChart.legend
        l.setEnabled(false)

        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                AppLog.logError(e.toString())


                // Integer part of x is the period index. Grouped bars sit inside [i, i+1), so
                // truncation lands on i for every fund's bar.
                val index = e.x.toInt()

                if (highlightLine != null) {
                    barChart.getXAxis().removeLimitLine(highlightLine)
                }
                var isFund2 = false
                var isFund3 = false

                // 按点击位置在分组内的偏移判断选中的是哪只基金的柱子
                if (fundCount == 2) {
                    // With two funds, groupBars(0, 0.4, 0.01) and width 0.29 put the bar centers
                    // at i+0.35 and i+0.65. So a fractional part above 0.5 means the second fund.
                    // % 1 gives the fraction only for non-negative x, which holds here because x
                    // starts at 0.
                    if (e.x % 1 > 0.5) {
                        isFund2 = true
                    }
                } else if (fundCount == 3) {
                    // With three funds and width 0.19, the centers land at i+0.3, i+0.5 and i+0.7.
                    // Above 0.55 therefore selects the third fund, and between 0.45 and 0.55
                    // selects the second.
                    if (e.x % 1 > 0.55) {
                        isFund3 = true
                    } else if (e.x % 1 > 0.45) {
                        isFund2 = true
                    }
                }
                // Placed at the tapped bar's own x and colored with the same themeColors3 slot as
                // that fund's bars.
                highlightLine = LimitLine((e.x)).apply {
                    lineWidth = 1f
                    lineColor = AppConstants.themeColors3[0]
                }
                if (isFund2) {
                    highlightLine!!.lineColor = AppConstants.themeColors3[1]
                } else if (isFund3) {
                    highlightLine!!.lineColor = AppConstants.themeColors3[2]
                }
                barChart.getXAxis().addLimitLine(highlightLine);

                // A y of 0 is ambiguous, since drawBars stores 0 when parsing yields its default.
                // The raw jjbhN string is checked so that an empty value shows as blank instead of
                // 0.0.
                var value1 = fund1Entries[index].y.toString()
                var value2 = ""
                var value3 = ""
                if (fund1Entries[index].y == 0f) {
                    if (StringUtils.isEmpty(incomeItems!![index].jjbh1))
                        value1 = ""
                }
                if (fundCount == 1) {
                    FormatUtils.setRateText(requireView().findViewById<TextView>(R.id.tv_rate_1_only_1), value1)
                } else if (fundCount == 2) {
                    value2 = fund2Entries[index].y.toString()
                    if (fund2Entries[index].y == 0f) {
                        if (StringUtils.isEmpty(incomeItems!![index].jjbh2))
                            value2 = ""
                    }
                    FormatUtils.setRateText(requireView().findViewById<TextView>(R.id.tv_rate_1_only_2), value1)
                    FormatUtils.setRateText(requireView().findViewById<TextView>(R.id.tv_rate_2_only_2), value2)
                } else if (fundCount == 3) {
                    value2 = fund2Entries[index].y.toString()
                    if (fund2Entries[index].y == 0f) {
                        if (StringUtils.isEmpty(incomeItems!![index].jjbh2))
                            value2 = ""
                    }
                    value3 = fund3Entries[index].y.toString()
                    if (fund3Entries[index].y == 0f) {
                        if (StringUtils.isEmpty(incomeItems!![index].jjbh3))
                            value3 = ""
                    }
                    FormatUtils.setRateText(requireView().findViewById<TextView>(R.id.tv_rate_1_only_3), value1)
                    FormatUtils.setRateText(requireView().findViewById<TextView>(R.id.tv_rate_2_only_3), value2)
                    FormatUtils.setRateText(requireView().findViewById<TextView>(R.id.tv_rate_3_only_3), value3)
                }
                // Shows only the panel matching fundCount before its date label is filled.
                updateFloatLayout(true, false)
                if (fundCount == 1) {
                    // The index is clamped into [0, size-1], so an x just outside the data still
                    // reads a valid item's hbdate.
                    requireView().findViewById<TextView>(R.id.tv_income_click_date_only_1).text =
                        body?.dataList!![max(e.x.toInt(), 0).coerceAtMost(body?.dataList!!.size - 1)].hbdate
                } else if (fundCount == 2) {
                    requireView().findViewById<TextView>(R.id.tv_income_click_date_only_2).text =
                        body?.dataList!![max(e.x.toInt(), 0).coerceAtMost(body?.dataList!!.size - 1)].hbdate
                } else if (fundCount == 3) {
                    requireView().findViewById<TextView>(R.id.tv_income_click_date_only_3).text =
                        body?.dataList!![max(e.x.toInt(), 0).coerceAtMost(body?.dataList!!.size - 1)].hbdate
                }
            }

            override fun onNothingSelected() {

            }
        })


        // Only onChartGestureEnd acts. The other callbacks are empty overrides the interface
        // requires.
        barChart.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
                // Hides the panel and line only when a drag finishes with ACTION_UP or
                // ACTION_CANCEL; taps and other gestures leave them shown.
                if ((me != null && me!!.getAction() == MotionEvent.ACTION_CANCEL) || (me != null && me!!.getAction() == MotionEvent.ACTION_UP)) {
                    if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                        updateFloatLayout(false, false)
                    }
                }
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            }
        })
        // Called from every initChart, including refreshes; the touchObserved flag inside makes
        // only the first call register.
        observeTouchResult()
    }

    /**
     * 收到按下事件时隐藏浮层
     * */
    private fun observeTouchResult() {
        if (touchObserved) return
        touchObserved = true
        // Observed with the fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle. A true value hides the panel and asks the chart for a new layout.
        EventBus.getInstance().with("BUS_KEY_PK_RESULT_TOUCH_DOWN", Boolean::class.java).observe(this,
            Observer<Boolean> { s ->
                if (s == true) {
                    updateFloatLayout(false, true)
                }
            }
        )
    }

    /**
     * Passing true shows exactly the one panel for the current fundCount and hides the other two;
     * with a fundCount outside 1..3 nothing changes. Passing false does nothing until a highlight
     * line has been set. After that it removes the line and hides all three panels. clearFlag
     * additionally calls requestLayout on the chart.
     */
    private fun updateFloatLayout(visibility: Boolean, clearFlag: Boolean) {
        if (visibility) {
            if (fundCount == 1) {
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_1)
                    .visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_2)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_3)
                    .visibility = View.GONE
            }
            if (fundCount == 2) {
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_1)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_2)
                    .visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_3)
                    .visibility = View.GONE
            }
            if (fundCount == 3) {
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_1)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_2)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_3)
                    .visibility = View.VISIBLE
            }
        } else {
            if (!visibility && highlightLine != null) {
                barChart.getXAxis().removeLimitLine(highlightLine);
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_1)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_2)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.lay_income_click_float_only_3)
                    .visibility = View.GONE
                if (clearFlag) {
                    barChart.requestLayout()
                }
            }
        }
    }

    /**
     * incomeItems is replaced even by null. An empty list shows the no-data message, while a null
     * body or list leaves the chart as it was. DateAxisFormatter receives the same list, so label
     * positions line up with item indexes.
     */
    fun setBodyData(body: SmPkIncomeAreaBody?) {
        incomeItems = body?.dataList
        if (body?.dataList?.isEmpty() == true) {
            showNoData()
        } else {
            body?.dataList?.let {
                barChart.xAxis.setValueFormatter(DateAxisFormatter(it))
                drawBars(it)
            }
        }
    }

    /**
     * Clearing the data makes the chart draw its no-data text using the info paint set here:
     * centered, anti-aliased, 40dp, light grey.
     */
    private fun showNoData() {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.setColor(ContextCompat.getColor(activity!!, R.color.cl_eeeeee))
        p.setTextAlign(Paint.Align.CENTER)
        p.setTextSize(Utils.convertDpToPixel(40f))
        barChart.setData(null)
        barChart.setPaint(p, Chart.PAINT_INFO)
        barChart.setNoDataText("暂无数据")
        barChart.invalidate()
    }


    /**
     * Clears all nine lists first so redrawing never mixes in old periods. It builds series only
     * up to fundCount, then applies the axis range, data sets, grouping and visible range in that
     * order.
     */
    private fun drawBars(body: List<SmPkIncomeAreaBody.Item>) {
        fund1Entries.clear()
        fund2Entries.clear()
        fund3Entries.clear()
        colors1.clear()
        colors2.clear()
        colors3.clear()
        values1.clear()
        values2.clear()
        values3.clear()
        var val1: Float
        for (i in 0 until body.size) {
            // Each fund's value comes from its own field (jjbh1, jjbh2, jjbh3), parsed with 0f as
            // the default. A missing value therefore still produces a zero-height bar, keeping
            // every series the same length.
            val1 = NumberUtils.parseGroupedFloat(body[i].jjbh1, 0f)
            fund1Entries.add(
                BarEntry(i.toFloat(), val1)
            )
            values1.add(val1)
            colors1.add(AppConstants.themeColors3[0])
        }
        if (fundCount >= 2) {
            for (i in 0 until body.size) {
                val1 = NumberUtils.parseGroupedFloat(body[i].jjbh2, 0f)
                fund2Entries.add(
                    BarEntry(i.toFloat(), val1)
                )
                colors2.add(AppConstants.themeColors3[1])
                values2.add(val1)
            }
        }
        if (fundCount >= 3) {
            for (i in 0 until body.size) {
                val1 = NumberUtils.parseGroupedFloat(body[i].jjbh3, 0f)
                fund3Entries.add(
                    BarEntry(i.toFloat(), val1)
                )
                colors3.add(AppConstants.themeColors3[2])
                values3.add(val1)
            }
        }

        // Must run after the values lists are filled, since it reads only those lists.
        updateAxisRange()
        val set1FullYear = BarDataSet(fund1Entries, "")
        set1FullYear.setColors(colors1)
        set1FullYear.setDrawValues(false)
        // Highlight alpha 0 draws no overlay on the selected bar; the LimitLine is the only
        // visible mark of a selection.
        set1FullYear.setHighLightAlpha(0)
        var set2FullYear: BarDataSet? = null
        if (fundCount >= 2) {
            set2FullYear = BarDataSet(fund2Entries, "")
            set2FullYear.setColors(colors2)
            set2FullYear.setDrawValues(false)
            set2FullYear.setHighLightAlpha(0)
        }
        var set3FullYear: BarDataSet? = null
        if (fundCount >= 3) {
            set3FullYear = BarDataSet(fund3Entries, "")
            set3FullYear.setColors(colors3)
            set3FullYear.setDrawValues(false)
            set3FullYear.setHighLightAlpha(0)
        }


        val data =
        when (fundCount) {
            1 -> {
                BarData(set1FullYear)
            }
            2 -> {
                BarData(set1FullYear, set2FullYear)
            }
            else -> {
                BarData(set1FullYear, set2FullYear, set3FullYear)
            }
        }

        if (fundCount == 1) {
            // A single series stays ungrouped: bars sit at integer x with width 0.2, and the
            // default axis bounds apply.
            data.setBarWidth(0.2f)
        } else if (fundCount == 2) {
            barChart.xAxis.setCenterAxisLabels(true) // 设置在是否居中显示X轴
            barChart.xAxis.axisMinimum = 0f        //设置X轴的最小值
            // Equals the number of periods, since each group spans exactly 1.0. Example: 6 periods
            // give an axis from 0 to 6.
            barChart.xAxis.axisMaximum = 1 * fund1Entries.size.toFloat()  //设置X轴的最大值
            data.barWidth = 0.29f
            // Group width is 0.4 + 2 × (0.29 + 0.01) = 1.0. groupBars moves each entry's x inside
            // [i, i+1), and the selection handler's thresholds depend on that placement. Centered
            // labels then fall at i+0.5.
            data.groupBars(0f, 0.4f, 0.01f) // 起始位置、组间距、柱间距

        } else {
            barChart.xAxis.setCenterAxisLabels(true) // 设置在是否居中显示X轴
            barChart.xAxis.axisMinimum = 0f        //设置X轴的最小值
            barChart.xAxis.axisMaximum = 1 * fund1Entries.size.toFloat()  //设置X轴的最大值
            // Group width is 0.4 + 3 × (0.19 + 0.01) = 1.0, again filling [i, i+1) exactly, so the
            // axis maximum equal to the period count still fits.
            data.barWidth = 0.19f
            data.groupBars(0f, 0.4f, 0.01f)

        }


        data.setHighlightEnabled(true)
        barChart.data = data
        barChart.invalidate()
        visibleCount = body.size
        // With more than five periods, at most five units of x are visible at once and the rest is
        // reached by dragging. Shorter lists show all periods.
        if (visibleCount > 5)
            barChart.setVisibleXRangeMaximum(5f)
        // Aligns the iv_bg view's left edge with the chart's content area, i.e. where the plot
        // starts after the axis labels.
        val mParams = requireView().findViewById<View>(R.id.iv_bg).layoutParams as FrameLayout.LayoutParams
        val left = barChart.getViewPortHandler().contentLeft().toInt()
        mParams.leftMargin = left

        requireView().findViewById<View>(R.id.iv_bg).requestLayout()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // All three panels share one action, closing the panel and highlight. clearFlag is
            // true so the chart is laid out again.
            R.id.lay_income_click_float_only_1, R.id.lay_income_click_float_only_2, R.id.lay_income_click_float_only_3 -> {
                updateFloatLayout(false, true)
            }
        }
    }

    // 根据各基金收益的最值确定左轴范围和刻度数
    private fun updateAxisRange() {
        // Extremes start at 0 and absent funds add 0, so min is never above 0 and max never below
        // 0. The range always includes zero.
        var min1=0f
        var max1=0f
        if (values1.isNotEmpty()) {
            min1 = Collections.min(values1)
            max1 = Collections.max(values1)
        }
        var min2=0f
        var max2=0f
        if (values2.isNotEmpty()) {
            min2 = Collections.min(values2)
            max2 = Collections.max(values2)
        }
        var min = min(min1, min2)
        var max = max(max1, max2)
        var min3=0f
        var max3=0f
        if (values3.isNotEmpty()) {
            min3 = Collections.min(values3)
            max3 = Collections.max(values3)
        }
        min = min(min, min3)
        max = max(max, max3)
        val axisMaxPure = max
        val axisMinPure = min
        // The Pure values keep the raw extremes for comparisons. axisMax and axisMin are the
        // bounds after ChartStyler.roundToStep and set the actual axis limits.
        val axisMax = ChartStyler.roundToStep(max, true, 10)
        val axisMin = ChartStyler.roundToStep(min, false, 10)
        // Every layout below spaces its labels evenly so that 0 lands on a label. When nothing is
        // negative: if the raw max is under half the rounded max, the axis is shortened to
        // 0..axisMax/2 with 2 labels. Example: a rounded max of 20 and raw max 8 give 0..10.
        if (axisMinPure >= 0) {
            if (abs(axisMaxPure) < abs(axisMax) / 2f) {
                barChart.axisLeft.setLabelCount(2, true)
                barChart.axisLeft.axisMinimum = 0f
                barChart.axisLeft.axisMaximum = axisMax/2
            } else {
                barChart.axisLeft.setLabelCount(3, true)
                barChart.axisLeft.axisMinimum = 0f
                barChart.axisLeft.axisMaximum = axisMax
            }

        } else {
            // Mirror of the non-negative case for all-negative data, with the top pinned at 0 and
            // the bottom at axisMin or axisMin/2.
            if (axisMaxPure <= 0) {
                if (abs(axisMinPure) < abs(axisMin) / 2f) {
                    barChart.axisLeft.setLabelCount(2, true)
                    barChart.axisLeft.axisMaximum = 0f
                    barChart.axisLeft.axisMinimum = axisMin/2
                } else {
                    barChart.axisLeft.setLabelCount(3, true)
                    barChart.axisLeft.axisMaximum = 0f
                    barChart.axisLeft.axisMinimum = axisMin
                }
            }else{
                if (axisMaxPure*axisMinPure < 0) {
                    // Here one raw extreme is negative and the other positive. axis is the larger
                    // rounded magnitude, truncated to an int, and the labels step by axis/2.
                    val axis = max(abs(axisMin), abs(axisMax)).toInt()
                    // If even the smaller raw magnitude reaches half of axis, both sides need
                    // their full length, so the range is symmetric ±axis with 5 labels.
                    if(min(abs(axisMinPure),abs(axisMaxPure))>=axis/2f){
                        barChart.axisLeft.setLabelCount(5, true)
                        barChart.axisLeft.axisMinimum = (-axis).toFloat()
                        barChart.axisLeft.axisMaximum = axis.toFloat()
                    }else{
                        val axis1 = max(abs(axisMin), abs(axisMax)).toInt()
                        if (abs(axisMinPure) > axis1 / 2f && abs(axisMaxPure) > axis1 / 2f) {
                            barChart.axisLeft.setLabelCount(5, true)
                            barChart.axisLeft.axisMaximum = axis1.toFloat()
                            barChart.axisLeft.axisMinimum = (-axis1).toFloat()
                        } else if (abs(axisMinPure) <= axis1 / 2f && abs(axisMaxPure) <= axis1 / 2f) {
                            barChart.axisLeft.setLabelCount(3, true)
                            barChart.axisLeft.axisMaximum = axis1 / 2f
                            barChart.axisLeft.axisMinimum = (-axis1 / 2f)
                        } else {
                            // One side gets its full length and the other only half, giving 4
                            // labels. Example: raw -3 and 12 with rounded bounds -10 and 20 give
                            // axis 20. Only the max exceeds 10, so the range is -10 to 20 with
                            // labels at -10, 0, 10 and 20.
                            barChart.axisLeft.setLabelCount(4, true)
                            if (abs(axisMinPure) > axis1 / 2f && abs(axisMaxPure) < axis1 / 2f) {
                                barChart.axisLeft.axisMaximum = axis1 / 2f
                                barChart.axisLeft.axisMinimum = (-axis1).toFloat()
                            } else {
                                barChart.axisLeft.axisMaximum = axis1.toFloat()
                                barChart.axisLeft.axisMinimum = (-axis1 / 2f)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Only delegates to the base class; the chart and bus observer are not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
