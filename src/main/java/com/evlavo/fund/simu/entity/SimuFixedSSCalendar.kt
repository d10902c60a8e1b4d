/*
 * Bundles four nullable strings with two nullable lists of FixedSubscribeCalendar entries and
 * parcels them. writeToParcel emits the strings in declaration order, then sgrlList, then
 * shrlList. CREATOR.createFromParcel reads the same sequence back and hands each list element to
 * FixedSubscribeCalendar's creator. Both lists share one encoding, so only their position tells
 * the reader which list it is reading.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SimuFixedSSCalendar (val dqzq: String?,            //当前周期 7日 30日 每周 每月
                                val topText: String?,         //提示
                                val sgBottomText: String?,    //申购底部提示
                                val shBottomText: String?,    //赎回底部提示
                                val sgrlList: MutableList<FixedSubscribeCalendar>?,        //申购日历
                                val shrlList: MutableList<FixedSubscribeCalendar>?    //赎回日历
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dqzq)
        parcel.writeString(topText)
        parcel.writeString(sgBottomText)
        parcel.writeString(shBottomText)
        // sgrlList is a val, so after the null check a smart cast allows size and forEach without
        // a non-null assertion. An empty sgrlList writes 1, then 0, and no items.
        if (null != sgrlList) {
            parcel.writeInt(1)
            parcel.writeInt(sgrlList.size)
            sgrlList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // shrlList must follow sgrlList; reversing these blocks without reversing the reads would
        // feed one list's entries into the other.
        if (null != shrlList) {
            parcel.writeInt(1)
            parcel.writeInt(shrlList.size)
            shrlList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimuFixedSSCalendar> {
        override fun createFromParcel(parcel: Parcel): SimuFixedSSCalendar {
            val dqzq = parcel.readString()
            val topText = parcel.readString()
            val sgBottomText = parcel.readString()
            val shBottomText = parcel.readString()
            // each list is written as a presence flag, then its size and items
            var sgrlList: MutableList<FixedSubscribeCalendar>? = null
            // With a zero flag, sgrlList stays null and the next int read is shrlList's flag.
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                sgrlList = ArrayList(count)
                // Counts down from the written size and reads one FixedSubscribeCalendar per pass.
                // A size of 3 gives an ArrayList presized to 3 and three reads.
                while (count != 0) {
                    sgrlList.add(FixedSubscribeCalendar.CREATOR.createFromParcel(parcel) as FixedSubscribeCalendar)
                    count--
                }
            }
            var shrlList: MutableList<FixedSubscribeCalendar>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                shrlList = ArrayList(count)
                while (count != 0) {
                    shrlList.add(FixedSubscribeCalendar.CREATOR.createFromParcel(parcel) as FixedSubscribeCalendar)
                    count--
                }
            }
            // Both lists have the same type, so swapping them here would still compile. The
            // argument order must match the constructor as well as the read order.
            return SimuFixedSSCalendar(dqzq, topText, sgBottomText, shBottomText, sgrlList, shrlList)
        }

        override fun newArray(size: Int): Array<SimuFixedSSCalendar?> {
            return arrayOfNulls(size)
        }
    }

}
