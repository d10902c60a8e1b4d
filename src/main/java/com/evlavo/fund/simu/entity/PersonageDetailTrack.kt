/*
 * Carries one track entry between Android components as a Parcelable, with eight nullable strings,
 * an optional string list and an expansion flag. writeToParcel writes the fields in constructor
 * order and CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * reordering a field means changing both methods together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class PersonageDetailTrack constructor(
    val name: String?,
    val isV: String?,
    val iconUrl: String?,
    var isNew: String?,
    val time: String?,
    val view: String?,
    val type: String?,
    val url: String?,
    val viewDetail: List<String>?,
    var isExpand: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.isV)
        parcel.writeString(this.iconUrl)
        parcel.writeString(this.isNew)
        parcel.writeString(this.time)
        parcel.writeString(this.view)
        parcel.writeString(this.type)
        parcel.writeString(this.url)
        // A null list is written as a -1 length, which createStringArrayList turns back into null,
        // so null and empty lists stay distinct.
        parcel.writeStringList(this.viewDetail)
        // The flag travels as an int: true becomes 1 and false becomes 0, and on read any non-zero
        // value counts as true.
        parcel.writeInt(if (this.isExpand) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field the Parcelable machinery
     * looks up on this class.
     */
    companion object CREATOR : Parcelable.Creator<PersonageDetailTrack> {
        override fun createFromParcel(parcel: Parcel): PersonageDetailTrack {
            val name = parcel.readString()
            val isV = parcel.readString()
            val iconUrl = parcel.readString()
            val isNew = parcel.readString()
            val time = parcel.readString()
            val view = parcel.readString()
            val type = parcel.readString()
            val url = parcel.readString()
            val viewDetail = parcel.createStringArrayList()
            val isExpand = parcel.readInt() != 0
            return PersonageDetailTrack(name, isV, iconUrl, isNew, time, view, type, url, viewDetail, isExpand)
        }

        override fun newArray(size: Int): Array<PersonageDetailTrack?> {
            return arrayOfNulls(size)
        }
    }


}
