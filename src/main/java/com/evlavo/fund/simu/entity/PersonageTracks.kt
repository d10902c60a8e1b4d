/*
 * Parcels a count string, a time string and an optional list of PersonageDetailTrack entries.
 * writeToParcel writes the two strings, then a presence flag, then the list size and each entry
 * inline; the CREATOR reads exactly that sequence back, so a change on one side must be mirrored
 * on the other.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class PersonageTracks(val totalCount: String?, val nowTime: String?, val gjList: List<PersonageDetailTrack>?) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(totalCount)
            writeString(nowTime)
            // A null list writes only 0, while an empty list writes 1 then 0, so an empty list
            // comes back as an empty ArrayList rather than null.
            gjList?.let {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, 0)
                }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonageTracks> {
            override fun createFromParcel(parcel: Parcel): PersonageTracks {
                return PersonageTracks(parcel.readString(), parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<PersonageDetailTrack>(size).apply {
                            for (i in 0 until size) {
                                this.add(PersonageDetailTrack.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<PersonageTracks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
