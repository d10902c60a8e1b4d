/*
 * Carries an optional list of Item rows, each five nullable strings, through an Android Parcel.
 * The outer writer emits an int flag (1 present, 0 null), the list size, then each Item's five
 * strings. The outer Creator reads the same sequence and delegates each row to Item.CREATOR. Item
 * implements only Parcelable, while the outer body also extends AbsNormalBody.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmGroupFundCheckBody(val dataList: List<Item>?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not passed on; every item is written with flags 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then size, then each item
        if (dataList != null) {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            dataList.withIndex().forEach {
                it.value.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    data class Item(
            val status: String?,
            val jjdm: String?,
            val jjjc: String?,
            val qjdm: String?,
            val qjjc: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match Item.Creator, which passes five readString results
         * positionally into the constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(status)
            dest.writeString(jjdm)
            dest.writeString(jjjc)
            dest.writeString(qjdm)
            dest.writeString(qjjc);
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item {
                return Item(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)

            }

        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }


    }
    class Creator : Parcelable.Creator<SmGroupFundCheckBody> {
        override fun createFromParcel(source: Parcel): SmGroupFundCheckBody {
            var dataList: MutableList<Item>? = null
            // Flag 0 yields a null list, while flag 1 with a count of 0 yields an empty list.
            if (source.readInt() != 0) {
                dataList = source.run {
                    // Reads the count, then calls Item.CREATOR that many times; three items
                    // consume 15 strings.
                    MutableList(readInt()) { Item.CREATOR.createFromParcel(source) }
                }
            }
            return SmGroupFundCheckBody(dataList)
        }

        override fun newArray(size: Int): Array<SmGroupFundCheckBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Parcel framework can find it.
         */
        @JvmField
        val CREATOR = Creator()
    }

}
