/*
 * Holds an optional list of questionnaire entries and sends it through a Parcel; each entry has an
 * id, title, content, url and type string. The outer writeToParcel writes a presence flag and a
 * size, then has each Item write its own fields in place. The outer CREATOR reads them back by
 * calling Item.CREATOR directly. The element bytes carry no class name, so both sides must keep
 * the same field order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

class QuestionnaireContentBody(val dataArray: List<Item>?) : AbsNormalBody(), Parcelable {
    data class Item(val questionnaireId: String?,
        val title: String?,
        val content: String?,
        val url: String?,
        val type: String?) : Parcelable {
        /**
         * The five strings are written in constructor order, and Item.CREATOR reads them back by
         * position. Reordering either side would shift every field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(questionnaireId)
            dest.writeString(title)
            dest.writeString(content)
            dest.writeString(url)
            dest.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel): Item {
                    return Item(source.readString(), source.readString(), source.readString(),
                            source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list. Flag 1 is followed by the count, so an empty list comes back
        // as an empty list, not null.
        dataArray?.let {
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
        val CREATOR: Parcelable.Creator<QuestionnaireContentBody> = object : Parcelable
                                                                            .Creator<QuestionnaireContentBody> {
            override fun createFromParcel(source: Parcel): QuestionnaireContentBody {
                // After flag 1, a size of 3 makes repeat read three Items one after another from
                // the current parcel position.
                return QuestionnaireContentBody(if (source.readInt() == 0) null else ArrayList<Item>()
                        .apply {
                            repeat(source.readInt()) {
                                add(QuestionnaireContentBody.Item.CREATOR.createFromParcel(source))
                            }
                        })
            }

            override fun newArray(size: Int): Array<QuestionnaireContentBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
