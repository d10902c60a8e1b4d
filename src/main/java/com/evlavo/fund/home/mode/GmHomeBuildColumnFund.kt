/*
 * Immutable value for one fund entry; every field defaults to null, so readers must check each
 * one.
 */
package com.evlavo.fund.home.mode

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class GmHomeBuildColumnFund(
    val jjdm: String? = null,
    val jjjc: String? = null,
    val jjfl: String? = null,
    val tjly: String? = null,
    val xzly: String? = null,

    val banner: String? = null,
    val height: String? = null,
    val width: String? = null,
    val bannerLink: String? = null,

    val zst: String? = null,
    val url: String? = null,

    val cpzbList: List<GmHomeProductZbItem>? = null,
)
