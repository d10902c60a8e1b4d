/*
 * Stateless helpers for scatter-chart axes. roundToStep widens a value by ten percent and snaps it
 * outward to a step multiple. computeStep snaps without widening, moving toward or away from zero
 * depending on sign and on whether the value is a min or a max. styleScatterChart applies a fixed
 * look. It disables zoom, draws a bordered white background and shows only a bottom x axis and a
 * left y axis, each with six forced integer labels.
 */
package com.evlavo.fund.simu.view

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.simu.R

object ChartStyler {

    // 定义一个常量的缩放倍数
    private fun getScaleFactor(value: Float, isMin: Boolean): Float {
        // This gives 1.1 when the flag is true for a positive value or false for a non-positive
        // one, and 0.9 otherwise. Because roundToStep passes isMax, bounds always move outward: a
        // max of 100 becomes 110 and a min of -10 becomes -11.
        return if (if (value > 0) isMin else !isMin) 1.1f else 0.9f
    }

    /**
     * Traced with step 10: a min of 25 gives 30 and a min of -25 gives -20, while a max of 25
     * gives 20 and a max of -25 gives -30. When mStepDown is true and the value is an exact
     * multiple, the step itself is returned.
     */
    fun computeStep(f: Float, isMin: Boolean, mStepSize: Int, mStepDown: Boolean? = false): Float {
        val depositStep = mStepSize
        // toInt drops the fraction toward zero, so 25.9 is handled as 25; a step of 0 makes the
        // division below throw ArithmeticException.
        val rd = f.toInt()
        var v = rd / depositStep
        val yu = rd % depositStep
        val toStepValue = if (isMin) {//最小值
            if (f > 0) {
                if (mStepDown == true && yu == 0) depositStep else (++v * depositStep)
            } else {
                if (mStepDown == true && yu == 0) depositStep else (depositStep * v)
            }
        } else {//最大值
            if (f > 0) {
                if (mStepDown == true && yu == 0) depositStep else (depositStep * v)
            } else {
                if (mStepDown == true && yu == 0) depositStep else (--v * depositStep)
            }
        }
        return toStepValue.toFloat()
    }

    /**
     * 按缩放倍数放大或缩小后，取步长的整数倍作为轴的最大值或最小值
     */
    fun roundToStep(value: Float, isMax: Boolean, step: Int): Float {
        var increaseRatio = getScaleFactor(value, isMax)
        // Example with step 10: a max of 95 becomes 104.5, then 104, then dq 10 and v 11, giving
        // 110. A min of -12 becomes -13.2, then dq -1 and v -2, giving -20.
        var adjustedValue = value * increaseRatio

        // 最大值向上、最小值向下取步长的整数倍
        val dq = (adjustedValue.toInt() / step)
        val v = if (isMax) {
            if (adjustedValue > 0) dq + 1 else dq
        } else {
            if (adjustedValue > 0) dq else dq - 1
        }
        return (v * step).toFloat()
    }


    fun styleScatterChart(scatter_chart: ScatterChart) {
        scatter_chart.setBackgroundColor(Color.WHITE)
        scatter_chart.description.isEnabled =false
        scatter_chart.setPinchZoom(false)
        scatter_chart.setScaleEnabled(false)//放大缩小禁止
        scatter_chart.setDrawGridBackground(false)//绘制在图后面
        scatter_chart.setNoDataText("暂无数据")//设置无数据时显示的文本
        scatter_chart.setBorderWidth(1f)
        scatter_chart.setDrawBorders(true)
        // Colors are resolved from the application context, so this works before any activity
        // theme applies.
        scatter_chart.setBorderColor(ContextCompat.getColor(FundApp.getApp(), R.color.cl_eaeaea))
        //x轴
        val xAxis = scatter_chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true) //网格线
        xAxis.valueFormatter = DecimalValueFormatter(0, true)
        xAxis.axisLineColor = ContextCompat.getColor(FundApp.getApp(), R.color.cl_eaeaea)
        xAxis.gridLineWidth = 0.7f
        xAxis.gridColor = ContextCompat.getColor(FundApp.getApp(), R.color.cl_eaeaea)
        xAxis.textColor = ContextCompat.getColor(FundApp.getApp(), R.color.cl_999999)
        xAxis.textSize = 9f
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.granularity = 1f
        // Passing true forces exactly six evenly spaced labels between the axis bounds instead of
        // letting the chart choose.
        xAxis.setLabelCount(6, true) //显示X轴，若强制绘制刻度，会出现坐标稀疏，最好取值小一些，否会会显示不下
        //y轴 左侧
        val yAxisLeft = scatter_chart.axisLeft
        yAxisLeft.setDrawLabels(true)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.setDrawZeroLine(false)

        yAxisLeft.setLabelCount(6, true)
        yAxisLeft.gridLineWidth = 0.7f
        yAxisLeft.gridColor = ContextCompat.getColor(FundApp.getApp(), R.color.cl_eaeaea)
        yAxisLeft.textColor = ContextCompat.getColor(FundApp.getApp(), R.color.cl_999999)
        yAxisLeft.valueFormatter = DecimalValueFormatter(0, true)
        yAxisLeft.isEnabled = true
        //y轴 右侧
        val yAxisRight = scatter_chart.axisRight

        // Only the left y axis carries labels and grid lines.
        yAxisRight.isEnabled = false

        val legend = scatter_chart.legend
        legend.isEnabled = false
        scatter_chart.setClipValuesToContent(true)
    }
}
