/*
 * Carries a default index string and an optional list of Item entries across an Android Parcel.
 * writeToParcel writes the string first and then the list as a flag, a size and each item in turn.
 * The Parcel constructor reads them back in that order and hands each item to Item.CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import java.util.ArrayList

data class SimuQjfx (

    val defaultIndex: String,

    val dataArray: MutableList<SimuQjfx.Item>?
):AbsNormalBody(), Parcelable {

    // list layout: presence flag, then size, then the items
    constructor(parcel: Parcel) : this(
      parcel.readString()!!,

      if (parcel.readInt() != 0) {
        // Only reached when the flag is nonzero. For example, a written flag of 1 and size of 2
        // reads exactly two Items and leaves the Parcel just past them.
        val size = parcel.readInt()
        ArrayList<Item>(size).apply {
          for (i in 0 until size)
            add(Item.CREATOR.createFromParcel(parcel))
        }
      } else
        null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The constructor reads this value with !!, so it must come first and must never be null.
      parcel.writeString(defaultIndex)
      // The 1 or 0 flag keeps a null list distinct from an empty one, which writes 1 and then size
      // 0.
      if (null != dataArray) {
        parcel.writeInt(1)
        parcel.writeInt(dataArray.size)
        dataArray.forEach { it.writeToParcel(parcel, 0) }
      }else{
        parcel.writeInt(0)
      }
    }

    companion object CREATOR : Parcelable.Creator<SimuQjfx> {
        override fun createFromParcel(parcel: Parcel): SimuQjfx {
            return SimuQjfx(parcel)
        }

        override fun newArray(size: Int): Array<SimuQjfx?> {
            return arrayOfNulls(size)
        }
    }

    data class Item(
      val title: String?,
      val startTime: String?,
      val endTime: String?,
      val isHaveValue: String?

    ): Parcelable {
        constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )

        override fun describeContents() = 0

        /**
         * Writes the four strings in the same order the Parcel constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(title)
          parcel.writeString(startTime)
          parcel.writeString(endTime)
          parcel.writeString(isHaveValue)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
              return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
              return arrayOfNulls(size)
            }
        }
    }
}
