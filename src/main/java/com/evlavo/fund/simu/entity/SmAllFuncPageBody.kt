/*
 * Holds the page data as a list of tabs, each with a tab name and a list of icons, and lets it
 * pass through a Parcel. The outer body writes a presence flag, a count and each Item through
 * Item.writeToParcel. Each Item writes its name, then a flag, a count and icons through
 * writeParcelable. The two CREATORs read the same values back in the same order, so the write and
 * read sides must change together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 私募全部功能页面数据
 */
data class SmAllFuncPageBody(val dataList:List<Item>?):AbsNormalBody(),Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, and an empty one writes 1 and then 0, so null and empty stay
        // apart after reading.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (i in dataList.indices) {
                // Items are written with no class name, so the reader must use Item.CREATOR for
                // every element.
                dataList[i].writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmAllFuncPageBody> {
            override fun createFromParcel(`in`: Parcel): SmAllFuncPageBody {
                var items : ArrayList<Item>? = null
                // A flag of 0 leaves items null; otherwise exactly size items are read, and a
                // count of 3 means three calls to Item.CREATOR.
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    items = ArrayList<Item>(size)
                    var i = size
                    while (i != 0) {
                        items.add(Item.CREATOR.createFromParcel(`in`))
                        i--
                    }
                }
                return SmAllFuncPageBody(items)
            }

            override fun newArray(size: Int): Array<SmAllFuncPageBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Item(val tabName:String?,val iconList:List<SmHomeIcon>?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // tabName is written first, so createFromParcel must read it before the icon flag.
            parcel.writeString(tabName)
            if (iconList != null) {
                parcel.writeInt(1)
                parcel.writeInt(iconList.size)
                for (i in iconList.indices) {
                    // writeParcelable stores each icon's class name, so a null icon can be written
                    // and is read back as null.
                    parcel.writeParcelable(iconList[i], flags)
                }
            } else
                parcel.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Elements read back may be null, as written; the list is passed on unchecked
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(`in`: Parcel): Item {
                    val tabName = `in`.readString()

                    var iconList: ArrayList<SmHomeIcon?>? = null
                    if (`in`.readInt() != 0) {
                        val size = `in`.readInt()
                        iconList = ArrayList<SmHomeIcon?>(size)
                        var i = size
                        while (i != 0) {
                            // The class loader of Item is used to load the icon class named in the
                            // parcel.
                            iconList.add(`in`.readParcelable<SmHomeIcon>(Item::class.java.classLoader))
                            i--
                        }
                    }
                    return Item(tabName,iconList as List<SmHomeIcon>?)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
