package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One day of a private fund's trend chart: the date (hbdate), the fund's net value and return (jjjz,
 * jjbh), the compared index's (zsjz, zshb) and the strategy's (cljz, clhb), and the buy/sell mark of
 * that day (gmbz). Returns are fractions as the server gives them ("0.0523").
 */
data class SimuChartDataItem(
    val hbdate: String?,
    val jjjz: String?,
    val jjbh: String?,
    val zsjz: String?,
    val zshb: String?,
    val cljz: String?,
    val clhb: String?,
    val gmbz: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hbdate)
        parcel.writeString(jjjz)
        parcel.writeString(jjbh)
        parcel.writeString(zsjz)
        parcel.writeString(zshb)
        parcel.writeString(cljz)
        parcel.writeString(clhb)
        parcel.writeString(gmbz)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimuChartDataItem> = create {
            SimuChartDataItem(it.readString(), it.readString(), it.readString(), it.readString(),
                it.readString(), it.readString(), it.readString(), it.readString())
        }
    }

    /** An index the chart can be compared against: its code and name. */
    data class ZsType(val zsdm: String?, val zsmc: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(zsdm)
            parcel.writeString(zsmc)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ZsType> = create { ZsType(it.readString(), it.readString()) }
        }
    }

    /** A strategy the chart can be compared against: its code and name. */
    data class ClType(val cldm: String?, val clmc: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cldm)
            parcel.writeString(clmc)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClType> = create { ClType(it.readString(), it.readString()) }
        }
    }
}
