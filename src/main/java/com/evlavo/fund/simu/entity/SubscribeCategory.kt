/*
 * Parcels a category with a name, an id and an optional list of SubscribeItem columns. The two
 * strings go first, then a presence int (0 means null), the list size, and each column written
 * bare by its own writeToParcel. createFromParcel undoes this by calling SubscribeItem.CREATOR
 * once per index.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SubscribeCategory(
    val typeName: String?,
    val typeId: String?,
    val columnList: List<SubscribeItem>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscribeCategory> {
        override fun createFromParcel(parcel: Parcel) = SubscribeCategory(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { SubscribeItem.CREATOR.createFromParcel(parcel) as SubscribeItem } else null
        )

        override fun newArray(size: Int): Array<SubscribeCategory?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeString(typeId)
        // A null list writes only the 0 flag, so the reader skips the size read and returns null
        // instead of an empty list.
        if (columnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = columnList
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        }
    }
}
