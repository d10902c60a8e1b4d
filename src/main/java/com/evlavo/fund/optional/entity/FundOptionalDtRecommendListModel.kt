/*
 * Response body extending AbsNormalBody whose product list carries recommendation entries, each
 * made only of nullable strings that default to null.
 */
package com.evlavo.fund.optional.entity

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class FundOptionalDtRecommendListModel(
        var product: List<FundDtRecommendContent>? = null
): AbsNormalBody(){

    /**
     * Values such as earnValue are kept as strings, so no number parsing or formatting happens in
     * this class.
     */
    data class FundDtRecommendContent(
            var name : String? = null,
            var fundTypeValue:String? = null,
            var earnValue:String? = null,
            var earnTypeName:String? = null,
            var recommendReason:String? =null,
            var orderAddr:String? = null,
            var recomName1 :String?  = null,
            var recomValue1:String? = null
    )

}
