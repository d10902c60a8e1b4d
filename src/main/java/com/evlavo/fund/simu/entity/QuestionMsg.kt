/*
 * Wraps a total count and an optional list of message items so they can pass through a Parcel.
 * writeToParcel writes the count, then a presence flag, and when the list is present its size
 * followed by each item. CREATOR reads the same sequence back in the same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class QuestionMsg(val totalCount: String?,
                       val dataList: List<QuestionMsgItem>?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(totalCount)
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            dataList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionMsg> = object : Parcelable.Creator<QuestionMsg> {
            override fun createFromParcel(source: Parcel): QuestionMsg = QuestionMsg(
                    source.readString(),
                    if (source.readInt() != 0) {
                        // The size is read only after a nonzero flag. Each item is rebuilt by
                        // QuestionMsgItem.CREATOR, which consumes exactly the eight strings that
                        // the item's writeToParcel wrote.
                        val size = source.readInt()
                        val collection = ArrayList<QuestionMsgItem>(size)
                        for (i in 0 until size) {
                            val item = QuestionMsgItem.CREATOR.createFromParcel(source)
                            collection.add(item)
                        }
                        collection
                    } else null)

            override fun newArray(size: Int): Array<QuestionMsg?> = arrayOfNulls(size)
        }
    }
}
