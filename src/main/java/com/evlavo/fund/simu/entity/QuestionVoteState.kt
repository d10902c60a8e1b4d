/*
 * Holds a vote's status, participant count, id, type and option list as a parcelable response
 * body. Five strings come first, then the options behind a presence flag and a size.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 问答投票状态列表
 *
 */
data class QuestionVoteState(val status: String?, val voteStatus: String?, val joinNum: String?, val voteId: String?, val voteType: String?, val optionList: MutableList<VoteItem>?) : AbsNormalBody(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status);writeString(voteStatus);writeString(joinNum);writeString(voteId);writeString(voteType);
        // Each VoteItem writes itself inline with flags 0 and no class name, so the reader must
        // already know the type.
        if (optionList != null) {
            writeInt(1)
            writeInt(optionList.size)
            optionList.forEach { it.writeToParcel(dest, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * Reads the five strings in write order, then the options only if the flag is non-zero. An
         * empty list written as 1, 0 comes back empty, not null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionVoteState> = create { parcel ->
            QuestionVoteState(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) ArrayList<VoteItem>().apply { repeat(parcel.readInt()) { add(VoteItem.CREATOR.createFromParcel(parcel)) } } else null)
        }
    }
}
