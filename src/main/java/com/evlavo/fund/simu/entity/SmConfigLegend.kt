/*
 * Holds one legend entry, with nullable text fields and an optional list of nested detail entries,
 * and packs it into an Android Parcel by hand. writeToParcel writes the four strings, then a
 * presence flag, then the count and each TypeDetails in turn. CREATOR reads the values back in
 * exactly that order, so any field added or moved must change both sides the same way.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SmConfigLegend(val typeName: String?,
                          val rate: String?,
                          val color: String?,
                          val bgColor: String?,
                          val details: List<TypeDetails>?) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeName)
        out.writeString(rate)
        out.writeString(color)
        out.writeString(bgColor)
        // The flag keeps null apart from empty: null is written as a single 0 and read back as
        // null, while an empty list is written as 1 then 0 and comes back as an empty list.
        if (details != null) {
            out.writeInt(1)
            out.writeInt(details.size)
            // Each detail writes its three strings inline with no separator, so the reader must
            // parse them with TypeDetails.CREATOR, one after another.
            details.forEach { it.writeToParcel(out, 0) }
        } else {
            out.writeInt(0)
        }
    }

    data class TypeDetails(val name: String?, val rate: String?, val color: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(rate)
            out.writeString(color)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypeDetails> = object : Parcelable.Creator<TypeDetails> {
                override fun createFromParcel(source: Parcel): TypeDetails {
                    // Kotlin evaluates arguments left to right, so the three reads land in name,
                    // rate, color order, matching writeToParcel.
                    return TypeDetails(source.readString(), source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<TypeDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SmConfigLegend> = object : Parcelable.Creator<SmConfigLegend> {
            override fun createFromParcel(source: Parcel): SmConfigLegend {
                val name = source.readString()
                val rate = source.readString()
                val color = source.readString()
                val bgColor = source.readString()
                val list: MutableList<TypeDetails>?
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    list = ArrayList<TypeDetails>(size)
                    (0 until size).forEach { _ ->
                        list.add(TypeDetails.CREATOR.createFromParcel(source))
                    }
                } else {
                    list = null
                }
                return SmConfigLegend(name, rate, color, bgColor, list)
            }

            override fun newArray(size: Int): Array<SmConfigLegend?> {
                return arrayOfNulls(size)
            }

        }
    }
}
