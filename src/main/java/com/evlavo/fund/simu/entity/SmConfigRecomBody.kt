/*
 * Holds a response body that extends AbsNormalBody, with five nullable strings and an optional
 * list of Primary entries, and makes it Parcelable by hand. writeToParcel writes the strings in
 * declaration order, then a presence flag, then the count and each Primary. CREATOR reverses that
 * sequence step for step, so a change on one side needs the same change on the other.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmConfigRecomBody(val timePeriod: String?,
                             val yjgd: String?,
                             val tjkfxdf: String?,
                             val tjcsydf: String?,
                             val tjldxdf: String?,
                             val primaryDetail: List<Primary>?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(timePeriod)
        out.writeString(yjgd)
        out.writeString(tjkfxdf)
        out.writeString(tjcsydf)
        out.writeString(tjldxdf)
        // A null list is written as just 0; a non-empty or empty list is written as 1, then its
        // size, then its elements.
        if (primaryDetail != null) {
            out.writeInt(1)
            out.writeInt(primaryDetail.size)
            // Elements are written back to back with no per-item marker, so their layout must
            // match what Primary.CREATOR reads.
            primaryDetail.forEach { it.writeToParcel(out, 0) }
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmConfigRecomBody> {
            override fun createFromParcel(source: Parcel): SmConfigRecomBody {
                val timePeriod = source.readString()
                val yjgd = source.readString()
                val tjkfxdf = source.readString()
                val tjcsydf = source.readString()
                val tjldxdf = source.readString()
                // Starts as null and stays null when the flag read next is 0, which restores a
                // list that was null when written.
                var primaryDetail: MutableList<Primary>? = null
                if (source.readInt() != 0) {
                    // With flag 1 and size 0, this yields an empty list, not null.
                    val size = source.readInt()
                    primaryDetail = ArrayList<Primary>(size)
                    (0 until size).forEach { _ -> primaryDetail.add(Primary.CREATOR.createFromParcel(source)) }
                }
                return SmConfigRecomBody(timePeriod, yjgd, tjkfxdf, tjcsydf, tjldxdf, primaryDetail)
            }

            override fun newArray(size: Int): Array<SmConfigRecomBody?> {
                return arrayOfNulls(size)
            }
        }
    }

}
