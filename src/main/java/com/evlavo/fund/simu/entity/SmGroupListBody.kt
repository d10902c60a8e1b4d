/*
 * Holds two counts, three nullable lists, a flag string and a time string, and flattens them into
 * an Android Parcel and back. writeToParcel writes the fields in constructor order, and it writes
 * each list as a presence marker, a size and its entries. Creator.createFromParcel reads them in
 * exactly that order and uses Item.CREATOR and RecomItem.CREATOR for the entries. Any reordering
 * or new field must be made on both sides, since a Parcel carries no field names and one mismatch
 * shifts every later read.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 用户管理的组合条目
 */
data class SmGroupListBody(
    /**用户管理的组合总数**/
    val totalCount: String?,
    /**组合列表**/
    val dataList: List<Item>?,
    val recommendList: List<RecomItem>?,
    /**推广组合数量**/
    val tgCount: String?,
    val tgList: List<Item>?,
    /**
     * 是否显示弹框，1是第一次显示，0不显示
     */
    val isNew: String?,
    val nowTime: String?
) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        // Returning 0 declares that the flattened form holds no file descriptors, since every
        // field is a string or a list of string-only entries.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCount)
        // A null list becomes a lone 0. A non-null list becomes 1, then its size, then its
        // entries, so an empty list (1, 0) comes back empty rather than null.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            if (dataList.isNotEmpty()) {
                for (item in dataList) {
                    item.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // RecomItem entries are two strings each rather than Item's nine, so a list of three adds
        // 1, 3 and then six strings.
        if (recommendList != null) {
            parcel.writeInt(1)
            parcel.writeInt(recommendList.size)
            if (recommendList.isNotEmpty()) {
                for (item in recommendList) {
                    item.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // tgCount sits between recommendList and tgList in the stream, matching the constructor
        // order that the Creator depends on.
        parcel.writeString(tgCount)

        if (tgList != null) {
            parcel.writeInt(1)
            parcel.writeInt(tgList.size)
            if (tgList.isNotEmpty()) {
                for (item in tgList) {
                    item.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // These two trailing strings are read last by the Creator, after all of tgList's entries.
        parcel.writeString(isNew)
        parcel.writeString(nowTime)

    }

    @SuppressLint("ParcelClassLoader")
    class Creator : Parcelable.Creator<SmGroupListBody> {
        override fun createFromParcel(parcel: Parcel): SmGroupListBody {
            // each list is preceded by a non-zero marker and its size, or a zero marker when null
            val itemBody = SmGroupListBody(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val itemList = ArrayList<Item>(length)
                    for (flag in 1..length) {
                        val item = Item.CREATOR.createFromParcel(parcel)
                        itemList.add(item)
                    }
                    itemList
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val recomItemList = ArrayList<RecomItem>(length)
                    for (flag in 1..length) {
                        val item = RecomItem.CREATOR.createFromParcel(parcel)
                        recomItemList.add(item)
                    }
                    recomItemList
                } else {
                    null
                },
                parcel.readString(),
                parcel.run {
                    if (readInt() != 0) {
                        val length = readInt()
                        val itemList = ArrayList<Item>(length)
                        for (flag in 1..length) {
                            val item = Item.CREATOR.createFromParcel(this)
                            itemList.add(item)
                        }
                        itemList
                    } else null
                },
                parcel.readString(),
                parcel.readString()
            )
            return itemBody
        }

        override fun newArray(size: Int): Array<SmGroupListBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Flattened as nine strings in declaration order with no markers, so its Creator must read
     * exactly nine strings.
     */
    data class Item(
        val combId: String?,
        val title: String?,
        /** 创建时间**/
        val createTime: String?,
        /**包含基金个数**/
        val fundCount: String?,
        /**近30日收益率**/
        val nhsyl: String?,
        /** 近30日最大回撤 含% **/
        val nhbdl: String?,
        /**净值拼盘历史截图**/
        val jzjsplName: String?,
        /**走势拼盘走势截图**/
        val zphclName: String?,
        /**底部按钮显示类型：0、都不显示；1、底部显示申购与比较；2、底部显示比较** */
        val itemBottomType: String? = "0"
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(combId)
            parcel.writeString(title)
            parcel.writeString(createTime)
            parcel.writeString(fundCount)
            parcel.writeString(nhsyl)
            parcel.writeString(nhbdl)
            parcel.writeString(jzjsplName)
            parcel.writeString(zphclName)
            // A null here is written as null and read back as null. The "0" default applies only
            // to constructor calls that omit the argument, not to objects rebuilt from a Parcel.
            parcel.writeString(itemBottomType)
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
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

    data class RecomItem(
        val imgUrl: String?,
        val url: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(url)
        }

        class Creator : Parcelable.Creator<RecomItem> {
            override fun createFromParcel(parcel: Parcel): RecomItem {
                val item = RecomItem(parcel.readString(), parcel.readString())
                return item
            }

            override fun newArray(size: Int): Array<RecomItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecomItem> = Creator()
        }

    }

    @SuppressLint("ParcelClassLoader")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmGroupListBody> = Creator()
    }

}
