package com.evlavo.android.modifyurl.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One mock host of DialogSelectMockHost: its name, address and path. */
@Parcelize
data class HostEntity(
    val hostName: String? = null,
    val hostAddress: String? = null,
    val hostPath: String? = null
) : Parcelable
