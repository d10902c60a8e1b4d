package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/** A banner of the private equity home page; tapping it opens url. */
data class SimuStockAdvertise(val url: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimuStockAdvertise> = create { SimuStockAdvertise(it.readString()) }
    }
}
