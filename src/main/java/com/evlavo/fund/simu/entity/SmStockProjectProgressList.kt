/*
 * Carries a total count string and an optional list of progress entries, serializable through
 * Android Parcels. The Parcel constructor reads the count, then lets readProgressList decode the
 * list from the flag, size and items layout that writeToParcel produces. Each entry is rebuilt
 * through SmStockProjectProgress.CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmStockProjectProgressList(
    val totalCount: String?,
    val dataList: List<SmStockProjectProgress>?
) : AbsNormalBody(), Parcelable {
    /**
     * totalCount is read first because writeToParcel writes it before the list flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        readProgressList(parcel)){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCount)
        // the list is written as a presence flag, then its size and its items
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (progress in dataList) {
                // Entries go in without a class header, so the reader must already know their
                // type; 0 is passed here instead of flags.
                progress.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmStockProjectProgressList> {
        override fun createFromParcel(parcel: Parcel): SmStockProjectProgressList {
            return SmStockProjectProgressList(parcel)
        }

        override fun newArray(size: Int): Array<SmStockProjectProgressList?> {
            return arrayOfNulls(size)
        }

        private fun readProgressList(parcel: Parcel): ArrayList<SmStockProjectProgress>? {
            // A null list leaves only the 0 flag. A list of three writes 1, 3 and three
            // eight-string blocks, and count sizes the ArrayList up front.
            if (parcel.readInt() == 0) {
                return null
            }
            val count = parcel.readInt()
            val list = ArrayList<SmStockProjectProgress>(count)
            repeat(count) {
                list.add(SmStockProjectProgress.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
