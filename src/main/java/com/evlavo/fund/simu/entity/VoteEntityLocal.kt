/*
 * Carries one vote's state as twelve nullable strings, including two questions with their ids and
 * rates, and makes it Parcelable. Only strings are written, with no names or tags, so the fixed
 * order shared by writeToParcel and the Parcel constructor is the only thing that ties each value
 * back to its field.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class VoteEntityLocal(
        var voteStatus: String?,
        val viewKey: String?,
        val voteId: String?,
        val question1: String?,
        val question2: String?,
        val questionId1: String?,
        val questionId2: String?,
        var rate1: String?,
        var rate2: String?,
        var joinNum: String?,
        val voteName: String?,
        var status: String?
) : Parcelable {
    /**
     * This order is the parcel layout, voteStatus first and status last; the constructor below
     * must read twelve strings in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(voteStatus)
            writeString(viewKey)
            writeString(voteId)
            writeString(question1)
            writeString(question2)
            writeString(questionId1)
            writeString(questionId2)
            writeString(rate1)
            writeString(rate2)
            writeString(joinNum)
            writeString(voteName)
            writeString(status)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteEntityLocal> {
        override fun createFromParcel(parcel: Parcel): VoteEntityLocal {
            return VoteEntityLocal(parcel)
        }

        override fun newArray(size: Int): Array<VoteEntityLocal?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads by position: the seventh string read becomes questionId2, the eleventh voteName and
     * the last status.
     */
    constructor(parcel: Parcel) : this(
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
            parcel.readString()) {
    }
}
