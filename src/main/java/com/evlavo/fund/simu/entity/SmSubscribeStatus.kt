/*
 * Carries a nullable list of type/status string pairs and flattens it into a Parcel by hand. The
 * outer writeToParcel writes a presence flag, then a count, then each Item's own two strings. The
 * outer CREATOR reads them back in that same order and hands each element to Item.CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmSubscribeStatus(
        val dataList: MutableList<Item>?
) : AbsNormalBody(), Parcelable {
    data class Item(
            val type: String?,
            val status: String?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Items carry no null marker of their own. Type is written first and status second, and
         * they are read back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(type)
            writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Item(
                            readString(),
                            readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The layout is 1, the size and the items when the list exists, or a lone 0 when it is null.
     * Two items give 1, 2, type, status, type, status. An empty list writes 1, 0 and reads back as
     * an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        dataList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(parcel, 0)
            }
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmSubscribeStatus> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The count is read only after a nonzero flag, which matches the write side, where
                // no count follows a 0.
                val list = if (0 != readInt()) {
                    val len = readInt()
                    ArrayList<Item>(len).apply {
                        (len downTo 1).forEach {
                            add(Item.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                SmSubscribeStatus(list)
            }

            override fun newArray(size: Int) = arrayOfNulls<SmSubscribeStatus>(size)
        }
    }
}
