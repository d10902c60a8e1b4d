/*
 * Holds a risk and return comparison for up to three products plus a list of Item entries, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the 18 string
 * fields in declaration order, then the list as a presence flag, a count and each Item's fields
 * inline. CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * reordering a field means changing both sides together. Item follows the same pattern and encodes
 * its nullable Boolean and Int as a presence int followed by the value.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 *
 * 前言：风险收益检查比较body
 *
 */
data class SmPkRiskIncomeBody(val nhsyl1: String?,//预期年化收益单个产品一
                              val nhbdl1: String?,
                              val xpbl1: String?,
                              val nhsyl2: String?,//预期年化收益单个产品二
                              val nhbdl2: String?,
                              val xpbl2: String?,
                              val nhsyl3: String?,//预期年化收益单个产品三
                              val nhbdl3: String?,
                              val xpbl3: String?,
                              val SR: String?,
                              val rf: String?,
                              val fxsyText1: String?,//产品组风险收益数据-单个产品1
                              val fxsyText2: String?,//产品组风险收益数据-单个产品2
                              val fxsyText3: String?,//产品组风险收益数据-单个产品3
                              val nhsylzgjjdm: String?,//预期年化收益最高基金代码
                              val nhbdlzgjjdm: String?,
                              val xpblzgjjdm: String?,
                              val hbjnzgjjdm: String?,
                              val dataArray: List<Item>?
) : AbsNormalBody(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmPkRiskIncomeBody> = object : Parcelable.Creator<SmPkRiskIncomeBody> {

            // Each read consumes the next value in the stream, so these reads must stay in the
            // exact order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): SmPkRiskIncomeBody {
                val _nhsyl1 = parcel.readString()
                val _nhbdl1 = parcel.readString()
                val _xpbl1 = parcel.readString()
                val _nhsyl2 = parcel.readString()
                val _nhbdl2 = parcel.readString()
                val _xpbl2 = parcel.readString()
                val _nhsyl3 = parcel.readString()
                val _nhbdl3 = parcel.readString()
                val _xpbl3 = parcel.readString()
                val _SR = parcel.readString()
                val _rf = parcel.readString()
                val _fxsyText1 = parcel.readString()//产品组风险收益数据-单个产品1
                val _fxsyText2 = parcel.readString()//产品组风险收益数据-单个产品2
                val _fxsyText3 = parcel.readString()//产品组风险收益数据-单个产品3
                val _nhsylzgjjdm = parcel.readString()//预期年化收益最高基金代码
                val _nhbdlzgjjdm = parcel.readString()
                val _xpblzgjjdm = parcel.readString()
                val _hbjnzgjjdm = parcel.readString()
                // Starts as null and is set only when the presence flag is non-zero, so a null
                // list comes back null while an empty list (flag 1, count 0) comes back empty.
                var _dataArray: ArrayList<Item>? = null

                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    _dataArray = ArrayList(len)
                    // The counter is unused and the loop just runs len times, appending in stream
                    // order, so [a, b, c] comes back as [a, b, c]; a count of 0 runs no
                    // iterations.
                    for (i in len downTo 1) {
                        // Items carry no per-item length, so each createFromParcel call must
                        // consume exactly the fields one Item wrote, leaving the stream at the
                        // start of the next one.
                        _dataArray.add(Item.CREATOR.createFromParcel(parcel))
                    }
                }
                return SmPkRiskIncomeBody(_nhsyl1, _nhbdl1, _xpbl1, _nhsyl2, _nhbdl2, _xpbl2, _nhsyl3, _nhbdl3, _xpbl3, _SR, _rf,_fxsyText1,_fxsyText2,_fxsyText3,_nhsylzgjjdm, _nhbdlzgjjdm, _xpblzgjjdm, _hbjnzgjjdm, _dataArray)
            }

            override fun newArray(size: Int): Array<SmPkRiskIncomeBody?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * The defaults for tag, isChecked and type apply only to direct construction; an unparcelled
     * Item gets whatever was written, including null.
     */
    data class Item(val nhsyl: String?,
                    val nhbdl: String?,
                    val jjdm: String?,
                    val jjjc: String?,
                    var tag: String? = null,
                    var isChecked: Boolean? = false,
                    var type: Int? = 0
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {

                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                            if (parcel.readInt() != 0) parcel.readInt() else null)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(nhsyl)
            dest.writeString(nhbdl)
            dest.writeString(jjdm)
            dest.writeString(jjjc)
            dest.writeString(tag)
            // The explicit cast is needed because isChecked is a var, which Kotlin will not
            // smart-cast after a null check.
            if (null != isChecked) {
                dest.writeInt(1)
                dest.writeInt(if (isChecked as Boolean) 1 else 0)
            } else {
                dest.writeInt(0)
            }
            if (null != type) {
                dest.writeInt(1)
                dest.writeInt(type as Int)
            } else {
                dest.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nhsyl1)
        dest.writeString(nhbdl1)
        dest.writeString(xpbl1)
        dest.writeString(nhsyl2)
        dest.writeString(nhbdl2)
        dest.writeString(xpbl2)
        dest.writeString(nhsyl3)
        dest.writeString(nhbdl3)
        dest.writeString(xpbl3)
        dest.writeString(SR)
        dest.writeString(rf)
        dest.writeString(fxsyText1)
        dest.writeString(fxsyText2)
        dest.writeString(fxsyText3)
        dest.writeString(nhsylzgjjdm)
        dest.writeString(nhbdlzgjjdm)
        dest.writeString(xpblzgjjdm)
        dest.writeString(hbjnzgjjdm)
        // Two Items, for example, are written as 1, 2 and then both Items' fields; a null list
        // writes only 0.
        if (null != dataArray) {
            dest.writeInt(1)
            dest.writeInt(dataArray.size)
            dataArray.forEach {
                // Each Item is written inline rather than through writeParcelable, so no class
                // name is stored and the reader must call Item.CREATOR directly.
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

}
