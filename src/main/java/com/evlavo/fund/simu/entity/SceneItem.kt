/*
 * Carries a titled entry with a type and start and end date strings across Parcels, writing and
 * reading its four nullable strings in the same fixed order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SceneItem(val title: String?, val type: String?, val startDate: String?, val endDate: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneItem> = object : Parcelable.Creator<SceneItem> {
            // Reads title, type, startDate and endDate in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = SceneItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<SceneItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }
}
