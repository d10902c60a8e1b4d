/*
 * Holds a response body of two optional lists of Item rows plus seventeen nullable strings, and
 * carries it between Android components through Parcel. writeToParcel writes each list as a
 * presence flag, a count and then each Item's four strings, and then writes the strings in
 * declaration order. CREATOR reads that same sequence back in the same order, so adding, removing
 * or moving a field means changing both places together. The two private flag strings are
 * reachable only through Boolean accessors.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class CombineDetail(
    val dataList: List<Item>?,
    val dataList2: List<Item>?,
    var jzjsplName: String?,
    var jzjsplCode: String?,
    var zphclName: String?,
    var zphclCode: String?,
    var bjjzName: String?,
    var bjjzCode: String?,
    var bjjzType: String?,
    val jssmUrl: String?,
    val tqjqsrq: String?,
    val hbjnqsrq: String?,
    val hb1nqsrq: String?,
    val hb3nqsrq: String?,
    private val isTg: String?,
    private val isTgShare: String?,
    val combName: String?,
    val combName2: String?,
    val desc: String?
) : AbsNormalBody(), Parcelable {
    /**
     * True only when the raw value is exactly "1"; null, "0", "true" or any other text gives
     * false.
     */
    fun isTg():Boolean{
        return TextUtils.equals("1",isTg)
    }
    /**
     * Same rule as isTg, applied to isTgShare.
     */
    fun isTgShare():Boolean{
        return TextUtils.equals("1",isTgShare)
    }
    /**
     * One list row of four strings; jjdm and jjzb are non-null and are read back with !!, so a
     * parcel holding null in the second or fourth slot throws while reading.
     */
    data class Item(
        val jjjc: String?,
        val jjdm: String,
        val tzcl: String?,
        val jjzb: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the argument order in CREATOR.createFromParcel, because
         * Parcel data carries no names, only position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(jjjc)
            dest.writeString(jjdm)
            dest.writeString(tzcl)
            dest.writeString(jjzb)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Reads the four strings in write order; the second and fourth are forced non-null
                // to fit the constructor.
                override fun createFromParcel(source: Parcel): Item =
                    Item(
                        source.readString(),
                        source.readString()!!,
                        source.readString(),
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as int 0 for null, or as int 1, its size and then its items. For
     * example, a two-item dataList writes 1, 2 and then eight strings, while an empty list writes
     * 1, 0 and so comes back empty rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            dataList.forEach {
                // Items go inline in this same parcel with flags 0, so the reader has to call
                // Item.CREATOR directly for each one.
                it.writeToParcel(dest, 0)
            }
        }

        if (dataList2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataList2.size)
            dataList2.forEach {
                it.writeToParcel(dest, 0)
            }
        }
        // The seventeen strings follow both lists in declaration order, including the raw private
        // isTg and isTgShare values.
        dest.writeString(jzjsplName)
        dest.writeString(jzjsplCode)
        dest.writeString(zphclName)
        dest.writeString(zphclCode)
        dest.writeString(bjjzName)
        dest.writeString(bjjzCode)
        dest.writeString(bjjzType)
        dest.writeString(jssmUrl)
        dest.writeString(tqjqsrq)
        dest.writeString(hbjnqsrq)
        dest.writeString(hb1nqsrq)
        dest.writeString(hb3nqsrq)
        dest.writeString(isTg)
        dest.writeString(isTgShare)
        dest.writeString(combName)
        dest.writeString(combName2)
        dest.writeString(desc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombineDetail> = object : Parcelable.Creator<CombineDetail> {
            override fun createFromParcel(source: Parcel): CombineDetail {
                // A leading 0 gives null; otherwise the next int is the item count, and that many
                // Items are read in sequence.
                val dataList = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val tempList = ArrayList<Item>(size)
                    for (index in 0 until size) {
                        tempList.add(Item.CREATOR.createFromParcel(source))
                    }
                    tempList
                }
                // Decoded exactly like dataList and must come second, matching the write order.
                val dataList2 = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<Item>(size)
                    for (index in 0 until size) {
                        list.add(Item.CREATOR.createFromParcel(source))
                    }
                    list
                }
                // Seventeen readString calls fill the string parameters by position, from
                // jzjsplName through desc.
                return CombineDetail(dataList, dataList2,
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString(),source.readString(),
                    source.readString()
                    )
            }

            override fun newArray(size: Int): Array<CombineDetail?> = arrayOfNulls(size)
        }
    }
}
