/*
 * Moves a nullable list of card tabs through a Parcel, where each tab has a name, a code and an
 * optional recommendation item. The outer class writes a presence flag, a count and then each
 * CardTab. Each CardTab writes its two strings and its own flag before the nested RecomItem. The
 * matching CREATOR objects read the values back in the same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class PersonageCardTabs(
    val cardTabs: List<CardTab>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cardTabs != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardTabs.size)
            cardTabs.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonageCardTabs> {
            override fun createFromParcel(parcel: Parcel) =
                PersonageCardTabs(
                    (if (parcel.readInt() != 0) ArrayList<CardTab>().apply {
                        // The range end is evaluated once, so the count is read before the first
                        // CardTab and the loop consumes exactly that many items.
                        for (i in 0 until parcel.readInt())
                            add(CardTab.CREATOR.createFromParcel(parcel))
                    } else null)
                )

            override fun newArray(size: Int) = arrayOfNulls<PersonageCardTabs>(size)
        }
    }

    data class CardTab(
        val tabName: String?,
        val tabCode: String?,
        val recommendCard: PersonageArticleItems.RecomItem?
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tabName)
            parcel.writeString(tabCode)
            // A 0 flag alone marks a missing recommendation card. With 1, RecomItem's own parcel
            // data follows, and RecomItem.CREATOR must read it.
            if (recommendCard != null) {
                parcel.writeInt(1)
                recommendCard.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CardTab> {
                override fun createFromParcel(parcel: Parcel) =
                    CardTab(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) PersonageArticleItems.RecomItem.CREATOR.createFromParcel(parcel) else null
                    )

                override fun newArray(size: Int) = arrayOfNulls<CardTab>(size)
            }
        }
    }

}
