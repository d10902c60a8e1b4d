/*
 * Each method passes its arguments to one CombineDataRepository call and returns that call's
 * LiveData or SingleLiveEvent as is, so the screen observes the repository's result directly. The
 * ViewModel keeps no state besides the repository reference and does not require any call order.
 * Only two methods add logic: updateCombineName skips the call when the name is empty, and
 * requestCombineDataDefault fixes one argument.
 */
package com.evlavo.fund.simu.combination.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.entity.CombineChartBenchmark
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.CombineXgxChartData
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.lib.utils.StringUtils
import java.util.HashMap

class CombineDetailVM constructor(combineRepo: CombineDataRepository) : ViewModel() {

    /**
     * The constructor's repository, shared by every method below.
     */
    private val repository = combineRepo

    fun loadCombineDetail(fundId: String?, hashMap: HashMap<String, String>?): LiveData<CombineDetail> {
        return repository.loadDetail(fundId, hashMap)
    }

    fun loadCombineRecords(fundId: String?, hashMap: HashMap<String, String>?, data: String?, data1: String?): LiveData<ReqResult<ReqNetOpt>> {
        return repository.loadCombineResult(fundId, hashMap, data, data1)
    }

    /**
     * Arguments go to loadCombineResultWithFlag in the same positions; loading defaults to false
     * when the caller leaves it out.
     */
    fun requestCombineData(fundId: String?, hashMap: HashMap<String, String>?, op: String?, rps: String?, time: String?, campares: String?, compareDate: String?, start: String?, end: String?, benchDate: String?, bUpdateName: String?, loading: Boolean = false): LiveData<ReqResult<ReqNetOpt>> {
        return repository.loadCombineResultWithFlag(fundId, hashMap, op, rps, time, campares, compareDate, start, end, benchDate, bUpdateName, loading)
    }

    /**
     * The return type is nullable, so callers must handle a null event before observing it.
     */
    fun loadYjdbChart(fundId: String?, hashMap: HashMap<String, String>?, isPeerGroup: String?, benchCodes: String?, period: String?, start: String?, end: String?, containCharterDate: String?, debug: String?, upd: String?, loading: Boolean = false): SingleLiveEvent<CombineYjdbChartData?>? {
        return repository.loadYjdbChart(fundId, hashMap, isPeerGroup, benchCodes, period, start, end, containCharterDate, debug, upd, loading)
    }

    fun loadXgxChart(fundId: String?, hashMap: HashMap<String, String>?, benchCodes: String?, period: String?, benchUpd: String?, loading: Boolean = false): SingleLiveEvent<CombineXgxChartData?>? {
        return repository.loadXgxChart(fundId, hashMap, benchCodes, period, benchUpd, loading)
    }

    // Same request as requestCombineData with the rps argument fixed to "0"
    fun requestCombineDataDefault(fundId: String?, hashMap: HashMap<String, String>?, op: String?, time: String?, con21: String?, con22: String?, start: String?, end: String?, benchDate: String?, bUpdateName: String?, loading: Boolean = false): LiveData<ReqResult<ReqNetOpt>> {
        // con21 and con22 take the positions that requestCombineData gives to campares and
        // compareDate. For example, con21 = "a" reaches the repository exactly as campares = "a"
        // would.
        return repository.loadCombineResultWithFlag(fundId, hashMap, op, "0", time, con21, con22, start, end, benchDate, bUpdateName, loading)
    }

    fun loadChartBenchmark(): LiveData<CombineChartBenchmark?> {
        return repository.loadBenchmark()
    }

    fun loadCombineRequest(fundId: String?, trade: String?, dataType: String?, data: String?, bench2: String?, bUpdateName: String?, bUpdate: String?, benchDate: String?, combDate: String?, map: HashMap<String, String>?): LiveData<ReqResult<ReqNetOpt>> {
        return repository.loadCombineRequest(fundId, trade, dataType, data, bench2, bUpdateName, bUpdate, benchDate, combDate, map)
    }

    fun updateCombineName(fundCode: String?, name: String?) {
        // An empty name, as judged by StringUtils.isEmpty, makes this a no-op, so no repository
        // call happens.
        if (!StringUtils.isEmpty(name)) {
            // fundCode is passed as the first argument and the non-empty name as the second.
            repository.checkBenchmarkDate(fundCode, name)
        }
    }

}
