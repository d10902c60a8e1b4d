/*
 * Carries a nullable list of SubscribeCategory entries through a Parcel, written as a presence
 * flag, then a count, then each entry in turn. CREATOR reads back the same sequence, so
 * writeToParcel and createFromParcel must change together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class MySubscribeList(
    val dataList: List<SubscribeCategory>?
): AbsNormalBody(), Parcelable{
    override fun describeContents() = 0

    /**
     * Example: two entries write 1, 2, then both entries. An empty list writes 1, 0 and comes back
     * as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int){
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            dataList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MySubscribeList> {
            override fun createFromParcel(parcel: Parcel) = MySubscribeList(
                (if (parcel.readInt() != 0) ArrayList<SubscribeCategory>().apply {
                    for (i in 0 until parcel.readInt())
                        add(SubscribeCategory.CREATOR.createFromParcel(parcel))
                } else null)
            )
            override fun newArray(size: Int) = arrayOfNulls<MySubscribeList>(size)
        }
    }
}
