package com.evlavo.fund.common.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述     ：基金关注表
 */
@Parcelize
data class FundFavItem(var jjdm: String, var jjjc: String, var xuan: Int, var jjfl: String) :
    Parcelable
