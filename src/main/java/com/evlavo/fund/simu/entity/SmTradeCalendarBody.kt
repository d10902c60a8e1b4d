/*
 * Holds a trade calendar body: three nullable strings, a nullable string list and three nullable
 * lists of start/end date ranges. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in exactly that order into locals before calling the constructor. Any
 * reordering or added field must therefore be applied to both sides. Each DateItem list uses the
 * same flag, count and items layout, and each DateItem is just two strings.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmTradeCalendarBody(
        val ksyf: String?,
        val clrq: String?,
        val rgdkjzr: String?,
        val sgdkjzr: MutableList<String>?,
        val mjrqList: MutableList<DateItem>?,
        val yysgrqList: MutableList<DateItem>?,
        val yyshrqList: MutableList<DateItem>?
) : AbsNormalBody(), Parcelable {
    data class DateItem(val startDate: String?, val endDate: String?) : Parcelable {
        override fun describeContents() = 0

        /**
         * Start is written first and end second, with no null marker, and Parcel's string encoding
         * keeps either one as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(startDate)
            writeString(endDate)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DateItem> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    DateItem(readString(), readString())
                }

                override fun newArray(size: Int) = arrayOfNulls<DateItem>(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ksyf)
        writeString(clrq)
        writeString(rgdkjzr)
        // Parcel writes a null list as a length of -1, and createStringArrayList turns that back
        // into null, so this field needs no separate flag.
        writeStringList(sgdkjzr)
        // Inside with(parcel), this is the parcel and it is the list. A null list writes just 0. A
        // list holding one range writes 1, 1, start, end.
        mjrqList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(this, 0)
            }
        } ?: run {
            writeInt(0)
        }
        // This list uses the same layout as mjrqList and is written right after it. The reader
        // depends on that position.
        yysgrqList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(this, 0)
            }
        } ?: run {
            writeInt(0)
        }
        // This is the last list in the parcel, so nothing of this object follows its items.
        yyshrqList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(this, 0)
            }
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmTradeCalendarBody> {
            // Each read consumes the next value, so these statements must stay in the same order
            // as the writes. Swapping two list reads would assign data to the wrong field or read
            // a string position as a count.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val ksyf = readString()
                val clrq = readString()
                val rgdkjzr = readString()
                val sgdkjzr = createStringArrayList()
                // A 0 flag means no count follows and the list is null. Otherwise the next int is
                // the count, and that many DateItems are read in order.
                val mjrqList = if (0 != readInt()) {
                    val len = readInt()
                    ArrayList<DateItem>(len).apply {
                        (len downTo 1).forEach {
                            add(DateItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val yysgrqList = if (0 != readInt()) {
                    val len = readInt()
                    ArrayList<DateItem>(len).apply {
                        (len downTo 1).forEach {
                            add(DateItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val yyshrqList = if (0 != readInt()) {
                    val len = readInt()
                    ArrayList<DateItem>(len).apply {
                        (len downTo 1).forEach {
                            add(DateItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                // The arguments follow constructor order, which here matches the read order.
                SmTradeCalendarBody(
                        ksyf,
                        clrq,
                        rgdkjzr,
                        sgdkjzr,
                        mjrqList,
                        yysgrqList,
                        yyshrqList
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SmTradeCalendarBody>(size)
        }
    }
}
