/*
 * Holds four nullable strings and makes them Parcelable by writing each with writeString and
 * reading them back in the same order through the constructor that CREATOR calls.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class CircleTopic(val questionId: String?, val questionName: String?, val joinNum: String?, val hdNum: String?) : Parcelable {

    /**
     * Reads the strings by position, so this order must match writeToParcel exactly; null strings
     * come back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(questionName)
        parcel.writeString(joinNum)
        parcel.writeString(hdNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleTopic> {
        override fun createFromParcel(parcel: Parcel): CircleTopic {
            return CircleTopic(parcel)
        }

        override fun newArray(size: Int): Array<CircleTopic?> {
            return arrayOfNulls(size)
        }
    }
}
