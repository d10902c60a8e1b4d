/*
 * Carries four nullable share strings through an Android Parcel, writing them in constructor order
 * and reading them back in that same order through the CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class PersonageShareItem(val imgUrl: String?, val shareTitle: String?, val shareUrl: String?
    , val shareSummary: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imgUrl)
            writeString(shareTitle)
            writeString(shareUrl)
            writeString(shareSummary)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonageShareItem> {
            override fun createFromParcel(parcel: Parcel): PersonageShareItem {
                return PersonageShareItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PersonageShareItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
