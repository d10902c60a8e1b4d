/*
 * Holds a total count and an optional list of entries, each made of three nullable strings, and
 * flattens them into an Android Parcel and back. writeToParcel writes the count, then a presence
 * marker, the list size and each Item in turn. Creator.createFromParcel reads the same sequence
 * and hands each entry to Item.CREATOR. Both sides must change together, since the Parcel carries
 * no field names.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * <pre>
 * <p>
 * Description:历史调仓列表
</pre> *
 */
data class SmGroupHistoryBody(
    val totalCount: String?, val dataList: List<Item>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCount)
        // A null list is written as a single 0 and read back as null. An empty list is written as
        // 1 and then size 0 and comes back empty, so the two cases stay distinct.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            if (dataList.isNotEmpty()) {
                for (item in dataList) {
                    // Items are written inline with no per-item marker, so for two entries the
                    // stream after the count is 1, 2 and then six strings.
                    item.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

    }

    @SuppressLint("ParcelClassLoader")
    class Creator : Parcelable.Creator<SmGroupHistoryBody> {
        override fun createFromParcel(parcel: Parcel): SmGroupHistoryBody {
            val itemBody = SmGroupHistoryBody(
                parcel.readString(),
                // a non-zero marker means the list was written, followed by its size
                if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val itemList = ArrayList<Item>(length)
                    // Runs exactly length times, and the range 1..length is empty when length is
                    // 0; each pass consumes one Item's three strings.
                    for (flag in 1..length) {
                        val item = Item.CREATOR.createFromParcel(parcel)
                        itemList.add(item)
                    }
                    itemList
                } else {
                    null
                }
            )
            return itemBody
        }

        override fun newArray(size: Int): Array<SmGroupHistoryBody?> {
            return arrayOfNulls(size)
        }
    }

    data class Item(
        /**基金代码*/
        val jjdm: String?,
        /**基金简称*/
        val jjjc: String?,
        /**调仓时间*/
        val tzcl: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(tzcl)
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                val item = Item(parcel.readString(), parcel.readString(), parcel.readString())
                return item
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




    @SuppressLint("ParcelClassLoader")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmGroupHistoryBody> = Creator()
    }

}
