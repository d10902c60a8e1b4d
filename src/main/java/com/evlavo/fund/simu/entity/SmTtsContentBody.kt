/*
 * Holds the single nullable text field of a response body and makes it parcelable by writing and
 * reading that one string.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmTtsContentBody(
    val content:String?
) : AbsNormalBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmTtsContentBody> {
        override fun createFromParcel(parcel: Parcel): SmTtsContentBody {
            // Reads the one string written by writeToParcel, so a null content round-trips as
            // null.
            return SmTtsContentBody(parcel.readString())
        }

        override fun newArray(size: Int): Array<SmTtsContentBody?> {
            return arrayOfNulls(size)
        }
    }
}
