/*
 * Holds one fund's comparison figures against its peer funds and a benchmark index, as nullable
 * strings plus an optional list of items, and lets them travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. The list goes as a presence flag, a count and then the items. CREATOR is what
 * Parcel uses to rebuild an instance by calling that constructor.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 *
 * 主动期基&同类基金和抗风险能力
 */
data class SmSdjdTljjBody(
    val htqj: String?,//合同期间
    val nhsyl: String?,//主动期基近一年年化收益率（数值）
    val nhbdl: String?,//主动期基近一年年化波动率（数值）
    val pjnhsyl: String?,//合同期间平均年化收益率（数值）
    val pjnhbdl: String?,//合同期间平均年化波动率（数值）
    val year: String?,
    val totalCount: String?,//主动期基同类基金总数
    val nhsylpm: String?,//年化收益率排名
    val nhbdlpm: String?,//年化波动率排名
    val bjjzCode: String?,//本基金一致对应超额基准指数代码
    val bjjzName: String?,//本基金一致对应超额基准指数名称
    val bjjznhsyl: String?,//本基金对应的指数最近一年的年化收益率
    val bjjznhbdl: String?,//本基金对应的指数近一年的年化波动率
    val nhsylzgjjdm: String?,//本基金近一年的年化收益率最高的三个同类基金代码（分号（英文）分割）
    val nhbdlzgjjdm: String?,//本基金近一年的年化波动率最高的三个同类基金代码（分号（英文）分割）
    val xpblzgjjdm: String?,//本基金近一年的夏普比率最高的三个同类基金代码（分号（英文）分割）
    val hbjnzgjjdm: String?,//本基金最近一年的回报率最高的三个同类基金代码（分号（英文）分割）
    val dataArray: List<SmPkRiskIncomeBody.Item> ?) : AbsNormalBody(), Parcelable {

    /**
     * Reads the 17 strings in exactly the order writeToParcel writes them, so reordering either
     * side shifts every later field into the wrong property.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            // presence flag, then item count, then the items
            if (source.readInt() != 0) {
                // Flag 1 with size 0 gives an empty list, which stays distinct from the null
                // produced by flag 0.
                val size = source.readInt()
                ArrayList<SmPkRiskIncomeBody.Item>(size).apply {
                    // Items are read inline through Item's CREATOR with no class-name header,
                    // which matches writeToParcel calling each item's own writeToParcel.
                    repeat(size) { add(SmPkRiskIncomeBody.Item.CREATOR.createFromParcel(source) as SmPkRiskIncomeBody.Item) }
                }
            } else {
                null
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(htqj)
        dest.writeString(nhsyl)
        dest.writeString(nhbdl)
        dest.writeString(pjnhsyl)
        dest.writeString(pjnhbdl)
        dest.writeString(year)
        dest.writeString(totalCount)
        dest.writeString(nhsylpm)
        dest.writeString(nhbdlpm)
        dest.writeString(bjjzCode)
        dest.writeString(bjjzName)
        dest.writeString(bjjznhsyl)
        dest.writeString(bjjznhbdl)
        dest.writeString(nhsylzgjjdm)
        dest.writeString(nhbdlzgjjdm)
        dest.writeString(xpblzgjjdm)
        dest.writeString(hbjnzgjjdm)
        // A list writes 1, its size and then each item; null writes a single 0, so the reader
        // knows whether a count follows.
        if (dataArray != null) {
            dest.writeInt(1)
            dest.writeInt(dataArray!!.size)
            for (i in dataArray!!)
                // Passes 0 as the flags to each item rather than forwarding the caller's flags.
                i.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmSdjdTljjBody> = object : Parcelable.Creator<SmSdjdTljjBody> {
            override fun createFromParcel(source: Parcel): SmSdjdTljjBody = SmSdjdTljjBody(source)
            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<SmSdjdTljjBody?> = arrayOfNulls(size)
        }
    }
}
