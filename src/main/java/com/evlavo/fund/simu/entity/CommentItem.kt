/*
 * Holds one comment entry as four nullable strings and makes it Parcelable. writeToParcel writes
 * username, content, commentTime and fusername in that order, and Creator reads them back in the
 * same order. Any field that is added or moved must change both sides together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class CommentItem(val username: String?,
                       val content: String?,
                       val commentTime: String?,
                       val fusername: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(content)
        parcel.writeString(commentTime)
        parcel.writeString(fusername)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentItem> {
        override fun createFromParcel(source: Parcel): CommentItem {
            return CommentItem(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<CommentItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentItem> = Creator()
    }
}
