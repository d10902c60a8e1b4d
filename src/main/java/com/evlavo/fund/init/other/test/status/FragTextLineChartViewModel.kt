/*
 * Exposes a LiveData of income trend points; loadIncomeTrend posts the fixed sample list from
 * IncomeTrendMock to it.
 */
package com.evlavo.fund.init.other.test.status

import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.base.arch.ClearViewModel

class FragTextLineChartViewModel : ClearViewModel() {

    val chartData: MutableLiveData<List<IncomeTrendPoint>> = MutableLiveData()

    fun loadIncomeTrend() {
        val points = IncomeTrendMock.sampleResponse.incomeList
        chartData.postValue(points)
    }
}
