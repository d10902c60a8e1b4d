/*
 * Carries an update list response and converts it to and from an Android Parcel: a title, a count
 * held as a string and an optional list of NetvalueItem entries. The outer writeToParcel puts the
 * two strings first, then a presence int, the list size and each entry through
 * NetvalueItem.writeToParcel. The outer CREATOR reads in the same order and rebuilds entries with
 * NetvalueItem.CREATOR. A field added to either class has to be written and read at the same
 * position, or every later value shifts.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmNetvalueUpdateBody(val title: String?,val totalCount: String?,val resultList: List<NetvalueItem>?) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(totalCount)
        // Flag 1 marks a present list, even an empty one, so an empty list comes back as an empty
        // ArrayList. A null list writes only 0 and comes back as null.
        if (resultList != null) {
            parcel.writeInt(1)
            parcel.writeInt(resultList.size)
            resultList.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmNetvalueUpdateBody> {
        override fun createFromParcel(parcel: Parcel): SmNetvalueUpdateBody {
            val title=parcel.readString()
            val totalCount=parcel.readString()
            // The list is read into applyLists and passed on as resultList. With three entries the
            // loop runs for i = 3, 2, 1 and then stops, consuming 21 strings.
            val applyLists: ArrayList<NetvalueItem>? = if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                val data = ArrayList<NetvalueItem>(len)
                var i = len
                while (i != 0) {
                    data.add(NetvalueItem.CREATOR.createFromParcel(parcel))
                    i--
                }
                data
            } else {
                null
            }
            return SmNetvalueUpdateBody(title,totalCount,applyLists)
        }

        override fun newArray(size: Int): Array<SmNetvalueUpdateBody?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Each entry is seven strings, written in declaration order from jjdm through time and read
     * back in that same order. Fields stay nullable, so a null string is kept as null through the
     * round trip.
     */
    data class NetvalueItem(val jjdm: String?,
                            val jjjc: String?,
                            val jzrq: String?,
                            val jjjz: String?,
                            val jjzf: String?,
                            val cpfl: String?,
                            val time:String?
    ) :Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(jzrq)
            parcel.writeString(jjjz)
            parcel.writeString(jjzf)
            parcel.writeString(cpfl)
            parcel.writeString(time)
        }

        companion object CREATOR : Parcelable.Creator<NetvalueItem> {
            override fun createFromParcel(parcel: Parcel): NetvalueItem {
                val jjdm=parcel.readString()
                val jjjc=parcel.readString()
                val jzrq=parcel.readString()
                val jjjz=parcel.readString()
                val jjzf=parcel.readString()
                val cpfl=parcel.readString()
                val time=parcel.readString()
                return NetvalueItem(jjdm,jjjc,jzrq,jjjz,jjzf,cpfl,time)
            }

            override fun newArray(size: Int): Array<NetvalueItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
