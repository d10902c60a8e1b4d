/*
 * Holds three nullable strings and parcels them as a fixed sequence: writeToParcel writes them in
 * declaration order and createFromParcel reads them back in that same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SimuDTHCItem (
        val zdhcDate: String?,          //最大回撤开始结束时间
        val zdhc: String?,              //最大回撤
        val bjzdhc: String?             //标准最大回撤
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zdhcDate)
        parcel.writeString(zdhc)
        parcel.writeString(bjzdhc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimuDTHCItem> {
        override fun createFromParcel(parcel: Parcel): SimuDTHCItem {
            // Kotlin evaluates constructor arguments left to right, so the three reads map to
            // zdhcDate, zdhc and bjzdhc in write order.
            return SimuDTHCItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SimuDTHCItem?> {
            return arrayOfNulls(size)
        }
    }
}
