/*
 * Merges the date-sorted lists of two CombineChartData sets into one list of CombineChartData.Item
 * on Dispatchers.Default, then passes it to FragCombinePKRetraceChart.setChartItems back on the
 * calling coroutine's context. If one list is empty, the chart's flag for that line is switched
 * off and the other set alone is used. Otherwise a forward-only index into the bjjz list walks
 * both lists in step, each zh date resuming from where the previous one stopped.
 */
package com.evlavo.fund.simu.combination.pk

import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在后台按日期合并两组图表数据，再交给图表展示
 */
class LoadMergedDataLambda(
    private val chart: FragCombinePKRetraceChart,
    private val zhChart: CombineChartData?,
    private val bjjzChart: CombineChartData?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.Default) {
            val mergedItems = mutableListOf<CombineChartData.Item>()
            val zhData = zhChart?.dataList
            if (zhData == null || zhData.size == 0) {
                chart.showLineOne = false
                // Each bjjz item keeps its own values and gets null in the slot that merged items
                // fill with the zh list's zhData.
                mergedItems.addAll(bjjzChart?.dataList!!.map { item ->
                    CombineChartData.Item(item.hbdate, null, item.zhData, item.bjjzData)
                })
            } else {
                val bjjzData = bjjzChart?.dataList
                if (bjjzData == null || bjjzData.size == 0) {
                    chart.showLineTwo = false
                    // Returns the zh list itself, so no merging is done.
                    return@withContext zhData
                } else {
                    var bjjzPosition = 0
                    // Both lists are taken to be ascending by date; zh dates after this one cannot
                    // match any bjjz item.
                    val lastBjjzTime = DateUtils.parseTime(bjjzData[bjjzData.size - 1].hbdate, "yyyy-MM-dd")
                    for (iZh in zhData.indices) {
                        val itemZh = zhData[iZh]
                        val zhTime = DateUtils.parseTime(itemZh.hbdate, "yyyy-MM-dd")
                        // For the last zh item, any later bjjz date falls in its range.
                        var zhAfterTime: Long = Long.MAX_VALUE
                        if (iZh != zhData.size - 1) {
                            zhAfterTime = DateUtils.parseTime(zhData[iZh + 1].hbdate, "yyyy-MM-dd")
                        }
                        val size = bjjzData.size
                        for (iBjjz in bjjzPosition until size) {
                            val itemBjjz = bjjzData[iBjjz]
                            val bjjzTime = DateUtils.parseTime(itemBjjz.hbdate, "yyyy-MM-dd")
                            if (zhTime == bjjzTime) {
                                mergedItems.add(
                                    CombineChartData.Item(
                                        itemBjjz.hbdate,
                                        itemZh.zhData,
                                        itemBjjz.zhData,
                                        itemBjjz.bjjzData
                                    )
                                )
                                bjjzPosition = iBjjz + 1
                                break
                            } else if (bjjzTime < zhTime) {
                                bjjzPosition = iBjjz + 1
                                mergedItems.add(
                                    CombineChartData.Item(
                                        itemBjjz.hbdate,
                                        null,
                                        itemBjjz.zhData,
                                        itemBjjz.bjjzData
                                    )
                                )
                            } else {
                                // A bjjz date after zhTime: the zh item is added once, and the
                                // index is parked on this bjjz item in case it belongs to the next
                                // zh date.
                                if (!mergedItems.contains(itemZh)) {
                                    mergedItems.add(itemZh)
                                    bjjzPosition = iBjjz
                                }
                                // Example: zh dates 1, 3 and bjjz 1, 2, 4 give 1 (merged), 2 (bjjz
                                // only), 3 (zh item), 4 (bjjz only, after the last zh date).
                                if (bjjzTime in zhTime + 1 until zhAfterTime) {
                                    bjjzPosition = iBjjz + 1
                                    mergedItems.add(
                                        CombineChartData.Item(
                                            itemBjjz.hbdate,
                                            null,
                                            itemBjjz.zhData,
                                            itemBjjz.bjjzData
                                        )
                                    )
                                } else {
                                    // This bjjz date is on or after the next zh date, so it is
                                    // left for that iteration.
                                    break
                                }
                            }
                        }
                        // A zh date after every bjjz date was met by none of them.
                        if (zhTime > lastBjjzTime) {
                            // For zh 1, 5 and bjjz 1, 2 the inner loop adds 1 and 2 but never 5;
                            // this adds it.
                            mergedItems.add(itemZh)
                        }
                    }
                }
            }
            mergedItems
        }
        chart.setChartItems(items)
    }

}
