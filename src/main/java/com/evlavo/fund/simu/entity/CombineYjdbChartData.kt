/*
 * Holds an optional list of chart rows and lets the whole list travel through an Android Parcel.
 * The parent's writeToParcel writes a presence flag, then the count, then hands each Item to
 * Item.writeToParcel. Creator reads the same sequence back and rebuilds each row through
 * Item.CREATOR. Parcel fields are positional, so the write and read order must match exactly in
 * every class here. GroupItem follows the same pattern on its own and is not part of the list
 * written by the parent.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class CombineYjdbChartData(
        val dataList: List<CombineYjdbChartData.Item>?
) : AbsNormalBody(), Parcelable {
    /**
     * Booleans are stored as int 1 or 0 and read back with != 0, so any nonzero int becomes true.
     * The defaults (false, false, true) apply only to direct construction; a parcel round trip
     * restores the stored values.
     */
    data class Item(
            var isChecked: Boolean = false,
            var isMore: Boolean = false,
            val jjdm: String?,
            val cpfl: String?,
            val jjjc: String?,
            val nhsyl: String?,
            val nhbdl: String?,
            var isRed: Boolean = true) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(if (isMore) 1 else 0)
            parcel.writeString(jjdm)
            parcel.writeString(cpfl)
            parcel.writeString(jjjc)
            parcel.writeString(nhsyl)
            parcel.writeString(nhbdl)
            parcel.writeInt(if (isRed) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item {
                // Arguments are read in the order writeToParcel wrote them: two flags, five
                // strings, then the last flag. Reordering either side shifts every later field.
                return Item(
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }
    }

    /**
     * Four nullable strings, written and read in the same order.
     */
    data class GroupItem(
            val jjdm: String?,
            val jjjc: String?,
            val nhsyl: String?,
            val nhbdl: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(nhsyl)
            parcel.writeString(nhbdl)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<GroupItem> {
            override fun createFromParcel(source: Parcel): GroupItem {
                return GroupItem(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<GroupItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupItem> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = dataList
        // Presence flag, then size and items
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Flags are passed as 0 instead of forwarding the caller's flags.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CombineYjdbChartData> {
        override fun createFromParcel(source: Parcel): CombineYjdbChartData {
            val list: ArrayList<Item>?
            if (source.readInt() != 0) {
                // The count drives the loop. For example, 3 reads three Items and stops at 0. A
                // null list writes only flag 0 and reads back as null. An empty list writes 1 then
                // 0 and reads back as an empty ArrayList, so null and empty stay distinct.
                var count = source.readInt()
                // Capacity is preallocated from the count that was read.
                list = ArrayList(count)
                while (count != 0) {
                    list.add(Item.CREATOR.createFromParcel(source))
                    count--
                }
            } else {
                list = null
            }
            return CombineYjdbChartData(list)
        }

        override fun newArray(size: Int): Array<CombineYjdbChartData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombineYjdbChartData> = Creator()
    }
}
