/*
 * Carries a span of rich text (start index, length, optional picture URL and ratio, all as
 * strings) and moves it between Android components through a Parcel.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * for 富文本
 *
 */
class QuestionRichText(val startIndex: String?, val length: String?, val picUrl: String?, val ratio: String?) : Parcelable {
    /**
     * Text-only spans use this constructor, so picUrl and ratio are null and are written as null
     * strings.
     */
    constructor(startIndex: String?, length: String?) : this(startIndex, length, null, null)

    override fun describeContents() = 0
    /**
     * This write order must match the four readString calls in CREATOR, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(startIndex)
        writeString(length)
        writeString(picUrl)
        writeString(ratio)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionRichText> = object : Parcelable.Creator<QuestionRichText> {
            override fun createFromParcel(source: Parcel) = QuestionRichText(source.readString(), source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<QuestionRichText>(size)
        }
    }
}
