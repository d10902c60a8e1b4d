/*
 * Holds a question's vote status and its vote entries as a parcelable response body. The list is
 * written with a presence flag and a size, so the reader can tell null from empty.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 问答投票列表
 *
 */
data class QuestionVote(val questionId: String?, val voteStatus: String?, val voteList: MutableList<VoteList>?) : AbsNormalBody(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(questionId);writeString(voteStatus);
        // A list of two entries is written as 1, 2, entry, entry; a null list writes only 0.
        if (voteList != null) {
            writeInt(1)
            writeInt(voteList.size)
            voteList.forEach { it.writeToParcel(dest, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * The list is rebuilt only when the flag is non-zero, reading the size and then that many
         * entries through VoteList.CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionVote> = create { parcel ->
            QuestionVote(parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) ArrayList<VoteList>().apply { repeat(parcel.readInt()) { add(VoteList.CREATOR.createFromParcel(parcel)) } } else null)
        }
    }
}
