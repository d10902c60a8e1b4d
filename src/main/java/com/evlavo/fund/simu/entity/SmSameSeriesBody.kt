/*
 * Carries an explanation text and an optional list of fund entries between Android components
 * using hand-written Parcelable code. The outer writeToParcel writes the text, then a 1 or 0
 * presence flag, then the count and each Item in list order. The outer Creator reads these back in
 * that same order and hands each entry to Item.CREATOR. Item writes and reads its nine nullable
 * strings in declaration order, so adding, removing or reordering a field means changing
 * writeToParcel and createFromParcel together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 同系列产品配置
 */
data class SmSameSeriesBody(
    //说明文案
    val explainText: String?,
    val dataArray: List<Item>?
) : AbsNormalBody(), Parcelable {

    /**
     * Returns 0 because every field is a string or a list of strings, so nothing written needs
     * special handling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmSameSeriesBody> = Creator()
    }

    data class Item(
        //基金代码
        val jjdm: String?,
        //基金简称
        val jjjc: String?,
        //三点图的收益值
        val syzd: String?,
        //三点图的收益标题
        val syzdTitle: String?,
        //净值日期
        val jzrq: String?,
        //基金净值
        val jjjz: String?,
        //增张比例
        val zsbz: String?,
        //是否销盘
        val sfxp: String?,
        //起购金额
        val qgje: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Null strings are written as null markers, so readString returns null for them on the
         * reading side.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(syzd)
            parcel.writeString(syzdTitle)
            parcel.writeString(jzrq)
            parcel.writeString(jjjz)
            parcel.writeString(zsbz)
            parcel.writeString(sfxp)
            parcel.writeString(qgje)
        }

        class Creator : Parcelable.Creator<Item> {
            /**
             * The nine readString calls pair one-for-one with the writes above: the first fills
             * jjdm and the ninth fills qgje, so any shift in order puts values in the wrong
             * fields.
             */
            override fun createFromParcel(`in`: Parcel): Item {
                return Item(
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(explainText)
            // The flag keeps null and empty apart: a null list writes only 0, while an empty list
            // writes 1 and then a count of 0.
            if (null != dataArray) {
                writeInt(1)
                writeInt(dataArray.size)
                for (i in dataArray.indices) {
                    dataArray[i].writeToParcel(dest, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }


    class Creator : Parcelable.Creator<SmSameSeriesBody> {
        override fun createFromParcel(`in`: Parcel): SmSameSeriesBody {
            var explainText = `in`.readString()
            var dataArray: ArrayList<Item>? = null
            // Reads the flag written by writeToParcel; when it is 0, no count is read and
            // dataArray stays null.
            if (`in`.readInt() != 0) {
                var length = `in`.readInt()
                dataArray = ArrayList(length)
                // Counts down from the stored size, so a size of 3 reads three Items, and a size
                // of 0 gives an empty list rather than null.
                while (length != 0) {
                    dataArray.add(Item.CREATOR.createFromParcel(`in`))
                    --length
                }
            }
            return SmSameSeriesBody(explainText, dataArray)
        }

        override fun newArray(size: Int): Array<SmSameSeriesBody?> {
            return arrayOfNulls(size)
        }
    }
}
