/*
 * Loads a fund's profit-probability rows over the network and publishes them through
 * probabilityItems. Set the fund code and the error-toast switch before calling fetchProbability,
 * because both are read when the request runs and when it returns.
 */
package com.evlavo.fund.archive.performence

import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.FundRequestApi
import com.evlavo.fund.base.arch.ClearViewModel
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.lib.utils.LogUtils2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class VmProbability : ClearViewModel() {

    private val legendItems = MutableLiveData<List<ProbabilityBarChart.BarType>>()
    private val probabilityItems = MutableLiveData<List<ProbabilityItem>>()
    private var disposable: Disposable? = null
    private var fundCode = ""
    private var showErrors = true

    /**
     * A success carrying FundYlgjfx publishes its rows, with a null list turned into an empty one.
     * Any other result shows a toast only if it carries an error, so a success with another body
     * type publishes nothing.
     */
    private fun handleResult(t: ReqResult<ReqNetOpt>) {
        if (t.isSuccess()) {
            val data = t.mData
            if (data is FundYlgjfx) {
                // postValue lets the result arrive on a thread other than the main thread.
                probabilityItems.postValue(data.dataList ?: emptyList())
                return
            }
        }
        t.mErr?.run {
            showError(t)
        }
    }

    private fun showError(t: ReqResult<ReqNetOpt>) {
        if (!showErrors) return
        val msg = HandleErrorMgr.handErrorMsg(t.mErr, true)
        LogUtils2.showToast(msg)
    }

    fun fetchProbability() {
        // Any earlier request is disposed first; the handle is kept until completion or failure,
        // and a failed stream prints its stack trace and publishes an empty list.
        disposable?.dispose()
        FundRequestApi.queryFundYlgjfx(fundCode, "0")
            .subscribe(object : Observer<ReqResult<ReqNetOpt>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: ReqResult<ReqNetOpt>) {
                    handleResult(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    disposable = null
                    probabilityItems.postValue(emptyList())
                }

                override fun onComplete() {
                    disposable = null
                }
            })
    }

    fun setFundCode(fundCode: String) {
        this@VmProbability.fundCode = fundCode
    }

    fun setShowErrors(showErrors: Boolean) {
        this@VmProbability.showErrors = showErrors
    }

    fun getLegendItems(): MutableLiveData<List<ProbabilityBarChart.BarType>> {
        return legendItems
    }

    fun getFundCode(): String {
        return fundCode
    }

    fun getProbabilityItems(): MutableLiveData<List<ProbabilityItem>> {
        return probabilityItems
    }

    fun getShowErrors(): Boolean {
        return showErrors
    }

    override fun onCleared() {
        disposable?.dispose()
        disposable = null
        super.onCleared()
    }
}
