package com.evlavo.android.modifyurl.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One entry of the quick environment switch: its description, as DialogQuickChangeEvn lists it. */
@Parcelize
data class QuickUrlEntity(val desc: String? = null) : Parcelable
