/*
 * Response body with a nullable date and SubNewStockInf list, both defaulting to null.
 */
package com.evlavo.fund.common.entity

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class GlobalStockInf(
    val date: String? = null,
    val globalIndexDetailList: List<NewStockInf.SubNewStockInf>? = null
) : AbsNormalBody() {
}
