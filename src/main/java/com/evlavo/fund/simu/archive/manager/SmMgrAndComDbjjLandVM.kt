/*
 * Rebuilds a single income chart from bundle extras: four strings, a type and a SimuChartData. All
 * of them are passed unchanged to one FundIncomeChartVM, which onCleared releases.
 */
package com.evlavo.fund.simu.archive.manager

import android.app.Application
import android.os.Bundle
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM
import com.evlavo.fund.simu.entity.SimuChartData

class SmMgrAndComDbjjLandVM(application: Application) : BaseViewModel<BaseModel>(application) {

    var ydIncomeView: FundIncomeChartVM? = FundIncomeChartVM(this, true)

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)

        val val1 = bundle?.getString("IT_VALUE_1")
        val val2 = bundle?.getString("IT_VALUE_2")
        val val3 = bundle?.getString("IT_VALUE_3")
        val val4 = bundle?.getString("IT_VALUE_4")
        // A null bundle and a missing key both give type 0.
        val itType = bundle?.getInt("IT_TYPE") ?: 0

        val chartData = bundle?.getParcelable<SimuChartData?>("IT_ENTITY")

        ydIncomeView?.updateChart(val1, val2, val3, val4, chartData, itType)
    }

    override fun onCleared() {
        super.onCleared()
        ydIncomeView = null
    }
}
