/*
 * Carries an optional list of FloatSwitchEntity and moves it through an Android Parcel.
 * writeToParcel writes a presence flag, a count and the items, and the Parcel constructor reads
 * them back in that order. Unlike an inline layout, each item is written with writeParcelable.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.share.entity.FloatSwitchEntity

data class SmShareSwitchBody( val switchs: List<FloatSwitchEntity>?) : AbsNormalBody(), Parcelable {

    constructor(source: Parcel) : this(
            // presence flag, then item count, then the items
            if (source.readInt() != 0) {
                val size = source.readInt()
                ArrayList<FloatSwitchEntity>(size).apply {
                    // readParcelable uses this class's class loader to resolve the item class
                    // whose name writeParcelable stored ahead of each item.
                    repeat(size) { add(source.readParcelable<FloatSwitchEntity>(SmShareSwitchBody::class.java.classLoader) as FloatSwitchEntity) }
                }
            } else {
                null
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (switchs != null) {
            dest.writeInt(1)
            dest.writeInt(switchs!!.size)
            for (i in switchs!!)
                // writeParcelable puts the item's class name before its fields, which the
                // constructor needs in order to read it back.
                dest.writeParcelable(i, flags)
        } else {
            // A null list becomes a single 0, so no count or items follow it.
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmShareSwitchBody> = object : Parcelable.Creator<SmShareSwitchBody> {
            override fun createFromParcel(source: Parcel): SmShareSwitchBody = SmShareSwitchBody(source)
            override fun newArray(size: Int): Array<SmShareSwitchBody?> = arrayOfNulls(size)
        }
    }
}
