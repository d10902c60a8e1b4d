/*
 * Holds a title, a description and an optional integer link type, and makes them Parcelable. The
 * two strings go first. The nullable Int follows as a presence flag plus value, so null survives
 * the round trip instead of collapsing to a number.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class CompanyBasicInfoItemEntity(val title: String?,
                                      val desc: String?,
                                      val linkType: Int? = -1) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        val type = linkType
        // Presence flag, then the value
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyBasicInfoItemEntity> {
        override fun createFromParcel(source: Parcel): CompanyBasicInfoItemEntity {
            return CompanyBasicInfoItemEntity(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CompanyBasicInfoItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyBasicInfoItemEntity> = Creator()
    }
}
