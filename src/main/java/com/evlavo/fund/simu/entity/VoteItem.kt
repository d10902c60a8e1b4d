/*
 * Describes one selectable vote option: six nullable strings plus a local isChecked flag. It is
 * Parcelable so option lists can travel inside a VoteList parcel, and @Keep preserves the class
 * under code shrinking. The Parcel constructor reads the six strings and then the flag in the
 * order writeToParcel writes them.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class VoteItem(
        val option: String?,
        val optionId: String?,
        val optionRate: String?,
        val isVote: String?,
        val ztNum: String?,
        val names: String?,
        var isChecked: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(option)
            writeString(optionId)
            writeString(optionRate)
            writeString(isVote)
            writeString(ztNum)
            writeString(names)
            // The flag is stored as an int, true as 1 and false as 0; the constructor turns any
            // non-zero value back into true.
            writeInt(when (isChecked) {
               true -> 1
                else -> 0
            })
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteItem> {
        override fun createFromParcel(parcel: Parcel): VoteItem {
            return VoteItem(parcel)
        }

        override fun newArray(size: Int): Array<VoteItem?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(

            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
    ) {

    }
}
