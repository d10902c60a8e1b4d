/*
 * Draws a dynamic-drawdown comparison chart for one to three funds, with a legend, a tap-to-read
 * title readout and a two-row summary table beneath. initArgs reads the fund code, type and names
 * and builds the legend. onLazyLoad then takes the body from CacheStore or requests it. Either
 * path feeds renderChart, which turns the body into up to three LineDataSets, fixes the Y range
 * and hands data and table rows to showChart and applyChartData. The emphasised series lives in
 * three class-level flags on FragSmFundPkResult: toggleSeries flips them, updateChart re-reads
 * them and updateLegendTypeface bolds the matching legend name.
 */
package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.internal.FlowLayout
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.utils.CacheStore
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
import com.evlavo.fund.simu.entity.SmPkDthcBody
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

/**
 * PK - 动态回撤
 */
class FragPkDTHC : FragLazyLoad(), View.OnClickListener, IReqNetFinished, OnPkItemActionListener {
    
    /**
     * An empty or missing code makes initArgs finish the host activity; otherwise it goes
     * unchanged into the chart request.
     */
    private var fundCode: String? = null
    /**
     * Request type string: the IT_TYPE argument plus one, so IT_TYPE 0 becomes "1", the only value
     * for which the cache is consulted. Being lateinit, it must be set by initArgs with a non-null
     * bundle before onLazyLoad reads it.
     */
    private lateinit var mType: String
    /**
     * Display names in series order; index i labels line i+1, legend child i and column i of the
     * table header, and its size sets fundCount.
     */
    private lateinit var fundNames: Array<String?>
    /**
     * Number of funds compared: 1 draws only line1, 2 draws line1 and line2, and any other value
     * draws all three.
     */
    private var fundCount = 1
    /**
     * Last body loaded from cache or network; renderChart reads it again on every redraw, so
     * toggling a series needs no new request.
     */
    private var dthcBody: SmPkDthcBody? = null
    /**
     * Same list as the body's data list, kept so selectPoint can map a touched entry index
     * straight to its row.
     */
    private var items: List<SmPkDthcBody.Item>? = null
    
    /**
     * X-axis labels, one per data row; every entry's x value is a row index into this list.
     */
    private val dates: MutableList<String> = ArrayList()
    /**
     * Points per series; rows whose value does not parse are skipped, so a line can have gaps
     * while its x values stay aligned with dates.
     */
    private val line1Entries: MutableList<Entry> = ArrayList()
    private val line2Entries: MutableList<Entry> = ArrayList()
    private val line3Entries: MutableList<Entry> = ArrayList()
    /**
     * Latest touch state from the chart; the deferred runnable in initChart reads it to tell
     * whether the finger is still down.
     */
    private var chartTouchActive = false

    override fun getLayoutId(): Int = R.layout.frag_pk_dthc

