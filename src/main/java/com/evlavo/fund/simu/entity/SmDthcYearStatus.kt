/*
 * Wraps one nullable string as an AbsNormalBody that can travel through a Parcel. writeToParcel
 * and createFromParcel move only that string, so a null value comes back as null.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmDthcYearStatus(val iscl3n:String?):AbsNormalBody(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SmDthcYearStatus> {
        override fun createFromParcel(parcel: Parcel): SmDthcYearStatus {
            return SmDthcYearStatus(parcel.readString())
        }

        override fun newArray(size: Int): Array<SmDthcYearStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iscl3n)
    }
}
