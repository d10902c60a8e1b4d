/*
 * Parcelable pair of ksrq and jsrq strings, both nullable.
 */
package com.evlavo.fund.archive.dthc

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ZdhcData(
        val ksrq: String?, val jsrq: String?) : Parcelable
