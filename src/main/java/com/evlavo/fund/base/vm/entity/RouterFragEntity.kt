/*
 * Describes a route to a fragment hosted by an activity, with arguments, a flag and a request
 * code, and copies it through a Parcel.
 */
package com.evlavo.fund.base.vm.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class RouterFragEntity(
    val atyPath: String,
    val fragPath: String,
    val bundle: Bundle?,
    val atyFlag:Int = 0,
    val requestCode:Int = 0
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the contract that createFromParcel reads back, and reordering either
     * side scrambles the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(atyPath)
        dest.writeString(fragPath)
        dest.writeBundle(bundle)
        dest.writeInt(atyFlag)
        dest.writeInt(requestCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RouterFragEntity> =
            RouterFragEntityCreator()
    }

    class RouterFragEntityCreator : Parcelable.Creator<RouterFragEntity> {
        override fun createFromParcel(source: Parcel): RouterFragEntity {
            // Both paths are non-null properties, so a null string read from the parcel throws
            // here.
            return RouterFragEntity(
                source.readString()!!,
                source.readString()!!,
                source.readBundle(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<RouterFragEntity?> {
            return arrayOfNulls(size)
        }
    }
}
