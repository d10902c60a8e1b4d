/*
 * Holds a count string, an optional Recommend and an optional list of CharacterTopicItem, and
 * flattens them into an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: totalCount, then a 0/1 presence flag and the Recommend, then a
 * presence flag, a count and the items. Recommend is flattened the same way, and each class
 * exposes a CREATOR companion for rebuilding instances, so any change to a write order must be
 * mirrored in its matching read.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class CharacterTopics(
        val totalCount: String?,
        val recommend: Recommend?,
        val dataArray: MutableList<CharacterTopicItem>?
) : AbsNormalBody(), Parcelable {

    /**
     * Each readInt flag is consumed before the object it guards, so a nonzero flag means the bytes
     * that follow belong to a Recommend or to the list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it != 0) Recommend.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let {
                if (it != 0) {
                    // Size followed by the items, with no per-item presence marker
                    val size = parcel.readInt()
                    // Pre-sizes the list to the written count; a size of 0 yields an empty list
                    // rather than null, so an empty dataArray comes back empty and a null one
                    // comes back null.
                    val list = ArrayList<CharacterTopicItem>(size)
                    for (i in 0 until size) {
                        list.add(CharacterTopicItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
            }) {

    }

    /**
     * Example: with recommend null and two items this writes totalCount, 0, 1, 2, then the two
     * items, which the constructor reads back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCount)
        if (recommend != null) {
            parcel.writeInt(1)
            recommend.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (dataArray != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataArray.size)
            for (item in dataArray) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Nineteen nullable strings; voteStatus, rate1, rate2, status and joinNum are var, so they can
     * be changed after construction, and like the other properties they take part in the data
     * class equals and hashCode.
     */
    data class Recommend(val htId: String?,
                    val title: String?,
                    val tlNum: String?,
                    val ydNum: String?,
                    val introduction: String?,
                    val voteId: String?,
                    var voteStatus: String?,
                    val serverTime: String?,
                    val quesDeadline: String?,
                    val question1: String?,
                    val question2: String?,
                    val questionId1: String?,
                    val questionId2: String?,
                    var rate1: String?,
                    var rate2: String?,
                    var status: String?,
                    var joinNum: String?,
                    val voteName: String?,
                    val viewKey: String?) : Parcelable {

        /**
         * Reads the nineteen strings purely by position with no markers between them, so
         * reordering either side shifts every later field into the wrong property.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(htId)
            parcel.writeString(title)
            parcel.writeString(tlNum)
            parcel.writeString(ydNum)
            parcel.writeString(introduction)
            parcel.writeString(voteId)
            parcel.writeString(voteStatus)
            parcel.writeString(serverTime)
            parcel.writeString(quesDeadline)
            parcel.writeString(question1)
            parcel.writeString(question2)
            parcel.writeString(questionId1)
            parcel.writeString(questionId2)
            parcel.writeString(rate1)
            parcel.writeString(rate2)
            parcel.writeString(status)
            parcel.writeString(joinNum)
            parcel.writeString(voteName)
            parcel.writeString(viewKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Recommend> {
            override fun createFromParcel(parcel: Parcel): Recommend {
                return Recommend(parcel)
            }

            override fun newArray(size: Int): Array<Recommend?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Parcel readers look up this named CREATOR to rebuild instances; newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CharacterTopics> {
        override fun createFromParcel(parcel: Parcel): CharacterTopics {
            return CharacterTopics(parcel)
        }

        override fun newArray(size: Int): Array<CharacterTopics?> {
            return arrayOfNulls(size)
        }
    }
}
