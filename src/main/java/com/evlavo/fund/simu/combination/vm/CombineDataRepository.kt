/*
 * Fetches fund combination data and submits combination operations through SimuRequests, handing
 * each asynchronous result to the caller through a holder created fresh for each call. Most
 * loaders turn a failed or empty response into a null value, while the combination-result loaders
 * pass the raw ReqResult through unchanged. Both public combination-result loaders funnel into one
 * private method that fixes the two boolean flags. A single shared instance is reached through
 * getInstance.
 */
package com.evlavo.fund.simu.combination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CombineChartBenchmark
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.CombineXgxChartData
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.fund.simu.entity.FundEarlyNetValueDate
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils

/**
 * The constructor is private, so the only instance is the one built by InstanceHolder.
 */
class CombineDataRepository private constructor() {
    //组合详情1
    fun loadDetail(combineCode: String?, busiArgs: HashMap<String, String>?): LiveData<CombineDetail> {
        // No cache is kept, so every call issues a new request and returns a new holder that the
        // caller must observe.
        val data = MutableLiveData<CombineDetail>()
        // The current user's hboneNo is read when the request is made and sent with it.
        val curUser: TradeUserInf = UserCache.getCurrentUser()
        SimuRequests.getCombineDetail(combineCode, curUser.hboneNo, busiArgs, 0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                // A failure and a success with no payload both end as null, so observers must
                // treat null as "no detail".
                if (result.isSuccess && result.mData != null) {
                    data.value = result.mData as CombineDetail
                } else {
                    data.value = null
                }
            }
        })
        return data
    }

    //基金详情1
    //returnWay  //收益分配方式.
    //ylwNum  //拟建仓天数.
    fun loadCombineResult(
        fundCode: String?,
        busiArgs: HashMap<String, String>?,
        returnWay: String?, ylwNum: String?
    ): LiveData<ReqResult<ReqNetOpt>> {
        // Passes null for every ratio, currency and befFlag argument, with flgYjcwtz true and
        // flgCjbb false.
        return requestCombineResult(
            fundCode, busiArgs, null, null, null, null,
            null, null, returnWay, null, ylwNum, true, false
        )
    }

    //基金详情2
    fun loadCombineResultWithFlag(
        fundCode: String?,
        busiArgs: HashMap<String, String>?,
        combineRatios: String?,
        ratios: String?,
        stockRatio: String?,
        bondRatio: String?,
        fundRaro: String?,
        currency: String?,
        returnWay: String?,
        befFlag: String?,
        ylwNum: String?,
        flgCjbb: Boolean = false
    ): LiveData<ReqResult<ReqNetOpt>> {
        // Sends the same request as loadCombineResult, but with the caller's ratios and befFlag,
        // flgYjcwtz false and flgCjbb as given.
        return requestCombineResult(
            fundCode, busiArgs, combineRatios, ratios, stockRatio,
            bondRatio, fundRaro, currency, returnWay, befFlag, ylwNum, false, flgCjbb
        )
    }

    private fun requestCombineResult(
        fundCode: String?,
        busiArgs: HashMap<String, String>?,
        combineRatios: String?,
        ratios: String?,
        stockRatio: String?,
        bondRatio: String?,
        fundRaro: String?,
        currency: String?,
        returnWay: String?,
        befFlag: String?,
        ylwNum: String?,  //拟建仓天数.
        flgYjcwtz: Boolean,
        flgCjbb: Boolean
    ): LiveData<ReqResult<ReqNetOpt>> {
        // Unlike the other loaders, this result is not filtered.
        val result = MutableLiveData<ReqResult<ReqNetOpt>>()
        SimuRequests.getCombineClzsChart(
            fundCode, busiArgs, combineRatios, ratios, stockRatio, bondRatio, fundRaro,
            currency, returnWay, befFlag, ylwNum, flgYjcwtz, flgCjbb, 0, object : IReqNetFinished {
                override fun onReqNetFinished(reqResult: ReqResult<ReqNetOpt>?) {
                    // reqResult is forwarded as received, failures and a possible null included,
                    // so callers must check isSuccess themselves.
                    result.setValue(reqResult)
                }
            })
        return result
    }

    //获取业绩达标图
    fun loadYjdbChart(
        fundCode: String?,
        busiArgs: HashMap<String, String>?,
        combineRatios: String?,
        ratios: String?,
        stockRatio: String?,
        bondRatio: String?,
        fundRaro: String?,
        currency: String?,
        returnWay: String?,
        ylwNum: String?,
        flgJrwz: Boolean
    ): SingleLiveEvent<CombineYjdbChartData?> {
        // This loader returns a SingleLiveEvent rather than a plain MutableLiveData.
        val result = SingleLiveEvent<CombineYjdbChartData?>()
        SimuRequests.getCombineYjdbChart(
            fundCode, busiArgs, combineRatios, ratios, stockRatio, bondRatio, fundRaro,
            currency, returnWay, ylwNum, flgJrwz, 0, object : IReqNetFinished {
                override fun onReqNetFinished(reqResult: ReqResult<ReqNetOpt>) {
                    if (reqResult.isSuccess && reqResult.mData != null) {
                        // The payload is cast directly, so a successful response must carry
                        // CombineYjdbChartData or the cast throws.
                        result.setValue(reqResult.mData as CombineYjdbChartData)
                    } else {
                        result.setValue(null)
                    }
                }
            })
        return result
    }

    //获取吸顾效童
    fun loadXgxChart(
        fundCode: String?,
        busiArgs: HashMap<String, String>?,
        combineRatios: String?,
        ratios: String?,
        returnWay: String?,
        flgJrwz: Boolean
    ): SingleLiveEvent<CombineXgxChartData?> {
        val result = SingleLiveEvent<CombineXgxChartData?>()
        SimuRequests.getCombineXgxChart(
            fundCode, busiArgs, combineRatios, ratios, returnWay, flgJrwz, 0,
            object : IReqNetFinished {
                override fun onReqNetFinished(reqResult: ReqResult<ReqNetOpt>) {
                    if (reqResult.isSuccess && reqResult.mData != null) {
                        // A successful response must carry CombineXgxChartData, or this cast
                        // throws.
                        result.setValue(reqResult.mData as CombineXgxChartData)
                    } else {
                        result.setValue(null)
                    }
                }
            })
        return result
    }

    //基准
    fun loadBenchmark(): LiveData<CombineChartBenchmark?> {
        val data = MutableLiveData<CombineChartBenchmark?>()
        // Takes no fund or ratio arguments, so every call requests the same benchmark list.
        SimuRequests.getCombineBenchmarks(0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if (result.isSuccess && result.mData != null) {
                    data.value = result.mData as CombineChartBenchmark
                } else {
                    data.value = null
                }
            }
        })
        return data
    }

    //提交组合操作请求，失败时提示错误信息
    fun loadCombineRequest(
        combineId: String?,
        combineCode: String?,
        combineName: String?,
        combineRisk: String?,
        busiCode: String?,
        remainDays: String?,
        payAmount: String?,
        shareAmount: String?,
        xieyi: String?,
        paramBuss: HashMap<String, String>?
    ): MutableLiveData<ReqResult<ReqNetOpt>> {
        val data = MutableLiveData<ReqResult<ReqNetOpt>>()
        SimuRequests.operateCombine(
            combineId, combineCode, combineName, combineRisk, busiCode, remainDays, payAmount,
            shareAmount, xieyi, paramBuss, 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    // On success the whole ReqResult is delivered, not just its payload.
                    if (result.isSuccess) {
                        data.value = result
                    } else {
                        // Observers get null on failure and cannot read the error themselves,
                        // because the message is only shown as a toast.
                        data.value = null
                        AppLog.showToast(result.mErr.message)
                    }
                }
            })
        return data
    }

    //判断业绩基准是否符合要求的日期
    fun checkBenchmarkDate(fundCode: String?, enterDate: String?) {
        // Returns nothing to the caller, and its only visible effect is the warning toast.
        SimuRequests.getEarlyNetValueDate(fundCode, 0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if (result.isSuccess && result.mData != null) {
                    // When enterDate is null, the check is skipped and no warning is shown.
                    if (null != enterDate) {
                        val netValueDate = result.mData as FundEarlyNetValueDate
                        // The two dates come in different formats, so each is parsed with its own
                        // pattern before comparing. Only the first dataList entry is used. If
                        // enterDate is earlier than that entry's zzjzrq, the toast is shown. An
                        // empty or null list shows nothing.
                        if (netValueDate.dataList != null && netValueDate.dataList.size > 0
                            && DateUtils.parseTime(enterDate, "yyyy-MM-dd") < DateUtils.parseTime(
                                netValueDate.dataList[0].zzjzrq, "yyyyMMdd"
                            )
                        ) {
                            AppLog.showToast("注意：您选择的比较基准业绩数据过短，将不会进行指标计算。建议您选择其他基准。")

                        }
                    }
                }
            }
        })
    }

    /**
     * A Kotlin object is initialised on first access, so the instance is created only when
     * getInstance is first called.
     */
    private object InstanceHolder {
        val INSTANCE = CombineDataRepository()
    }

    companion object {
        /**
         * Each call returns the same instance.
         */
        fun getInstance(): CombineDataRepository {
            return InstanceHolder.INSTANCE
        }
    }
}
