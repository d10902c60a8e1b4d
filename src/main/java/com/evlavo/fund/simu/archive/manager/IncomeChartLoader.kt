/*
 * Parses each dated row of the income chart body on Dispatchers.Default into two Entry lists and a
 * date-label list held by the fragment, while widening the shared min and max holders to cover
 * both series. Once the background pass returns, it writes the first-to-last date range, sets the
 * left axis bounds from the rounded extremes and has the fragment build the chart data. Both
 * holders must already contain a non-null value, since every read uses !!.
 */
package com.evlavo.fund.simu.archive.manager

import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmManagerIncomeChartBody
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.NumberUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在后台解析收益走势数据，之后设置日期区间、Y轴范围并刷新图表
 */
internal class IncomeChartLoader(
        private val chartBody: SmManagerIncomeChartBody,
        private val mMinValue: AtomicReference<Float?>,
        private val mMaxValue: AtomicReference<Float?>,
        private val fragment: FragSmMgrIncomeChart
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            chartBody.dataList.forEachIndexed { index, dataDate ->
                dataDate.hbdate?.also {
                    fragment.dateLabels.add(it)
                    val redValue = NumberUtils.parseGroupedFloat(dataDate.data, 0f)
                    val grayValue = NumberUtils.parseGroupedFloat(dataDate.pjData, 0f)
                    // The x value is the row's position in dataList, so rows without hbdate leave
                    // gaps in x while dateLabels stays packed; the row itself is attached as the
                    // Entry data.
                    fragment.redEntries.add(Entry(index.toFloat(), redValue, dataDate))
                    fragment.grayEntries.add(Entry(index.toFloat(), grayValue, dataDate))

                    // Each value can only push the bounds outward: with min 0 and values -3.5 and
                    // -1.2, min becomes -3.5.
                    if (mMinValue.get()!! > redValue) {
                        mMinValue.set(redValue)
                    }
                    if (mMinValue.get()!! > grayValue) {
                        mMinValue.set(grayValue)
                    }
                    if (mMaxValue.get()!! < redValue) {
                        mMaxValue.set(redValue)
                    }
                    if (mMaxValue.get()!! < grayValue) {
                        mMaxValue.set(grayValue)
                    }
                }
            }
        }
        // 设置日期区间
        val tvIncomeChartDateArea = fragment.findCachedViewById(R.id.tv_income_chart_date_area) as TextView
        // Skipped if no row has hbdate, because dateLabels is then empty.
        if (fragment.dateLabels.isNotEmpty()) {
            tvIncomeChartDateArea.text = "${fragment.dateLabels[0]}至${fragment.dateLabels[fragment.dateLabels.size - 1]}"
        }

        // Y轴自适应：按10取整的上下界
        val yMax = AxisCalc.roundToStep(mMaxValue.get()!!, true, 10)
        (fragment.findCachedViewById(R.id.line_chart_income) as HbFundLineChart).axisLeft.axisMaximum = yMax
        val yMin = AxisCalc.roundToStep(mMinValue.get()!!, false, 10)
        (fragment.findCachedViewById(R.id.line_chart_income) as HbFundLineChart).axisLeft.axisMinimum = yMin

        // Runs only after the lists and both axis bounds are set, so the chart is built against
        // the final range.
        fragment.buildChartData(false, -1)
    }
}
