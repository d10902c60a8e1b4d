/*
 * Holds eleven nullable rank search filter strings and passes them between Android components as a
 * Parcelable.
 */
package com.evlavo.fund.simu.search.sub.adp

import android.os.Parcel
import android.os.Parcelable

data class RankSearchData(var cl: String?, var year: String?, var sell: String?,var isqj:String? ,
                          var pjOrPf: String?,var minYear: String?,var maxYear: String?,
                          var area: String?,var minNum: String?,var maxNum: String?,var glgm: String?) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel. Every field is a String,
     * so a mismatch would not fail but would silently shift values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cl)
        dest.writeString(year)
        dest.writeString(sell)
        dest.writeString(isqj)
        dest.writeString(pjOrPf)
        dest.writeString(minYear)
        dest.writeString(maxYear)
        dest.writeString(area)
        dest.writeString(minNum)
        dest.writeString(maxNum)
        dest.writeString(glgm)
    }

    class RankSearchDataCreator : Parcelable.Creator<RankSearchData> {
        override fun createFromParcel(parcel: Parcel) = RankSearchData(parcel.readString(),
                parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<RankSearchData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = RankSearchDataCreator()
    }
}
