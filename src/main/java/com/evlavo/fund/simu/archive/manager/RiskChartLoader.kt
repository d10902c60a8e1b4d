/*
 * Parses each dated row of the drawdown chart body on Dispatchers.Default into two Entry lists and
 * the fragment's x labels, lowers the shared minimum, finds the first row whose value text matches
 * zdhc, and finds the rows dated zdhcStartDate and zdhcEndDate. Afterwards it writes the date
 * range, sets the axis floor and a label count derived from it, draws the retrace markers and then
 * the chart. The min, start and end holders must hold non-null values before invoke, because each
 * read uses !!.
 */
package com.evlavo.fund.simu.archive.manager

import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmManagerIncomeChartBody
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在后台解析回撤走势数据，之后设置日期区间、Y轴范围、回撤区间并刷新图表
 */
internal class RiskChartLoader(
        private val chartBody: SmManagerIncomeChartBody,
        private val mMinValue: AtomicReference<Float?>,
        private val mStartIndex: AtomicReference<Float?>,
        private val mEndIndex: AtomicReference<Float?>,
        private val fragment: FragSmMgrRiskChart
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            chartBody.dataList.forEachIndexed { index, dataDate ->
                dataDate.hbdate?.also {
                    fragment.xLabels.add(it)
                    val redValue = NumberUtils.parseGroupedFloat(dataDate.data, 0f)
                    val grayValue = NumberUtils.parseGroupedFloat(dataDate.pjData, 0f)
                    fragment.highEntries.add(Entry(index.toFloat(), redValue, dataDate))
                    fragment.lineEntries.add(Entry(index.toFloat(), grayValue, dataDate))

                    if (mMinValue.get()!! > redValue) {
                        mMinValue.set(redValue)
                    }
                    if (mMinValue.get()!! > grayValue) {
                        mMinValue.set(grayValue)
                    }
                    // maxRetrace at -1f means not yet found, so only the first row whose data text
                    // equals zdhc is recorded.
                    if (fragment.maxRetrace == -1f
                            && StringUtils.isEqual(fragment.zdhc, dataDate.data)) {
                        fragment.maxRetrace = index.toFloat()
                    }

                    if (!StringUtils.isEmpty(fragment.zdhcStartDate)
                            && !StringUtils.isEmpty(fragment.zdhcEndDate)) {
                        // If a date appears more than once, the last matching row's index wins,
                        // since each match overwrites the holder.
                        if (StringUtils.isEqual(fragment.zdhcStartDate, dataDate.hbdate)) {
                            mStartIndex.set(index.toFloat())
                        }
                        if (StringUtils.isEqual(fragment.zdhcEndDate, dataDate.hbdate)) {
                            mEndIndex.set(index.toFloat())
                        }
                    }
                }
            }
        }
        // 设置日期区间
        val tvRiskChartDateArea = fragment.findCachedViewById(R.id.tv_risk_chart_date_area) as TextView
        tvRiskChartDateArea.text = "${fragment.xLabels[0]}至${fragment.xLabels[fragment.xLabels.size - 1]}"

        // Y轴自适应：按10取整的下界
        val yMin = AxisCalc.roundToStep(mMinValue.get()!!, false, 10)
        (fragment.findCachedViewById(R.id.line_chart_risk) as HbFundLineChart).axisLeft.axisMinimum = yMin
        // 按下界能否被3或4整除选择刻度数量
        val labelCount: Int = when {
            // 3 is tested first: -60 gives 4 labels, -20 gives 5 because -20 % 4 is 0, and -10
            // gives 6; setLabelCount with true forces that exact count.
            yMin % 3 == 0f -> {
                4
            }
            yMin % 4 == 0f -> {
                5
            }
            else -> {
                6
            }
        }
        (fragment.findCachedViewById(R.id.line_chart_risk) as HbFundLineChart).axisLeft.setLabelCount(labelCount, true)

        // Start and end keep the caller's initial values when no row matched the dates.
        fragment.drawRetraceLines(mStartIndex.get()!!, mEndIndex.get()!!)
        fragment.drawChart(true, 1)
    }
}
