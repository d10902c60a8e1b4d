/*
 * Groups three optional lists of rich-text pieces, named bold, red and pic, and serializes them to
 * a Parcel. Each list is written as a presence flag, a size and its elements, in the order bold,
 * red, pic. createFromParcel reads three framed lists in that same order. The two-argument
 * constructor leaves redList null, which is written as a single 0 flag.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestionRichData(val boldList: List<QuestionRichText>?,
                            val redList: List<QuestionRichText>?,
                            val picList: List<QuestionRichText>?) : Parcelable {
    /**
     * 不带redList的构造方法
     */
    constructor(boldList: List<QuestionRichText>?, picList: List<QuestionRichText>?) : this(boldList, null, picList)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionRichData> = object : Parcelable.Creator<QuestionRichData> {
            override fun createFromParcel(p: Parcel): QuestionRichData {
                // Each of the three blocks consumes its own flag. A null redList still consumes
                // one int here, which keeps picList aligned.
                return QuestionRichData(if (p.readInt() != 0) {
                    val size = p.readInt()
                    val items = ArrayList<QuestionRichText>(size)
                    for (i in 0 until size) {
                        items.add(QuestionRichText.CREATOR.createFromParcel(p))
                    }
                    items
                } else null, if (p.readInt() != 0) {
                    val size = p.readInt()
                    val items = ArrayList<QuestionRichText>(size)
                    for (i in 0 until size) {
                        items.add(QuestionRichText.CREATOR.createFromParcel(p))
                    }
                    items
                } else null, if (p.readInt() != 0) {
                    val size = p.readInt()
                    val items = ArrayList<QuestionRichText>(size)
                    for (i in 0 until size) {
                        items.add(QuestionRichText.CREATOR.createFromParcel(p))
                    }
                    items
                } else null)
            }

            override fun newArray(size: Int): Array<QuestionRichData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With a boldList of one item, a null redList and an empty picList, the parcel holds 1, 1, the
     * item, 0, then 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (boldList != null) {
            parcel.writeInt(1)
            parcel.writeInt(boldList.size)
            boldList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The red block writes a 0 flag even when the list is null, so the reader's second flag
        // always lands on it.
        if (redList != null) {
            parcel.writeInt(1)
            parcel.writeInt(redList.size)
            redList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (picList != null) {
            parcel.writeInt(1)
            parcel.writeInt(picList.size)
            picList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
