/*
 * Carries a manager details response as nullable strings plus an optional list of nested items,
 * and flattens it to and from an Android Parcel so it can be passed between components.
 * writeToParcel writes every string field in declaration order, then a presence flag, a count and
 * each nested item. The secondary constructor reads them back in exactly that order, so adding,
 * removing or reordering a field means changing both sides together. RWGJItem follows the same
 * pattern for its own fields.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmManagerDetailsBody(
    val jltx: String?,
    val managerName: String?,
    val managerCode: String?,
    val companyCode: String?,
    val companyName: String?,
    val awards: String?,
    val cysj: String?,
    val rsmnx: String?,
    val gljjsl: String?,
    val cxjjsl: String?,
    val jjjlly: String?,
    val hbjn: String?,
    val sclx: String?,
    val cypjhb: String?,
    val hmdp: String?,
    val summary: String?,
    val zhpf: String?,
    val ryxl: String?,
    val zyjjdm: String?,
    val zyjjjc: String?,
    val zyjjjjjz: String?,
    val zyjjjzrq: String?,
    val zyjjhb1n: String?,
    val sharelink: String?,
    val ryxb: String?,
    val discussionCount: String?,
    val personId: String?,
    val questionCount: String?,
    val tzrsCount: String?,
    val rsmnxsf: String?,
    val rwzlList: MutableList<RWGJItem>?
) : AbsNormalBody(),Parcelable {
    /**
     * Parcel values carry no names, so each readString fills the next parameter in turn. A
     * mismatch with writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() != 0) {
            // For a three-item list the parcel holds 1, 3, then three item blocks, so the loop
            // reads exactly three items. An empty list writes 1, 0 and reads back as an empty
            // list, not null.
            val size = parcel.readInt()
            ArrayList<RWGJItem>(size).apply {
                // Items are read inline through RWGJItem.CREATOR rather than readParcelable, so no
                // class name is expected in the stream. This matches writeToParcel calling
                // item.writeToParcel directly.
                repeat(size) { add(RWGJItem.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            // A flag of 0 restores null, which keeps a missing list distinct from an empty one.
            null
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(jltx)
            writeString(managerName)
            writeString(managerCode)
            writeString(companyCode)
            writeString(companyName)
            writeString(awards)
            writeString(cysj)
            writeString(rsmnx)
            writeString(gljjsl)
            writeString(cxjjsl)
            writeString(jjjlly)
            writeString(hbjn)
            writeString(sclx)
            writeString(cypjhb)
            writeString(hmdp)
            writeString(summary)
            writeString(zhpf)
            writeString(ryxl)
            writeString(zyjjdm)
            writeString(zyjjjc)
            writeString(zyjjjjjz)
            writeString(zyjjjzrq)
            writeString(zyjjhb1n)
            writeString(sharelink)
            writeString(ryxb)
            writeString(discussionCount)
            writeString(personId)
            writeString(questionCount)
            writeString(tzrsCount)
            writeString(rsmnxsf)
            // Reading the property once means the null check, size and loop all use the same list
            // reference.
            val list = rwzlList
            if (list != null) {
                writeInt(1)
                writeInt(list.size)
                for (item in list) {
                    // Each item appends its fields straight after the previous item's, with no
                    // length prefix, so the reader relies on RWGJItem consuming exactly what it
                    // wrote.
                    item.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }

        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static field named CREATOR. Naming the companion object
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<SmManagerDetailsBody> {
        override fun createFromParcel(parcel: Parcel): SmManagerDetailsBody {
            return SmManagerDetailsBody(parcel)
        }

        /**
         * The array starts filled with nulls, and callers populate it.
         */
        override fun newArray(size: Int): Array<SmManagerDetailsBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A nested entry in rwzlList, written and read in the same positional style as its parent.
     */
    data class RWGJItem(
        val time: String?,
        val title: String?,
        val summary: MutableList<String>?,
        val type: String?,
        val gdtype: String?,
        val contentUrl: String?
    ):Parcelable{
        /**
         * createStringArrayList pairs with writeStringList below. A null summary is written as a
         * null marker and read back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(time)
                writeString(title)
                writeStringList(summary)
                writeString(type)
                writeString(gdtype)
                writeString(contentUrl)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RWGJItem> {
            override fun createFromParcel(parcel: Parcel): RWGJItem {
                return RWGJItem(parcel)
            }

            override fun newArray(size: Int): Array<RWGJItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
