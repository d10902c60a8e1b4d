/*
 * Drives a monthly bar chart on the manager detail page. `load` requests data for the manager and
 * an optional month. The response handler stores the body, picks a default month and rebuilds the
 * bar entries and axis bounds into observable fields that the layout binds. The chart view arrives
 * through `chartCallback`, which also styles it. The x-axis formatter reads the stored body at
 * draw time, so labels follow the last loaded response. Failed or empty responses go to
 * `showNoData`, and month clicks hand the month list to the parent view model.
 */
package com.evlavo.fund.simu.archive.manager.subvm

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.evlavo.fund.base.utils.TextUtil
import com.evlavo.fund.chart.mpchart.bar.HbBarChart
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuApi
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.entity.SmMgrYdIncomeChartBody
import com.evlavo.fund.simu.utils.AxisRangeHelper
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils2
import app.command.ParamAction
import app.command.RelayCommand
import formatter.PercentValueFormatter

class ChartMonthViewModel(val viewModel: SmManagerDetailVM) {

    val dataReady = ObservableField<Boolean>(false)
    val showLoading = ObservableField<Boolean>(true)
    val showEmpty = ObservableField<Boolean>(false)
    /**
     * Set by `load` when a month is passed. Otherwise `onIncomeLoaded` fills it with the
     * response's first month while it is still empty.
     */
    val selectedMonth = ObservableField<String>()
    val percentText = ObservableField<String>()
    val barData = ObservableField<BarData>()
    /**
     * Top of the left axis, rounded from the largest bar value.
     */
    val axisMax = ObservableField<Float>()
    /**
     * Last bar index plus half a unit. For example, 4 entries at x 0..3 give 3.5, leaving space
     * after the last bar.
     */
    val xAxisMax = ObservableField<Float>()

    /**
     * Last successful response body, read by `updateBarData` and later by the x-axis label
     * formatter.
     */
    private var incomeBody: SmMgrYdIncomeChartBody? = null

    /**
     * Reused across loads: it is cleared and refilled, then wrapped in a new data set each time.
     */
    val entries: MutableList<BarEntry> = ArrayList()
    private var chart: HbBarChart? = null

    /**
     * Receives the chart from binding. The safe cast gives null for any other type, and styling
     * then does nothing.
     */
    val chartCallback = RelayCommand<Any>(object : ParamAction<Any> {
        override fun accept(t: Any) {
            setChart(t as? HbBarChart)
            applyChartStyle(chart)
        }
    })

    val clickListener = View.OnClickListener { onMonthClick(it) }

    private fun setChart(hbBarChart: HbBarChart?) {
        this.chart = hbBarChart
    }

    private fun applyChartStyle(barChart: BarChart?) {
        styleChart(barChart)
    }

