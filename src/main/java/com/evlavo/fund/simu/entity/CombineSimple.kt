/*
 * Holds one combination's settings as nullable fields in a Parcelable data class, so it can be
 * passed between Android components; Parcelize generates the parcel writing and reading.
 */
package com.evlavo.fund.simu.entity

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class CombineSimple(
    val code: String?,
    val map: HashMap<String, String>?,
    val hbqj: String?,
    val bjjzName: String?,
    val bjjzCode: String?,
    //基准指数类型
    val bjjzType: String?,
    val bjjzArray: String?,
    val jzjsplCode: String?,
    val zphclCode: String?,
    // 默认计算时间
    val startTime: String?
) : Parcelable
