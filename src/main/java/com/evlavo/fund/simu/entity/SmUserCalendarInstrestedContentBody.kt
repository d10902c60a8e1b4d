/*
 * Holds a response body with a total count kept as a string and an optional list of items, and
 * copies it through an Android Parcel. The total count is written first as a nullable string,
 * followed by a 1/0 flag, the list size and each Item in turn. The Creator reads the same sequence
 * back and builds each Item through Item.CREATOR, so writer and reader depend on matching order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmUserCalendarInstrestedContentBody(
    val totalCount: String?,
    val dataList: List<Item>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // totalCount needs no presence flag because writeString carries null itself. The list
        // needs one because it is written as several values.
        dest.writeString(totalCount)
        // Three items write 1, 3 and then 18 strings (6 per Item). A null list writes just 0.
        if (dataList != null) {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            for (v in dataList) {
                v.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SmUserCalendarInstrestedContentBody> {
        override fun createFromParcel(source: Parcel): SmUserCalendarInstrestedContentBody {
            return SmUserCalendarInstrestedContentBody(source.readString(),
                if (source.readInt() != 0) {
                    val count = source.readInt()
                    // The list is presized to the count read from the parcel. Exactly that many
                    // Items are read, which consumes every value the writer emitted for the list.
                    ArrayList<SmUserCalendarInstrestedContentBody.Item>(count).apply {
                        for (i in 0 until count) {
                            add(SmUserCalendarInstrestedContentBody.Item.CREATOR.createFromParcel(
                                source))
                        }
                    }
                } else null)
        }

        override fun newArray(size: Int): Array<SmUserCalendarInstrestedContentBody?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = SmUserCalendarInstrestedContentBody.Creator()
    }

    data class Item(
        val type: String?,
        val name: String?,
        val title: String?,
        val summary: String?,
        val contentUrl: String?,
        val contentType: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes six strings in declaration order, which the Creator below reads back by position,
         * so both must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(name)
            dest.writeString(title)
            dest.writeString(summary)
            dest.writeString(contentUrl)
            dest.writeString(contentType)
        }

        class Creator : Parcelable.Creator<SmUserCalendarInstrestedContentBody.Item> {
            override fun createFromParcel(source: Parcel): SmUserCalendarInstrestedContentBody.Item {
                return SmUserCalendarInstrestedContentBody.Item(source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())
            }

            override fun newArray(size: Int): Array<SmUserCalendarInstrestedContentBody.Item?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = SmUserCalendarInstrestedContentBody.Item.Creator()
        }
    }
}
