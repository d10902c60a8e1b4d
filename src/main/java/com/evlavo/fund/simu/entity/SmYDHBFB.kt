/*
 * Carries an optional text and an optional list of Item rows, each row being three nullable
 * strings, through an Android Parcel. The list uses a presence int, its size, then its elements.
 * Each Item is written bare with its own writeToParcel and read back with Item.CREATOR, so no
 * class name is stored and both sides must use this direct form.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmYDHBFB(
    val ydhbfbText: String?,
    val dataArray: List<Item>?
) : AbsNormalBody(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SmYDHBFB> {
        override fun createFromParcel(parcel: Parcel) = SmYDHBFB(
            parcel.readString(),
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) } else null
        )

        override fun newArray(size: Int): Array<SmYDHBFB?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ydhbfbText)
        // A null list writes only the 0 flag, so the reader skips the size read and yields null.
        if (dataArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = dataArray
            parcel.writeInt(list.size)
            // Item.writeToParcel never reads its flags argument, so passing 0 here instead of
            // flags changes nothing.
            list.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    data class Item(
        val ydhbqj: String?,
        val jjydhbNum: String?,
        val bjjzydhbNum: String?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel) = Item(
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ydhbqj)
            parcel.writeString(jjydhbNum)
            parcel.writeString(bjjzydhbNum)
        }
    }
}
