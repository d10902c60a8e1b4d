/*
 * Carries a three-level response body (a date string, a share URL, and a list of groups that each
 * hold a list of fourteen-string records) so it can be passed through Android's Parcel. Each level
 * writes its fields in a fixed order, and its CREATOR reads them back in that same order, so any
 * change to a writer needs the same change in its reader. Each nested list is written as a
 * presence flag (1 or 0), then a count, then each element in turn. A null list comes back as null
 * and an empty list comes back as empty.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Equality, hashing and copy come from the data class and cover only the three constructor values.
 */
data class SmWeekBestBody(val dateStr: String?, val shareUrl: String?, val dataList: MutableList<SmWeekBestItem>?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateStr)
        dest.writeString(shareUrl)
        // The leading int tells the reader whether a list follows. Without it, a null list could
        // not be told apart from an empty one.
        if (dataList != null) {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            for (item in dataList) {
                // Elements are written inline by calling the item's own writeToParcel, with no
                // class name before them, so the reader must call SmWeekBestItem.createFromParcel
                // directly.
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmWeekBestBody> {

        override fun createFromParcel(source: Parcel): SmWeekBestBody {
            val dateStr = source.readString()
            val shareUrl = source.readString()
            var items: MutableList<SmWeekBestItem>? = null
            // Reads mirror writeToParcel: two strings, then the flag, then the count and elements
            // only when the flag is non-zero.
            if (source.readInt() != 0) {
                var cardSize = source.readInt()
                items = ArrayList(cardSize)
                // The post-decrement runs the body exactly cardSize times. With a count of 2, the
                // test sees 2 and then 1, and it stops when it sees 0.
                while (0 != cardSize--) {
                    items.add(SmWeekBestItem.createFromParcel(source))
                }
            }
            return SmWeekBestBody(dateStr, shareUrl, items)
        }

        override fun newArray(size: Int): Array<SmWeekBestBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * cardList is a var, so Kotlin cannot smart-cast it after a null check, which is why the
     * writer uses !! on it.
     */
    data class SmWeekBestItem(val fundtypeName: String?, val fundCount: String?, var cardList: MutableList<Item>?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fundtypeName)
            dest.writeString(fundCount)
            if (cardList != null) {
                dest.writeInt(1)
                dest.writeInt(cardList!!.size)
                for (item in cardList!!) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<SmWeekBestItem> {
            override fun createFromParcel(source: Parcel): SmWeekBestItem{
                val fundtypeName = source.readString()
                val fundCount = source.readString()
                var cardList: MutableList<Item>? = null
                // This uses the same flag, count and elements layout as the outer list, so a null
                // cardList stays null after a round trip.
                if (source.readInt() != 0) {
                    var cardSize = source.readInt()
                    cardList = ArrayList(cardSize)
                    while (0 != cardSize--) {
                        cardList.add(Item.createFromParcel(source))
                    }
                }
                return SmWeekBestItem(fundtypeName, fundCount, cardList)
            }

            override fun newArray(size: Int): Array<SmWeekBestItem?> {
                return arrayOfNulls(size)
            }
        }

        data class Item(val cpfl: String?, val xscx: String?, val jjdm: String?, val jjjc: String?, val hmdp: String?, val kfrq: String?,
                        val tzjg: String?, val tzqd: String?, val tzqxStr: String?, val qysr: String?, val qyzr: String?, val fxdj: String?,
                        val dzjy: String?, val yjbjjz: String?) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The fourteen strings are written in constructor order, and createFromParcel reads
             * them back by position. Adding or reordering a field must be done in both places.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(cpfl)
                dest.writeString(xscx)
                dest.writeString(jjdm)
                dest.writeString(jjjc)
                dest.writeString(hmdp)
                dest.writeString(kfrq)
                dest.writeString(tzjg)
                dest.writeString(tzqd)
                dest.writeString(tzqxStr)
                dest.writeString(qysr)
                dest.writeString(qyzr)
                dest.writeString(fxdj)
                dest.writeString(dzjy)
                dest.writeString(yjbjjz)
            }

            companion object CREATOR : Parcelable.Creator<Item> {

                override fun createFromParcel(source: Parcel): Item {
                    // Kotlin evaluates arguments left to right, so each readString lands in the
                    // parameter that matches the write order.
                    return Item(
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
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString()
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
