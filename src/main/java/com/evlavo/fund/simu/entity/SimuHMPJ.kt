/*
 * Holds twenty nullable string fields and moves them across an Android Parcel. writeToParcel
 * writes them in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back by position in that same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SimuHMPJ(
    val jjjc: String?,
    val fynl: String?,
    val jgnl: String?,
    val pj1n: String?,
    val pj3n: String?,
    val pj5n: String?,
    val nhsyl: String?,
    val nhbdl: String?,
    val bjjz: String?,
    val bjnhsyl: String?,
    val bjnhbdl: String?,
    val pjfwText: String?,
    val jgnlText: String?,
    val fynlText: String?,
    val jgnlValue: String?,
    val jgnlRank: String?,
    val jgnlRate: String?,
    val fynlValue: String?,
    val fynlRank: String?,
    val fynlRate: String?
) : AbsNormalBody(), Parcelable {
    /**
     * Reads are matched to fields only by position, so this order must mirror writeToParcel
     * exactly; because every field is String?, swapping two reads would not fail but would put
     * values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so a null field comes back as null. A new field needs a matching
     * read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jjjc)
        parcel.writeString(fynl)
        parcel.writeString(jgnl)
        parcel.writeString(pj1n)
        parcel.writeString(pj3n)
        parcel.writeString(pj5n)
        parcel.writeString(nhsyl)
        parcel.writeString(nhbdl)
        parcel.writeString(bjjz)
        parcel.writeString(bjnhsyl)
        parcel.writeString(bjnhbdl)
        parcel.writeString(pjfwText)
        parcel.writeString(jgnlText)
        parcel.writeString(fynlText)
        parcel.writeString(jgnlValue)
        parcel.writeString(jgnlRank)
        parcel.writeString(jgnlRate)
        parcel.writeString(fynlValue)
        parcel.writeString(fynlRank)
        parcel.writeString(fynlRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this static CREATOR; newArray returns nulls for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SimuHMPJ> {
        override fun createFromParcel(parcel: Parcel): SimuHMPJ {
            return SimuHMPJ(parcel)
        }

        override fun newArray(size: Int): Array<SimuHMPJ?> {
            return arrayOfNulls(size)
        }
    }
}
