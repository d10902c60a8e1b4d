/*
 * Defines the response body for a column's article list, with one entry per article holding id,
 * title, picture, read flag, start date and link.
 */
package com.evlavo.fund.hold.model

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

data class FundArticleContentListModel(var dataList: List<FundArticleContent>? = null) : AbsNormalBody() {
    /**
     * 栏目内容列表
     */
    data class FundArticleContent(var contentId: String? = null,
                                 var title: String? = null,
                                 var picUrl: String? = null,
                                 var isRead: String? = null,
                                 var startDate: String? = null,
                                 var linkUrl: String? = null) {


        fun isReadCount(): Boolean {
            // True exactly when isRead is "0", so null or "1" gives false.
            return StringUtils.isEqual("0", isRead)
        }
    }

}
