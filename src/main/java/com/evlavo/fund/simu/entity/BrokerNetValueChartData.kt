/*
 * Holds an optional list of chart points and moves it through an Android Parcel. The outer
 * writeToParcel writes a presence flag, then the list size, then each Item's three strings in
 * order. CREATOR reads back that same sequence, so a change on one side needs the same change on
 * the other. A null list comes back as null, and an empty list comes back as an empty list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 牛人净值理财图数据
 * @property dataList List<Item>?
 */
data class BrokerNetValueChartData(val dataList: List<Item>?) : AbsNormalBody(), Parcelable {

    /**
     * hbdate:日期
     * jjjz:基金经理基金
     * jzdw:基金经理基金类型
     */
    data class Item(val hbdate: String, val jjjz: String, val jzdw: String?) : Parcelable {

        /**
         * This field order fixes the order createFromParcel reads them in, and jzdw may be written
         * as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(hbdate)
            parcel.writeString(jjjz)
            parcel.writeString(jzdw)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // The !! on the first two reads means a null hbdate or jjjz in the parcel throws
                // NullPointerException, while jzdw stays nullable.
                return Item(parcel.readString()!!, parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag and size let the reader tell null from empty: a two-item list writes 1, 2 and
        // then six strings, while null writes only 0.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (i in dataList) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrokerNetValueChartData> {
        override fun createFromParcel(parcel: Parcel): BrokerNetValueChartData {
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list: MutableList<Item> = ArrayList<Item>(size)
                // Counts down from the written size, so a size of 0 yields an empty list rather
                // than null.
                while (size != 0) {
                    list.add(Item.CREATOR.createFromParcel(parcel))
                    size--
                }
                return BrokerNetValueChartData(list)
            } else {
                return BrokerNetValueChartData(null)
            }
        }

        override fun newArray(size: Int): Array<BrokerNetValueChartData?> {
            return arrayOfNulls(size)
        }
    }
}
