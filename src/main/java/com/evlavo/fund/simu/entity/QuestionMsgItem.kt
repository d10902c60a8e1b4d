/*
 * Carries one message entry as eight nullable strings and flattens it to a Parcel and back.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The remindType note lists the codes 1 and 2, but nothing here checks them, so any string passes
 * through unchanged.
 */
data class QuestionMsgItem(val remindTime: String?,
                           /*1:互动问答/个股投顾跟帖的回答,2:问答跟帖的回复*/
                           val remindType: String?,
                           val replyName: String?,
                           val content: String?,
                           val questionName: String?,
                           val anwserName: String?,
                           val commentName: String?,
                           val questionId: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionMsgItem> = object : Parcelable.Creator<QuestionMsgItem> {
            // Reads the strings in the exact order writeToParcel writes them, from remindTime
            // first to questionId last. A null string comes back as null.
            override fun createFromParcel(source: Parcel): QuestionMsgItem = QuestionMsgItem(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<QuestionMsgItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No flags or sizes are written, so each item takes a fixed eight string slots. That lets list
     * owners read items back to back.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(remindTime)
        parcel.writeString(remindType)
        parcel.writeString(replyName)
        parcel.writeString(content)
        parcel.writeString(questionName)
        parcel.writeString(anwserName)
        parcel.writeString(commentName)
        parcel.writeString(questionId)
    }
}
