/*
 * Shows a grouped bar chart comparing the fund's return in each period with its benchmark's
 * return. A lazy load sends the range request with the stored arguments. onReqNetFinished handles
 * only responses tagged for this chart: it sets the benchmark label, then either binds the items
 * or shows the empty layout. The benchmark code and name start from the fragment arguments, and an
 * item arriving on the change-benchmark bus channel replaces them and starts a new request.
 * initChart has to run before binding, because binding only overrides the axis range, the labels
 * and the data.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

import kotlinx.android.synthetic.main.frag_sm_qjfx_barchart.*

import java.util.ArrayList

/**
 * 本基金与比较基准的区间柱状图
 */
class FragSmQjfxBarChart : FragLazyLoad(), IReqNetFinished {
    companion object {
        /**
         * Tag sent with the request and checked in onReqNetFinished, so only responses meant for
         * this chart are handled.
         */
        private const val HANDLE_TYPE_CHART = 1
    }

    private var itemId: String? = null
    private var bjjzCode: String? = null
    private var itemValue2: String? = null
    private var itemValue3: Int = 0
    /**
     * Cleared by onLazyLoad and set to true once a chart response has been handled, whether it
     * succeeded or failed.
     */
    private var requesting: Boolean = false
    /**
     * Set to true by showEmpty and reset on each new load.
     */
    private var empty: Boolean = false
    /**
     * Label shown beside the chart; it keeps this default until an event or a response supplies a
     * non-null name.
     */
    private var benchmarkName: String = "沪深300"

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_qjfx_barchart
    }

    override fun parseArgument(arg: Bundle) {
        itemId = arg.getString("IT_ID")
        bjjzCode = arg.getString("IT_VALUE_1")
        itemValue2 = arg.getString("IT_VALUE_2")
        itemValue3 = arg.getInt("IT_VALUE_3")
        // The subscription is tied to this fragment's lifecycle. A null item is ignored. Otherwise
        // the code is always replaced, while a null name keeps the current one, and then the data
        // is requested again.
        EventBus.get().channel("BUS_KEY_SM_SDJD_CHANGE_PK_CODE", SmSdjdBasicDataBody.Item::class.java)
            .observeEvent(this, Observer<SmSdjdBasicDataBody.Item> {
                if (it != null) {
                    bjjzCode = it.bjjzCode
                    benchmarkName = it.bjjzName ?: benchmarkName
                    onLazyLoad()
                }
            })
    }

    public fun setRequesting(requesting: Boolean) {
        this.requesting = requesting
    }

    public fun isRequesting(): Boolean {
        return this.requesting
    }

    public fun setEmpty(empty: Boolean) {
        this.empty = empty
    }

    public fun isEmpty(): Boolean {
        return this.empty
    }

    override fun onLazyLoad() {
        requesting = false
        empty = false

        // Hides any earlier empty state and no-data text before the new request, so a retry starts
        // from a blank chart.
        bar_chart.setNoDataText("")
        lay_empty.visibility = View.GONE

        // The result comes back through onReqNetFinished, tagged with HANDLE_TYPE_CHART.
        SimuRequests.getJsqj(itemId, bjjzCode, itemValue2, HANDLE_TYPE_CHART, this)
    }

    override fun onInitView(view: View?, savedInstanceState: Bundle?) {
        initChart()
    }

    /**
     * The y axis starts at 0 until data is bound, which lowers it for negative bars.
     */
    private fun initChart() {
        bar_chart.setDrawBarShadow(false)//设置是否绘画底部阴影
        bar_chart.getDescription().setEnabled(false)
        bar_chart.setPinchZoom(false)
        bar_chart.setScaleEnabled(false)
        bar_chart.setDrawGridBackground(false)
        bar_chart.setDrawBorders(false)
        bar_chart.setBorderColor(activity!!.resources.getColor(R.color.cl_eaeaea))
        bar_chart.setBorderWidth(DensityUtils.dip2px(1f).toFloat())
        //设置X轴
        val xAxis = bar_chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        bar_chart.xAxis.setDrawGridLines(false)
        bar_chart.xAxis.setDrawAxisLine(false)
        bar_chart.xAxis.setAxisLineWidth(0.3f)
        bar_chart.xAxis.setAxisLineColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        bar_chart.xAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_3))
        bar_chart.xAxis.setTextSize(10f)
        bar_chart.xAxis.setEnabled(true)
        bar_chart.xAxis.setGranularity(1f)
        // Centred labels sit in the middle of each one-unit bar group, so a label value such as
        // 2.5 falls inside period 2.
        bar_chart.xAxis.setCenterAxisLabels(true)
        bar_chart.xAxis.setDrawAxisLine(true)
        bar_chart.xAxis.setAxisMinimum(0f)
        //设置Y轴
        val leftAxis = bar_chart.axisLeft
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)
        // Forcing exactly six labels spreads them evenly from the axis minimum to the maximum; for
        // a range of -5 to 15, each step is (15 - (-5)) / 5 = 4.
        leftAxis.setLabelCount(6, true)
        leftAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.fd_text_3))
        leftAxis.setAxisMinimum(0f)
        leftAxis.setEnabled(true)
        leftAxis.gridLineWidth = 0.5f
        leftAxis.gridColor = resources.getColor(R.color.cl_eaeaea)
        bar_chart.axisRight.setEnabled(false)
        //设置图例
        val legend = bar_chart.legend
        legend.setEnabled(false)

        bar_chart.setNoDataText("")
        bar_chart.invalidate()
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // A response that arrives after the activity is gone or finishing is dropped before any
        // view is touched.
        if (null == activity || (activity?.isFinishing)!!) {
            return
        }
        if (result.mReqOpt!!.handleType == HANDLE_TYPE_CHART) {
            requesting = true
            // On failure or a missing body, the empty layout is shown and the benchmark label is
            // left as it was.
            if (!result.isSuccess || null == result.mData) {
                showEmpty()
            } else {
                val data = (result.mData as SimuQjfxHypothesis).dataArray
                val zsmc = (result.mData as SimuQjfxHypothesis).zsmc
                // A null index name keeps the previous label.
                benchmarkName = if (null != zsmc) {
                    zsmc
                } else {
                    benchmarkName
                }
                tv_bjjz_name.text = benchmarkName
                // A null list counts as empty, but an empty list is still bound and draws no bars.
                if (null != data) {
                    bindChartData(data)
                } else {
                    showEmpty()
                }
            }
        }
    }

    /**
     * 绑定图表数据
     */
    private fun bindChartData(data: List<SimuQjfxHypothesis.ChartItem>) {
        // Gives one x unit per period: the axis spans 0 to data.size, so three periods give the
        // range 0 to 3.
        bar_chart.xAxis.setLabelCount(data.size, false)
        bar_chart.xAxis.axisMaximum = data.size.toFloat()

        // Both bounds start at 0, so the range always includes zero, even when every return is
        // positive or every return is negative.
        var maxY: Float = 0f
        var minY: Float = 0f
        data.forEach {
            if (minY > NumberUtils.parseGroupedFloat(it.jjhbNum, 0f)) minY = NumberUtils.parseGroupedFloat(it.jjhbNum, 0f)
            if (minY > NumberUtils.parseGroupedFloat(it.bjjzhbNum, 0f)) minY = NumberUtils.parseGroupedFloat(it.bjjzhbNum, 0f)
            if (maxY < NumberUtils.parseGroupedFloat(it.jjhbNum, 0f)) maxY = NumberUtils.parseGroupedFloat(it.jjhbNum, 0f)
            if (maxY < NumberUtils.parseGroupedFloat(it.bjjzhbNum, 0f)) maxY = NumberUtils.parseGroupedFloat(it.bjjzhbNum, 0f)
        }
        // Rounds the top up to the next multiple of 5: for 12.3, toInt gives 12, 12 / 5 = 2, and
        // (2 + 1) * 5 = 15. Values of 10 and 0 stay as they are.
        if (maxY % 5 != 0f) {
            maxY = (maxY.toInt() / 5 + 1) * 5f
        }
        bar_chart.axisLeft.axisMaximum = maxY
        bar_chart.axisLeft.axisMinimum = AxisCalc.roundToStep(minY, false, 5)
        // The formatter holds this list, so the labels follow the data bound most recently.
        bar_chart.xAxis.valueFormatter = HoldingPeriodFormatter(data)
        //设置数据
        val values1 = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()
        for (i in data.indices) {
            // An empty value adds an entry of 0, so both series keep one entry per period
            // and each entry keeps its own x index.
            values1.add(BarEntry(i.toFloat(), NumberUtils.parseGroupedFloat(data[i].jjhbNum, 0f)))
            values2.add(BarEntry(i.toFloat(), NumberUtils.parseGroupedFloat(data[i].bjjzhbNum, 0f)))
        }

        var set1 = BarDataSet(values1, "本基金")
        var set2 = BarDataSet(values2, "比较基准")
        set1.setColor(Color.parseColor("#ef6a6c"))
        set2.setColor(Color.parseColor("#bbbdcb"))

        var barData = BarData(set1, set2)
        barData.setValueFormatter(IntValueFormatter)
        barData.setValueTextSize(9f)

        // These sizes make each group span exactly one x unit. barWidth is 0.5 / 2 / 10 = 0.025,
        // the bar width set is 0.2475 and the gap between bars is 0.0025. With 0.5 as the group
        // space, 2 × (0.2475 + 0.0025) + 0.5 = 1.0.
        val barSpace = 0.5f
        val barWidth = (1 - barSpace) / 2.0 / 10.0
        barData.setBarWidth((barWidth * 9.9).toFloat())//每一根或一组的宽度
        barData.setHighlightEnabled(false)//不显示十字线
        bar_chart.data = barData

        // Must come after the data and bar width are set, because grouping reads both. Here
        // barSpace is passed as the group space. Starting at x = 0, group i then covers i to i +
        // 1, with the two series side by side.
        bar_chart.groupBars(0f, barSpace, (0.1 * barWidth).toFloat())

        bar_chart.invalidate()

    }

    /**
     * 显示错误页
     */
    private fun showEmpty() {
        empty = true
        lay_empty.visibility = View.VISIBLE
        // Announces on the bus that this chart has no data; the value posted is always true.
        EventBus.get().withKey("BUS_KEY_SM_QJFX_BAR_EMPTY").postValue(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Redraws the bar chart once its page has settled (posted by the hypothesis page). */
    fun refreshChart() {
        // Does nothing when the chart view is absent, such as before the view is created or after
        // it is destroyed.
        bar_chart?.invalidate()
    }
}
