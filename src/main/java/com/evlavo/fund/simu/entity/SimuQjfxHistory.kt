/*
 * Carries a set of nullable text metrics plus two nullable item lists as a response body that can
 * travel through an Android Parcel. writeToParcel writes dataList, then the eleven strings in
 * declaration order, then dataArray. Creator.createFromParcel must read back in exactly that
 * order, so any field added or moved has to change both methods the same way.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SimuQjfxHistory(
    val dataList: List<SimuChartDataItem>?,  // 数据列表
    val jjzhb: String?, // 基金组合表现
    val zszhb: String?, // 基准组合表现
    val zsdm: String?, // 组合业绩基准的指数代码
    val zsmc: String?, // 组合业绩基准的指数名称
    val zdhc: String?, // 最大回撤
    val zdhchfsj: String?, // 最大回撤恢复时间
    val zdhcStartDate: String?, // 最大回撤起日
    val zdhcEndDate: String?, // 最大回撤止日
    val bjjz: String?, // 最新净值
    val bjzdhc: String?, // 本基最大回撤
    val bjzdhchfsj: String?, // 本基最大回撤恢复所用时间
    val dataArray: List<SimuDTHCItem>?
) : AbsNormalBody(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimuQjfxHistory> = Creator()
    }

    class Creator : Parcelable.Creator<SimuQjfxHistory> {
        override fun createFromParcel(source: Parcel): SimuQjfxHistory {
            var list: ArrayList<SimuChartDataItem>? = null
            var list2: ArrayList<SimuDTHCItem>? = null
            val readInt = source.readInt()
            // A zero flag means the list was null and no size follows; for a two-item list the
            // stream holds 1, 2, then both item bodies.
            if (readInt != 0) {
                val size = source.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each item reads itself back, so it must consume exactly what its own
                    // writeToParcel wrote, or every later field shifts.
                    list.add(SimuChartDataItem.CREATOR.createFromParcel(source))
                }
            }
            // The strings are read in the order writeToParcel wrote them; swapping two reads would
            // silently put values into the wrong fields.
            val jjzhb = source.readString()
            val zszhb = source.readString()
            val zsdm = source.readString()
            val zsmc = source.readString()
            val zdhc = source.readString()
            val zdhchfsj = source.readString()
            val zdhcStartDate = source.readString()
            val zdhcEndDate = source.readString()
            val bjjz = source.readString()
            val bjzdhc = source.readString()
            val bjzdhchfsj = source.readString()
            if (source.readInt() != 0) {
                val arraySize: Int = source.readInt()
                list2 = ArrayList(arraySize)
                for (i in 0 until arraySize) {
                    list2.add(SimuDTHCItem.CREATOR.createFromParcel(source))
                }
            }
            // A zero flag leaves a list null rather than empty, so null and empty stay distinct
            // after a round trip.
            return SimuQjfxHistory(list, jjzhb, zszhb, zsdm, zsmc, zdhc, zdhchfsj, zdhcStartDate, zdhcEndDate, bjjz, bjzdhc, bjzdhchfsj, list2)
        }
        override fun newArray(size: Int): Array<SimuQjfxHistory?> {
            return arrayOfNulls(size)
        }
    }

    @Override
    override fun describeContents(): Int {
        return 0
    }

    @Override
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dataList != null) {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            for (item in dataList) {
                item.writeToParcel(dest, 0)
            }
        } else {
            // Only the flag is written here, with no size, matching the reader's skip.
            dest.writeInt(0)
        }
        dest.writeString(jjzhb)
        dest.writeString(zszhb)
        dest.writeString(zsdm)
        dest.writeString(zsmc)
        dest.writeString(zdhc)
        dest.writeString(zdhchfsj)
        dest.writeString(zdhcStartDate)
        dest.writeString(zdhcEndDate)
        dest.writeString(bjjz)
        dest.writeString(bjzdhc)
        dest.writeString(bjzdhchfsj)

        // An empty list writes 1 then 0 and comes back as an empty list.
        if (dataArray != null) {
            dest.writeInt(1)
            dest.writeInt(dataArray.size)
            for (item in dataArray) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

}
