/*
 * Loads one manager's per-month bar data through `SimuRequests` and turns it into MPAndroidChart
 * `BarData` exposed through observable fields. A response is kept in `chartBody`. `buildBarData`
 * then converts `dataArray` into `entries`, a max step and an x range, or `showNoDataChart` draws
 * the empty state directly on the chart. The chart instance arrives only through `chartReady`,
 * which styles it. Until then the no-data path only updates flags. The x-axis formatter reads
 * `chartBody` at draw time, so labels follow whichever response arrived last. `clickListener`
 * posts refresh event 3 with the month list.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.graphics.Paint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.bar.HbBarChart
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.entity.SmMgrYdIncomeChartBody
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import android.view.View

class YdIncomeChartVm(val viewModel: SmManagerDetailVM) {

    /**
     * Set true when a successful response arrives, and reset to false only on the path where
     * months exist but the month has no bars.
     */
    val loading = ObservableField(false)

    /**
     * Starts true. Cleared after either the no-data display or a built data set.
     */
    val chartLoading = ObservableField(true)
    val noData = ObservableField<Boolean>(false)

    val month = ObservableField<String>()

    val ydhbText = ObservableField<String>()

    val barData = ObservableField<BarData>()

    val maxValue = ObservableField<Float>()

    /**
     * Holds `entries.size - 0.5`, so with 4 bars centred at x 0–3 the axis ends at 3.5, leaving
     * half a slot after the last bar.
     */
    val xAxisMax = ObservableField<Float>()

    private var chart: HbBarChart? = null

    private var chartBody: SmMgrYdIncomeChartBody? = null
    /**
     * `as?` yields null for anything that is not an `HbBarChart`. `styleChart` then does nothing
     * and later chart calls are skipped.
     */
    val chartReady = ConditionalCallback(object : Consumer2<Any> {
        override fun accept(t: Any) {
            chart = t as? HbBarChart
            styleChart(chart)
        }
    })

    /**
     * Posts event 3 with the current month list, which is null before the first successful
     * response.
     */
    val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // event 3 carries the month list
            viewModel.refreshEvent.postValue(
                Pair(
                    3, chartBody?.monthArray
                )
            )
        }
    }

    /**
     * Reused across loads. `buildBarData` clears and refills it, and the same list backs the new
     * `BarDataSet`.
     */
    val entries = mutableListOf<BarEntry>()
    /**
     * With `s` null (first load) the request passes a null month and `month` is filled from the
     * response. A non-null `s` shows the chart spinner and records the chosen month first.
     */
    fun loadData(s: String? = null) {
        if (s != null) {
            chartLoading.set(true)
            month.set(s)
        }
        SimuRequests.getManagerYdIncomeChart(
            viewModel.managerId, s, 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    if (result.isSuccess && result.mData != null) {
                        loading.set(true)

                        chartBody = result.mData as SmMgrYdIncomeChartBody
                        // Only fills `month` when it is still empty, so a month the caller already
                        // chose is kept. Otherwise it takes the first entry of `monthArray`.
                        if (TextUtils.isEmpty(month.get()) && !chartBody?.monthArray.isNullOrEmpty()) {
                            month.set(chartBody?.monthArray?.get(0)?.month)
                        }
                        // When months exist but the month has no bars, the no-data display is shown
                        // and the method returns early.
                        if (!chartBody?.monthArray.isNullOrEmpty() && chartBody?.dataArray?.isEmpty() == true) {
                            loading.set(false)
                            showNoDataChart()
                            return
                        }
                        ydhbText.set(
                            FormatUtils.orDefault(
                                chartBody?.ydhbfbText, 0, "--"
                            )
                        )
                        buildBarData()
                    } else {
                        // A failed request or a null payload both end in the no-data display.
                        showNoDataChart()
                    }
                }
            })
    }

    /**
     * Clearing `chart.data` makes the chart draw its no-data text, using this 40dp centred paint.
     * With no chart yet, only `chartLoading` and `noData` change.
     */
    private fun showNoDataChart() {
        val mPaintInfo = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintInfo.color =
            ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eeeeee)
        mPaintInfo.textAlign = Paint.Align.CENTER
        mPaintInfo.textSize = Utils.convertDpToPixel(40f)
        chart?.data = null
        chart?.setPaint(mPaintInfo, Chart.PAINT_INFO)
        chart?.setNoDataText("暂无数据")
        chart?.invalidate()
        chartLoading.set(false)
        noData.set(true)
    }

    private fun buildBarData() {
        chartBody?.let { body ->
            if (body.dataArray?.isEmpty() == true) {
                showNoDataChart()
            } else {
                noData.set(false)

                entries.clear()
                var max = 0f
                body.dataArray?.forEachIndexed { index, morningStar ->
                        val valueFloat = NumberUtils.parseGroupedFloat(morningStar.jjydhbNum, 0f)
                        entries.add(BarEntry(index.toFloat(), valueFloat,morningStar))
                        // `max` starts at 0 and only grows, so all-negative values leave it at 0
                        // for the step computation.
                        if (max < valueFloat) max = valueFloat
                    }
                val step = ChartStyler.computeStep(max, true, 5, true)
                maxValue.set(step)
                // The x range is derived from the entry count rather than from the data's own x
                // values.
                xAxisMax.set(entries.size - 0.5f)
                val barDataSet = BarDataSet(entries, "")

                barDataSet.color = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_sm_eb4547)
                barDataSet.isHighlightEnabled = false
                barDataSet.setDrawValues(true)
                barDataSet.valueTextSize = 8f
                // Bar labels drop the fraction by `toInt` truncation, so 3.7 shows as "3" plus the
                // unit character.
                barDataSet.valueFormatter = ShareCountFormatter
                barDataSet.valueTextColor =
                    ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_666666)
                barDataSet.axisDependency = YAxis.AxisDependency.LEFT
                val data = BarData(barDataSet)
                // Each bar is 0.3 of one x unit wide, centred on its integer index.
                data.barWidth = 0.3f
                barData.set(data)
            }
            // Runs after both branches. The empty branch already cleared it inside
            // `showNoDataChart`.
            chartLoading.set(false)

        }
    }

    private object ShareCountFormatter : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return "${value.toInt()}只"
        }

    }

    /**
     * Called only from `chartReady`, so styling happens once per delivered chart and does nothing
     * for null.
     */
    private fun styleChart(chart: BarChart?) {
        chart?.let {
            it.setExtraTopOffset(5f)

            it.setDrawBarShadow(false)

            val description: Description = it.getDescription()
            description.isEnabled = false

            it.setPinchZoom(false)

            it.setScaleEnabled(false)

            it.setDrawGridBackground(false)


            var xAxis = it.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            xAxis.setAxisLineColor(
                ContextCompat.getColor(
                    GlobalApp.getApp(),
                    R.color.cl_eaeaea
                )
            )
            xAxis.textColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_999999)
            xAxis.textSize = 11f
            xAxis.setEnabled(true)
            // A granularity of 1 keeps labels on integer x values, matching the entry indices.
            xAxis.granularity = 1f
            xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {

                    // A label is the `ydhbqj` of the `dataArray` item at the truncated x value. An
                    // out-of-range index throws, is caught, and yields an empty label, as does a
                    // null body or item.
                    try {
                        return chartBody?.dataArray?.let {
                            it[value.toInt()]?.ydhbqj
                        } ?: ""
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    return ""
                }

            }

            var leftAxis = it.axisLeft
            leftAxis.setDrawLabels(true)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawGridLines(true)
            leftAxis.gridColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaeaea)
            // Forces exactly 6 evenly spaced left-axis labels between the axis minimum and
            // maximum.
            leftAxis.setLabelCount(6, true)
            leftAxis.zeroLineColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaeaea)
            leftAxis.textColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_999999)
            leftAxis.setEnabled(true)
            leftAxis.valueFormatter = DecimalValueFormatter(0, false)

            var rightAxis = it.axisRight
            // Only the left axis is shown. The data set is bound to it through
            // `AxisDependency.LEFT`.
            rightAxis.setEnabled(false)

            var legend = it.legend
            legend.setEnabled(false)

        }
    }


}
