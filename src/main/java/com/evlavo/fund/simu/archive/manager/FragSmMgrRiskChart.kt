/*
 * Loads one manager's drawdown chart data over the network, fills a set of text views from the
 * response and draws it as two line datasets, a red manager series and a gray average series,
 * whose fill and drawing order follow which of two labels is selected. The calls run in order:
 * initView styles the chart and wires listeners, loadData sends the request, onReqNetFinished
 * stores the response fields and calls bindChartBody and then loadChartData, which launches a
 * RiskChartLoader on the main dispatcher. drawChart rebuilds the chart from the shared entry
 * lists, then schedules updateRetraceFlags to place marker views over the pixel positions of the
 * limit lines that drawRetraceLines added. The selection is shared through
 * AdpSmMgrIncomeChartPager.selectedIndex: onClick writes it and refreshChart reads it back.
 */
package com.evlavo.fund.simu.archive.manager

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.frag.AbsHbFrag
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
import com.evlavo.fund.simu.entity.SmManagerIncomeChartBody
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides the view listeners and the network callback, the class delegates CoroutineScope to
 * MainScope(), so the launch in loadChartData runs its block on the main thread, where view access
 * is allowed.
 */
class FragSmMgrRiskChart : AbsHbFrag(), View.OnClickListener, View.OnTouchListener, IReqNetFinished,
    CoroutineScope by MainScope() {
    /**
     * Holds the last successful response and stays null until one arrives; the highlight listener
     * and bindChartBody read it directly and do nothing while it is null.
     */
    var chartBody: SmManagerIncomeChartBody? = null
    /**
     * Copied from the response in onReqNetFinished before the chart loads; drawRetraceLines uses
     * it together with the two dates below to choose between one horizontal line and two vertical
     * lines.
     */
    internal var zdhc: String? = null
    internal var zdhcStartDate: String? = null
    internal var zdhcEndDate: String? = null
    /**
     * Text for the recovery flags, taken from the response's zdhchfsj; a missing value is shown
     * with the placeholder text passed to formatValue.
     */
    private var recoverDate: String? = null
    /**
     * After any update, at most one of these two flags is true, because every branch that sets one
     * of them also clears the other; updateTypefaces shows each as bold or regular.
     */
    private var nameSelected = false
    private var legendSelected = false
    /**
     * Entries of the red manager dataset, while lineEntries feeds the gray average dataset; both
     * are cleared before each new load, and drawChart skips a dataset whose list is empty.
     */
    internal val highEntries: MutableList<Entry> = ArrayList()
    internal val lineEntries: MutableList<Entry> = ArrayList()
    /**
     * Indexed by x value in the x-axis formatter, so position i must hold the label for the entry
     * at x = i.
     */
    internal val xLabels: MutableList<String> = ArrayList()
    /**
     * A value of -1 means no point is known, and updateRetraceFlags then skips placing the flag;
     * otherwise it is used as the x coordinate of the flag.
     */
    internal var maxRetrace = -1f
    /**
     * Is 1 after a name selection and 2 after a legend selection; the else branch in refreshChart
     * leaves it unchanged.
     */
    private var chartMode = 1

    /**
     * setupChart runs first so that the chart is styled and its finger listener is attached before
     * any data or touch arrives.
     */
    override fun initView(view: View?, bundle: Bundle?) {
        setupChart()
        // The Boolean payload of this event is ignored; any vertical scroll event closes an open
        // highlight panel and restores horizontal scrolling for the parent.
        EventBus.get()
            .with<Boolean>("BUS_KEY_SM_MGR_AND_COMP_VERTICAL_SCROLL", Boolean::class.java)
            .observe(this, Observer { value: Boolean? ->
                if (requireView().findViewById<View?>(R.id.lay_risk_legend_title_click).visibility == View.VISIBLE) {
                    // Undoes the setParentHScroll(false) that onTouchActiveChanged made when the
                    // finger highlight started.
                    setParentHScroll(true)
                    requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).clearHighlight()
                    requireView().findViewById<View?>(R.id.lay_risk_legend_title_click)
                        .visibility = View.GONE
                }
            })
        // Touches on the container or the table clear the highlight; onTouch returns false, so
        // these views still get the event.
        requireView().findViewById<View?>(R.id.lay_sm_mgr_risk_chart).setOnTouchListener(this)
        requireView().findViewById<View?>(R.id.lay_sm_mgr_risk_chart_table).setOnTouchListener(this)
        requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_name).setOnClickListener(this)
        requireView().findViewById<View?>(R.id.tv_lenged_click2).setOnClickListener(this)
        // Applies the starting flags, both false, so both labels start in the regular typeface.
        updateTypefaces()
    }

    /**
     * Only clears the highlight and hides the panel; returning false leaves the event unconsumed
     * so scrolling and clicks still work.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).clearHighlight()
        requireView().findViewById<View?>(R.id.lay_risk_legend_title_click).visibility =
            View.GONE
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_mgr_risk_chart_layout
    }

    /**
     * managerId is null when the bundle or the "IT_ENTITY" key is missing; the request is tagged
     * with handleType3 so that onReqNetFinished can recognise its response.
     */
    override fun loadData(bundle: Bundle?) {
        val managerId: String? = bundle?.getString("IT_ENTITY")
        SimuRequests.getManagerIncomeChart(managerId, "2", handleType3, this)
    }

    /**
     * Responses that arrive after the fragment has lost its activity are dropped, because the
     * steps below look up views and colors.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        if (activity == null) {
            return
        }
        // Only responses tagged with handleType3 are handled, and any other tag is ignored.
        if ((result.mReqOpt as ReqNetOpt).handleType == handleType3) {
            // The response fields are copied into the properties before bindChartBody and
            // loadChartData, because drawRetraceLines and updateRetraceFlags read those properties
            // later.
            if (result.isSuccess && result.mData != null) {
                chartBody = result.mData as SmManagerIncomeChartBody
                zdhc = chartBody?.zdhc
                zdhcStartDate = chartBody?.zdhcStartDate
                zdhcEndDate = chartBody?.zdhcEndDate
                recoverDate = chartBody?.zdhchfsj
                bindChartBody()
                loadChartData()
            } else {
                showNoData()
            }
            // The progress bar is hidden on success and on failure alike.
            requireView().findViewById<ProgressBar>(R.id.pb_sm_mgr_risk).visibility = View.GONE
        }
    }

    /**
     * Hides the legend and the range text, clears the chart data and sets a large, centered, light
     * info paint, which the chart uses to draw the no-data text.
     */
    private fun showNoData() {
        requireView().findViewById<View?>(R.id.lay_risk_legend_title_normal).visibility =
            View.GONE
        requireView().findViewById<View?>(R.id.tv_risk_rang_desc).visibility = View.GONE
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(activity!!, R.color.cl_eeeeee)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = Utils.convertDpToPixel(40f)
        // Setting data to null makes the chart draw the no-data text on the next invalidate.
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).data = null
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).setPaint(
            paint, Chart.PAINT_INFO
        )
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).setNoDataText("暂无数据")
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).invalidate()
    }

    /**
     * Every text goes through formatValue or formatPercent with a fallback, so null fields show a
     * placeholder and not an empty view.
     */
    private fun bindChartBody() {
        if (chartBody != null) {
            (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_name) as TextView).setText(FormatUtils.formatValue(chartBody!!.managerName, 0, "--"))
            (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_name_1) as TextView).setText(FormatUtils.formatValue(chartBody!!.managerName, 0, "--"))
            // An empty zdhc shows placeholder text in place of a formatted percentage; the zdhcpj
            // check below does the same for the second value.
            if (TextUtils.isEmpty(chartBody!!.zdhc)) {
                (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_hc_value1) as TextView).setText("暂无回撤")
            } else {
                (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_hc_value1) as TextView).setText(
                    FormatUtils.formatPercent(null, chartBody!!.zdhc)
                )
            }
            if (TextUtils.isEmpty(chartBody!!.zdhcpj)) {
                (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_hc_value2) as TextView).setText("暂无回撤")
            } else {
                (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_hc_value2) as TextView).setText(
                    FormatUtils.formatPercent(null, chartBody!!.zdhcpj)
                )
            }
            (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_hcdate_value1) as TextView).setText(
                FormatUtils.formatValue(chartBody!!.zdhchfsj, 0, "暂未恢复")
            )
            (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_hcdate_value2) as TextView).setText(
                FormatUtils.formatValue(chartBody!!.zdhchfsjpj, 0, "暂未恢复")
            )
            (requireView().findViewById<View?>(R.id.tv_risk_rang_desc) as TextView).setText(
                FormatUtils.formatValue(chartBody!!.zsbzfw, 0, "--")
            )
        }
    }

    /**
     * Must run before data is set, because it fixes the left axis and installs the x formatter and
     * the finger listener that drawing and highlighting rely on.
     */
    private fun setupChart() {
        val chart  = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk)
        ChartStyler.styleLineChart(chart)
        chart.setHighLightLineDash(false)
        chart.setNeedHighLightDot(true)
        chart.setHighLightDotColor(AppConstants.themeColors2[0])
        chart.setHighLightDotRadius(7f)
        chart.setHighLightDotHoleColor(Color.WHITE)
        chart.setHighLightDotHoleRadius(8f)
        chart.setDrawBorders(false)

        // Only the left axis is used: drawChart binds both datasets to LEFT, and
        // updateRetraceFlags reads the left axis limit lines.
        val right = chart.axisRight
        right.isEnabled = false
        chart.setNeedDot(false)
        val left = chart.axisLeft
        left.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_3))
        left.yOffset = 0f
        left.setDrawGridLines(true)
        left.gridLineWidth = 0.5f
        left.gridColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        left.axisLineWidth = 0.5f
        left.axisLineColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        // Pins the top of the y axis at 0; the manager dataset's default fill formatter returns
        // this maximum, so its fill also reaches up to 0.
        left.axisMaximum = 0f
        left.valueFormatter = DecimalValueFormatter(0, true)
        // Forcing 4 labels places them at evenly spaced values between the axis minimum and 0.
        left.setLabelCount(4, true)
        val line = chart.xAxis
        line.setDrawAxisLine(true)
        line.axisLineWidth = 0.5f
        line.axisLineColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        line.textColor = ContextCompat.getColor(activity!!, R.color.fd_text_3)
        // Forcing two labels puts them at the two ends of the x range, which the formatter below
        // maps to the first and last labels.
        line.setLabelCount(2, true)
        // Only the first and the last x labels are shown
        line.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return try {
                    // With 5 labels, the value 0 gives xLabels[0], the value 4 gives xLabels[4],
                    // and any other value gives an empty string; an empty list makes the index
                    // throw, and the exception is caught and returns an empty string.
                    if (value == 0f) xLabels[0] else if (value == xLabels.size - 1.toFloat()) xLabels[xLabels.size - 1] else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }
        // Highlighting is driven by the chart's finger-touch handling; a touch becoming active or
        // inactive reaches onTouchActiveChanged below.
        chart.setCustomFingerTouchEnable(true, false)
        chart.setTouchImmediate(true)
        // While a finger is down, parent horizontal scrolling is turned off so the highlight can
        // move without the pager scrolling; the panel is hidden only by onTouch or the bus event.
        chart.setFingerTouchListener(object : FingerTouchListener<Any?> {
            override fun onTouchActiveChanged(active: Boolean) {
                setParentHScroll(!active)
                if (active) {
                    requireView().findViewById<View?>(R.id.lay_risk_legend_title_click).visibility =
                        View.VISIBLE
                }
            }

            // index is used as a position in chartBody.dataList, so chart entries must keep the
            // same order as dataList for the panel to show the matching date and values.
            override fun onSingleFingerHighlight(index: Int, dataSetIndex: Int) {
                if (chartBody != null) {
                    val data: List<SmManagerIncomeChartBody.Item>? = chartBody!!.dataList
                    if (data != null) {
                        (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_click_time) as TextView).text =
                            data[index].hbdate
                        (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_click_name) as TextView).text =
                            FormatUtils.formatValue(chartBody?.managerName, 0, "--") + "："
                        (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_click_value) as TextView).text =
                            FormatUtils.formatPercent(null, data[index].data)
                        (requireView().findViewById<View?>(R.id.tv_sm_mgr_avg_risk_click_value) as TextView).text =
                            FormatUtils.formatPercent(null, data[index].pjData)
                    }
                }
            }

            // Two-finger highlights are ignored.
            override fun onTwoFingerHighlight(index: Int, dataSetIndex: Int) {}
        })
    }

    /**
     * Does nothing while chartBody is null, and shows the no-data state when dataList is null or
     * empty.
     */
    private fun loadChartData() {
        if (chartBody != null) {
            val data: List<SmManagerIncomeChartBody.Item>? = chartBody!!.dataList
            if (data != null && !data.isEmpty()) {
                // The three marks start at 0f and are passed to the loader as AtomicReference
                // holders.
                val firstMark = AtomicReference<Float?>(0f)
                val secondMark = AtomicReference<Float?>(0f)
                val thirdMark = AtomicReference<Float?>(0f)
                // Resets maxRetrace and clears the shared lists before the block runs, so no
                // entries from an earlier response remain.
                maxRetrace = -1f
                highEntries.clear()
                lineEntries.clear()
                xLabels.clear()
                // Launched on Dispatchers.Main in this fragment's MainScope; the return skips
                // showNoData, which is reached only for a null or empty list.
                launch(
                    Dispatchers.Main,
                    block = RiskChartLoader(chartBody!!, firstMark, secondMark, thirdMark, this)
                )
                return
            }
            showNoData()
        }
    }

    /**
     * Returns at once if the view or chart is gone; otherwise it copies the shared selectedIndex
     * into the local flags and redraws.
     */
    fun refreshChart(init: Boolean, dataSetIndex: Int) {
        if (view?.findViewById<View?>(R.id.line_chart_risk) == null) {
            return
        }
        // 1 selects the name, 2 selects the legend, and any other value clears both flags but
        // keeps the current chartMode.
        val nameClick: Int = AdpSmMgrIncomeChartPager.selectedIndex
        if (nameClick == 1) {
            nameSelected = true
            legendSelected = false
            chartMode = 1
        } else if (nameClick == 2) {
            nameSelected = false
            legendSelected = true
            chartMode = 2
        } else {
            nameSelected = false
            legendSelected = false
        }
        drawChart(false, dataSetIndex)
        updateTypefaces()
    }

    /**
     * Later datasets are drawn over earlier ones, and dataSetIndex picks which set goes last: 1
     * gives [avg, mgr], 2 gives [mgr, avg], and any other value gives [mgr, avg].
     */
    internal fun drawChart(init: Boolean, dataSetIndex: Int) {
        val list: MutableList<ILineDataSet> = ArrayList()
        if (!lineEntries.isEmpty()) {
            val avg  = LineDataSet(lineEntries, "")
            avg.mode = LineDataSet.Mode.LINEAR
            avg.color = ContextCompat.getColor(activity!!, R.color.fd_9e9e9e)
            avg.axisDependency = YAxis.AxisDependency.LEFT
            avg.lineWidth = 1f
            // The average set cannot be highlighted, so finger highlights only land on the manager
            // set.
            avg.isHighlightEnabled = false
            avg.setDrawValues(false)
            avg.setDrawCircles(false)
            // The average set is filled only in legend mode with the legend selected, and its fill
            // formatter of 0 fills between the line and the y = 0 top of the axis.
            if (chartMode == 2 && legendSelected) {
                avg.setDrawFilled(true)
                avg.lineWidth = 1.3f
                avg.fillDrawable =
                    ContextCompat.getDrawable(activity!!, R.drawable.bg_sm_chart_fill_gray_1)
                avg.fillFormatter = IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> 0f }
            } else {
                avg.setDrawFilled(false)
            }
            if (dataSetIndex == 2) {
                list.add(avg)
            } else {
                list.add(0, avg)
            }
        }
        if (!highEntries.isEmpty()) {
            val mgr  = LineDataSet(highEntries, "")
            mgr.mode = LineDataSet.Mode.LINEAR
            mgr.axisDependency = YAxis.AxisDependency.LEFT
            mgr.lineWidth = 1f
            mgr.color = ContextCompat.getColor(activity!!, R.color.fd_f92d2d)
            mgr.isHighlightEnabled = true
            mgr.highlightLineWidth = 1f
            mgr.highLightColor = ContextCompat.getColor(activity!!, R.color.fd_f92d2d)
            mgr.setDrawVerticalHighlightIndicator(true)
            mgr.setDrawHorizontalHighlightIndicator(false)
            // This default returns the left axis maximum, which setupChart pins at 0, so it
            // matches the 0f formatter set in the filled branch as long as that maximum is
            // unchanged.
            mgr.fillFormatter =
                IFillFormatter { set: ILineDataSet?, provider: LineDataProvider? ->
                    (requireView().findViewById<View?>(R.id.line_chart_risk) as HbFundLineChart).getAxisLeft().getAxisMaximum()
                }
            mgr.setDrawCircles(false)
            mgr.setDrawValues(false)
            // && binds before ||, so this reads as init || (chartMode == 1 && nameSelected).
            if (init || chartMode == 1 && nameSelected) {
                mgr.setDrawFilled(true)
                mgr.lineWidth = 1.3f
                mgr.fillDrawable =
                    ContextCompat.getDrawable(activity!!, R.drawable.bg_sm_chart_fill_red_1)
                mgr.fillFormatter = IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> 0f }
            } else {
                mgr.setDrawFilled(false)
            }
            if (dataSetIndex == 1) {
                list.add(mgr)
            } else {
                list.add(0, mgr)
            }
        }
        // Replacing the data drops all datasets and the earlier fills; invalidate then redraws the
        // chart.
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).data = (LineData(list))
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).invalidate()
        // Runs 100 ms later rather than at once, so updateRetraceFlags converts values to pixels
        // after the chart has taken in the new data.
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).postDelayed({ updateRetraceFlags() }, 100)
    }

    /**
     * Removes all limit lines from both axes first so that repeated calls do not stack lines; the
     * dash uses 2 dp on, 2 dp off and phase 0.
     */
    internal fun drawRetraceLines(startX: Float, endX: Float) {
        val spacing = DensityUtils.dip2px(2f)
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).axisLeft.removeAllLimitLines()
        requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).xAxis.removeAllLimitLines()
        // With either date missing and zdhc present, one horizontal line is drawn at zdhc, and an
        // unparsable zdhc falls back to 0f.
        if ((StringUtils.isEmpty(zdhcStartDate) || StringUtils.isEmpty(zdhcEndDate)) && !StringUtils.isEmpty(
                zdhc
            )
        ) {
            // No drawdown period known: mark the drawdown value on the y axis
            val limit  = LimitLine(NumberUtils.parseGroupedFloat(zdhc, 0f), "")
            limit.lineColor = ContextCompat.getColor(activity!!, R.color.cl_f55f65)
            limit.lineWidth = 0.8f
            limit.enableDashedLine(spacing.toFloat(), spacing.toFloat(), 0f)
            requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).axisLeft.addLimitLine(limit)
        } else if (startX != 0f || endX != 0f) {
            val startLine  = LimitLine(startX, "")
            startLine.lineColor = ContextCompat.getColor(activity!!, R.color.cl_f55f65)
            startLine.lineWidth = 0.8f
            startLine.enableDashedLine(spacing.toFloat(), spacing.toFloat(), 0f)
            requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).xAxis.addLimitLine(startLine)
            val endLine  = LimitLine(endX, "")
            endLine.lineColor = ContextCompat.getColor(activity!!, R.color.cl_f55f65)
            endLine.lineWidth = 0.8f
            endLine.enableDashedLine(spacing.toFloat(), spacing.toFloat(), 0f)
            requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).xAxis.addLimitLine(endLine)
        }
    }

    /**
     * Reads the limit lines that drawRetraceLines left: a y-axis line leads to the single
     * max-drawdown flag, and exactly two x-axis lines lead to the span marker and the recovery
     * date.
     */
    internal fun updateRetraceFlags() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Dataset 0 is whichever set drawChart put first, and its axisDependency is LEFT in both
        // cases.
        val set = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).lineData.getDataSetByIndex(0)
        val axis = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).axisLeft
        if (axis.limitLines != null && requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getAxisLeft().limitLines.size > 0) {
            // The flag is placed at (maxRetrace, the line's y value) and only when maxRetrace is
            // set; either way the method returns after this branch.
            if (maxRetrace != -1f) {
                val mgrLimit: LimitLine  = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getAxisLeft().limitLines[0]
                val point = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getTransformer(set.axisDependency)
                    .getPixelForValues(maxRetrace, mgrLimit.limit)
                (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).visibility =
                    View.VISIBLE
                (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).text =
                    "最大回撤：" + FormatUtils.formatPercent(null, zdhc)
                val left  = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getPixelForValues(
                    0f, 0f, set.axisDependency
                )
                val right  = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getPixelForValues(
                    (set.entryCount - 1).toFloat(), 0f, set.axisDependency
                )
                AppLog.logTagged("pixelsRight", "${right.x}-${left.x}=${right.x - left.x}")
                val width = ViewUtils.getMeasuredSize((requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView))[0]
                val params = (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).layoutParams as FrameLayout.LayoutParams
                // The flag's top edge sits 3 dp below the drawdown point.
                params.topMargin = (point.y + DensityUtils.dip2px(3f)).toInt()
                // Keep the flag inside the chart's left and right edges
                if (point.x - left.x <= width / 2) {
                    params.leftMargin = left.x.toInt()
                } else if (right.x - point.x <= width / 2) {
                    params.leftMargin = (right.x - width).toInt()
                } else {
                    params.leftMargin = (point.x - width / 2).toInt()
                }
                (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).layoutParams = (params)
            }
            return
        }
        val xAxis = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).xAxis
        if (xAxis.limitLines != null && requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getXAxis().limitLines
                .size == 2
        ) {
            val line  = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getXAxis().limitLines
            // Each limit line's x is matched to the closest entry of dataset 0, and the pixels
            // come from that entry's own x and y.
            val e1 = set.getEntryForXValue(line[0].limit, 0f)
            val pixel1 = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getTransformer(set.axisDependency)
                .getPixelForValues(e1.x, e1.y)
            val e2 = set.getEntryForXValue(line[1].limit, 0f)
            val pixel2 = requireView().findViewById<HbFundLineChart>(R.id.line_chart_risk).getTransformer(set.axisDependency)
                .getPixelForValues(e2.x, e2.y)
            AppLog.logTagged("pixels", "${pixel2.x}-${pixel1.x}=${pixel2.x - pixel1.x}")
            // Spans wider than 9 dp get the flag layout, inset by 1 px at each end; narrower spans
            // get the thin line_limit view at the exact span width.
            if (pixel2.x - pixel1.x > DensityUtils.dip2px(9f)) {
                (requireView().findViewById<View?>(R.id.lay_retrace_flag) as LinearLayout).visibility =
                    View.VISIBLE
                val params =
                    (requireView().findViewById<View?>(R.id.lay_retrace_flag) as LinearLayout).layoutParams as FrameLayout.LayoutParams
                params.width = (pixel2.x - pixel1.x - 2).toInt()
                params.leftMargin = (pixel1.x + 1).toInt()
                (requireView().findViewById<View?>(R.id.lay_retrace_flag) as LinearLayout).layoutParams = (params)
            } else {
                (requireView().findViewById<View?>(R.id.line_limit)).visibility = View.VISIBLE
                val params = (requireView().findViewById<View?>(R.id.line_limit)).layoutParams as FrameLayout.LayoutParams
                params.width = (pixel2.x - pixel1.x).toInt()
                params.leftMargin = pixel1.x.toInt()
                (requireView().findViewById<View?>(R.id.line_limit)).layoutParams = (params)
            }
            // At a density where 40 dp is 80 px, a span from x 100 to 200 (100 px) shows the date
            // inside the span; a span of 80 px or less shows it in tv_retrace_flag outside the
            // span.
            if (pixel2.x - pixel1.x > DensityUtils.dip2px(40f)) {
                (requireView().findViewById<View?>(R.id.tv_retrace_nest_flag)).visibility = View.VISIBLE
                (requireView().findViewById<View?>(R.id.tv_retrace_nest_flag) as TextView).text =
                    FormatUtils.formatValue(recoverDate, 0, "暂未恢复")
            } else {
                (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).visibility =
                    View.VISIBLE
                (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).text =
                    FormatUtils.formatValue(recoverDate, 0, "暂未恢复")
                val params =
                    (requireView().findViewById<View?>(R.id.tv_retrace_flag) as TextView).layoutParams as FrameLayout.LayoutParams
                // A span starting left of the midpoint of (screen width - 20 dp) puts the flag 5
                // dp right of pixel2; otherwise the flag's right edge sits 5 dp left of pixel1.
                if (pixel1.x < (SysUtils.getWidth(activity as Context?) - DensityUtils.dip2px(20f)) / 2) {
                    params.leftMargin = (pixel2.x + DensityUtils.dip2px(5f)).toInt()
                } else {
                    val width = ViewUtils.getMeasuredSize(
                        (requireView().findViewById<View?>(R.id.tv_retrace_flag)) as TextView
                    )[0].toDouble()
                    val space = DensityUtils.dip2px(5f).toDouble()
                    params.leftMargin = (pixel1.x - width - space).toInt()
                }
            }
        }
    }

    /**
     * Walks up the parents of contentView to the nearest VerticalScrollView and toggles its
     * horizontal scrolling; if there is no such parent, nothing changes.
     */
    internal fun setParentHScroll(enabled: Boolean) {
        var view: ViewParent? = contentView?.parent
        while (view != null && view !is VerticalScrollView) {
            view = view.parent
        }
        if (view != null) {
            (view as VerticalScrollView).setCanHScroll(enabled)
        }
    }

    /**
     * The name label is bold only while nameSelected is set, and the legend label is bold only
     * while legendSelected is set.
     */
    private fun updateTypefaces() {
        if (nameSelected) {
            (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_name) as TextView).setTypeface(
                Typeface.DEFAULT_BOLD
            )
        } else {
            (requireView().findViewById<View?>(R.id.tv_sm_mgr_risk_name) as TextView).setTypeface(
                Typeface.DEFAULT
            )
        }
        if (legendSelected) {
            (requireView().findViewById<View?>(R.id.tv_lenged_click2) as TextView).setTypeface(
                Typeface.DEFAULT_BOLD
            )
        } else {
            (requireView().findViewById<View?>(R.id.tv_lenged_click2) as TextView).setTypeface(
                Typeface.DEFAULT
            )
        }
    }

    /**
     * Each branch toggles its own flag, clears the other and redraws with its dataset on top, then
     * publishes the state: tapping the name twice sets selectedIndex to 1 and then to 0.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_sm_mgr_risk_name) {
            nameSelected = !nameSelected
            legendSelected = false
            chartMode = 1
            drawChart(false, 1)
            // Publishes the selection to the shared pager fields that refreshChart reads back.
            AdpSmMgrIncomeChartPager.chartReady = true
            if (nameSelected) {
                AdpSmMgrIncomeChartPager.selectedIndex = 1
            } else if (legendSelected) {
                AdpSmMgrIncomeChartPager.selectedIndex = 2
            } else {
                AdpSmMgrIncomeChartPager.selectedIndex = 0
            }
        } else if (id == R.id.tv_lenged_click2) {
            // Toggling the legend sets selectedIndex to 2 when it becomes selected and to 0 when
            // it is cleared.
            legendSelected = !legendSelected
            nameSelected = false
            chartMode = 2
            drawChart(false, 2)
            AdpSmMgrIncomeChartPager.chartReady = true
            if (nameSelected) {
                AdpSmMgrIncomeChartPager.selectedIndex = 1
            } else if (legendSelected) {
                AdpSmMgrIncomeChartPager.selectedIndex = 2
            } else {
                AdpSmMgrIncomeChartPager.selectedIndex = 0
            }
        }
        updateTypefaces()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Tags the request sent in loadData; onReqNetFinished handles only responses that carry
         * this value.
         */
        val handleType3 = 2
    }

    /** A view of this page's layout by id, as the chart loaders look it up. */
    internal fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
