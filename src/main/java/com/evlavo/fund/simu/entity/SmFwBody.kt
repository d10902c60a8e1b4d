/*
 * Carries a response body of seven nullable strings plus an optional list of FwItem rows, each
 * holding eight nullable strings, and moves both through an Android Parcel. writeToParcel writes
 * the strings in declaration order, then an int flag (1 present, 0 null), the list size and each
 * item's own fields. Creator.createFromParcel reads back in exactly that order, so any added,
 * removed or reordered field must change the writer and the reader together. Both classes extend
 * AbsNormalBody and expose a static CREATOR for the Parcel framework.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmFwBody(
        val year: String?,
        val ydhbjz: String?,
        val tlpjydhbjz: String?,
        val tlpm: String?,
        val jbPercent: String?,
        val hmjdText1: String?,
        val hmjdText3: String?,
        val dataArray: List<FwItem>?
) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)
        dest.writeString(ydhbjz)
        dest.writeString(tlpjydhbjz)
        dest.writeString(tlpm)
        dest.writeString(jbPercent)
        dest.writeString(hmjdText1)
        dest.writeString(hmjdText3)
        // presence flag, then size, then each item
        if (null != dataArray) {
            dest.writeInt(1)
            dest.writeInt(dataArray.size)
            // Items are written back to back with no per-item marker, so the reader depends only
            // on the count written just above to know how many FwItem blocks follow.
            dataArray.withIndex().forEach { it.value.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reads fields positionally, in the order writeToParcel wrote them; a mismatch shifts every
     * later read onto the wrong value.
     */
    class Creator : Parcelable.Creator<SmFwBody> {

        override fun createFromParcel(source: Parcel): SmFwBody {
            val year = source.readString()
            val ydhbjz = source.readString()
            val tlpjydhbjz = source.readString()
            val tlpm = source.readString()
            val jbPercent = source.readString()
            val hmjdText1 = source.readString()
            val hmjdText3 = source.readString()
            var dataArray: MutableList<FwItem>? = null
            // A flag of 0 leaves dataArray null, so null and empty round-trip differently: an
            // empty list writes 1 then 0 and reads back as an empty list.
            if (source.readInt() != 0) {
                dataArray = source.run {
                    // MutableList(n) calls FwItem.CREATOR n times in index order, each call
                    // consuming eight strings; with a size of 2 this reads 16 strings.
                    MutableList(readInt()) { FwItem.CREATOR.createFromParcel(source) }
                }
            }
            return SmFwBody(year, ydhbjz, tlpjydhbjz, tlpm, jbPercent, hmjdText1, hmjdText3, dataArray)
        }

        override fun newArray(size: Int): Array<SmFwBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }


    data class FwItem(
            val ydhbDate: String?,
            val ydhb: String?,
            val tlpjydhb: String?,
            val maxData: String?,
            val upFourData: String?,
            val middleData: String?,
            val downFourData: String?,
            val minData: String?
    ) : AbsNormalBody(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the eight strings in constructor order; FwItem.Creator rebuilds the item by
         * passing eight readString results straight into the constructor in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ydhbDate)
            dest.writeString(ydhb)
            dest.writeString(tlpjydhb)
            dest.writeString(maxData)
            dest.writeString(upFourData)
            dest.writeString(middleData)
            dest.writeString(downFourData)
            dest.writeString(minData)
        }

        class Creator : Parcelable.Creator<FwItem> {
            override fun createFromParcel(source: Parcel): FwItem {
                return FwItem(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<FwItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

    }
}
