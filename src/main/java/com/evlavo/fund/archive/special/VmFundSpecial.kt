/*
 * Loads a fund's special-market data, prunes empty groups and entries, then publishes tab names,
 * chart series and list rows through LiveData. fetchData must run first: its success path is the
 * only place fundSpecial is set, and both filterByType and removeEmptyItems read it. Once data is
 * loaded, selecting a tab calls filterByType again, which rebuilds the chart and list from the
 * same pruned fundSpecial without another request.
 */
package com.evlavo.fund.archive.special

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.FundRequestApi
import com.evlavo.fund.archive.dthc.FundDTHCItem
import com.evlavo.fund.archive.mode.FundDetail
import com.evlavo.fund.base.arch.AutoReleaseObserver
import com.evlavo.fund.base.arch.ClearViewModel
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import java.util.TreeMap

class VmFundSpecial : ClearViewModel() {

    // 基金详情
    var fundDetail: FundDetail? = null

    /**
     * Reading this before a successful fetchData throws UninitializedPropertyAccessException.
     */
    lateinit var fundSpecial: FundSpecial

    companion object {
        /**
         * Sentinel tab label: filterByType treats it as "no filter", and fetchData always puts it
         * first among the tab names.
         */
        const val ALL_TYPES = "全部行情"
    }

    // 移除空数据
    private fun removeEmptyItems() {
        // Iterates a reversed copy, so removing from the live list does not disturb the loop.
        fundSpecial.dataList?.reversed()?.forEach { bean ->
            if (bean.dataList.isNullOrEmpty()) {
                fundSpecial.dataList!!.remove(bean)
            } else {
                bean.dataList?.reversed()?.forEach { item ->
                    // 删除 分割符 为空的
                    if (TextUtils.isEmpty(item.dataListKey)) {
                        // The emptiness test is on dataListKey, not on splitStr.
                        bean.dataList?.remove(item)
                    }
                }
                // A group whose every entry was pruned is dropped as well.
                if (bean.dataList.isNullOrEmpty()) {
                    fundSpecial.dataList!!.remove(bean)
                }
            }
        }
    }

    // 特殊行情的类型
    val typeNames = MutableLiveData<List<String>>()

    // 图表数据
    val chartData = MutableLiveData<List<List<FundDTHCItem>>>()

    // 接口返回的数据 传给list
    val itemBeans = MutableLiveData<List<FundSpecialItemBean>>()

    // 特殊行情的type
    var queryType = ""

    var periodFilter: String = ""

    // loading
    var loading = MutableLiveData<Boolean>()

    // 筛选图表数据
    fun filterByType(typeName: String) {
        // TreeMap orders the series by their qsrq string ascending, and a later entry with the
        // same qsrq replaces an earlier one.
        val charts = TreeMap<String, MutableList<FundDTHCItem>>()
        // 侧边列表用的
        val items = mutableListOf<FundSpecialItemBean>()
        fundSpecial.dataList?.forEach {
            // A group is skipped only when its mc differs and the ALL_TYPES tab is not selected.
            if (it.mc != typeName && typeName != ALL_TYPES) return@forEach
            items.add(it)
            // list 中的子项
            it.dataList?.forEach { listItem ->
                // 子项中的数据 如果分割符为空 则跳过
                if (TextUtils.isEmpty(listItem.splitStr)) return@forEach

                // The three strings share one separator and are paired by position, e.g. keys
                // "a,b", dataList1 "1,2" give items (a,1) and (b,2).
                val dataKeys =
                    listItem.dataListKey?.split(listItem.splitStr!!) // 日期
                val dataList1 = listItem.dataList1?.split(listItem.splitStr!!) // 净值
                val dataList2 = listItem.dataList2?.split(listItem.splitStr!!) // 净值增长率

                val items = mutableListOf<FundDTHCItem>()

                dataKeys?.forEachIndexed { index, key ->
                    // 根据idx 建立关系对应
                    items.add(
                        FundDTHCItem(
                            chartDataType = key,
                            nav = dataList1?.get(index),
                            increase = dataList2?.get(index)
                        )
                    )
                }

                if (items.isNotEmpty()) {
                    // qsrq must be non-null for every entry that yields points.
                    charts[listItem.qsrq!!] = items
                }

            }
        }
        // postValue allows this to run off the main thread; the series arrive in qsrq order.
        chartData.postValue(charts.values.toMutableList())
        itemBeans.postValue(items)
    }

    fun fetchData() {
        loading.postValue(true)
        // A missing fundDetail sends an empty fund code.
        FundRequestApi
            .queryFundSpecial(fundDetail?.jjdm ?: "", queryType)
            .subscribe(object : AutoReleaseObserver<ReqResult<ReqNetOpt>>(this) {
                override fun onNext(t: ReqResult<ReqNetOpt>) {
                    loading.postValue(false)
                    // Any failure or unexpected payload type clears the chart and list with null.
                    if (t.isSuccess && t.mData is FundSpecial) {

                        fundSpecial = t.mData as FundSpecial

                        // Pruning runs before the tabs and filter are built, so empty groups never
                        // reach the list.
                        removeEmptyItems()

                        // 给前面的tab赋值
                        val mutableListOf = mutableListOf<String>()
                        // Tab names come from hqList, not dataList; entries with an empty mc are
                        // skipped.
                        mutableListOf.add(ALL_TYPES)
                        fundSpecial.hqList?.forEach {
                            if (!TextUtils.isEmpty(it.mc)) {
                                mutableListOf.add(it.mc!!)
                            }
                        }
                        typeNames.postValue(mutableListOf)

                        // 这里给表格和列表 赋值
                        filterByType(ALL_TYPES)

                    } else {
                        chartData.postValue(null)
                        itemBeans.postValue(null)
                    }
                }

                // Errors are handled like a failed response: loading ends and both outputs are
                // cleared.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loading.postValue(false)
                    chartData.postValue(null)
                    itemBeans.postValue(null)
                }
            })
    }
}
