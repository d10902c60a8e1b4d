package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the group PK chart hands to its risk-return page (IT_VALUE_1): the two combinations' and the
 * benchmark's names, and each combination's annualized volatility (nhbdl) and return (nhsyl) with
 * the benchmark's over the same period (bjjz..., suffix 2 for the second combination).
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class CombineYjdbBundle(
    val combineName: String?,
    val combineName2: String?,
    val bjjzName: String?,
    val nhbdl: String?,
    val nhsyl: String?,
    val nhbdl2: String?,
    val nhsyl2: String?,
    val bjjznhbdl: String?,
    val bjjznhsyl: String?,
    val bjjznhbdl2: String?,
    val bjjznhsyl2: String?
) : Parcelable
