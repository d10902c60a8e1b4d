/*
 * A Parcelable pair of name and count strings, written to and read from a Parcel in the same
 * order.
 */
package com.evlavo.fund.simu.security

import android.os.Parcel
import android.os.Parcelable

data class SelectItem(val itemName: String, val itemCount: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(itemCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectItem> {
        override fun createFromParcel(source: Parcel): SelectItem {
            // Strings are read back in write order, and !! throws if the parcel yields a null
            // string.
            return SelectItem(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectItem?> {
            return arrayOfNulls(size)
        }
    }
}
