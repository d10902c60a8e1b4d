/*
 * Merges two date-ordered trend series into one list aligned by date and passes it to the chart.
 * invoke runs the merge on Dispatchers.Default, then calls chart.loadItems with a mutable copy
 * back on the caller's context. If the left series is null or empty, chart.showZh is turned off
 * and the right items are remapped with a null left value. If the right series is empty,
 * showZhData2 is turned off and the left list is returned unchanged.
 */
package com.evlavo.fund.simu.combination.pk

import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadMergedChartCoroutine(
    private val chart: FragCombinePKIncomeChart,
    private val leftData: CombineChartData?,
    private val rightData: CombineChartData?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The merge runs on the dispatcher from Dispatchers.Default; only the result is handed back to the
        // chart afterwards.
        val mergeList = withContext(Dispatchers.Default) {
            mergeChartData(leftData, rightData)
        }
        chart.loadItems(mergeList.toMutableList())
    }

    /**
     * 将两组走势数据按日期对齐合并
     */
    private fun mergeChartData(leftData: CombineChartData?, rightData: CombineChartData?): List<CombineChartData.Item> {
        val resultList = mutableListOf<CombineChartData.Item>()
        val leftItems = leftData?.dataList
        if (leftItems.isNullOrEmpty()) {
            chart.showZh = false
            // Each right item becomes an Item whose second field, which holds the left zhData, is
            // null.
            return rightData?.dataList!!.map {
                CombineChartData.Item(it.hbdate, null, it.zhData, it.bjjzData)
            }
        }
        val rightItems = rightData?.dataList
        if (rightItems.isNullOrEmpty()) {
            chart.showZhData2 = false
            return leftItems
        } else {
            // startIndex is a cursor into rightItems, so each left date resumes scanning where the
            // previous one stopped; this relies on both lists being in ascending date order.
            var startIndex = 0
            val lastRightTime = DateUtils.parseTime(rightItems[rightItems.size - 1].hbdate, "yyyy-MM-dd")
            leftItems.forEachIndexed { index, leftItem ->
                val leftTime = DateUtils.parseTime(leftItem.hbdate, "yyyy-MM-dd")
                // maxTime is the next left date, or Long.MAX_VALUE for the last left date, and
                // bounds which right dates belong between this left date and the next one.
                val maxTime = if (index == leftItems.size - 1) Long.MAX_VALUE else DateUtils.parseTime(leftItems[index + 1].hbdate, "yyyy-MM-dd")
                for (i in startIndex until rightItems.size) {
                    val rightItem = rightItems[i]
                    val rightTime = DateUtils.parseTime(rightItem.hbdate, "yyyy-MM-dd")
                    // Trace with left [1,3] and right [1,2,4] as days. Day 1 matches and produces
                    // a merged item. For left 3, right 2 is earlier and is added as right-only;
                    // right 4 is later, so left 3 is added, then right 4 is added as right-only.
                    // The result is 1, 2, 3, 4.
                    if (leftTime == rightTime) {
                        resultList.add(CombineChartData.Item(rightItem.hbdate, leftItem.zhData, rightItem.zhData, rightItem.bjjzData))
                        startIndex++
                        break
                    } else if (rightTime < leftTime) {
                        resultList.add(CombineChartData.Item(rightItem.hbdate, null, rightItem.zhData, rightItem.bjjzData))
                        startIndex = i + 1
                        continue
                    } else {
                        // The contains check keeps a left item from being added twice when several
                        // right dates fall before the next left date.
                        if (!resultList.contains(leftItem)) {
                            resultList.add(leftItem)
                            startIndex = i
                        }
                        // A right date after this left date and before the next one is added as
                        // right-only here; a later right date stops the scan and waits for a
                        // following left date.
                        if (leftTime + 1 <= rightTime && maxTime > rightTime) {
                            resultList.add(CombineChartData.Item(rightItem.hbdate, null, rightItem.zhData, rightItem.bjjzData))
                            startIndex = i + 1
                            continue
                        } else {
                            break
                        }
                    }

                }
                // A left date after every right date was met by none of them.
                if (leftTime > lastRightTime) {
                    resultList.add(leftItem)
                }
            }
        }
        return resultList
    }
}
