/*
 * Carries a nullable list of items, each holding three nullable strings, and moves it through an
 * Android Parcel. The writer puts a presence flag (1 or 0), then the item count, then each item's
 * three strings in field order. CREATOR reads that same sequence back, so both sides must change
 * together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmCharacterHotVp(val dataList: List<Item>?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only flag 0, while an empty list writes 1 then 0, so the reader gives
     * back null and empty as different values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dataList != null) {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            for (item in dataList) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmCharacterHotVp> {
        override fun createFromParcel(source: Parcel): SmCharacterHotVp{
            var mDataList: ArrayList<Item>? = null
            // Any nonzero flag means a list follows; for example, flag 1 and count 2 lead to two
            // Item reads of three strings each.
            if (source.readInt() != 0) {
                var size = source.readInt()
                mDataList = ArrayList(size)
                // Counts down from the stored size and reads one Item per pass; a count of 0 gives
                // an empty list rather than null.
                while (size != 0) {
                    mDataList.add(Item.CREATOR.createFromParcel(source))
                    --size
                }
            }
            return SmCharacterHotVp(mDataList)
        }

        override fun newArray(size: Int): Array<SmCharacterHotVp?> {
            return arrayOfNulls(size)
        }
    }

    data class Item(val title: String?, val url: String?, val contentId: String?) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(url)
            dest.writeString(contentId)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item {
                // Kotlin evaluates arguments left to right, so these three reads line up with the
                // title, url, contentId write order.
                return Item(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
