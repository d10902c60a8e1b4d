/*
 * Describes one project progress entry as eight nullable strings and serializes it to and from an
 * Android Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two must stay in step. CREATOR forwards to that
 * constructor and is also called directly by the list readers in the detail and list bodies.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * <项目跟进情况>
 */
data class SmStockProjectProgress(
    val code: String?,
    val projectName: String?,
    val introduce: String?,
    val relationFund: String?,
    val processName: String?,
    val processDateStr: String?,
    val processDetail: String?,
    val imgUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Null strings survive the round trip, because writeString records null and readString returns
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(projectName)
        parcel.writeString(introduce)
        parcel.writeString(relationFund)
        parcel.writeString(processName)
        parcel.writeString(processDateStr)
        parcel.writeString(processDetail)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmStockProjectProgress> {
        override fun createFromParcel(parcel: Parcel): SmStockProjectProgress {
            return SmStockProjectProgress(parcel)
        }

        override fun newArray(size: Int): Array<SmStockProjectProgress?> {
            return arrayOfNulls(size)
        }
    }
}
