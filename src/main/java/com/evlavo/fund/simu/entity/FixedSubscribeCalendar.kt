package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of a fixed-income product's subscribe or redeem calendar: the buying time (mrsj), the open
 * day (kfr) and the day the investment starts counting (tzqsr), as the server's texts.
 */
data class FixedSubscribeCalendar(val mrsj: String?, val kfr: String?, val tzqsr: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mrsj)
        parcel.writeString(kfr)
        parcel.writeString(tzqsr)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedSubscribeCalendar> = create {
            FixedSubscribeCalendar(it.readString(), it.readString(), it.readString())
        }
    }
}
