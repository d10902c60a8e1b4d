package com.evlavo.fund.common.homestock

import com.evlavo.fund.common.entity.NewStockInf
import com.evlavo.fund.common.widget.repository.StockRepository

/**
 * Hands out the quote repositories of the market index views and delivers each page's quotes to
 * the listeners registered for that page.
 */
class HomeStockManager private constructor() {

    private val listeners = mutableListOf<StockUpdateListener>()

    /** A repository for one view; its replies come back through this manager. */
    fun getRepository(): StockRepository = StockRepository(this)

    fun addStockListener(listener: StockUpdateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeStockListener(listener: StockUpdateListener) {
        listeners.remove(listener)
    }

    /** Quotes for [pageName]; a null page (the cached quotes) goes to every listener. */
    fun dispatchStock(pageName: String?, data: List<NewStockInf.SubNewStockInf>?) {
        for (listener in listeners.toList()) {
            if (pageName == null || pageName == listener.pageName) {
                listener.dispatchData(data)
            }
        }
    }

    fun dispatchKs(pageName: String, ks: Boolean) {
        for (listener in listeners.toList()) {
            if (pageName == listener.pageName) {
                listener.dispatchKs(ks)
            }
        }
    }

    companion object {
        val instanceLazy: HomeStockManager by lazy { HomeStockManager() }
    }
}
