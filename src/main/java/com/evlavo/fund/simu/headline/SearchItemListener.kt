/*
 * Callback that receives one chosen search result item.
 */
package com.evlavo.fund.simu.headline

import com.evlavo.fund.simu.entity.SearchResultItem

interface SearchItemListener {

    fun onItemSelected(item: SearchResultItem)

}
