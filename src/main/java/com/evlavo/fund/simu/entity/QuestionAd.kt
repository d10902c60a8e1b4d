/*
 * Holds an ad's image and jump addresses and passes them through a Parcel; writeToParcel writes
 * both strings in field order and CREATOR reads them back in that order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 直播广告
 *
 */
data class QuestionAd(
        val imgUrl: String?,//图片地址
        val adUrl: String?//跳转地址
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(imgUrl)
        writeString(adUrl)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<QuestionAd> = object : Parcelable.Creator<QuestionAd> {
            // Reads are positional, so swapping these would silently exchange imgUrl and adUrl.
            override fun createFromParcel(source: Parcel): QuestionAd = QuestionAd(
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<QuestionAd?> = arrayOfNulls(size)
        }
    }
}
