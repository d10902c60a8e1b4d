/*
 * Holds a chart payload of two optional lists and eighteen nullable strings, and moves it through
 * an Android Parcel. writeToParcel writes, for each list, a presence flag, a size and every
 * element, then writes the strings. CREATOR.createFromParcel reads the same sequence back in the
 * same order. The nested Item and ReplaceItem types each carry four nullable strings and are
 * rebuilt one by one through their own CREATOR inside the outer read. Writer and reader share no
 * state and only work while their field orders match exactly.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Combined chart data: replaced funds, data points, and return/risk figures with their benchmark counterparts.
 */
data class CombineChartData(val thList: List<ReplaceItem>?, val dataList: List<Item>?,
                            val ljsyl: String?, val nhsyl: String?, val nhbdl: String?,
                            val bjjzCode: String?, val bjjzName: String?, val bjjzljsyl: String?, val bjjznhsyl: String?,
                            val bjjznhbdl: String?, val bjjzxpbl: String?, val bjjzzdhc: String?,
                            val xpbl: String?, val zdhc: String?,
                            val tqjqsrq: String?, val zzjzrq: String?,
                            val hbqj: String?, val hbjnzh: String?, val hb1nzh: String?, val hb3nzh: String?) : AbsNormalBody(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A list is written as flag 1, then its size, then each element, while a null list is just
        // flag 0, so the reader can tell null apart from empty; two items give 1, 2, item, item.
        if (thList != null) {
            dest.writeInt(1)
            dest.writeInt(thList.size)
            for (replaceItem in thList) {
                // Each element writes itself with flags 0, and the reader rebuilds it through
                // ReplaceItem.CREATOR, so both element formats must stay in step.
                replaceItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (dataList != null) {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            for (item in dataList) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // The strings follow constructor parameter order, and createFromParcel passes its reads
        // positionally, so adding, removing or reordering a field here must be mirrored there.
        dest.writeString(ljsyl)
        dest.writeString(nhsyl)
        dest.writeString(nhbdl)
        dest.writeString(bjjzCode)
        dest.writeString(bjjzName)
        dest.writeString(bjjzljsyl)
        dest.writeString(bjjznhsyl)
        dest.writeString(bjjznhbdl)
        dest.writeString(bjjzxpbl)
        dest.writeString(bjjzzdhc)
        dest.writeString(xpbl)
        dest.writeString(zdhc)
        dest.writeString(tqjqsrq)
        dest.writeString(zzjzrq)
        dest.writeString(hbqj)
        dest.writeString(hbjnzh)
        dest.writeString(hb1nzh)
        dest.writeString(hb3nzh)
    }

    /**
     * Zero means no special objects such as file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CombineChartData> = object : Parcelable.Creator<CombineChartData> {
            override fun createFromParcel(`in`: Parcel): CombineChartData {
                var thList: MutableList<ReplaceItem>? = null
                var dataList: MutableList<Item>? = null
                // A nonzero flag means a list was written; a stored size of 0 yields an empty
                // list, not null.
                if (`in`.readInt() != 0) {
                    val thListSize: Int = `in`.readInt()
                    thList = ArrayList<ReplaceItem>(thListSize)
                    // Counts down from the size to 1, so it runs exactly size times; a size of 3
                    // reads three items.
                    for (i in thListSize downTo 1) {
                        thList.add(ReplaceItem.CREATOR.createFromParcel(`in`))
                    }
                }
                if (`in`.readInt() != 0) {
                    val dataListSize: Int = `in`.readInt()
                    dataList = ArrayList<Item>(dataListSize)
                    for (i in dataListSize downTo 1) {
                        dataList.add(Item.CREATOR.createFromParcel(`in`))
                    }
                }
                // Kotlin evaluates arguments left to right, so the eighteen readString calls fill
                // the parameters in the order writeToParcel wrote them.
                return CombineChartData(thList, dataList, `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<CombineChartData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One data point: four nullable strings written and read in declaration order.
     */
    data class Item(val hbdate: String?, val zhData: String?, val zhData2: String?, val bjjzData: String?) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(hbdate)
            dest.writeString(zhData)
            dest.writeString(zhData2)
            dest.writeString(bjjzData)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(`in`: Parcel): Item {
                    return Item(`in`.readString(), `in`.readString(), `in`.readString(),`in`.readString())
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Four nullable strings, parcelled in declaration order like Item.
     */
    data class ReplaceItem(val jjdm: String?, val jjjc: String?,val thjjdm: String?,val thjjjc: String?) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(jjdm)
            dest.writeString(jjjc)
            dest.writeString(thjjdm)
            dest.writeString(thjjjc)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ReplaceItem> = object : Parcelable.Creator<ReplaceItem> {
                override fun createFromParcel(`in`: Parcel): ReplaceItem {
                    // These reads must match the write order in writeToParcel above.
                    return ReplaceItem(`in`.readString(), `in`.readString(), `in`.readString(),`in`.readString())
                }

                override fun newArray(size: Int): Array<ReplaceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
