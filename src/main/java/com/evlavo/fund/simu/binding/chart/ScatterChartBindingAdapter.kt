/*
 * Data binding adapters push axis bounds and data into MPAndroidChart charts, then invalidate so
 * they redraw. The scatter adapter needs all five attributes and always assigns data, even null.
 * The bar and two line adapters share one attribute set and the same body. Their x bounds apply
 * only when non-null, and their y bounds go to the left or right axis by leftY. Data and the
 * redraw happen only when data is non-null.
 */
package com.evlavo.fund.simu.binding.chart

import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.ScatterData
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart

/**
 * All five attributes are required, so the Kotlin defaults are never used by binding.
 */
@BindingAdapter(value = ["scatterData", "yMin", "yMax", "xMin", "xMax"], requireAll = true)
fun bindScatterChart(scatterChart: ScatterChart, data: ScatterData?, yMin: Float = 0f, yMax: Float = 0f, xMin: Float = 0f, xMax: Float = 0f) {
    // Bounds are set before the data and invalidate, so the redraw uses them.
    scatterChart.xAxis.axisMinimum = xMin
    scatterChart.xAxis.axisMaximum = xMax
    scatterChart.axisLeft.axisMinimum = yMin
    scatterChart.axisLeft.axisMaximum = yMax
    scatterChart.data = data
    scatterChart.invalidate()
}

/**
 * With requireAll false, unset Float bounds arrive as 0f and an unset leftY as false. A layout
 * omitting them sets the right axis to 0..0. The nullable x bounds arrive as null and leave the x
 * axis as it was.
 */
@BindingAdapter(value = ["data", "yAxisMaximum", "yAxisMinimum", "xAxisMaximum", "xAxisMinimum", "leftY"], requireAll = false)
fun bindBarChart(barChart: BarChart, data: BarData?, yAxisMaximum: Float, yAxisMinimum: Float, xAxisMaximum: Float?, xAxisMinimum: Float?, leftY: Boolean) {
    if (xAxisMinimum != null) {
        barChart.xAxis.axisMinimum = xAxisMinimum
    }
    if (xAxisMaximum != null) {
        barChart.xAxis.axisMaximum = xAxisMaximum
    }
    // Only one y axis gets bounds; the other keeps its own settings.
    if (leftY) {
        barChart.axisLeft.axisMinimum = yAxisMinimum
        barChart.axisLeft.axisMaximum = yAxisMaximum
    } else {
        barChart.axisRight.axisMinimum = yAxisMinimum
        barChart.axisRight.axisMaximum = yAxisMaximum
    }
    // Null data keeps the previous data and skips invalidate. The axis changes above still take
    // effect on the next redraw.
    if (data != null) {
        barChart.data = data
        barChart.invalidate()
    }
}


/**
 * Same steps as the bar adapter, for HbFundLineChart.
 */
@BindingAdapter(value = ["data", "yAxisMaximum", "yAxisMinimum", "xAxisMaximum", "xAxisMinimum", "leftY"], requireAll = false)
fun bindHbFundLineChart(lineChart: HbFundLineChart, data: LineData?, yAxisMaximum: Float, yAxisMinimum: Float, xAxisMaximum: Float?, xAxisMinimum: Float?, leftY: Boolean) {
    if (xAxisMinimum != null) {
        lineChart.xAxis.axisMinimum = xAxisMinimum
    }
    if (xAxisMaximum != null) {
        lineChart.xAxis.axisMaximum = xAxisMaximum
    }
    if (leftY) {
        lineChart.axisLeft.axisMinimum = yAxisMinimum
        lineChart.axisLeft.axisMaximum = yAxisMaximum
    } else {
        lineChart.axisRight.axisMinimum = yAxisMinimum
        lineChart.axisRight.axisMaximum = yAxisMaximum
    }
    if (data != null) {
        lineChart.data = data
        lineChart.invalidate()
    }
}

/**
 * Same steps as the bar adapter, for a plain LineChart.
 */
@BindingAdapter(value = ["data", "yAxisMaximum", "yAxisMinimum", "xAxisMaximum", "xAxisMinimum", "leftY"], requireAll = false)
fun bindLineChart(lineChart: LineChart, data: LineData?, yAxisMaximum: Float, yAxisMinimum: Float, xAxisMaximum: Float?, xAxisMinimum: Float?, leftY: Boolean) {
    if (xAxisMinimum != null) {
        lineChart.xAxis.axisMinimum = xAxisMinimum
    }
    if (xAxisMaximum != null) {
        lineChart.xAxis.axisMaximum = xAxisMaximum
    }
    if (leftY) {
        lineChart.axisLeft.axisMinimum = yAxisMinimum
        lineChart.axisLeft.axisMaximum = yAxisMaximum
    } else {
        lineChart.axisRight.axisMinimum = yAxisMinimum
        lineChart.axisRight.axisMaximum = yAxisMaximum
    }
    if (data != null) {
        lineChart.data = data
        lineChart.invalidate()
    }
}
