/*
 * Defines the response body for a list of article columns, each with id, name, picture, unread
 * count, list flag, content id and link. The nested class derives two booleans from these string
 * fields.
 */
package com.evlavo.fund.hold.model

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.StringUtils

data class FundArticleColumnListModel(var dataList: List<FundArticleColumn>? = null) : AbsNormalBody() {
    /**
     * 栏目列表
     */
    data class FundArticleColumn(var columnId: String? = null,
                                 var name: String? = null,
                                 var picUrl: String? = null,
                                 var unreadCount: String? = null,
                                 var isList: String? = null,
                                 var contentId: String? = null,
                                 var linkUrl: String? = null) {

        fun isColumnList(): Boolean {
            // True only for the exact string "1", so null or any other value means false.
            return StringUtils.isEqual("1", isList)
        }

        fun isReadCount(): Boolean {
            // parseIntOr falls back to 0, so "3" gives true while null or "abc" gives false.
            return FormatUtils.parseIntOr(unreadCount, 0) > 0
        }
    }

}
