/*
 * Reads the saved favorite funds from OptionalFavoriteStore as a Callable, returning null instead
 * of throwing when the read fails.
 */
package com.evlavo.fund.simu.pk

import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.simu.optional.OptionalFavoriteStore
import java.util.concurrent.Callable

internal object OptionalFundsLoader : Callable<ArrayList<NetWorthBean>> {
    override fun call(): ArrayList<NetWorthBean>? {
        return queryOptionalFunds()
    }

    private fun queryOptionalFunds(): ArrayList<NetWorthBean>? {
        try {
            val favoriteStore = OptionalFavoriteStore.getInstance()
            return favoriteStore.querySmFavoriteBeans()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null result makes Single.fromCallable signal onError.
        return null
    }
}
