/*
 * Holds an optional list of external asset items and carries it across an Android Parcel.
 * writeToParcel writes a presence flag (1 or 0), then the item count, then each Item's seven
 * strings; createFromParcel in the companion CREATOR reads the same sequence back, so both sides
 * must stay in step. A null list round-trips as null, while an empty list comes back as an empty
 * list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.AbsBody

/**
 * 外部资产列表
 */
data class SmConfigExtenalListBody(val externalAssetList: List<Item>?) : AbsBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present list is laid out as flag 1, size, then each item; a null list writes only the
        // 0 flag and nothing after it.
        externalAssetList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmConfigExtenalListBody> {

        override fun createFromParcel(parcel: Parcel): SmConfigExtenalListBody {
            var externalAssetList: MutableList<Item>? = null
            // A nonzero flag means a size and items follow; a 0 flag leaves the list null rather
            // than empty.
            if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                externalAssetList = ArrayList<Item>(len)
                var index = 0
                // Reads exactly len items back to back, so with len 3 three Items are consumed
                // from the parcel in the order they were written.
                while (index != len) {
                    val item = Item.createFromParcel(parcel)
                    externalAssetList.add(item)
                    index++
                }
            }
            return SmConfigExtenalListBody(externalAssetList)
        }

        override fun newArray(size: Int): Array<SmConfigExtenalListBody?> {
            return arrayOfNulls(size)
        }
    }

    data class Item(
            val externalId: String?,
            val productName: String?,
            val productType: String?,
            val productSubType: String?,
            val marketVol: String?,
            val buyChannel: String?,
            val confirmDate: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each field goes in as a possibly null string in declaration order; createFromParcel
         * reads them by position, so reordering either side shifts every field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(externalId)
            parcel.writeString(productName)
            parcel.writeString(productType)
            parcel.writeString(productSubType)
            parcel.writeString(marketVol)
            parcel.writeString(buyChannel)
            parcel.writeString(confirmDate)
        }

        companion object CREATOR : Parcelable.Creator<Item> {

            override fun createFromParcel(parcel: Parcel): Item {
                // Arguments are evaluated left to right, so each readString lands in the parameter
                // at the same position it was written from.
                return Item(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

    }
}
