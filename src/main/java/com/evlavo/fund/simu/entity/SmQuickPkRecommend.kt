/*
 * Carries recommended funds as an optional Item list, which defaults to null when absent, and is
 * parcelable through Parcelize.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import kotlinx.android.parcel.Parcelize

/**
 * @desc 快速业绩PK的推荐基金
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SmQuickPkRecommend(val recommendList: List<Item>? = null) : AbsNormalBody(), Parcelable {

    /**
     * All three fields are nullable strings.
     */
    @Parcelize
    data class Item(val jjdm: String?, val jjjc: String?, val jjfl: String?) : Parcelable
}
