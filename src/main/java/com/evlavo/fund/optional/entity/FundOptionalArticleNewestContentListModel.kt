/*
 * Response body extending AbsNormalBody that holds a flat list of newest article entries, each
 * with an id, title and link.
 */
package com.evlavo.fund.optional.entity

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class FundOptionalArticleNewestContentListModel(
        var dataList: List<FundArticleNewestContent>? = null
): AbsNormalBody() {

    fun isOnlyOneList() : Boolean {
        // The safe call makes this false when dataList is null or empty, not only when it has
        // several entries.
        return dataList?.size == 1
    }

    data class FundArticleNewestContent(
            var contentId : String? = null,
            var title:String? = null,
            var linkUrl:String? =null
            )

}
