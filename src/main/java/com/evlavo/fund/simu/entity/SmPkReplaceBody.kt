/*
 * Lets a response body carrying an optional list of fund entries be passed through an Android
 * Parcel, with a nested Item type for each entry. writeToParcel writes a presence flag, then the
 * size, then each item's four strings. CREATOR reads these back in the same order, using
 * Item.CREATOR for each entry, so the two sides must stay in step field by field.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * [dataArray]-候选基金
 */
data class SmPkReplaceBody(val dataArray: List<SmPkReplaceBody.Item>?) : AbsNormalBody(), Parcelable {

    /**
     * The leading 1 or 0 keeps a null list apart from an empty one after a round trip; for two
     * items the parcel holds 1, 2, then eight strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(dataArray) {
            if (this != null) {
                parcel.apply {
                    writeInt(1)
                    writeInt(size)
                    for (d in this@with) {
                        // Items are written back to back with no separator, so the reader depends
                        // on the size written above to know when to stop.
                        d.writeToParcel(this, 0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SmPkReplaceBody> {
            override fun createFromParcel(parcel: Parcel): SmPkReplaceBody {
                // A flag of 0 rebuilds the body with a null list; any other value means a size and
                // that many items follow.
                val list: List<Item>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list: MutableList<Item> = ArrayList(size)
                    for (s in 0 until size) {
                        list.add(Item.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
                return SmPkReplaceBody(list)
            }

            override fun newArray(size: Int): Array<SmPkReplaceBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * @property jjdm 基金代码
     * @property jjjc 基金简称
     * @property thjjdm 替换基金代码
     * @property thjjjc 替换基金简称
     */
    data class Item(val jjdm: String?, val jjjc: String?, val thjjdm: String?, val thjjjc: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                // The reader passes four readString calls to the constructor in this same order,
                // so reordering these writes would swap fields after unparceling.
                writeString(jjdm)
                writeString(jjjc)
                writeString(thjjdm)
                writeString(thjjjc)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }
}
