/*
 * Wraps a single nullable combId in a body that extends AbsNormalBody and can travel through
 * Parcel; writeToParcel writes that one string and CREATOR rebuilds the object from it, so a null
 * combId comes back null.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

class CombineOperateResult(
    val combId: String?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(combId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CombineOperateResult> {
            override fun createFromParcel(source: Parcel): CombineOperateResult =
                CombineOperateResult(source.readString())

            override fun newArray(size: Int): Array<CombineOperateResult?> = arrayOfNulls(size)
        }
    }
}
