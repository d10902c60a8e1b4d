/*
 * Holds one subscription entry as five nullable strings and makes it Parcelable, so Android can
 * pass it between components. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A field that is added
 * or moved must be changed in both places.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SubscribeItem(
        var typeId: String?,
        var typeName: String?,
        val columnName: String?,
        val columnId: String?,
        var status: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(typeId)
            writeString(typeName)
            writeString(columnName)
            writeString(columnId)
            writeString(status)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscribeItem> {
        override fun createFromParcel(parcel: Parcel): SubscribeItem {
            return SubscribeItem(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString call takes the next written string, so typeId is read first and status last;
     * a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }
}
