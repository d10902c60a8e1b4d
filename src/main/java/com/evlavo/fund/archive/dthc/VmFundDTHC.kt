/*
 * Holds the state of a drawdown chart screen and fetches its data. Every region, date-range or
 * refresh call goes through fetchDthc, which posts the loading state and the FundDTHC result (or
 * null) to LiveData and stores its parameters in lastRequest so they can be replayed. bindChart
 * must run first for buy and sell points to be drawn. refreshBuySellPoints then filters the
 * chart's second dataset by buySets and sellSets, builds two styled datasets into dataSets2 and
 * repositions the marker images in the bound FrameLayout.
 */
package com.evlavo.fund.archive.dthc

import android.text.TextUtils
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evlavo.fund.FundRequestApi
import account.UserApis
import com.evlavo.fund.archive.charttab.ChartTabCallback
import com.evlavo.fund.archive.mode.FundDetail
import com.evlavo.fund.archive.utils.updateBuySellImgs
import com.evlavo.fund.archive.valuechart.ChartReqParams
import com.evlavo.fund.base.arch.AutoReleaseObserver
import com.evlavo.fund.base.arch.ClearViewModel
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.lib.utils.LogUtils2
import java.lang.ref.SoftReference

/**
 * 动态回撤的ViewModel
 */
class VmFundDTHC : ClearViewModel(), ChartTabCallback {

    var isLoaded = false

    /**
     * Supplies jjdm for requests, jlrzrq for excluding points and zst.dataList2 for region titles;
     * when it is null, requests go out with an empty fund code.
     */
    var fundDetail: FundDetail? = null

    var isCleared = false

    /**
     * Receives FundDTHC on success, and null on an error or on any other kind of payload.
     */
    val dthcLiveData = MutableLiveData<FundDTHC?>()

    var lastKey = ""

    /**
     * Sent with every request, and logged under the bjjz label.
     */
    var prevKey = ""

    var titleLiveData = MutableLiveData<String>()

    /**
     * Set to true when a request starts and back to false on either response path.
     */
    var loadingLiveData = MutableLiveData<Boolean>()

    var channelCode: String = ""

    /**
     * 买入点时间
     */
    val buySets = mutableSetOf<String>()

    /**
     * 卖出点时间
     */
    val sellSets = mutableSetOf<String>()

    var tradeTime = ""

    /**
     * Set only by bindChart; if it was never bound or the chart has been collected,
     * refreshBuySellPoints draws nothing.
     */
    private var chartRef: SoftReference<HbFundLineChart>? = null

    private var lastRequest: ChartReqParams? = null

    private var dotsBoxRef: SoftReference<FrameLayout>? = null

    /**
     * Requires at least two datasets with a non-empty second one, whose entry data must be
     * FundDTHCItem because the cast throws otherwise; any other state only logs.
     */
    private fun drawPoints(chart: HbFundLineChart, refresh: Boolean = true, buySet: Set<String>, sellSet: Set<String>) {
        val lineData = chart.lineData
        if (lineData != null && lineData.dataSets != null && lineData.dataSets.isNotEmpty()) {
            val sets = lineData.dataSets
            if (sets.size > 1
                    && sets[1].entryCount > 0) {
                val dataSets = mutableListOf<ILineDataSet>()
                val buyPoints = mutableListOf<Entry>()
                val sellPoints = mutableListOf<Entry>()

                // An entry whose zdhcDate equals this date is never marked, even if the date is in
                // buySet or sellSet.
                val jlrzrq = fundDetail?.jb?.jlrzrq
                LogUtils2.logVerbose("VmFundDTHC", "经理任职日期 $jlrzrq")
                //除去经理任职日期, 绘制买卖出点
                for (i in 0 until sets[1].entryCount) {
                    val entry = sets[1].getEntryForIndex(i)
                    val item = entry.data as FundDTHCItem
                    val date = item.zdhcDate

                    if (!TextUtils.equals(jlrzrq, date) && !date.isNullOrEmpty() && buySet.contains(date)) {
                        buyPoints.add(entry)
                    }

                    if (!TextUtils.equals(jlrzrq, date) && !date.isNullOrEmpty() && sellSet.contains(date)) {
                        sellPoints.add(entry)
                    }
                }

                // Both datasets are added even when empty, so dataSets2 always ends up holding the
                // buy set first and then the sell set.
                LineDataSet(buyPoints, "").also {
                    DthcChartBuilder.styleBuySellDot(it, false)
                    dataSets.add(it)
                    LogUtils2.logVerbose("VmFundDTHC", "买入点 ${buyPoints.size}")
                }

                LineDataSet(sellPoints, "").also {
                    DthcChartBuilder.styleBuySellDot(it, true)
                    dataSets.add(it)
                    LogUtils2.logVerbose("VmFundDTHC", "买出点 ${sellPoints.size}")
                }

                //更新 买卖出点图片真实位置
                dotsBoxRef?.get()?.let {
                    updateBuySellImgs(
                            it,
                            chart,
                            buyPoints.lastOrNull(),
                            sellPoints.lastOrNull()
                    )
                }

                // Replaced as a whole, so readers see only the points from the latest draw.
                dataSets2.clear()
                if (dataSets.size > 0) {
                    dataSets2.addAll(dataSets)
                }

                // Passing false lets the caller defer the redraw.
                if (refresh) {
                    chart.invalidate()
                }
                LogUtils2.logVerbose("VmFundDTHC", "买入,卖出点绘制完毕")
                return
            }
        }
        // Reports which of the four guard conditions held, from non-null data to a non-empty
        // second set.
        LogUtils2.logVerbose("VmFundDTHC", "买入,卖出点绘制error" +
                (if (chart.lineData != null) " contation = true" else " contation = false")
                + (if (chart.lineData != null && chart.lineData.dataSets != null && !chart.lineData.dataSets.isEmpty()) ", contation2 = true" else ", contation2 = false")
                + (if (chart.lineData != null && chart.lineData.dataSets != null && !chart.lineData.dataSets.isEmpty() && chart.lineData.dataSets.size > 1) ",contation3 = true" else ",contation3 = false")
                + (if (chart.lineData != null && chart.lineData.dataSets != null && !chart.lineData.dataSets.isEmpty() && chart.lineData.dataSets.size > 1 && chart.lineData.dataSets[1].entryCount > 0) ", contation4 = true" else ", contation4 = false")
        )
    }

