/*
 * Holds nullable string fields, a string array and an optional list of SmStockQgjeItem, and moves
 * them through a Parcel. Parcel data carries no field names, so writeToParcel and createFromParcel
 * must visit the fields in exactly the same order. Adding, removing or reordering a field means
 * changing both methods together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SmFOFBasicInfo(
        var jjdm: String?,
        var jjmc: String?,
        var jjjc: String?,
        var cxqx: String?,
        var ljztzje: String?,
        var jgjc: String?,
        var hmdp: String?,
        var tjqsrq: String?,
        var xqy: String?,
        var cplx: String?,
        var ishw: String?,
        var jgdm: String?,
        var bq: Array<String>?,
        var jjjj: String?,
        var smjyzt: String?,
        var fof: String?,
        var scjkbl: String?,
        var qgjeList: List<SmStockQgjeItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jjdm)
        parcel.writeString(jjmc)
        parcel.writeString(jjjc)
        parcel.writeString(cxqx)
        parcel.writeString(ljztzje)
        parcel.writeString(jgjc)
        parcel.writeString(hmdp)
        parcel.writeString(tjqsrq)
        parcel.writeString(xqy)
        parcel.writeString(cplx)
        parcel.writeString(ishw)
        parcel.writeString(jgdm)
        // writeStringArray writes either a null marker or a length followed by the elements, which
        // createStringArray reads back on the other side.
        parcel.writeStringArray(bq)
        parcel.writeString(jjjj)
        parcel.writeString(smjyzt)
        parcel.writeString(fof)
        parcel.writeString(scjkbl)
        // A presence flag followed by a count lets a null list read back as null and an empty list
        // as empty.
        if (qgjeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(qgjeList!!.size)
            // Items are written through their own writeToParcel without class names, so the reader
            // must build them with SmStockQgjeItem.CREATOR directly. Flags are passed as 0 rather
            // than the caller's value.
            qgjeList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmFOFBasicInfo> {
        override fun createFromParcel(parcel: Parcel): SmFOFBasicInfo {
            // Arguments follow the constructor order, which matches the write order one to one.
            return SmFOFBasicInfo(parcel.readString(),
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
                    parcel.createStringArray(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<SmStockQgjeItem>().also {
                        // Reads the count written after the flag. The loop from iy down to 1 just
                        // runs iy times, so iy = 2 reads two items in written order.
                        val iy = parcel.readInt()
                        for (i in iy downTo 1) {
                            it.add(SmStockQgjeItem.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<SmFOFBasicInfo?> {
            return arrayOfNulls(size)
        }
    }

}
