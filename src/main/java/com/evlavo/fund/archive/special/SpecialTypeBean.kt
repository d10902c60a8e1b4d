/*
 * Holds three nullable strings, mc, code and icon, as a Parcelize-generated Parcelable value.
 */
package com.evlavo.fund.archive.special

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpecialTypeBean(
    val mc: String?,
    val code: String?,
    val icon: String?,
) : Parcelable
