/*
 * Defines a tree of Android Parcelable models: a body holding a string and a list of Item, where
 * each Item carries two strings and lists of TabDesc, ChartItem and ProdItem, and each ProdItem
 * nests a list of FundItem. Every class writes its fields in a fixed order in writeToParcel and
 * reads them back in that same order in its Parcel constructor. All nested lists go through the
 * shared readList and writeList helpers, so a null list and an empty list come back as different
 * values. Each companion CREATOR acts both as the Android unmarshalling factory and as the creator
 * that readList calls.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import java.util.ArrayList

// List layout: presence flag (1/0), then size and the items written one after another
private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
    // A 0 flag means the writer had a null list, so null is returned rather than an empty list.
    if (parcel.readInt() == 0) {
        return null
    }
    // The size is read before any items and then counted down. For example, a size of 3 makes
    // three createFromParcel calls. A negative size from a mismatched parcel makes the ArrayList
    // constructor throw.
    var size = parcel.readInt()
    val list = ArrayList<T>(size)
    while (size != 0) {
        // Each item consumes its own fields from the parcel's current position, so items are only
        // readable one after another, in the order they were written.
        list.add(creator.createFromParcel(parcel))
        size--
    }
    return list
}

/**
 * This is the exact mirror of readList: the flag, then the size, then each item's fields written
 * inline.
 */
private fun <T : Parcelable> writeList(parcel: Parcel, list: List<T>?) {
    if (list != null) {
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (item in list) {
            // Items are written with flags 0 whatever flags the caller got. Elements are non-null
            // by type, so no per-item marker is written.
            item.writeToParcel(parcel, 0)
        }
    } else {
        parcel.writeInt(0)
    }
}

data class SmSecurityBestHorseBody(val zstwa: String?, val hmyjyxList: List<Item>?) : AbsNormalBody(), Parcelable {
    /**
     * The fields are read in the same order writeToParcel writes them: zstwa, then the flagged
     * list. The Item companion is passed as the creator.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), readList(parcel, Item))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zstwa)
        writeList(parcel, hmyjyxList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unmarshalling factory through a static field named CREATOR, which this
     * named companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<SmSecurityBestHorseBody> {
        override fun createFromParcel(parcel: Parcel): SmSecurityBestHorseBody {
            return SmSecurityBestHorseBody(parcel)
        }

        override fun newArray(size: Int): Array<SmSecurityBestHorseBody?> {
            return arrayOfNulls(size)
        }
    }

    data class Item(
            val tabId: String?, //模板id
            val tabName: String?, //模板名称
            val tabIntro: List<TabDesc>?,
            val zstList: List<ChartItem>?,
            val cpList: List<ProdItem>?
    ) : Parcelable {
        /**
         * Two strings are read, then three flagged lists in declaration order. This must match
         * writeToParcel, or later fields read bytes meant for earlier ones.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                readList(parcel, TabDesc),
                readList(parcel, ChartItem),
                readList(parcel, ProdItem))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tabId)
            parcel.writeString(tabName)
            writeList(parcel, tabIntro)
            writeList(parcel, zstList)
            writeList(parcel, cpList)
        }

        override fun describeContents(): Int {
            return 0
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

    /**
     * This holds two plain strings with no list, so its layout is just two consecutive strings.
     */
    data class TabDesc(val keyWordOne: String?, val keyWordTwo: String?) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keyWordOne)
            parcel.writeString(keyWordTwo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TabDesc> {
            override fun createFromParcel(parcel: Parcel): TabDesc {
                return TabDesc(parcel)
            }

            override fun newArray(size: Int): Array<TabDesc?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This holds four strings and is read back by readList inside Item's zstList.
     */
    data class ChartItem(
            val hbdate: String?,
            val xbmhb: String?,
            val qlmhb: String?,
            val zz800hb: String?
    ) : Parcelable {
        /**
         * All four fields are String?, so swapping two reads here would not fail. It would
         * silently put values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(hbdate)
            parcel.writeString(xbmhb)
            parcel.writeString(qlmhb)
            parcel.writeString(zz800hb)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChartItem> {
            override fun createFromParcel(parcel: Parcel): ChartItem {
                return ChartItem(parcel)
            }

            override fun newArray(size: Int): Array<ChartItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout is jgmc followed by a flagged FundItem list. This makes it the second level of
     * list nesting under Item.
     */
    data class ProdItem(
            val jgmc: String?,
            val fundList: List<FundItem>?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                readList(parcel, FundItem))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jgmc)
            writeList(parcel, fundList)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProdItem> {
            override fun createFromParcel(parcel: Parcel): ProdItem {
                return ProdItem(parcel)
            }

            override fun newArray(size: Int): Array<ProdItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the leaf of the tree: nine strings and no lists. It is read in bulk through
     * ProdItem's fundList.
     */
    data class FundItem(
            val jjjc: String?, //基金简称
            val jjdm: String?, //基金代码
            val jjjz: String?, //基金净值
            val jzrq: String?,
            val cpfl: String?,
            val jjzf: String?,
            val zfwa: String?,
            val isNew: String?,
            val cpcl: String?
    ) : Parcelable {
        /**
         * The nine reads follow the declaration order exactly. Adding a field means inserting it
         * at the same position here and in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        /**
         * The write order here is the reference order that the constructor above reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjjc)
            parcel.writeString(jjdm)
            parcel.writeString(jjjz)
            parcel.writeString(jzrq)
            parcel.writeString(cpfl)
            parcel.writeString(jjzf)
            parcel.writeString(zfwa)
            parcel.writeString(isNew)
            parcel.writeString(cpcl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FundItem> {
            override fun createFromParcel(parcel: Parcel): FundItem {
                return FundItem(parcel)
            }

            override fun newArray(size: Int): Array<FundItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
