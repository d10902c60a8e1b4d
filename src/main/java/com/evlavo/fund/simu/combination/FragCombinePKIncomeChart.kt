package com.evlavo.fund.simu.combination

import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.DateUtils
import kotlinx.coroutines.bj
import kotlinx.coroutines.withContext

class FragCombinePKIncomeChart {

    private var zhVisible = false


    class FetchMergedChartLambda(private val chart: FragCombinePKIncomeChart, private val t: CombineChartData?, private val t2: CombineChartData?) {
        suspend fun run() {
            // Merging and date parsing run off the caller's context. Only the finished list is
            // handed to callSetItems.
            val list = withContext(bj.h()) {
                MergeChartDataLambda(chart, t, t2).run()
            }
            chart.callSetItems(list)
        }
        class MergeChartDataLambda(private val chart: FragCombinePKIncomeChart, private val t: CombineChartData?, private val t2: CombineChartData?) {

            // Merges both series by date; second-series points with no matching date get a null first value
            fun run() : List<CombineChartData.Item> {
                val items = mutableListOf<CombineChartData.Item>()
                val xdata0 = t?.dataList
                if (xdata0 == null || xdata0.size == 0) {
                    chart.zhVisible = false
                    // Throws if both series are missing or the second has no list. An empty first
                    // series still shows every second-series point with a null first value.
                    val xdata1 = t2?.dataList!!
                    for (x in xdata1) {
                        items.add(CombineChartData.Item(x.hbdate, null, x.zhData, x.bjjzData))
                    }
                } else {
                    val xdata1 = t2?.dataList
                    if (xdata1 == null || xdata1.size == 0) {
                        chart.setZhData2Visible(false)
                        // With no second series, the first series is returned unmerged.
                        return t.dataList
                    } else {
                        var i = 0
                        var preMinX = 0
                        val total1 = xdata0.size
                        val total2 = xdata1.size
                        while (i < total1) {
                            val xd0 = xdata0[i]
                            val x0 = DateUtils.parseTimeMillis(xd0.hbdate, "yyyy-MM-dd")
                            // For the last first-series date the upper bound is Long.MAX_VALUE, so
                            // every remaining second-series point falls inside it and is kept.
                            val x1 = if (i == xdata0.size - 1) Long.MAX_VALUE else //设置为无限大以办证后面的数据全会显示
                                DateUtils.parseTimeMillis(xdata0[i + 1].hbdate, "yyyy-MM-dd")
                            // preMinX only moves forward, so each second-series point is visited
                            // once. This assumes both lists are sorted ascending by date.
                            var m = preMinX
                            while (m < total2) {
                                val xd1 = xdata1[m]
                                val x = DateUtils.parseTimeMillis(xd1.hbdate, "yyyy-MM-dd")
                                if (x0 == x) {
                                    val item = CombineChartData.Item(xd1.hbdate, xd0.zhData, xd1.zhData, xd1.bjjzData)
                                    items.add(item)
                                    preMinX = m + 1
                                    break
                                } else if (x < x0) {
                                    val item = CombineChartData.Item(xd1.hbdate, null, xd1.zhData, xd1.bjjzData)
                                    items.add(item)
                                    preMinX = ++m
                                } else {
                                    // A first-series point with no same-day match is added once,
                                    // before the later second-series points that fall before the
                                    // next first-series date.
                                    if(!items.contains(xd0)) {
                                        items.add(xd0)
                                        preMinX = m
                                    }
                                    // Second-series dates strictly between this and the next
                                    // first-series date are added with a null first value.
                                    // Anything later is left for the next first-series point.
                                    if (x0 + 1 <= x && x1 > x) {
                                        val item = CombineChartData.Item(xd1.hbdate, null, xd1.zhData, xd1.bjjzData)
                                        items.add(item)
                                        preMinX = ++m
                                    } else {
                                        break
                                    }
                                }
                            }
                            i++
                        }
                    }
                }
                return items
            }
        }
    }
}
