/*
 * Parcels a topic's htName and htId, followed by its nullable list of ViewItem entries with a
 * presence flag and a count ahead of the items. Each ViewItem is flattened as fifteen strings. Its
 * CREATOR rebuilds it by passing those strings positionally to the constructor, so the write order
 * and the constructor's parameter order must stay aligned. A list that was null comes back as
 * null, while an empty list comes back as an empty list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 话题及其下的观点列表
 */
data class PersonageDetailTopic(
    val htName: String?,
    val htId:String?,
    val viewList: List<ViewItem>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(htName)
        parcel.writeString(htId)
        // Example: three views write 1, 3 and then the three ViewItem records, and the reader
        // relies on this exact layout.
        if (viewList != null) {
            parcel.writeInt(1)
            parcel.writeInt(viewList.size)
            viewList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonageDetailTopic> {
            override fun createFromParcel(parcel: Parcel) =
                    PersonageDetailTopic(
                        parcel.readString(),
                        parcel.readString(),
                        (if (parcel.readInt() != 0) ArrayList<ViewItem>().apply {
                            for (i in 0 until parcel.readInt())
                                add(ViewItem.CREATOR.createFromParcel(parcel))
                        } else null)
                    )

            override fun newArray(size: Int) = arrayOfNulls<PersonageDetailTopic>(size)
        }
    }

    /**
     * dzNum, fdNum, isDz and isFd are var, so they can be changed on an existing item, and
     * writeToParcel then writes the changed values.
     */
    data class ViewItem(
        val iconUrl: String?,
        val isV: String?,
        val name: String?,
        val time: String?,
        val view: String?,
        val viewDetail: String?,
        val incryId: String?,
        val type: String?,
        val url: String?,
        val contentId: String?,
        val hegui:String?,
        var dzNum: String?,
        var fdNum: String?,
        var isDz:String?,
        var isFd:String?
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(iconUrl)
            parcel.writeString(isV)
            parcel.writeString(name)
            parcel.writeString(time)
            parcel.writeString(view)
            parcel.writeString(viewDetail)
            parcel.writeString(incryId)
            parcel.writeString(type)
            parcel.writeString(url)
            parcel.writeString(contentId)
            parcel.writeString(hegui)
            parcel.writeString(dzNum)
            parcel.writeString(fdNum)
            parcel.writeString(isDz)
            parcel.writeString(isFd)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewItem> {
                // Every field is a nullable String, so a null written by writeString reads back as
                // null. Swapping two writes or two parameters would silently exchange values
                // instead of failing.
                override fun createFromParcel(parcel: Parcel) = ViewItem(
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
                    parcel.readString()
                )
                override fun newArray(size: Int) = arrayOfNulls<ViewItem>(size)
            }
        }
    }
}
