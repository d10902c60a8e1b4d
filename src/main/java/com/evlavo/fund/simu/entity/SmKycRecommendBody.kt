/*
 * Holds a response body with a nullable, mutable list of fund items that Parcelize can pass
 * between Android components; each item keeps its string fields alongside a selection flag.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize

/**
 * 智能KYC推荐列表
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SmKycRecommendBody(val fundList: MutableList<Item>?) : AbsNormalBody(), Parcelable {

    /**
     * Because isChecked sits in the primary constructor, Parcelize writes it into the parcel and
     * the data class counts it in equals and hashCode, so toggling it changes item equality.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Item(
        val fxdj: String?,
        val jjdm: String?,
        val jjjc: String?,
        val jjfl: String?,
        val cpfl: String?,
        val hmdp: String?,
        val clylzf: String?,
        val jjjz: String?,
        val jzrq: String?,
        val hs300zf: String?,
        val tzqx: String?,
        val yjbjjz: String?,
        var isChecked: Boolean = false) : Parcelable


}
