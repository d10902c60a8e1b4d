/*
 * Wraps one nullable string that holds the show state of the product PK risk/return tab, and
 * parcels it as a single value.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 *
 * 前言： 产品PK风险收益tab的显示状态
 *
 */
data class SmPkTabState(val fxsyIsShow: String?) : AbsNormalBody(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmPkTabState> = object : Parcelable.Creator<SmPkTabState> {
            override fun createFromParcel(parcel: Parcel): SmPkTabState {
                return SmPkTabState(parcel.readString())
            }

            override fun newArray(size: Int): Array<SmPkTabState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // readString in createFromParcel reads this one value back, and null is preserved on the
        // round trip.
        dest.writeString(fxsyIsShow)
    }

}