    /**
     * 请求动态回撤数据, 并记录本次请求参数
     */
    private fun fetchDthc(regionCode: String?, startDate: String?, endDate: String?) {
        LogUtils2.logVerbose("VmFundDTHC", "fetchDTHCData, bjjz:$prevKey")
        // postValue is used because the observer callbacks below may run off the main thread.
        loadingLiveData.postValue(true)
        LogUtils2.logVerbose("VmFundDTHC", "请求动态回撤买入买入卖出时间点 = $tradeTime")
        FundRequestApi.queryDthcChart(UserApis.getUserToken(), fundDetail?.jjdm
                ?: "", startDate, endDate, prevKey, regionCode, tradeTime, "91", channelCode)
                .subscribe(object : AutoReleaseObserver<ReqResult<ReqNetOpt>>(this) {
                    override fun onNext(t: ReqResult<ReqNetOpt>) {
                        loadingLiveData.postValue(false)
                        if (t.isSuccess() && t.mData is FundDTHC) {
                            dthcLiveData.postValue(t.mData as FundDTHC)
                        } else {
                            dthcLiveData.postValue(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loadingLiveData.postValue(false)
                        dthcLiveData.postValue(null)
                    }
                })
        // Recorded right after subscribing, whatever the outcome, so refresh also repeats a
        // request that failed.
        lastRequest = ChartReqParams(regionCode, startDate, endDate)
    }

    /**
     * A custom range clears the region code and sets the title to the fixed custom label.
     */
    override fun onDateRangeSelected(startDate: String, endDate: String) {
        titleLiveData.postValue("自定义")
        fetchDthc(null, startDate, endDate)
    }

    /**
     * Returns early only when both sets are empty; otherwise it draws only if a chart is still
     * referenced.
     */
    fun refreshBuySellPoints(refresh: Boolean = true) {
        if (buySets.isEmpty() && sellSets.isEmpty()) {
            LogUtils2.logVerbose("VmFundDTHC", "initBuySell 不存在买入卖出点")
            return
        }
        refresh?.let { flag ->
            chartRef?.get()?.let { chart ->
                drawPoints(chart, flag, buySets, sellSets)
            }
        }
    }

    companion object {
        const val BUY_SETS_KEY = "fundDetailBuySets"
        const val SELL_SETS_KEY = "fundDetailSellSets"
    }

    /**
     * Does nothing until the first fetch has recorded lastRequest.
     */
    fun refresh() {
        lastRequest?.run {
            fetchDthc(regionCodeValue, startDateValue, endDateValue)
        }
    }

    /**
     * Soft references mean the view model does not keep these views alive; the chart's Entry
     * positions are later used to place dots inside flDotsBox.
     */
    fun bindChart(hbFundLineChart: HbFundLineChart, flDotsBox: FrameLayout) {
        this.chartRef = SoftReference(hbFundLineChart)
        this.dotsBoxRef = SoftReference(flDotsBox)
    }

    override fun onCleared() {
        super.onCleared()
        isCleared = true
    }

    /**
     * The title is posted for every matching code; if none match, the title stays the same but the
     * fetch still runs.
     */
    override fun onRegionSelected(regionCode: String) {
        fundDetail?.zst?.dataList2?.forEach {
            if (it.code == regionCode) {
                titleLiveData.postValue(it.name)
            }
        }
        fetchDthc(regionCode, null, null)
    }

    /**
     * Unlike onRegionSelected, this leaves the title unchanged.
     */
    fun fetchRegion(regionCode: String) {
        fetchDthc(regionCode, null, null)
    }

    fun fetchDateRange(startDate: String?, endDate: String?) {
        fetchDthc(null, startDate, endDate)
    }
    /**
     * Filled by drawPoints; it is empty until the first successful draw.
     */
    val dataSets2 = mutableListOf<ILineDataSet>()
}
