/*
 * Carries one nullable zdyStartTime string in a data class that extends AbsNormalBody and
 * implements Parcelable by hand; the single string is written and read back in place, so null
 * round-trips as null.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class CombinePKDate(
    val zdyStartTime: String?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zdyStartTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CombinePKDate> {
            override fun createFromParcel(source: Parcel): CombinePKDate =
                CombinePKDate(source.readString())

            override fun newArray(size: Int): Array<CombinePKDate?> = arrayOfNulls(size)
        }
    }
}
