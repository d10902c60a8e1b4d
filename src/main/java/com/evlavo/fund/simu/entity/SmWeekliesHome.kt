/*
 * Holds a weekly home payload (a title, five optional lists of SmHeadNewestItem and three share
 * strings) and moves it through an Android Parcel. writeToParcel writes the fields in constructor
 * order, and CREATOR reads them back in that same order, so the two must change together. Each
 * list is written as a presence int, then its size, then its elements.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmWeekliesHome(
    val title: String?,
    val hotList: List<SmHeadNewestItem>?,
    val renwuList: List<SmHeadNewestItem>?,
    val stList: List<SmHeadNewestItem>?,
    val hgList: List<SmHeadNewestItem>?,
    val ybList: List<SmHeadNewestItem>?,
    val shareTitle: String?,
    val shareDesc: String?,
    val shareUrl: String?
) : AbsNormalBody(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SmWeekliesHome> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads below run in
         * parameter order, and that order must match the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = SmWeekliesHome(
            parcel.readString(),
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readParcelable<SmHeadNewestItem>(SmWeekliesHome::class.java.classLoader)!! } else null,
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readParcelable<SmHeadNewestItem>(SmWeekliesHome::class.java.classLoader)!! } else null,
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readParcelable<SmHeadNewestItem>(SmWeekliesHome::class.java.classLoader)!! } else null,
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readParcelable<SmHeadNewestItem>(SmWeekliesHome::class.java.classLoader)!! } else null,
            if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readParcelable<SmHeadNewestItem>(SmWeekliesHome::class.java.classLoader)!! } else null,
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<SmWeekliesHome?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (hotList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = hotList
            parcel.writeInt(list.size)
            // writeParcelable stores each element's class name before its fields, which is why the
            // reader passes a class loader to readParcelable.
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        if (renwuList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = renwuList
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        if (stList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = stList
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        if (hgList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = hgList
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        if (ybList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            //List可空
            val list = ybList
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
        // The share strings come last, matching the three trailing readString calls in
        // createFromParcel.
        parcel.writeString(shareTitle)
        parcel.writeString(shareDesc)
        parcel.writeString(shareUrl)
    }
}
