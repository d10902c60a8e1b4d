/*
 * Holds four nullable strings and parcels them in declaration order. It has no Parcel constructor,
 * so CREATOR.createFromParcel builds the object directly by reading the four strings in the order
 * writeToParcel writes them.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SmStockQgjeItem(
    val ljztzjeTitle: String?,
    val scjkblTitle: String?,
    val ljztzje: String?,
    val scjkbl: String?
): Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ljztzjeTitle)
        parcel.writeString(scjkblTitle)
        parcel.writeString(ljztzje)
        parcel.writeString(scjkbl)
    }

    companion object CREATOR : Parcelable.Creator<SmStockQgjeItem> {
        override fun createFromParcel(parcel: Parcel): SmStockQgjeItem {
            return SmStockQgjeItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SmStockQgjeItem?> {
            return arrayOfNulls(size)
        }
    }
}
