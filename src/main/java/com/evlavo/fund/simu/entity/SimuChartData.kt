/*
 * Holds a list of data items, two optional lists of nested item types and many nullable string
 * fields, and moves them across Android Parcels. writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so the two methods
 * must always be changed together. Each list is written as a presence flag, then its size, then
 * each element through that element's own writeToParcel. On reading, each element is rebuilt by
 * the CREATOR of its type.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import java.util.ArrayList

/**
 * All properties are nullable, and the order of the constructor parameters must match the
 * positional arguments built in createFromParcel.
 */
data class SimuChartData(
        val dataList: List<SimuChartDataItem>?,
        val zsmc: String?,
        val zsdm: String?,
        val clmc: String?,
        val cldm: String?,
        val jzdw: String?,
        val jjzhb: String?,
        val zszhb: String?,
        val clzhb: String?,
        val hbqj: String?,
        val hbjn: String?,
        val hb6y: String?,
        val hb1n: String?,
        val hb3n: String?,
        val hbcl: String?,
        val zxjzrq: String?,
        val zzjzrq: String?,
        val zsList: List<SimuChartDataItem.ZsType>?,
        val clList: List<SimuChartDataItem.ClType>?,
        val isfhztz: String?

) : AbsNormalBody(), Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimuChartData> = Creator()
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0. A list of two items writes 1, 2, item0, item1. An
        // empty list writes 1, 0 and reads back as an empty list rather than null.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.dataList.size)
            for (item in this.dataList) {
                // Each element is written with flags 0 rather than the flags passed to this
                // method.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // Sixteen strings follow in declaration order; writeString accepts null, so no flag is
        // needed here.
        parcel.writeString(this.zsmc)
        parcel.writeString(this.zsdm)
        parcel.writeString(this.clmc)
        parcel.writeString(this.cldm)
        parcel.writeString(this.jzdw)
        parcel.writeString(this.jjzhb)
        parcel.writeString(this.zszhb)
        parcel.writeString(this.clzhb)
        parcel.writeString(this.hbqj)
        parcel.writeString(this.hbjn)
        parcel.writeString(this.hb6y)
        parcel.writeString(this.hb1n)
        parcel.writeString(this.hb3n)
        parcel.writeString(this.hbcl)
        parcel.writeString(this.zxjzrq)
        parcel.writeString(this.zzjzrq)

        if (zsList != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.zsList.size)
            for (item in this.zsList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (clList != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.clList.size)
            for (item in this.clList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // This string is written last, after both lists, so the reader must read it only after
        // clList.
        parcel.writeString(this.isfhztz)
    }

    class Creator : Parcelable.Creator<SimuChartData> {
        override fun createFromParcel(`in`: Parcel): SimuChartData {
            var items: MutableList<SimuChartDataItem>? = null
            // A nonzero flag means the writer had a non-null list, and its size comes next.
            if (`in`.readInt() != 0) {
                val i = `in`.readInt()
                // The list is presized with the element count read from the parcel.
                items = ArrayList(i)
                var j = i
                // Counts down from the size, so a size of 3 runs three reads and a size of 0
                // leaves the list empty.
                while (j != 0) {
                    j--
                    items.add(SimuChartDataItem.CREATOR.createFromParcel(`in`))
                }
            }
            // These reads mirror the writeString order in writeToParcel; any change in order
            // shifts every later field.
            val zsmc = `in`.readString()
            val zsdm = `in`.readString()
            val clmc = `in`.readString()
            val cldm = `in`.readString()
            val jzdw = `in`.readString()
            val jjzhb = `in`.readString()
            val zszhb = `in`.readString()
            val clzhb = `in`.readString()
            val hbqj = `in`.readString()
            val hbjn = `in`.readString()
            val hb6y = `in`.readString()
            val hb1n = `in`.readString()
            val hb3n = `in`.readString()
            val hbcl = `in`.readString()
            val zxjzrq = `in`.readString()
            val zzjzrq = `in`.readString()

            var zsList: MutableList<SimuChartDataItem.ZsType>? = null
            if (`in`.readInt() != 0) {
                val i = `in`.readInt()
                zsList = ArrayList(i)
                var j = i
                while (j != 0) {
                    j--
                    zsList.add(SimuChartDataItem.ZsType.CREATOR.createFromParcel(`in`))
                }
            }

            var clList: MutableList<SimuChartDataItem.ClType>? = null
            if (`in`.readInt() != 0) {
                val i = `in`.readInt()
                clList = ArrayList(i)
                var j = i
                while (j != 0) {
                    j--
                    clList.add(SimuChartDataItem.ClType.CREATOR.createFromParcel(`in`))
                }
            }

            val isfhztz = `in`.readString()

            // Arguments are positional and must follow the constructor's parameter order.
            return SimuChartData(
                    items,
                    zsmc,
                    zsdm,
                    clmc,
                    cldm,
                    jzdw,
                    jjzhb,
                    zszhb,
                    clzhb,
                    hbqj,
                    hbjn,
                    hb6y,
                    hb1n,
                    hb3n,
                    hbcl,
                    zxjzrq,
                    zzjzrq,
                    zsList,
                    clList,
                    isfhztz

            )
        }

        /**
         * Parcel uses this to allocate typed arrays when reading arrays of this class.
         */
        override fun newArray(size: Int): Array<SimuChartData?> {
            return arrayOfNulls(size)
        }
    }
}
