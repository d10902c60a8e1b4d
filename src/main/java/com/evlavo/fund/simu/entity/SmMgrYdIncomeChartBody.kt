/*
 * Holds a chart response body, a text field plus two nullable lists of nested entries, and
 * converts it to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree
 * on one fixed layout. First comes the text. Then, for dataArray and after it monthArray, come a
 * presence int, the list size and each element written inline by that element's own writeToParcel.
 * The nested Item and MonthItem classes supply the per-element write and read that the outer
 * methods call in loops, so changing the field order in any writer needs the same change in its
 * reader.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmMgrYdIncomeChartBody(
        val ydhbfbText: String?,
        val dataArray: List<Item>?,
        val monthArray: List<MonthItem>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ydhbfbText)
        // A null list writes only the flag 0, while an empty list writes 1 and then a size of 0,
        // so null and empty lists stay distinct after unparcelling.
        if (dataArray != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataArray.size)
            // Elements carry no flag or type tag of their own; the reader learns their count from
            // the size just written. For example, two Items followed by a null monthArray give:
            // text, 1, 2, four strings, 0.
            dataArray.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (monthArray != null) {
            parcel.writeInt(1)
            parcel.writeInt(monthArray.size)
            monthArray.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmMgrYdIncomeChartBody> {
        override fun createFromParcel(parcel: Parcel): SmMgrYdIncomeChartBody {
            val ydhbfbText=parcel.readString()
            // Any nonzero flag counts as present. The size is read next, and the loop counts down
            // from it so exactly that many Item records are consumed before monthArray's flag is
            // read.
            val dataArray: ArrayList<Item>? = if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                val data = ArrayList<Item>(len)
                var i = len
                while (i != 0) {
                    data.add(Item.CREATOR.createFromParcel(parcel))
                    i--
                }
                data
            } else {
                null
            }

            val monthArray: ArrayList<MonthItem>? = if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                val data = ArrayList<MonthItem>(len)
                var i = len
                while (i != 0) {
                    data.add(MonthItem.CREATOR.createFromParcel(parcel))
                    i--
                }
                data
            } else {
                null
            }
            return SmMgrYdIncomeChartBody(ydhbfbText,dataArray,monthArray)
        }

        override fun newArray(size: Int): Array<SmMgrYdIncomeChartBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each Item takes two strings in the parcel, ydhbqj then jjydhbNum, and its createFromParcel
     * reads them back in that same order.
     */
    data class Item(val ydhbqj: String?,val jjydhbNum: String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ydhbqj)
            parcel.writeString(jjydhbNum)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                val ydhbqj=parcel.readString()
                val jjydhbNum=parcel.readString()
                return Item(ydhbqj,jjydhbNum)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A MonthItem is a single string, so each list entry costs exactly one readString on the way
     * back.
     */
    data class MonthItem(val month: String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(month)
        }

        companion object CREATOR : Parcelable.Creator<MonthItem> {
            override fun createFromParcel(parcel: Parcel): MonthItem {
                val month=parcel.readString()
                return MonthItem(month)
            }

            override fun newArray(size: Int): Array<MonthItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
