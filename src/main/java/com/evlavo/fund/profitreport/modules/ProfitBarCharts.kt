/*
 * Fills and styles two MPAndroidChart bar charts: grouped profit and loss product counts by
 * investment duration, and study minutes per day. Each chart has a style method that sets a fixed
 * look and turns off touch. Each also has a data method that builds entries, sets the x range and
 * label formatter, then fits the left axis through setYAxisRange.
 */
package com.evlavo.fund.profitreport.modules

import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.evlavo.fund.chart.AxisLabelCalc
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.profitreport.bean.Investments
import com.evlavo.fund.profitreport.bean.LatestStudy
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

@Suppress("DEPRECATION")
class ProfitBarCharts {

    /**
     * Assigned to both grouped series in createBarDataSet, so bar tops show whole counts and hide
     * zeros.
     */
    private val valueFormatter: IValueFormatter = ProductCountFormatter.instance

    // 字符串刻度显示格式类
    private val axisFormatter: IAxisValueFormatter = FixedInvestYearsFormatter()

    /**
     * The investYears code, not list position, picks each slot: codes 1, 2 and 3 go to x 0, 1 and
     * 2, giving a profit bar and a loss bar at the same slot.
     */
    fun setInvestmentData(investmentBarChart: BarChart, chartData: List<Investments>) {
        val dataSets = mutableListOf<IBarDataSet>()

        // 数据集合
        val yVals = mutableListOf<BarEntry>()
        val yVals2 = mutableListOf<BarEntry>()
        // Items with any other investYears are dropped, and a count that fails to parse becomes 0,
        // which the value formatter leaves unlabeled.
        chartData.forEach { e ->
            when {
                StringUtils.isEqual("1", e.investYears) -> {
                    yVals.add(BarEntry(0f, NumberUtils.parseFloat(e.profitProducts, 0f)))
                    yVals2.add(BarEntry(0f, NumberUtils.parseFloat(e.lossProducts, 0f)))
                }
                StringUtils.isEqual("2", e.investYears) -> {
                    yVals.add(BarEntry(1f, NumberUtils.parseFloat(e.profitProducts, 0f)))
                    yVals2.add(BarEntry(1f, NumberUtils.parseFloat(e.lossProducts, 0f)))
                }
                StringUtils.isEqual("3", e.investYears) -> {
                    yVals.add(BarEntry(2f, NumberUtils.parseFloat(e.profitProducts, 0f)))
                    yVals2.add(BarEntry(2f, NumberUtils.parseFloat(e.lossProducts, 0f)))
                }
            }
        }

        // 分组
        dataSets.add(createBarDataSet(yVals,
                Color.parseColor("#ff8d8d"),
                Color.parseColor("#ff5736")))
        dataSets.add(createBarDataSet(yVals2,
                Color.parseColor("#bdbdc8"),
                Color.parseColor("#878ba5")))

        val barData = BarData(dataSets)
        // With two sets, groupBars gives each group (0.17 + 0.08) × 2 + 0.5 = 1.0 x units, so
        // groups fill whole-unit slots that match granularity 1.
        barData.barWidth = 0.17f // 柱子的宽度

        investmentBarChart.xAxis.apply {
            // Labels read chartData by x index, so they line up with the bars only when the list
            // order matches the investYears slots.
            valueFormatter = InvestYearsFormatter(chartData)  // 关联x刻度值显示格式类
        }

        investmentBarChart.xAxis.axisMinimum = 0f//该轴的最小值。如果设置，这个值是绝对的。如果设置了，计算任何其他值。
        // For three items the axis spans 0 to 3, and groups starting at 0 occupy 0–1, 1–2 and 2–3.
        investmentBarChart.xAxis.axisMaximum = chartData.size.toFloat()//获取该轴的最大值。如果设置，这个值是绝对的。如果设置了，计算任何其他值

        // Data is attached before the Y range is fitted and before groupBars, which repositions
        // the entries the chart already holds.
        investmentBarChart.data = barData
        // 计算Y轴刻度范围
        this.setYAxisRange(investmentBarChart, barData.yMin, barData.yMax)

        //分组显示，参数1：起始x值。参数2：不同group之间的间隔。参数3：同个group内的每两个条目之间的间隔
        investmentBarChart.groupBars(0f, 0.5f, 0.08f)
        investmentBarChart.invalidate()
    }

    fun styleInvestmentChart(investmentBarChart: BarChart) {
        investmentBarChart.description.apply {
            isEnabled = false
        }

        investmentBarChart.legend.apply {
            isEnabled = false  // 不显示图例
        }

        investmentBarChart.extraTopOffset = 8f
        investmentBarChart.extraBottomOffset = 10f

        investmentBarChart.fitScreen()
        investmentBarChart.setScaleEnabled(false) // 禁止放大缩小
        investmentBarChart.setTouchEnabled(false)

        investmentBarChart.legend.apply {
            form = Legend.LegendForm.NONE
        }

        investmentBarChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            textSize = 12f // 设置字体大小
            yOffset = 10f
            axisLineColor = Color.parseColor("#eaeaea") // x轴的颜色
            textColor = Color.parseColor("#878ba5")
            granularity = 1f // 刻度最小间隔为1
        }

