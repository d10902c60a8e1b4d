/*
 * Holds a tab's code and display name and parcels them as two strings, code first. The companion
 * itself is named CREATOR, so Kotlin exposes it as the static CREATOR field that Android looks up,
 * without needing @JvmField.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SmTabInfo(var tabCode: String?, var tabName: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(tabCode)
        writeString(tabName)
    }

    companion object CREATOR : Parcelable.Creator<SmTabInfo> {
        override fun createFromParcel(parcel: Parcel): SmTabInfo {
            // tabName is non-null, so a null string read here throws instead of building the
            // object.
            return SmTabInfo(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SmTabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
