/*
 * Wraps one nullable icon address string so it can be passed in an Android Parcel, where it is
 * written and read back as a single string.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class IconUrl(
    val iconUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IconUrl> {
        override fun createFromParcel(parcel: Parcel): IconUrl {
            return IconUrl(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IconUrl?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must write exactly what createFromParcel reads, which is one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
    }
}
