/*
 * Holds a fund manager linked to a question as seven nullable strings. It is parcelled by writing
 * each field in constructor order and reading each one back in the same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 问答相关基金经理
 */
data class QuestionManager(
    /**基金经理*/
    val name:String?,
    /**经理代码*/
    val jldm:String?,
    val hmpf: String?,
    /**头像地址*/
    val iconUrl:String?,
    /**人员ID*/
    val personId:String?,
    val rsmnx:String?,
    val rsmhb:String?

):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the readString calls in createFromParcel, because fields are matched
     * by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(jldm)
            writeString(hmpf)
            writeString(iconUrl)
            writeString(personId)
            writeString(rsmnx)
            writeString(rsmhb)
        }
    }
    companion object CREATOR : Parcelable.Creator<QuestionManager> {
        override fun createFromParcel(parcel: Parcel): QuestionManager {
            // Seven reads fill the constructor in write order; a null that was written comes back
            // as null.
            return QuestionManager(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size with all slots null.
         */
        override fun newArray(size: Int): Array<QuestionManager?> {
            return arrayOfNulls(size)
        }
    }
}
