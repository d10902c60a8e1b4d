/*
 * Holds a default code, an optional list of code/name pairs and a year string, passed between
 * Android components using hand-written Parcelable code. writeToParcel writes the default code, a
 * 1 or 0 presence flag, the count and each Item, and writes the year last. The Creator must read
 * in exactly that order, so the year is read only after the list entries. Item keeps two nullable
 * strings, written and read in declaration order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * @Description 基准数据列表
 */
data class SmSdjdBasicDataBody(
    //默认选择的基准code
    val mrbjjzCode: String?,
    val bijzList: List<Item>?,
    val year: String?
) : AbsNormalBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mrbjjzCode)
        // A null list writes only the 0 flag, while an empty list writes 1 and a count of 0, so
        // the Creator rebuilds them as null and as an empty list.
        if (null != bijzList) {
            parcel.writeInt(1)
            parcel.writeInt(bijzList.size)
            for (item in bijzList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The year sits after all Item data, so the reader reaches it only once every entry has
        // been consumed.
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmSdjdBasicDataBody> = Creator()
    }

    data class Item(
        //只是基准数据分类下的分类code
        val bjjzCode: String?,
        //只是基准数据分类下的分类name
        val bjjzName: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bjjzCode)
            parcel.writeString(bjjzName)
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(`in`: Parcel): Item {
                // Reads bjjzCode and then bjjzName, in the same order writeToParcel wrote them.
                return Item(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Creator : Parcelable.Creator<SmSdjdBasicDataBody> {
        override fun createFromParcel(`in`: Parcel): SmSdjdBasicDataBody {
            var mrbjjzCode: String? = `in`.readString()
            var bijzList: ArrayList<Item>? = null
            // A 0 flag means no count follows, so bijzList stays null and the next read is the
            // year.
            if (`in`.readInt() != 0) {
                var length = `in`.readInt()
                bijzList = ArrayList(length)
                // Loops the stored count down to zero, so a count of 2 reads two Items before the
                // year.
                while (length != 0) {
                    bijzList.add(Item.CREATOR.createFromParcel(`in`))
                    --length
                }
            }
            var year: String? = `in`.readString()
            return SmSdjdBasicDataBody(mrbjjzCode, bijzList, year)
        }


        override fun newArray(size: Int): Array<SmSdjdBasicDataBody?> {
            return arrayOfNulls(size)
        }


    }
}
