/*
 * Carries an optional list of SmComQixiaMgerItem entries as an AbsNormalBody and makes it
 * Parcelable. writeToParcel writes a presence flag, then a count, then each item, and
 * createFromParcel reads them back in that same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 私募基金经理
 *
 */
data class SmDetailsManagerBody(
val managerList:List<SmComQixiaMgerItem>?
):AbsNormalBody(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SmDetailsManagerBody> {
        override fun createFromParcel(parcel: Parcel): SmDetailsManagerBody {
            return SmDetailsManagerBody(
                if(parcel.readInt()!=0){
                    arrayListOf<SmComQixiaMgerItem>().apply {
                        val n = parcel.readInt()
                        // Counting down from n to 1 only repeats n times, and items are added in
                        // parcel order: n = 3 reads three items, n = 0 reads none.
                        for (i in n  downTo 1){
                            // Item classes are resolved with this class's loader, and a null entry
                            // in the parcel makes the !! throw.
                            add(parcel.readParcelable(SmDetailsManagerBody::class.java.classLoader)!!)
                        }
                    }
                }else null
            )
        }
        override fun newArray(size: Int): Array<SmDetailsManagerBody?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must mirror createFromParcel exactly: flag 1, size, then each item with its class name
        // via writeParcelable, or flag 0 alone for a null list.
        managerList.also{
            if(it!=null){
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it){
                    parcel.writeParcelable(item,flags)
                }
            }else{
                parcel.writeInt(0)
            }
        }


    }
}
