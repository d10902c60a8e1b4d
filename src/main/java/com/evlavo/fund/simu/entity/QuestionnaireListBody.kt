/*
 * Holds a total count string and an optional list of entries, each with date, title, content and
 * url strings, and moves them through a Parcel. Writing goes in this order: count, presence flag,
 * size, then each Item written in place by its own writeToParcel. CREATOR reads in the same order
 * and builds each Item through Item.CREATOR, so the two halves must change together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

class QuestionnaireListBody(val totalCount: String?,
        val resultList: List<Item>?) : AbsNormalBody(), Parcelable {
    data class Item(val date: String?,
            val title: String?,
            val content: String?, val url: String?) : Parcelable {
        /**
         * These four strings are read back by position in Item.CREATOR, in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(date)
            dest.writeString(title)
            dest.writeString(content)
            dest.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel): Item {
                    return Item(source.readString(), source.readString(), source.readString(),
                            source.readString())
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // totalCount is written first, so the reader takes it before the list flag.
        dest.writeString(totalCount)
        // A null list writes only 0. Otherwise the code writes 1, the size and the items. For
        // example, an empty list writes 1 then 0 and is rebuilt as an empty ArrayList.
        resultList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireListBody> = object : Parcelable
                                                                         .Creator<QuestionnaireListBody> {
            override fun createFromParcel(source: Parcel): QuestionnaireListBody {
                // Kotlin evaluates constructor arguments left to right. That is why the count
                // string is read before the flag and the size, matching the write order.
                return QuestionnaireListBody(source.readString(),
                        if (source.readInt() == 0) null else ArrayList<QuestionnaireListBody.Item>()
                                .apply {
                                    repeat(source.readInt()) {
                                        add(QuestionnaireListBody.Item.CREATOR
                                                .createFromParcel(source))
                                    }
                                })
            }

            override fun newArray(size: Int): Array<QuestionnaireListBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