        // Centered labels put each x label in the middle of its 1-unit interval, under the two
        // bars of that group.
        investmentBarChart.xAxis.setCenterAxisLabels(true)
        investmentBarChart.axisLeft.setDrawGridLines(true)
        investmentBarChart.axisLeft.apply {
            gridColor = Color.parseColor("#eaeaea") // 网格线颜色
        }
        investmentBarChart.axisLeft.setDrawAxisLine(false)
        investmentBarChart.axisLeft.setDrawLabels(false) // 不显示坐标轴上的值
        investmentBarChart.axisLeft.setDrawZeroLine(false)
        investmentBarChart.axisRight.isEnabled = false
        investmentBarChart.setNoDataText("数据加载中")
    }

    /**
     * Dataset labels are empty because the style methods turn off the legend; color sets the bar
     * fill and txtColor sets its value text.
     */
    private fun createBarDataSet(vals: List<BarEntry>, color: Int, txtColor: Int): BarDataSet {
        val barDataSet = BarDataSet(vals, "")
        barDataSet.apply {
            this.color = color
            valueTextColor = txtColor
            valueTextSize = 12f
            valueFormatter = this@ProfitBarCharts.valueFormatter
        }
        return barDataSet
    }

    /**
     * barChartData must be non-empty, because its first and last items are read directly; studyDt
     * goes from yyyyMMdd to MM-dd, and each list index becomes an x value.
     */
    fun setLearningData(learningBarChart: BarChart, barChartData: List<LatestStudy>) {
        val yVals = mutableListOf<BarEntry>()

        val startTime = DateUtils.formatDate(barChartData[0].studyDt, "yyyyMMdd", "MM-dd")
        val endTime = DateUtils.formatDate(barChartData.last().studyDt, "yyyyMMdd", "MM-dd")

        barChartData.forEachIndexed { index, latestStudy ->
            yVals.add(BarEntry(index.toFloat(), latestStudy.studyMinutes))
        }

        val dataSets = mutableListOf<IBarDataSet>()
        val set = BarDataSet(yVals, "")
        // The Y range comes from the dataset's own min and max, so it can be fitted before the
        // data is attached.
        this.setYAxisRange(learningBarChart, set.yMin, set.yMax)
        set.color = Color.parseColor("#ff8d8d")
        set.setDrawValues(false)
        dataSets.add(set)

        val data = BarData(dataSets)
        data.barWidth = 0.4f

        // The window from -0.5 to 6.5 fits seven bars at x 0 to 6 with a half-unit margin on each
        // side; items past index 6 fall outside it.
        learningBarChart.xAxis.axisMinimum = -0.5f
        learningBarChart.xAxis.axisMaximum = 6.5f

        learningBarChart.data = data

        learningBarChart.xAxis.apply {
            // Only index 0 and the last index get a date, so the axis shows just the start and end
            // of the period.
            valueFormatter = DateRangeFormatter(startTime, barChartData, endTime) // 给x轴赋值（日期）
        }
        learningBarChart.invalidate()
    }

    /**
     * Unlike the grouped chart, x labels are not centered, and the left axis shows its values in a
     * lighter grey.
     */
    fun styleLearningChart(learningBarChart: BarChart) {
        learningBarChart.description.apply {
            isEnabled = false
        }

        learningBarChart.legend.apply {
            isEnabled = false  // 不显示图例
        }

        learningBarChart.extraTopOffset = 8f
        learningBarChart.extraBottomOffset = 10f

        learningBarChart.fitScreen()
        learningBarChart.setScaleEnabled(false) // 禁止放大缩小
        learningBarChart.setTouchEnabled(false)

        learningBarChart.legend.apply {
            form = Legend.LegendForm.NONE
        }

        learningBarChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            textSize = 12f // 设置字体大小
            yOffset = 10f
            granularity = 1f // 刻度最小间隔为1
            axisLineColor = Color.parseColor("#eaeaea") // x轴的颜色
            textColor = Color.parseColor("#878ba5")
        }

        //y轴
        learningBarChart.axisLeft.setDrawGridLines(true)
        learningBarChart.axisLeft.apply {
            gridColor = Color.parseColor("#eaeaea") // 网格线颜色
        }
        learningBarChart.axisLeft.setDrawAxisLine(false)
        learningBarChart.axisLeft.setDrawLabels(true) // 坐标轴上的值
        learningBarChart.axisLeft.apply {
            textColor = Color.parseColor("#bbbdcb")
            textSize = 10f
        }
        learningBarChart.axisLeft.setDrawZeroLine(false)
        learningBarChart.axisRight.isEnabled = false
        learningBarChart.setNoDataText("数据加载中")
    }


    /**
     * result holds the minimum, maximum and label count; passing true forces exactly that many
     * evenly spaced labels from minimum to maximum.
     */
    private fun setYAxisRange(chart: BarChart, min: Float, max: Float) {
        // 结果依次为：最小值、最大值、刻度数
        val result = AxisLabelCalc.calcAxisRange(min, max)
        chart.axisLeft.axisMinimum = result[0]
        chart.axisLeft.axisMaximum = result[1]
        chart.axisLeft.setLabelCount(result[2].toInt(), true)
        chart.axisLeft.valueFormatter = DecimalValueFormatter(0, false) // 刻度格式化
    }

}
