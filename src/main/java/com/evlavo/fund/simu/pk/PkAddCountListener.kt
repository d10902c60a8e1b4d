/*
 * On every search result, ignores both arguments and posts the current comparison selection size
 * on the add-count channel.
 */
package com.evlavo.fund.simu.pk

import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.common.search.SearchResultListener

internal object PkAddCountListener : SearchResultListener {
    override fun onSearchResult(isEmpty: Boolean, listSize: Int) {
        EventBus.getInstance().with("BUS_KEY_PK_ADD_COUNT").postValue(PkSelection.selectedFunds.size)
    }
}
