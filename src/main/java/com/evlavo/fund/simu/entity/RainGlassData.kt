/*
 * Holds a response body, built on AbsNormalBody, of summary strings plus two optional lists
 * (histogram bars and fund rows), and moves it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field, so the read order must match the
 * write order exactly. Each list is written as a presence flag, then its size, then every item's
 * strings inline through the nested type's own writeToParcel. The reader rebuilds each list by
 * calling the nested CREATOR in the same sequence.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import java.util.ArrayList

data class RainGlassData(val timeInterval: String?,
                         val updNetValNum: String?, val upgrade: String?,
                         val avgGain: String?, val avgDecline: String?, val weather: String?,
                         val upNum: String?, val downNum: String?, val flatNum: String?,
                         val histogramDataList: List<BarItem>?, val dataList: List<FundItem>?) : AbsNormalBody(), Parcelable {


    /**
     * One histogram bar, whose two strings are parceled in declaration order.
     */
    data class BarItem(val section: String?, val number: String?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BarItem> = object : Parcelable.Creator<BarItem> {
                // Reads section then number, matching the write order below; swapping them would
                // silently swap the values.
                override fun createFromParcel(parcel: Parcel) = BarItem(parcel.readString(), parcel.readString())
                override fun newArray(size: Int): Array<BarItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(section)
            parcel.writeString(number)
        }
    }

    /**
     * One fund row of nine nullable strings, parceled in constructor order.
     */
    data class FundItem(
            val jjdm: String?,
            val jjjc: String?,//基金简称
            val jlmc: String?,//经理姓名
            val jjjz: String?,//基金净值
            val jzrq: String?,//净值日期
            val zf: String?,//涨幅
            val cpfl: String?,
            val tzcl: String?,//投资策略
            val type: String?

    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FundItem> = object : Parcelable.Creator<FundItem> {
                // The positional reads must follow the nine writes in writeToParcel one for one; a
                // field added to only one side shifts every later value and misaligns any data
                // that follows in the same parcel.
                override fun createFromParcel(parcel: Parcel) = FundItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()

                )

                override fun newArray(size: Int): Array<FundItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(jlmc)
            parcel.writeString(jjjz)
            parcel.writeString(jzrq)
            parcel.writeString(zf)
            parcel.writeString(cpfl)
            parcel.writeString(tzcl)
            parcel.writeString(type)
        }
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeInterval)
        parcel.writeString(updNetValNum)
        parcel.writeString(upgrade)
        parcel.writeString(avgGain)
        parcel.writeString(avgDecline)
        parcel.writeString(weather)
        parcel.writeString(upNum)
        parcel.writeString(downNum)
        parcel.writeString(flatNum)
        // A null list writes only the flag 0, while a present list writes 1 and then its size, so
        // an empty list becomes 1, 0 and stays distinct from null. For example, two bars write 1,
        // 2, then four strings.
        if (histogramDataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(histogramDataList.size)
            // Items are written without a class name, so the reader must already know the element
            // type and call BarItem.CREATOR directly.
            for (i in histogramDataList) i.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (i in dataList) i.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RainGlassData> = object : Parcelable.Creator<RainGlassData> {
            override fun createFromParcel(parcel: Parcel): RainGlassData {
                val timeInterval = parcel.readString()
                val updNetValNum = parcel.readString()
                val upgrade = parcel.readString()
                val avgGain = parcel.readString()
                val avgDecline = parcel.readString()
                val weather = parcel.readString()
                val upNum = parcel.readString()
                val downNum = parcel.readString()
                val flatNum = parcel.readString()
                var histogramDataList: MutableList<BarItem>? = null
                // A nonzero flag means a size and that many items follow; zero leaves the list
                // null.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    histogramDataList = ArrayList(size)
                    // Each item consumes exactly the strings its writeToParcel produced, which
                    // keeps the parcel position aligned for the next list.
                    repeat(size) { histogramDataList.add(BarItem.CREATOR.createFromParcel(parcel)) }
                }
                var dataList: MutableList<FundItem>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    dataList = ArrayList(size)
                    repeat(size) { dataList.add(FundItem.CREATOR.createFromParcel(parcel)) }
                }
                // Arguments are passed in constructor order, and the lists are mutable ArrayLists
                // exposed through read-only List types.
                return RainGlassData(timeInterval, updNetValNum, upgrade, avgGain, avgDecline,
                        weather, upNum, downNum, flatNum, histogramDataList, dataList)
            }

            override fun newArray(size: Int): Array<RainGlassData?> = arrayOfNulls(size)
        }
    }
}