    /**
     * Touches reaching the root are consumed so they do not pass through to views underneath;
     * tapping any title readout hides it through onClick.
     */
    override fun initViews(rootView: View?, block: Bundle?) {
        initChart()
        rootView?.setOnTouchListener { _, _ -> true }
        requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_2).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_3).setOnClickListener(this)
    }

    // read once the views exist: the legend is built into the page's layout
    override fun initArgs(block: Bundle?) {
        // With a null bundle nothing is read and no legend is built, leaving the lateinit fields
        // unset.
        block?.let {
            fundCode = it.getString("IT_ID", "")
            mType = (it.getInt("IT_TYPE", 0) + 1).toString()
            fundNames = it.getStringArray("IT_VALUE_1") as Array<String?>

            fundCount = fundNames.size
            // 设置图例
            requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend).removeAllViews()
            // One legend item is inflated per fund, with a red, blue or orange swatch chosen by
            // position; a count outside 1 to 3 leaves the legend empty.
            when (fundCount) {
                1 -> {
                    // 单基金
                    val item = LayoutInflater.from(activity)
                        .inflate(R.layout.item_pk_lenged_layout_tendency, null)
                    val mColor = item.findViewById<View>(R.id.view_render_color)
                    val renderName = item.findViewById<TextView>(R.id.tv_render_name)
                    val name = fundNames[0]
                    renderName.text = name
                    ViewUtils.setBackgroundCompat(
                        mColor,
                        ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f92d2d_rectangle_2)
                    )
                    item.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // With a single fund the legend item toggles line1's emphasis
                            // directly.
                            toggleSeries(0)
                        }
                    })
                    requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend).addView(item)
                }
                2 -> {
                    // 双基金
                    for (i in 0 until fundCount) {
                        val item = LayoutInflater.from(activity)
                            .inflate(R.layout.item_pk_lenged_layout_tendency, null)
                        val mColor = item.findViewById<View>(R.id.view_render_color)
                        val renderName = item.findViewById<TextView>(R.id.tv_render_name)
                        val name = fundNames[i]
                        renderName.text = name
                        
                        if (0 == i) {
                            ViewUtils.setBackgroundCompat(
                                mColor,
                                ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f92d2d_rectangle_2)
                            )
                        } else {
                            ViewUtils.setBackgroundCompat(
                                mColor,
                                ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_4c77aa_rectangle_2)
                            )
                        }
                        item.setOnClickListener(PositionClickListener(i, this))
                        requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend).addView(item)
                    }
                }
                3 -> {
                    // 三基金
                    for (i in 0 until fundCount) {
                        val item = LayoutInflater.from(activity)
                            .inflate(R.layout.item_pk_lenged_layout_tendency, null)
                        val mColor = item.findViewById<View>(R.id.view_render_color)
                        val renderName = item.findViewById<TextView>(R.id.tv_render_name)
                        val name = fundNames[i]
                        renderName.text = name
                        
                        if (0 == i) {
                            ViewUtils.setBackgroundCompat(
                                mColor,
                                ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f92d2d_rectangle_2)
                            )
                        } else if (1 == i) {
                            ViewUtils.setBackgroundCompat(
                                mColor,
                                ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_4c77aa_rectangle_2)
                            )
                        } else {
                            ViewUtils.setBackgroundCompat(
                                mColor,
                                ContextCompat.getDrawable(activity!!, R.drawable.bg_chart_lenged_f8b433_rectangle_2)
                            )
                        }
                        item.setOnClickListener(IndexClickListener(i, this))
                        requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend).addView(item)
                    }
                }
            }
        }

        // Checked after the legend is built, so an empty code still builds the legend before the
        // host activity is closed.
        if (StringUtils.isEmpty(fundCode)) {
            activity?.finish()
        }
    }

    /**
     * Only type "1" has a cached body; every other type, and a cache miss, goes to the network
     * behind a loading indicator. A cache hit renders at once with no emphasis and does not call
     * updateChart, so the stored flags only affect the legend typeface until something re-renders.
     */
    override fun onLazyLoad() {
        // 尝试从缓存取数据
        var cachedData: SmPkDthcBody? = null
        if (StringUtils.isEqual(mType, "1")) {
            cachedData = CacheStore.get("KEY_SM_PK_DTHC_TQJ_DATA") as SmPkDthcBody?
        }
        
        if (cachedData == null) {
            showLoading()
            SimuRequests.getPkDthcChart(fundCode, mType, TENDENCY_TYPE, this)
        } else {
            dthcBody = cachedData
            renderChart(false, -1)
        }
        
        // 监听图表触摸结果事件
        observeTouchResult()
    }

    /**
     * Styles the chart once and wires its finger listener; it runs from initViews, before any data
     * exists.
     */
    private fun initChart() {
        // 应用通用图表样式
        ChartStyler.styleLineChart(requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc))
        
        // 不显示边框、显示高亮点
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setDrawBorders(false)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setNeedHighLightDot(true)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setHighLightDotColor(AppConstants.themeColors2[0])
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setHighLightDotRadius(7F)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setHighLightDotHoleColor(Color.WHITE)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setHighLightDotHoleRadius(8F)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setNeedDot(false)

        // Set up right Y axis
        val mRightAxis = requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).axisRight
        mRightAxis.setEnabled(false)

        // 设置 highlight 不带虚线
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).highLightLineDash = false

        // Set up left Y axis
        val leftYAxis = requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).axisLeft
        leftYAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_3))
        leftYAxis.yOffset = 0F
        leftYAxis.setDrawGridLines(true)
        leftYAxis.setGridLineWidth(0.5F)
        leftYAxis.setGridColor(ContextCompat.getColor(activity!!, R.color.fd_horizontal_line))
        leftYAxis.setAxisLineWidth(0.5F)
        leftYAxis.setAxisLineColor(ContextCompat.getColor(activity!!, R.color.fd_horizontal_line))

        // 最上面为0
        leftYAxis.axisMaximum = 0F
        leftYAxis.setValueFormatter(DecimalValueFormatter(0, true))
        leftYAxis.setDrawZeroLine(false) // 不绘制Y轴的0线

        // Set up X axis
        val xAxis = requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineWidth(0.5F)
        xAxis.setAxisLineColor(ContextCompat.getColor(activity!!, R.color.fd_horizontal_line))
        xAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_3))
        // Exactly two forced labels; their text comes from the EdgeLabelFormatter installed in
        // setXAxisLabels.
        xAxis.setLabelCount(2, true)

        // 手指触摸不需要立即回调
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setTouchImmediate(false)
        
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc)
            .setCustomFingerTouchEnable(true, false)
        
        // 设置触摸监听器
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setFingerTouchListener(object : FingerTouchListener<Any> {
            override fun onTouchActiveChanged(isActive: Boolean) {
                // The second argument to runOnUiThread is 50 on touch start and 0 on release. The
                // runnable re-checks chartTouchActive, so a touch that has already ended when the
                // start runnable runs does not turn the outer scrolling off.
                chartTouchActive = isActive
                GlobalApp.getApp().runOnUiThread(object : Runnable {
                    override fun run() {
                        if (isActive && !chartTouchActive) return
                        setParentScrollEnabled(!isActive)
                    }
                }, if (isActive) 50 else 0)
            }

            override fun onTwoFingerHighlight(dataSetIndex: Int, entryIndex: Int) {
            }

            override fun onSingleFingerHighlight(dataSetIndex: Int, entryIndex: Int) {
                // entryIndex is the entry's x value, which equals the row index in dates and
                // items, so it can be used directly.
                selectPoint(entryIndex)
                updateLegendTypeface()
            }
        })
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Only responses whose option has handleType 1 are handled. The loading indicator is
        // hidden before the success check, so a failed or empty response leaves the chart
        // unchanged by this call.
        if ((result.mReqOpt as ReqNetOpt).handleType == 1) {
            hideLoading()
            if (result.isSuccess && result.mData != null) {
                dthcBody = result.mData as SmPkDthcBody
                // Renders once with no emphasis, then again through updateChart, which applies
                // whichever series is stored as emphasised.
                renderChart(false, -1)
                updateChart()
            }
        }
    }

    /**
     * 根据 FragSmFundPkResult 中记录的选中状态同步图表的显示
     */
    fun updateChart() {
        // Returns early when the fragment has no view, because renderChart goes through
        // requireView.
        if (view?.findViewById<HbFundLineChart>(R.id.linechart_pk_dthc) == null) {
            return
        }
        // The flags are checked in order, and toggleSeries keeps at most one of them true.
        // Example: trendLoaded true gives clickIndex 1, so renderChart receives 2 and fills line2.
        // With no flag set the call is renderChart(false, 0): nothing is filled and no series is
        // moved to the top.
        var clickIndex = -1
        var clickState = false
        if (FragSmFundPkResult.chartTouched) {
            clickIndex = 0
            clickState = true
        } else if (FragSmFundPkResult.trendLoaded) {
            clickIndex = 1
            clickState = true
        } else if (FragSmFundPkResult.pkLoaded) {
            clickIndex = 2
            clickState = true
        }
        renderChart(clickState, clickIndex + 1)
        updateLegendTypeface()
    }

    private fun renderChart(clickState: Boolean, clickIndex: Int) {
        // clickIndex is 1-based (1 to 3) for the series to emphasise, 0 for none, and -1 for a
        // plain render that also refreshes the legend typeface. clickState decides whether that
        // series gets its fill and thicker line.
        if (clickIndex == -1) {
            updateLegendTypeface()
        }

        // An empty or missing list shows the no-data text and returns without changing the Y
        // range, the table or the previous chart data.
        if (FormatUtils.isEmpty(dthcBody?.getDataList())) {
            requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setNoDataText("暂无数据")
            requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).invalidate()
            return
        }

        // Starts at 0 and only moves down, so the axis minimum is never above the fixed 0 maximum
        // set in initChart.
        var minYaxis = 0f
        items = dthcBody?.getDataList()
        
        // Init lists
        dates.clear()
        line1Entries.clear()
        line2Entries.clear()
        line3Entries.clear()
        
        var index = 0
        // Set up data
        dthcBody?.getDataList()?.forEach { item ->
            dates.add(item.getHbdate())
            // -9999 is the fallback for a value that does not parse, and such values are left out
            // of that series below.
            var d1 = NumberUtils.parseGroupedFloat(item.getDthc1(), -9999F)
            var d2 = NumberUtils.parseGroupedFloat(item.getDthc2(), -9999F)
            var d3 = NumberUtils.parseGroupedFloat(item.getDthc3(), -9999F)

            if (d1 != -9999F) {
                // x is the row index rather than the position within this line, so gaps do not
                // shift later points; the row itself is attached as the entry's data.
                line1Entries.add(Entry(index.toFloat(), d1, item))
                if (minYaxis > d1) minYaxis = d1
            }
            if (d2 != -9999F) {
                line2Entries.add(Entry(index.toFloat(), d2, item))
                if (minYaxis > d2) minYaxis = d2
            }
            if (d3 != -9999F) {
                line3Entries.add(Entry(index.toFloat(), d3, item))
                if (minYaxis > d3) minYaxis = d3
            }
            index++
        }

        setYAxisRange(minYaxis, fundNames)

        // line1
        val line1 = LineDataSet(line1Entries, "")
        line1.setColor(AppConstants.themeColors3[0])
        line1.setDrawValues(false)
        line1.setDrawCircles(false)
        line1.setDrawHorizontalHighlightIndicator(false)
        line1.setHighlightLineWidth(1F)
        line1.setHighLightColor(resources.getColor(R.color.fd_rise))
        line1.setLineWidth(1f)
        
        // The series matching clickIndex is widened to 1.3 and filled only when clickState is
        // true; otherwise every line stays 1 wide and unfilled.
        if (clickIndex == 1 && clickState) {
            line1.setLineWidth(1.3F)
            line1.setDrawFilled(true)
            line1.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_red_1))
        } else {
            line1.setDrawFilled(false)
        }

        // line2
        val line2 = LineDataSet(line2Entries, "")
        line2.setColor(AppConstants.themeColors3[1])
        line2.setDrawHorizontalHighlightIndicator(false)
        line2.setHighlightLineWidth(1F)
        line2.setHighLightColor(resources.getColor(R.color.fd_rise))
        line2.setDrawValues(false)
        line2.setDrawCircles(false)
        line2.setLineWidth(1f)
        
        if (clickIndex == 2 && clickState) {
            line2.setLineWidth(1.3F)
            line2.setDrawFilled(true)
            line2.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_blue_1))
        } else {
            line2.setDrawFilled(false)
        }

        // line3
        val line3 = LineDataSet(line3Entries, "")
        line3.setColor(AppConstants.themeColors3[2])
        line3.setDrawHorizontalHighlightIndicator(false)
        line3.setHighlightLineWidth(1F)
        line3.setHighLightColor(resources.getColor(R.color.fd_rise))
        line3.setDrawValues(false)
        line3.setDrawCircles(false)
        line3.setLineWidth(1f)
        
        if (clickIndex == 3 && clickState) {
            line3.setLineWidth(1.3F)
            line3.setDrawFilled(true)
            line3.setFillDrawable(resources.getDrawable(R.drawable.bg_sm_chart_fill_origan_1))
        } else {
            line3.setDrawFilled(false)
        }

        // Add lines based on fund count
        val data: LineData = if (fundCount == 1) {
            // Single fund
            LineData(line1)
        } else if (fundCount == 2) {
            // Two funds
            var dataSets = ArrayList<ILineDataSet>()
            // Sets not matching clickIndex are inserted at the front and the matching one is
            // appended, so the emphasised line ends up last and MPAndroidChart draws it on top.
            // The match uses clickIndex alone, so a series that is being un-emphasised is still
            // drawn last.
            if (clickIndex == 1) {
                dataSets.add(line1)
            } else {
                dataSets.add(0, line1)
            }
            if (clickIndex == 2) {
                dataSets.add(line2)
            } else {
                dataSets.add(0, line2)
            }
            LineData(dataSets)
        } else {
            // Three funds
            var dataSets = ArrayList<ILineDataSet>()
            // This branch takes every count other than 1 and 2. Example with clickIndex 2: line1
            // gives [line1], line2 is appended giving [line1, line2], and line3 goes to the front
            // giving [line3, line1, line2].
            if (clickIndex == 1) {
                dataSets.add(line1)
            } else {
                dataSets.add(0, line1)
            }
            if (clickIndex == 2) {
                dataSets.add(line2)
            } else {
                dataSets.add(0, line2)
            }
            if (clickIndex == 3) {
                dataSets.add(line3)
            } else {
                dataSets.add(0, line3)
            }
            LineData(dataSets)
        }

        // Set highlight state
        data.setHighlightEnabled(true)
        data.setDrawValues(false)

        // Bottom table data
        val list: MutableList<SmPkEntity> = ArrayList()
        // The three columns follow the line order. Drawdowns go through FormatUtils.formatRate,
        // while recovery times are passed through unchanged.
        val item = SmPkEntity(0, "最大回撤",
            FormatUtils.formatRate(null, dthcBody?.getZdhc1()),
            FormatUtils.formatRate(null, dthcBody?.getZdhc2()),
            FormatUtils.formatRate(null, dthcBody?.getZdhc3()))
        list.add(item)
        val item2 = SmPkEntity(0, "最大回撤恢复时间",
            dthcBody?.getZdhcTime1(), dthcBody?.getZdhcTime2(), dthcBody?.getZdhcTime3())
        list.add(item2)
        
        showChart(data, list)
    }

    /**
     * The header row is inserted before the adapter is built, so the adapter and applyChartData
     * both see three rows with the header first.
     */
    private fun showChart(data: LineData, list: MutableList<SmPkEntity>) {
        // 添加表头
        addHeaderEntity(list)

        // Create adapter for bottom table
        val chartAdapter = SmPkTableAdapter(activity, list, fundCount, 140, true, true, this)

        applyChartData(data, dates, list.size, chartAdapter)
    }

    private fun addHeaderEntity(list: MutableList<SmPkEntity>) {
        // A fixed three-slot array, so with fewer funds the missing header columns stay null. The
        // header row uses type -1, unlike the 0 of the data rows.
        var fundName = arrayOfNulls<String>(3)
        var i = 0
        for (name in fundNames) {
            fundName[i] = name
            i++
        }
        val fname1 = fundNames[0]
        val fname2 = fundName[1]
        val fname3 = fundName[2]
        list.add(0, SmPkEntity(-1, "PK", fname1, fname2, fname3))
    }

    /**
     * Builds the table by asking the adapter for each row view directly and adding it to a plain
     * LinearLayout, then sets the chart data and redraws.
     */
    private fun applyChartData(data: LineData, dates: List<String>, adapterCount: Int, chartAdapter: SmPkTableAdapter) {
        // Set X axis labels
        setXAxisLabels(dates)

        // Old rows are removed first; without this each re-render would append another copy of the
        // table.
        requireView().findViewById<LinearLayout>(R.id.lay_dthc_container).removeAllViews()

        // Add views to container
        for (i in 0 until adapterCount) {
            val view = chartAdapter.getView(i, null, null)
            requireView().findViewById<LinearLayout>(R.id.lay_dthc_container).addView(view)
        }

        // Set data to chart
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).setData(data)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).invalidate()
    }

    private fun setXAxisLabels(dates: List<String>) {
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc)
            .xAxis.setValueFormatter(EdgeLabelFormatter(dates))
    }

    private fun setYAxisRange(minYAxis: Float, legendNames: Array<String?>) {
        // Extend the minimum by 10% and round down to a multiple of 10
        var min = minYAxis * 1.1f

        // Example: minYAxis -23.4 becomes -25.74, which is not a multiple of 10, so
        // (-2.574).toInt() is -2, minus 1 is -3, times 10 is -30. toInt truncates toward zero,
        // which is why 1 is subtracted to step below the value. A minYAxis of 0 stays 0.
        if (min % 10 != 0F) {
            min = ((min / 10).toInt() - 1) * 10f
        }
        // The forced count keeps labels on round values between the minimum and 0. For -30, which
        // is divisible by 3, it gives 4 labels at 0, -10, -20 and -30. For -40 it gives 5 labels
        // 10 apart, and for -50, which matches neither test, 6 labels again 10 apart.
        val labelCount = if (min % 3 == 0F) {
            4
        } else if (min % 4 == 0F) {
            5
        } else {
            6
        }

        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).getAxisLeft().setAxisMinimum(min)
        requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).getAxisLeft().setLabelCount(labelCount, true)
    }

    /**
     * 切换对应线条的显示
     */
    internal fun toggleSeries(index: Int) {
        // 三个标题都未隐藏时，只收起标题，不切换线条
        if (requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_1).getVisibility() != View.GONE
            && requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_2).getVisibility() != View.GONE
            && requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_3).getVisibility() != View.GONE) {
            // Within this class showTitle never leaves all three readouts non-GONE, so once any
            // showTitle call has run, this branch no longer applies and taps go on to toggle a
            // series.
            showTitle(null)
            updateLegendTypeface()
            return
        }

        // index is 0-based while renderChart takes a 1-based clickIndex. The new state is passed
        // in before the flag flips, and the other two flags are cleared. Example: chartTouched
        // true and index 0 give renderChart(false, 1), which removes line1's fill, and then
        // chartTouched becomes false.
        if (index == 0) {
            renderChart(!FragSmFundPkResult.chartTouched, 1)
            FragSmFundPkResult.chartTouched = !FragSmFundPkResult.chartTouched
            FragSmFundPkResult.trendLoaded = false
            FragSmFundPkResult.pkLoaded = false
        } else if (index == 1) {
            renderChart(!FragSmFundPkResult.trendLoaded, 2)
            FragSmFundPkResult.trendLoaded = !FragSmFundPkResult.trendLoaded
            FragSmFundPkResult.chartTouched = false
            FragSmFundPkResult.pkLoaded = false
        } else if (index == 2) {
            renderChart(!FragSmFundPkResult.pkLoaded, 3)
            FragSmFundPkResult.pkLoaded = !FragSmFundPkResult.pkLoaded
            FragSmFundPkResult.chartTouched = false
            FragSmFundPkResult.trendLoaded = false
        }
        // Must follow the flag changes, since it reads the flags to choose bold or normal text.
        updateLegendTypeface()
    }

    /**
     * -1 or no loaded rows clears the readout. An index inside items shows that row's date and raw
     * drawdown strings for as many funds as fundCount, and any other index changes nothing. Counts
     * other than 2 and 3 fall to the single-fund readout.
     */
    internal fun selectPoint(x: Int) {
        if (x == -1 || items == null) {
            showTitle(null)
            updateLegendTypeface()
            return
        }

        if (x >= 0 && x <= items!!.size - 1) {
            when (fundCount) {
                2 -> showTitle(dates[x],
                    items!![x].getDthc1(),
                    items!![x].getDthc2())

                3 -> showTitle(dates[x],
                    items!![x].getDthc1(),
                    items!![x].getDthc2(),
                    items!![x].getDthc3()
                )
                else -> showTitle(dates[x], items!![x].getDthc1())
            }
        }
    }

    /**
     * Picks one of three readout layouts by the number of values and hides the other two; a null
     * title or no values instead clears the chart highlight and hides all three. Values arrive
     * unformatted and are formatted here, and four or more values use the three-fund layout, which
     * shows only the first three.
     */
    internal fun showTitle(title: String?, vararg data: String?) {
        val showTitle = title != null
        val length = data.size
        if (!showTitle || length <= 0) {
            // 清除选中
            requireView().findViewById<HbFundLineChart>(R.id.linechart_pk_dthc).clearHighlight()
            requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_1).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_2).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_3).setVisibility(View.GONE)
            return
        }

        if (title != null) {
            when (length) {
                1 -> {
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_1).setVisibility(View.VISIBLE)
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_2).setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_3).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_dthc_click_date_only_1).setText(title)
                    requireView().findViewById<TextView>(R.id.tv_dthc_legend_1_only_1).setText(fundNames[0])
                    requireView().findViewById<TextView>(R.id.tv_dthc_rate_1_only_1).setText(FormatUtils.formatRate(null, data[0]))
                }
                2 -> {
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_1).setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_2).setVisibility(View.VISIBLE)
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_3).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_dthc_click_date_only_2).setText(title)
                    requireView().findViewById<TextView>(R.id.tv_dthc_rate_1_only_2).setText(FormatUtils.formatRate(null, data[0]))
                    requireView().findViewById<TextView>(R.id.tv_dthc_legend_1_only_2).setText(fundNames[0])
                    requireView().findViewById<TextView>(R.id.tv_dthc_rate_2_only_2).setText(FormatUtils.formatRate(null, data[1]))
                    requireView().findViewById<TextView>(R.id.tv_dthc_legend_2_only_2).setText(fundNames[1])
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_1).setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_2).setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout>(R.id.lay_dthc_title_only_3).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_dthc_click_date_only_3).setText(title)
                    requireView().findViewById<TextView>(R.id.tv_dthc_rate_1_only_3).setText(FormatUtils.formatRate(null, data[0]))
                    requireView().findViewById<TextView>(R.id.tv_dthc_legend_1_only_3).setText(fundNames[0])
                    requireView().findViewById<TextView>(R.id.tv_dthc_rate_2_only_3).setText(FormatUtils.formatRate(null, data[1]))
                    requireView().findViewById<TextView>(R.id.tv_dthc_legend_2_only_3).setText(fundNames[1])
                    requireView().findViewById<TextView>(R.id.tv_dthc_rate_3_only_3).setText(FormatUtils.formatRate(null, data[2]))
                    requireView().findViewById<TextView>(R.id.tv_dthc_legend_3_only_3).setText(fundNames[2])
                }
            }
        }
    }

    /**
     * Called by the table adapter, which receives this fragment as its listener in showChart; only
     * the anchor view and content are used.
     */
    override fun onItemAction(v: View, action: Int, data: Int, content: String) {
        showPopup(v, content)
    }

    // 显示Popup
    private fun showPopup(view: View, tip: String) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_pk1, null)
        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
        tvContent.text = tip
        val popupWindow = ContentPopupWindow(activity, contentView)

        popupWindow.setBackgroundDrawable(BitmapDrawable(resources, null as? Bitmap))
        val width = popupWindow.width
        // Centres the popup above the anchor using the size the popup reports before it is shown.
        // The x offset is half the width difference, and y moves up by the popup height plus the
        // anchor height from the drop-down position below the anchor. Example: an anchor 100 wide
        // with a popup 200 wide gives an x offset of -50.
        popupWindow.showAsDropDown(view, (view.width - width) / 2, -(popupWindow.height + view.height))
    }

    /**
     * 向上查找外层的 VerticalScrollView，并设置其是否可水平滚动
     */
    internal fun setParentScrollEnabled(enabled: Boolean) {
        // Climbs from contentView's parent until it reaches a VerticalScrollView or runs out of
        // parents; when none is found the call does nothing.
        var target: ViewParent? = contentView?.parent
        while (target != null && target !is VerticalScrollView) {
            target = target.parent
        }
        (target as? VerticalScrollView)?.setCanHScroll(enabled)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lay_dthc_title_only_1,
            R.id.lay_dthc_title_only_2,
            R.id.lay_dthc_title_only_3 -> {
                // Hides the readout and clears the highlight but leaves the emphasis flags as they
                // are.
                showTitle(null)
            }
        }
    }

    /**
     * 监听图表触摸结果事件
     */
    private fun observeTouchResult() {
        EventBus.getInstance()
            .with("BUS_KEY_PK_RESULT_TOUCH_DOWN", Boolean::class.java)
            .observe(this) { isTouchDown ->
                if (isTouchDown == true) {
                    showTitle(null)
                    updateLegendTypeface()
                }
            }
    }

    /**
     * 更新图例样式
     */
    internal fun updateLegendTypeface() {
        // The casts assume each legend child is a LinearLayout whose second child is the name
        // TextView. Child i is bold when its matching flag is set, and any children past the third
        // are left untouched.
        val count = requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend).childCount
        if (count <= 0) return
        
        for (i in 0 until count) {
            if (i == 0) {
                if (FragSmFundPkResult.chartTouched) {
                    (((requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend))
                        .getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    (((requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend))
                        .getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT)
                }
            } else if (i == 1) {
                if (FragSmFundPkResult.trendLoaded) {
                    (((requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend))
                        .getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    (((requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend))
                        .getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT)
                }
            } else if (i == 2) {
                if (FragSmFundPkResult.pkLoaded) {
                    (((requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend))
                        .getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    (((requireView().findViewById<FlowLayout>(R.id.fl_dthc_legend))
                        .getChildAt(i) as LinearLayout).getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }

    companion object {
        /**
         * Sent unchanged as an argument of every getPkDthcChart request made here.
         */
        private const val TENDENCY_TYPE = 1
    }
}