    /**
     * Does nothing until a body is stored. Example: values "3", "12", "x" become entries at x 0,
     * 1, 2 with y 3, 12, 0, since unparsable text counts as 0. The max of 12 then goes to
     * `AxisRangeHelper` for the axis top.
     */
    private fun updateBarData() {
        incomeBody?.let { body ->
            val arr = body.dataArray
            if (!arr.isNullOrEmpty()) {
                showEmpty.set(false)
                entries.clear()
                var max = 0f
                arr.forEachIndexed { i, item ->
                    val value = NumberUtils2.parseFloatOrDefault(item.jjydhbNum, 0f)
                    // The source item rides along as entry data.
                    entries.add(BarEntry(i.toFloat(), value, item))
                    if (max < value) {
                        max = value
                    }
                }
                val step = AxisRangeHelper.roundToStepWithExact(max, true, 5, true)
                axisMax.set(step)
                xAxisMax.set(entries.size - 0.5f)
                val dataSet = BarDataSet(entries, "").apply {
                    color = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_sm_eb4547)
                    isHighlightEnabled = false
                    setDrawValues(true)
                    valueTextSize = 8f
                    valueFormatter = PieceCountFormatter()
                    valueTextColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_666666)
                    axisDependency = YAxis.AxisDependency.LEFT
                }
                val barData = BarData(dataSet).apply {
                    barWidth = 0.3f
                }
                this.barData.set(barData)
            } else showNoData()
            // Loading is cleared on both the data and no-data branches.
            showLoading.set(false)
        }
    }


    /**
     * Bar value labels drop the fraction before the count suffix, so 7.9 shows as 7.
     */
    class PieceCountFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString() + "只"
        }
    }

    /**
     * Sets only static appearance. The bar data itself comes later through the bound `barData`
     * field.
     */
    private fun styleChart(barChart: BarChart?) {
        barChart?.apply {
            extraTopOffset = 5f;

            setDrawBarShadow(false);
            description.isEnabled = false
            setPinchZoom(false);
            setScaleEnabled(false)
            setDrawGridBackground(false);
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.axisLineColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaeaea)
            xAxis.textColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_999999)
            xAxis.textSize = 11f;
            xAxis.isEnabled = true
            xAxis.granularity = 1f
            // X labels show the interval text of the matching data item
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The index is the truncated axis value. An index outside the array throws and
                    // is caught, and a null item also yields an empty label.
                    try {
                        val arr = incomeBody?.dataArray
                        return if (arr != null) {
                            arr[value.toInt()]?.ydhbqj ?: ""
                        } else ""
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    return ""
                }
            }

            axisLeft.apply {
                this.setDrawLabels(true)
                this.setDrawAxisLine(false)
                this.setDrawGridLines(true)
                this.gridColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaeaea)
                // Forces exactly six evenly spaced labels across the axis range.
                this.setLabelCount(6, true)
                zeroLineColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaeaea)
                textColor = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_999999)
                this.isEnabled = true
                valueFormatter = PercentValueFormatter(0, false)
            }
            axisRight.apply {
                this.isEnabled = false
            }
            legend.isEnabled = false
        }
    }

    /**
     * Also the failure path of `load`, so it can run before a chart is attached. The safe calls
     * then skip drawing and only the flags change.
     */
    private fun showNoData() {
        val p = Paint(Paint.ANTI_ALIAS_FLAG);
        p.color = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eeeeee);
        p.textAlign = Paint.Align.CENTER;
        p.textSize = Utils.convertDpToPixel(40f);
        chart?.data = null;
        chart?.setPaint(p, Chart.PAINT_INFO);
        chart?.setNoDataText("暂无数据");
        chart?.invalidate();
        showLoading.set(false)
        showEmpty.set(true)

    }

    /**
     * A null month asks the server for its default and leaves the loading flag and selection as
     * they are. A given month shows loading and becomes the selection before the request.
     */
    fun load(month: String? = null, jjbxVisibleListener: SmManagerDetailVM.DetailCallback? = null) {
        month?.run {
            showLoading.set(true)
            this@ChartMonthViewModel.selectedMonth.set(this)
        }
        SimuApi.getManagerYdIncomeChart(
            viewModel.managerId,
            month,
            0
        ) { if (it.isSuccess && it.mData != null) onIncomeLoaded(jjbxVisibleListener, it) else showNoData() }
    }

    private fun onIncomeLoaded(
        callback: SmManagerDetailVM.DetailCallback?,
        reqResult: ReqResult
    ) {
        // On this path the result is expected to carry this body type.
        incomeBody = reqResult.mData as SmMgrYdIncomeChartBody
        // A month already chosen by the user or by `load` is kept. Only an empty selection falls
        // back to the first listed month.
        val empty = TextUtils.isEmpty(selectedMonth.get())
        if (empty) {
            val month = incomeBody?.monthArray
            if (!month.isNullOrEmpty()) {
                selectedMonth.set(incomeBody?.monthArray?.get(0)?.month)
            }
        }
        val month = incomeBody?.monthArray
        // `dataReady` and the callback fire only when both the month and data arrays are
        // non-empty.
        if (!month.isNullOrEmpty()) {
            val data = incomeBody?.dataArray
            if (!data.isNullOrEmpty()) {
                dataReady.set(true)
                callback?.onNoData()
            }
        }
        percentText.set(TextUtil.formatOrDash(incomeBody?.ydhbfbText))
        // Runs last so the chart sees the newly stored body.
        updateBarData()
    }

    private fun onMonthClick(view: View) {
        // Code 3 with the month list, which may be null, is posted for the parent to act on.
        viewModel.pageEvent.postValue(Pair(3, incomeBody?.monthArray))
    }
}
