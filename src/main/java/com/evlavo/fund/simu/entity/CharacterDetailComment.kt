/*
 * Carries two count strings and an optional list of comment items through a Parcel. writeToParcel
 * writes contentListSize and commentCount, then a presence flag, the list size and each
 * CharacterDetailCommentItem through its own writer. createFromParcel reads them back in that
 * order using CharacterDetailCommentItem.CREATOR. The two count strings are passed through as they
 * are and are never compared with the real list length.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 *说明：实力黑马/超越天团证书详情---评论列表
 */
data class CharacterDetailComment(val contentListSize: String?, val commentCount: String?, val contentList: List<CharacterDetailCommentItem>?) : AbsNormalBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentListSize)
        parcel.writeString(commentCount)
        // 0 marks a null list, and 1 followed by the size marks a present one, even when it is
        // empty.
        if (contentList != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)
            for (i in contentList) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharacterDetailComment> {
        override fun createFromParcel(parcel: Parcel): CharacterDetailComment {
            val contentListSize = parcel.readString()
            val commentCount = parcel.readString()
            val contentList: MutableList<CharacterDetailCommentItem>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                contentList = ArrayList<CharacterDetailCommentItem>(size)
                // Reads exactly the written number of items, and each item's layout is defined by
                // CharacterDetailCommentItem.
                while (size != 0) {
                    contentList.add(CharacterDetailCommentItem.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                contentList = null
            }
            return CharacterDetailComment(contentListSize, commentCount, contentList)
        }

        override fun newArray(size: Int): Array<CharacterDetailComment?> {
            return arrayOfNulls(size)
        }
    }
}
