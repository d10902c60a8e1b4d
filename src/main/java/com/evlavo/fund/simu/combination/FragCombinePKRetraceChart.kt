package com.evlavo.fund.simu.combination

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.lib.utils.DateUtils
import kotlinx.coroutines.bj
import kotlinx.coroutines.withContext

class FragCombinePKRetraceChart {

    object FillToYMax : IFillFormatter {
        override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider): Float {
            return provider.yChartMax
        }
    }

    object FillToYMaxCopy : IFillFormatter {
        override fun getFillLinePosition(set: ILineDataSet?, provider: LineDataProvider): Float {
            return provider.yChartMax
        }
    }

    /**
     * 加载并合并两个组合的回撤数据
     * mainData: 一号组合回撤数据
     * secondData: 二号组合回撤数据
     */
    private suspend fun loadMergedData(
        mainData: CombineChartData?,
        secondData: CombineChartData?
    ) {
        val mergedList = withContext(bj.h()) {
            val merged = mutableListOf<CombineChartData.Item>()

            // With no main data, the main line is hidden and every row carries null jjjzData.
            if(mainData?.dataList.isNullOrEmpty()) {
                setMainLineEnabled(false)
                // 只有二号组合数据，一号组合数据项置空
                secondData?.dataList!!.forEach { item ->
                    val mergedItem = CombineChartData.Item(
                        hbdate = item.hbdate,
                        jjjzData = null,
                        zhData = item.zhData,
                        bjjzData = item.bjjzData
                    )
                    merged.add(mergedItem)
                }
                return@withContext merged
            }
            // With no second data, the second line is hidden and the main list is returned as it
            // is.
            if(secondData?.dataList.isNullOrEmpty()) {
                setSecondaryLineEnabled(false)
                // 只有一号组合数据，直接使用
                return@withContext mainData.dataList
            }

            var index = 0
            var mainSize  = mainData!!.dataList.size
            val secondDataList = secondData!!.dataList
            // Walks both lists in date order, assuming each is sorted ascending; index carries the
            // position in secondDataList forward, so each second item is visited at most once
            // across all main items.
            for (i in 0 until mainSize) {
                val mainItem = mainData.dataList[i]
                val mainDate = DateUtils.parseTime(mainItem.hbdate, "yyyy-MM-dd")
                // The last main item gets Long.MAX_VALUE as its upper bound, so every remaining
                // second item dated after it is still emitted as a second-only row.
                val nextMainDate  = if(i == mainData.dataList.size - 1){
                    Long.MAX_VALUE
                }else{
                    DateUtils.parseTime(mainData.dataList[i + 1].hbdate, "yyyy-MM-dd")
                }
                for (j in index until secondDataList.size){
                    val secondItem = secondDataList[j]
                    val secondDate = DateUtils.parseTime(secondItem.hbdate, "yyyy-MM-dd")
                    // Same date: one row takes zhData from the main item as jjjzData and the
                    // second item's zhData and bjjzData.
                    if(mainDate == secondDate){
                        merged.add(
                            CombineChartData.Item(secondItem.hbdate, mainItem.zhData, secondItem.zhData, secondItem.bjjzData)
                        )
                        index = j + 1
                        break
                    }else{
                        // A second item dated before the current main item has no partner, so it
                        // becomes a row with null jjjzData and the scan keeps going.
                        if(secondDate < mainDate){
                            val mergedItem = CombineChartData.Item(
                                hbdate = secondItem.hbdate,
                                jjjzData = null,
                                zhData = secondItem.zhData,
                                bjjzData = secondItem.bjjzData
                            )
                            merged.add(mergedItem)
                            index = j + 1
                            continue
                        }else{
                            // The contains check keeps a main item from being added twice when the
                            // inner loop reaches it again.
                            if(merged.contains(mainItem).not()) {
                                merged.add(mainItem)
                                index = j
                            }
                            // A second item dated strictly between this main date and the next one
                            // goes right after the main item. E.g. main 01-01 and 01-03 with
                            // second 01-02 gives rows 01-01, 01-02, 01-03.
                            if((mainDate + 1L <= secondDate) && (nextMainDate > secondDate)){
                                merged.add(
                                    CombineChartData.Item(secondItem.hbdate, null, secondItem.zhData, secondItem.bjjzData)
                                )
                                index = j + 1
                                continue
                            }
                        }
                        // A second item dated on or after the next main date stops the inner loop;
                        // the next main item resumes at index.
                        break
                    }
                }
            }

            return@withContext merged
        }
        fillEntriesFrom(mergedList)
    }
}
