/*
 * Parcels an update flag and a time, both stored as strings, and exposes the flag as a Boolean.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

data class PersonageUpdate(private val isUpdate: String, val nowTime: String) : AbsNormalBody(), Parcelable {

    /**
     * The result comes from passing the stored string and the literal "1" to StringUtils.isEqual.
     */
    fun isUpdate():Boolean{
        return StringUtils.isEqual(isUpdate,"1")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(isUpdate)
            writeString(nowTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonageUpdate> {
            override fun createFromParcel(parcel: Parcel): PersonageUpdate {
                // The non-null asserts rely on writeToParcel having written two non-null Strings,
                // since both properties are non-null types.
                return PersonageUpdate(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PersonageUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
