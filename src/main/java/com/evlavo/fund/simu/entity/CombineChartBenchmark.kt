/*
 * Holds two optional lists of named, coded, checkable items and moves them across Android Parcels.
 * writeToParcel writes sczsList and then hmzsList, each as a presence flag, a size and the items,
 * and CREATOR reads them back in that same order, so both sides must change together. Each element
 * is written and read through Item's own parcel format.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class CombineChartBenchmark(
        val sczsList: List<Item>?,
        val hmzsList: List<Item>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents() = 0

    // Each list is preceded by a flag: 1 when present (followed by its size and items), 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sczsList != null) {
            parcel.writeInt(1)
            parcel.writeInt(sczsList.size)
            sczsList.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (hmzsList != null) {
            parcel.writeInt(1)
            parcel.writeInt(hmzsList.size)
            hmzsList.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombineChartBenchmark> = object : Parcelable.Creator<CombineChartBenchmark> {
            override fun createFromParcel(source: Parcel): CombineChartBenchmark {
                // Any non-zero flag counts as present, and writeToParcel only ever writes 1 or 0.
                val sczsList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<Item>(size)
                    // The countdown only sets how many times the loop runs, and items are appended
                    // in the order they were written. A size of 0 gives an empty list rather than
                    // null, so empty and null lists stay distinct after a round trip.
                    for (i in size downTo 1) {
                        list.add(Item.CREATOR.createFromParcel(source))
                    }
                    list
                } else {
                    null
                }
                val hmzsList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<Item>(size)
                    for (i in size downTo 1) {
                        list.add(Item.CREATOR.createFromParcel(source))
                    }
                    list
                } else {
                    null
                }
                return CombineChartBenchmark(sczsList, hmzsList)
            }

            override fun newArray(size: Int): Array<CombineChartBenchmark?> = arrayOfNulls(size)
        }
    }

    data class Item(
            val name: String?,
            val code: String?,
            var isChecked: Boolean
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString can carry null, so a null name or code comes back as null, and isChecked
            // is stored as 1 or 0.
            parcel.writeString(name)
            parcel.writeString(code)
            parcel.writeInt(if (isChecked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel): Item {
                    // Fields are read in write order. Because name and code are both strings,
                    // swapping them would not fail but would silently exchange their values.
                    return Item(
                            source.readString(),
                            source.readString(),
                            source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }
}
