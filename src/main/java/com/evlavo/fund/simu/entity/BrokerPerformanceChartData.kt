/*
 * Holds chart rows, four name and code strings, and two typed lists, and flattens them into a
 * Parcel in a fixed sequence. writeToParcel writes dataList as flag, count and items, then zsmc,
 * zsdm, cldm and clmc, then zsList and clList in the same flag, count and items form. List
 * elements are written by Item or by the SimuChartDataItem.ZsType and ClType writers.
 * createFromParcel reads that exact sequence with the matching CREATORs, so adding or reordering a
 * field needs edits on both sides. Each list keeps null distinct from empty.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 牛人业绩走势图
 * @property dataList List<Item>?
 * @property zsmc String?实力黑马名称
 * @property zsdm String?实力黑马代码
 * @property cldm String?超越天团代码
 * @property clmc String?超越天团名称
 * @property zsList ArrayList<SimuChartDataItem.ZsType>?
 * @property clList ArrayList<SimuChartDataItem.ClType>?
 */
data class BrokerPerformanceChartData(val dataList: List<Item>?, val zsmc: String?, val zsdm: String?, val cldm: String?, val clmc: String?, val zsList: ArrayList<SimuChartDataItem.ZsType>?, val clList: ArrayList<SimuChartDataItem.ClType>?) : AbsNormalBody(), Parcelable {
    /**
     * hbdate：日期
     * jjbh：经理基金
     * zshb：实力黑马
     * clhb：超越天团
     */
    data class Item(val hbdate: String, val jjbh: String, val zshb: String, val clhb: String) : Parcelable {

        /**
         * All four values are non-null by type, and their order must match the reads in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(hbdate)
            parcel.writeString(jjbh)
            parcel.writeString(zshb)
            parcel.writeString(clhb)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Every read uses !!, so a null string in the parcel throws NullPointerException
                // instead of building an Item.
                return Item(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (i in dataList) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The four strings sit between dataList's items and zsList, so a reader must consume all
        // of dataList first or every later value shifts.
        parcel.writeString(zsmc)
        parcel.writeString(zsdm)
        parcel.writeString(cldm)
        parcel.writeString(clmc)
        // The layout of each element comes from ZsType's own writeToParcel, and ZsType.CREATOR
        // reads it back.
        if (zsList != null) {
            parcel.writeInt(1)
            parcel.writeInt(zsList.size)
            for (i in zsList) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (clList != null) {
            parcel.writeInt(1)
            parcel.writeInt(clList.size)
            for (i in clList) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrokerPerformanceChartData> {
        override fun createFromParcel(parcel: Parcel): BrokerPerformanceChartData {
            // Declared as val and assigned in both branches, so it is initialized exactly once
            // before use.
            val dataList: MutableList<Item>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                dataList = ArrayList<Item>(size)
                while (size != 0) {
                    dataList.add(Item.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                dataList = null
            }
            // These are read straight after dataList's items, in the same order they were written.
            val zsmc = parcel.readString()
            val zsdm = parcel.readString()
            val cldm = parcel.readString()
            val clmc = parcel.readString()
            val zsList: MutableList<SimuChartDataItem.ZsType>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                zsList = ArrayList<SimuChartDataItem.ZsType>(size)
                while (size != 0) {
                    zsList.add(SimuChartDataItem.ZsType.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                zsList = null
            }
            val clList: MutableList<SimuChartDataItem.ClType>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                clList = ArrayList<SimuChartDataItem.ClType>(size)
                while (size != 0) {
                    clList.add(SimuChartDataItem.ClType.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                clList = null
            }
            // The casts are needed because the constructor takes ArrayList while the locals are
            // typed MutableList. Both locals hold ArrayList instances built above, and null passes
            // through the nullable cast.
            return BrokerPerformanceChartData(dataList, zsmc, zsdm, cldm, clmc, zsList as ArrayList<SimuChartDataItem.ZsType>?, clList as ArrayList<SimuChartDataItem.ClType>?)
        }

        override fun newArray(size: Int): Array<BrokerPerformanceChartData?> {
            return arrayOfNulls(size)
        }
    }
}
