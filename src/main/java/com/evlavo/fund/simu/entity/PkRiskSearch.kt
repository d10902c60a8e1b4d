/*
 * Parcels a search result holding a total-count string and an optional list of nested Item values,
 * each carrying the nullable strings jjdm and jjjc. The outer writeToParcel writes the count, a
 * presence flag, the size and then each Item inline. The outer CREATOR rebuilds the list by
 * calling Item.CREATOR once per entry, so both sides must agree on field order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class PkRiskSearch(val totalCount: String?, val dataList: List<Item>?) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(totalCount)
            // Inside run, size and this refer to dataList, so a list of three Items writes 1, 3
            // and then three pairs of strings; a null list writes just 0.
            dataList?.run {
                writeInt(1)
                writeInt(size)
                for (item in this) {
                    item.writeToParcel(parcel, 0)
                }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PkRiskSearch> {
            override fun createFromParcel(parcel: Parcel): PkRiskSearch {
                return PkRiskSearch(parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<Item>(size).apply {
                            for (i in 0 until size) {
                                // Items are read through Item.CREATOR directly rather than
                                // readParcelable, so no class name is stored and each Item must be
                                // written inline in the same order.
                                this.add(Item.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<PkRiskSearch?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Item(val jjdm: String?, val jjjc: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(jjdm)
                writeString(jjjc)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
