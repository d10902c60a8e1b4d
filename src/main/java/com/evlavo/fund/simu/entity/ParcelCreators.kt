package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable.Creator whose createFromParcel is the given reader; the entities' CREATOR fields are
 * written with it.
 */
inline fun <reified T> create(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = read(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
