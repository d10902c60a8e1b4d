/*
 * Holds four nullable text fields for one performance row and makes them Parcelable, so a row can
 * travel in a Bundle. writeToParcel and ParcelCreator.createFromParcel must keep the same field
 * order.
 */
package com.evlavo.fund.simu.archive.performence

import android.os.Parcel
import android.os.Parcelable

data class SmPerformence(
    var itemType: String?,
    var itemValue: String?,
    var itemRank: String?,
    var itemRankLine: String?

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType)
        parcel.writeString(itemValue)
        parcel.writeString(itemRank)
        parcel.writeString(itemRankLine)
    }

    class ParcelCreator : Parcelable.Creator<SmPerformence> {
        override fun createFromParcel(parcel: Parcel): SmPerformence {
            // Reads the fields in the order they were written: type, value, rank, then rank line.
            // A null field reads back as null.
            return SmPerformence(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SmPerformence?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmPerformence> = ParcelCreator()
    }
}
