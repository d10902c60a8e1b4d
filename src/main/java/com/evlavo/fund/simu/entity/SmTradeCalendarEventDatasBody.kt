/*
 * Wraps a nullable list of strings from a response body and passes it through an Android Parcel as
 * a single string list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmTradeCalendarEventDatasBody(
    val dataList: List<String>?
) : AbsNormalBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(dataList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmTradeCalendarEventDatasBody> {
        override fun createFromParcel(parcel: Parcel): SmTradeCalendarEventDatasBody {
            // createStringArrayList reads back what writeStringList wrote, so a null list stays
            // null and an empty list stays empty.
            return SmTradeCalendarEventDatasBody(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<SmTradeCalendarEventDatasBody?> {
            return arrayOfNulls(size)
        }
    }
}
