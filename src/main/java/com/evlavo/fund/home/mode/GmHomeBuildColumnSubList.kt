/*
 * Immutable value for a titled group whose items sit in dataList; width and height are strings,
 * not numbers.
 */
package com.evlavo.fund.home.mode

import androidx.annotation.Keep

/**
 * Code shrinking keeps this class and its members unchanged.
 */
@Keep
data class GmHomeBuildColumnSubList(
    val title: String? = null,
    val tabTitle: String? = null,
    val desc: String? = null,
    val moreLink: String? = null,

    val banner: String? = null,
    val width: String? = null,
    val height: String? = null,
    val bannerLink: String? = null,
    val dataList: List<GmHomeBuildColumnDataItem>? = null
)
