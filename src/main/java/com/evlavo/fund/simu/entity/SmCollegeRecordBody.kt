/*
 * Holds a record response body of four nullable strings and makes it Parcelable, writing and
 * reading them in the order date, keyword, content, isPunch.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmCollegeRecordBody(
    val date: String?,
    val keyword: String?,
    val content: String?,
    val isPunch: String?
) : AbsNormalBody(), Parcelable {
    /**
     * The reads must follow the write order; since every field is a String, swapping two of them
     * would silently mix up values instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(keyword)
        parcel.writeString(content)
        parcel.writeString(isPunch)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild the body from a parcel; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<SmCollegeRecordBody> {
        override fun createFromParcel(parcel: Parcel): SmCollegeRecordBody {
            return SmCollegeRecordBody(parcel)
        }

        override fun newArray(size: Int): Array<SmCollegeRecordBody?> {
            return arrayOfNulls(size)
        }
    }
}
