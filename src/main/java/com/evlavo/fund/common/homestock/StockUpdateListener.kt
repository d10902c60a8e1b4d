package com.evlavo.fund.common.homestock

import androidx.core.util.Consumer
import com.evlavo.fund.common.entity.NewStockInf

/**
 * One receiver of market index quotes, registered with [HomeStockManager]: [pageName] is the page
 * whose quotes it takes (the request's pageName), [onFailed] runs when a request for it fails,
 * [onKsFlag] takes the reply's ks flag and [onData] the index rows.
 */
class StockUpdateListener(
    val pageName: String,
    private val onFailed: Runnable?,
    private val onKsFlag: Consumer<Boolean>?,
    private val onData: Consumer<List<NewStockInf.SubNewStockInf>>?
) {

    fun dispatchData(data: List<NewStockInf.SubNewStockInf>?) {
        if (data == null) {
            onFailed?.run()
        } else {
            onData?.accept(data)
        }
    }

    fun dispatchKs(ks: Boolean) {
        onKsFlag?.accept(ks)
    }
}
