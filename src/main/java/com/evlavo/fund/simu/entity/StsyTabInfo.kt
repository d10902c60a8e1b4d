/*
 * Parcels a name and code pair as two nullable strings, which CREATOR reads back in the order they
 * are written.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class StsyTabInfo(
    val name: String?,
    val code: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StsyTabInfo> {
        override fun createFromParcel(parcel: Parcel) = StsyTabInfo(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<StsyTabInfo?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }
}
