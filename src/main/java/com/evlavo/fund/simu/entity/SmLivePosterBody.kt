/*
 * Holds eleven nullable strings for a live poster and its sharing, and makes them Parcelable so
 * Android can pass them between components. writeToParcel and Creator.createFromParcel must stay
 * in step, because each value is matched only by its position in the parcel.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmLivePosterBody(
        val title: String?,
        val shareUrl: String?,
        val shareImg: String?,
        val shareDesc: String?,
        val hegui: String?,
        val clickId: String?,
        val posterImage:String?,
        val posterDese:String?,
        val qrCodeLink:String?,
        val name:String?,
        val word:String?
) : AbsNormalBody(), Parcelable {
    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the values in constructor order, and null values are written as null. Any added or
     * reordered field must change createFromParcel in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shareUrl)
        parcel.writeString(shareImg)
        parcel.writeString(shareDesc)
        parcel.writeString(hegui)
        parcel.writeString(clickId)
        parcel.writeString(posterImage)
        parcel.writeString(posterDese)
        parcel.writeString(qrCodeLink)
        parcel.writeString(name)
        parcel.writeString(word)
    }

    class Creator : Parcelable.Creator<SmLivePosterBody> {
        override fun createFromParcel(parcel: Parcel): SmLivePosterBody {
            // Each readString fills the next constructor parameter in the order in which
            // writeToParcel wrote it.
            return SmLivePosterBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SmLivePosterBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
