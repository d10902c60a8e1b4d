/*
 * Holds a response body with an optional banner and an optional list of items, and copies it
 * through an Android Parcel. The outer writeToParcel writes a 1/0 presence flag before the banner
 * and before the list, then hands each nested object to its own writeToParcel. The outer Creator
 * reads the same flags in the same order and calls the nested CREATOR fields. Writer and reader
 * must stay in lockstep: a change in field order or flag layout has to be made on both sides, or
 * later reads land on the wrong values.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmUserCalendarFuncInfoBody(
    val banner: Banner?,
    val dataList: List<Item>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null banner is written as a single 0 int. The reader tests that int before calling the
        // Banner creator, so null comes back as null.
        if (banner != null) {
            dest.writeInt(1)
            banner.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The layout is flag, size, then items. A two-item list writes 1, 2 and then 22 strings
        // (11 per Item). An empty list writes 1, 0 and comes back as an empty list, not null.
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

    class Creator : Parcelable.Creator<SmUserCalendarFuncInfoBody> {
        override fun createFromParcel(source: Parcel): SmUserCalendarFuncInfoBody {
            return SmUserCalendarFuncInfoBody(
                if (source.readInt() != 0) {
                    // This runs only after a nonzero flag, so it consumes the three strings the
                    // writer emitted for a present banner.
                    SmUserCalendarFuncInfoBody.Banner.CREATOR.createFromParcel(source)
                } else null,
                if (source.readInt() != 0) {
                    // The count is read only after a nonzero flag, because the writer emits a size
                    // only when the list is present.
                    val count = source.readInt()
                    ArrayList<SmUserCalendarFuncInfoBody.Item>(
                        count
                    ).apply {
                        for (i in 0 until count) {
                            add(SmUserCalendarFuncInfoBody.Item.CREATOR.createFromParcel(source))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<SmUserCalendarFuncInfoBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = SmUserCalendarFuncInfoBody.Creator()
    }

    data class Banner(
        val imgUrl: String?,
        val title: String?,
        val url: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes three nullable strings in field order. The Creator below reads them back by
         * position, so the order here and there must match.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imgUrl)
            dest.writeString(title)
            dest.writeString(url)

        }

        class Creator : Parcelable.Creator<SmUserCalendarFuncInfoBody.Banner> {
            override fun createFromParcel(source: Parcel): SmUserCalendarFuncInfoBody.Banner {
                return SmUserCalendarFuncInfoBody.Banner(
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SmUserCalendarFuncInfoBody.Banner?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = SmUserCalendarFuncInfoBody.Banner.Creator()
        }

    }

    data class Item(
        val type: String?,
        val title: String?,
        val contentUrl: String?,
        val contentType: String?,
        val tlNum: String?,
        val ydNum: String?,
        val cyNum: String?,
        val question1: String?,
        val question2: String?,
        val rate1: String?,
        val rate2: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes eleven strings in declaration order. The Creator reads them by position, so
         * adding or moving a field needs the same change in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(title)
            dest.writeString(contentUrl)
            dest.writeString(contentType)
            dest.writeString(tlNum)
            dest.writeString(ydNum)
            dest.writeString(cyNum)
            dest.writeString(question1)
            dest.writeString(question2)
            dest.writeString(rate1)
            dest.writeString(rate2)
        }

        class Creator : Parcelable.Creator<SmUserCalendarFuncInfoBody.Item> {
            override fun createFromParcel(source: Parcel): SmUserCalendarFuncInfoBody.Item {
                return SmUserCalendarFuncInfoBody.Item(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SmUserCalendarFuncInfoBody.Item?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = SmUserCalendarFuncInfoBody.Item.Creator()
        }
    }

}
