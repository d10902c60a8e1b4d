/*
 * Carries a response body of nullable strings, two optional lists of three-string rows and one
 * optional four-string nested object, and makes it Parcelable so it can be passed between Android
 * components. The outer writeToParcel writes twelve strings, the row lists, three more strings and
 * the nested object, and CREATOR reads them back in exactly that order. A list is preceded by an
 * int presence flag and a size, and the nested object by a flag alone. Each nested type writes and
 * reads its own strings in declaration order, so any field change must be made in the writer and
 * the reader together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Constructor parameter order is the order CREATOR passes values read from the parcel, so
 * reordering parameters silently shifts every later field.
 */
data class SmYdhbBody(val tzsl: String?,//投入资产
                      val pjsyb: String?,//平均收益比
                      val bjjz: String?,//比较基准_基准收益格式化
                      val bjtzsl: String?,

                      val bjpjsyb: String?,//比较基准_基准收益比
                      val tzslText: String?,//产品收益未格式化


                      val pjsybText: String?,//比较基准_平均收益比_未格式化
                      val tzslValue: String?,//标题_投资数_的值

                      val pjsybIncrease: String?,//标题_平均收益比_增值
                      val pjsybDrop: String?,//标题_平均收益比_减值
                      val pjsybValue: String?,//标题_平均收益比_的值

                      val expireDate: String?,


                      val dataArray: List<Item>?,
                      val ndDataArray: List<YearItem>?,
                      val totalCount: String?,
                      val profitCount: String?,
                      val bjjzProfitCount: String?,

                      val zdlzDto: ZdlzDto?) : AbsNormalBody(), Parcelable {

    /**
     * A parcel holds no field names, only a sequence, so each write here must match the position
     * of its read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tzsl)
        parcel.writeString(pjsyb)
        parcel.writeString(bjjz)
        parcel.writeString(bjtzsl)
        parcel.writeString(bjpjsyb)
        parcel.writeString(tzslText)
        parcel.writeString(pjsybText)
        parcel.writeString(tzslValue)
        parcel.writeString(pjsybIncrease)
        parcel.writeString(pjsybDrop)
        parcel.writeString(pjsybValue)
        parcel.writeString(expireDate)
        // apply returns the non-null list itself, so the elvis branch runs only when dataArray is
        // null; an empty list writes 1 then 0, which stays distinct from null's single 0.
        dataArray?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this) {
                // Elements are written without any type marker, so the reader must know to use
                // Item.CREATOR; a list of two rows writes 1, 2, then six strings.
                item.writeToParcel(parcel, 0)
            }
        }  ?: parcel.writeInt(0)

        ndDataArray?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (item in this) {
                item.writeToParcel(parcel, 0)
            }
        }  ?: parcel.writeInt(0)
        parcel.writeString(totalCount)
        parcel.writeString(profitCount)
        parcel.writeString(bjjzProfitCount)
        // The nested object gets a presence flag but no count, since at most one is written.
        zdlzDto?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Zero means no file descriptors or other special objects are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmYdhbBody> {
            // Kotlin evaluates constructor arguments left to right, which is what lets these reads
            // consume the parcel in the same sequence writeToParcel produced.
            override fun createFromParcel(parcel: Parcel): SmYdhbBody? {
                val item:SmYdhbBody? = parcel.run {
                    // The final argument reads the nested object's flag and, only when it is
                    // nonzero, its four strings.
                    SmYdhbBody(
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            // presence flag, then the element count used for both capacity and reading
                            if (readInt() == 0) null else readInt().let { count ->
                                ArrayList<Item>(count).apply {
                                    // With flag 1 and count 3, three Items are built, each taking
                                    // the next three strings; a count of 0 yields an empty list
                                    // rather than null.
                                    repeat(count) {
                                        add(Item.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            if (readInt() == 0) null else readInt().let { count ->
                                ArrayList<YearItem>(count).apply {
                                    // Same layout as the row list above, but built with
                                    // YearItem.CREATOR, so the two lists must keep their write
                                    // order.
                                    repeat(count) {
                                        add(YearItem.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            },
                            readString(),
                            readString(),
                            readString(),
                            if (readInt() == 0) null else ZdlzDto.CREATOR.createFromParcel(parcel))
                }
                return item
            }

            // Used when a typed array of these bodies is read; every slot starts as null.
            override fun newArray(size: Int): Array<SmYdhbBody?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * A monthly row written inline inside the outer parcel, with no flag or length of its own.
     */
    data class Item(val ydhbDate: String?,
                val ydhb: String?,
                val bjydhb: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ydhbDate)
            parcel.writeString(ydhb)
            parcel.writeString(bjydhb)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Reads exactly three strings, which tells the outer reader where the next element
                // begins.
                override fun createFromParcel(parcel: Parcel): Item? {
                    return parcel.run {
                        Item(
                                readString(),
                                readString(),
                                readString())
                    }
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * Same three-string layout as Item, read and written only inside the outer list block for
     * ndDataArray.
     */
    data class YearItem(val ndhbDate: String?,
                    val ndhb: String?,
                    val bjndhb: String?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ndhbDate)
            parcel.writeString(ndhb)
            parcel.writeString(bjndhb)
        }


        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<YearItem> {
                // Consumes three strings in the same order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): YearItem? {
                    return parcel.run {
                        YearItem(
                                readString(),
                                readString(),
                                readString())
                    }
                }

                override fun newArray(size: Int): Array<YearItem?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * The single optional nested object, always four strings once its presence flag is 1.
     */
    data class ZdlzDto(val jbbjjzCount: String?,
                   val zdlzCount: String?,
                   val zdlxzf: String?,
                   val zdlzText: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jbbjjzCount)
            parcel.writeString(zdlzCount)
            parcel.writeString(zdlxzf)
            parcel.writeString(zdlzText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ZdlzDto> {
                // Must read four strings to line up with writeToParcel; the outer body has no
                // fields after this, so it is the last thing read.
                override fun createFromParcel(parcel: Parcel): ZdlzDto? {
                    return parcel.run {
                        ZdlzDto(
                                readString(),
                                readString(),
                                readString(),
                                readString())
                    }
                }

                override fun newArray(size: Int): Array<ZdlzDto?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

}
