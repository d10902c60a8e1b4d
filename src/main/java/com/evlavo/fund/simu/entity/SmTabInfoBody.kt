/*
 * Wraps a nullable list of SmTabInfo and parcels it as a presence flag, a count and the tabs in
 * order. Each tab is written with SmTabInfo.writeToParcel and read back through SmTabInfo.CREATOR,
 * so SmTabInfo alone decides the element format.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmTabInfoBody(var tabList: MutableList<SmTabInfo>?) : AbsNormalBody(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null list writes only 0. Three tabs write 1, 3 and then six strings. An empty list
        // writes 1, 0 and comes back as an empty list, not null.
        tabList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { info ->
                info.writeToParcel(parcel, 0)
            }
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmTabInfoBody> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The flag is read first, and the count is read only when the flag is nonzero. The
                // loop then reads that many tabs, each as two strings.
                SmTabInfoBody(if (0 != readInt()) {
                    val len = readInt()
                    ArrayList<SmTabInfo>(len).apply {
                        (len downTo 1).forEach {
                            add(SmTabInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null)
            }

            override fun newArray(size: Int) = arrayOfNulls<SmTabInfoBody>(size)
        }
    }
}
