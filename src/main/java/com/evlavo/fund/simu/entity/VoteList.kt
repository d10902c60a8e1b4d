/*
 * Models one vote as summary strings plus an optional list of VoteItem options, made Parcelable so
 * the whole vote, options included, fits in one parcel. writeToParcel writes seven strings, a
 * presence flag for optionList, then the list size and each option through VoteItem.writeToParcel.
 * The Parcel constructor reads the same sequence and rebuilds each option with VoteItem's Parcel
 * constructor.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class VoteList(
        var status: String?,
        val voteName: String?,
        val voteId: String?,
        val voteType: String?,
        val joinNum: String?,
        val answerNum: String?,
        val syTime: String?,
        var optionList: List<VoteItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(status)
            writeString(voteName)
            writeString(voteId)
            writeString(voteType)
            writeString(joinNum)
            writeString(answerNum)
            writeString(syTime)
            // The property is copied to a local because optionList is a mutable property and
            // cannot be smart-cast after the null check.
            val voteOptions = optionList
            // An empty list writes 1 then 0 and reads back as an empty list, while null writes
            // only 0 and reads back as null.
            if (voteOptions!=null){
                writeInt(1)
                writeInt(voteOptions.size)
                for (voteOption in voteOptions){
                    voteOption.writeToParcel(this,0)
                }
            }else{
                writeInt(0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteList> {
        override fun createFromParcel(parcel: Parcel): VoteList {
            return VoteList(parcel)
        }

        override fun newArray(size: Int): Array<VoteList?> {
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
            parcel.readString(),
            when(parcel.readInt()){
                0->null
                else -> {
                    val ArraySize = parcel.readInt()
                    val ArrayList = ArrayList<VoteItem>(ArraySize)
                    // Runs once per item: a size of 3 gives indices 3, 2 and 1, and a size of 0
                    // gives no iterations.
                    for (index in ArraySize downTo 1 step 1){
                        ArrayList += VoteItem(parcel)
                    }
                    ArrayList
                }
            }
    ) {
    }
}
