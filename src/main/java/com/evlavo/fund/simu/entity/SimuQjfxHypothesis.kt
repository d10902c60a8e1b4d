/*
 * Holds a response body made of two strings and three optional lists, and carries it across
 * Android Parcel boundaries. writeToParcel writes the strings first, then each list in field
 * order, and CREATOR.createFromParcel reads the values back in exactly that order, so both sides
 * must change together. Each nested item class writes its own strings in constructor order, and
 * the outer class hands every list element to that item's writer or creator. A null list comes
 * back as null, and an empty list comes back as an empty list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SimuQjfxHypothesis(
        val cyqjCode: String?,
        val zsmc: String?,
        val cyqjList: List<CyqjItem>?,
        val dataArray: List<ChartItem>?,
        val cyqjDataList: List<DescItem>?
) : AbsNormalBody(), Parcelable {

    /**
     * The sequence of writes here is the wire format: inserting, removing or reordering a write
     * without matching the reads in createFromParcel shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cyqjCode)
        parcel.writeString(zsmc)
        // each list is written as a presence flag, then its size and items
        if(null != cyqjList) {
            parcel.writeInt(1)
            parcel.writeInt(cyqjList.size)
            for(item in cyqjList) {
                // Each element receives flags 0 rather than the caller's flags.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(null != dataArray) {
            parcel.writeInt(1)
            parcel.writeInt(dataArray.size)
            for(item in dataArray) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(null != cyqjDataList) {
            parcel.writeInt(1)
            parcel.writeInt(cyqjDataList.size)
            for(item in cyqjDataList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * to rebuild Parcelable instances.
     */
    companion object CREATOR :Parcelable.Creator<SimuQjfxHypothesis> {
        override fun createFromParcel(parcel: Parcel): SimuQjfxHypothesis {
            val cyqjCode = parcel.readString()
            val zsmc = parcel.readString()
            var cyqjList: ArrayList<CyqjItem>? = null
            // A flag of 0 leaves the list null, and any other value means a size and items follow.
            if(parcel.readInt() != 0) {
                var count = parcel.readInt()
                cyqjList = ArrayList(count)
                // The loop counts down to zero, so a size of 0 gives an empty list, while a size
                // of 3 reads three CyqjItems before the next flag is read.
                while(count != 0){
                    cyqjList.add(CyqjItem.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            var dataArray: ArrayList<ChartItem>? = null
            // This branch consumes exactly the flag, size and items that the matching branch in
            // writeToParcel wrote.
            if(parcel.readInt() != 0) {
                var count = parcel.readInt()
                dataArray = ArrayList(count)
                while(count != 0){
                    dataArray.add(ChartItem.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            var cyqjDataList: ArrayList<DescItem>? = null
            if(parcel.readInt() != 0) {
                var count = parcel.readInt()
                cyqjDataList = ArrayList(count)
                while(count != 0){
                    cyqjDataList.add(DescItem.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            // The ArrayLists are handed to the constructor as plain List values.
            return SimuQjfxHypothesis(cyqjCode, zsmc, cyqjList, dataArray, cyqjDataList)
        }

        /**
         * Android calls this when it needs an array of this type, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<SimuQjfxHypothesis?> {
            return arrayOfNulls(size)
        }
    }

    data class CyqjItem(
            val cyqjCode: String?,
            val cyqjName: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cyqjCode)
            parcel.writeString(cyqjName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CyqjItem> {
            override fun createFromParcel(parcel: Parcel): CyqjItem {
                // Kotlin evaluates arguments from left to right, so the first read fills cyqjCode
                // and the second fills cyqjName, which matches the write order.
                return CyqjItem(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CyqjItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ChartItem(
            val hbqj: String?,
            val jjhbNum: String?,
            val bjjzhbNum: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(hbqj)
            parcel.writeString(jjhbNum)
            parcel.writeString(bjjzhbNum)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChartItem> {
            override fun createFromParcel(parcel: Parcel): ChartItem {
                // The three reads map to hbqj, jjhbNum and bjjzhbNum in the same order that
                // writeToParcel writes them.
                return ChartItem(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ChartItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DescItem(
            val cyqjName: String?,
            val pjsyl: String?,
            val syzws: String?,
            val tzsl: String?,
            val ljsyzd: String?,
            val ljsyzx: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cyqjName)
            parcel.writeString(pjsyl)
            parcel.writeString(syzws)
            parcel.writeString(tzsl)
            parcel.writeString(ljsyzd)
            parcel.writeString(ljsyzx)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DescItem> {
            override fun createFromParcel(parcel: Parcel): DescItem {
                // The six reads fill the constructor parameters in declaration order, which is the
                // order that writeToParcel above uses.
                return DescItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DescItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
