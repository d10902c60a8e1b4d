/*
 * Holds a date string, a url and a list of message strings, all nullable. It implements Parcelable
 * by hand so that the item can be passed between Android components.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SmDayReadItem(
        val dateStr: String?, val url: String?, val msgArray: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; null strings and a null list
     * come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dateStr)
            writeString(url)
            writeStringList(msgArray)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmDayReadItem> = object : Parcelable.Creator<SmDayReadItem> {
            override fun newArray(size: Int): Array<SmDayReadItem?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SmDayReadItem {
                return SmDayReadItem(
                        parcel.readString(), parcel.readString(), parcel.createStringArrayList()
                )
            }
        }
    }
}
