/*
 * Response body extending AbsNormalBody that nests two levels of lists: groups tagged with jjdm
 * and jjjc, each holding its own article entries.
 */
package com.evlavo.fund.optional.entity

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class FundOptionalArticleContentListModel(
        var dataList: List<FundOptionalArticleContent>? = null
): AbsNormalBody() {


    data class FundOptionalArticleContent(
            var jjdm: String? = null,
            var jjjc: String? = null,
            var dataList:List<FundArticleContent>? = null
    )

    /**
     * Every field is a nullable String defaulting to null, including readCount and startDate, so
     * any parsing falls to callers.
     */
    data class FundArticleContent(
            var contentId : String? = null,
            var title:String? = null,
            var picUrl:String? = null,
            var readCount:String? = null,
            var startDate:String? = null,
            var linkUrl:String? = null
    )
}
