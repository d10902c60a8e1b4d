/*
 * Defines a Parcelable response body holding a total count string and an optional list of
 * QuestionFundListItem. CREATOR must read in the order writeToParcel writes. That order is
 * totalCount, then an int flag (1 when the list is present, 0 when it is null), then the size,
 * then each item. Every item is written by its own writeToParcel and read by its own CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import java.util.ArrayList

data class QuestionFundList(val totalCount: String?
                            , val dataList: List<QuestionFundListItem>?
) : AbsNormalBody(), Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionFundList> = object : Parcelable.Creator<QuestionFundList> {
            override fun createFromParcel(source: Parcel): QuestionFundList {
                var totalCount = source.readString()
                var dataList: ArrayList<QuestionFundListItem>? = null
                // A nonzero flag means a list follows. On 0, dataList stays null rather than
                // empty, so null and empty survive the round trip as different values.
                if (source.readInt() != 0) {
                    val count = source.readInt()
                    dataList = ArrayList(count)
                    for (i in 0 until count) {
                        dataList.add(QuestionFundListItem.CREATOR.createFromParcel(source))
                    }
                }
                return QuestionFundList(totalCount, dataList)
            }

            override fun newArray(size: Int): Array<QuestionFundList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCount)
        if (dataList != null) {
            parcel.writeInt(1)
            // For two items this writes 1, 2 and two item blocks, so the reader takes the flag,
            // reads count 2, and calls the item CREATOR twice.
            parcel.writeInt(dataList.size)
            for (l in dataList) {
                l.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }


    }

}
