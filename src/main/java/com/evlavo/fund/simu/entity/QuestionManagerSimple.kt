/*
 * Holds a manager's code and name, parcelled as two strings that are written and read in
 * constructor order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 问答相关基金经理简要信息
 */
data class QuestionManagerSimple(
    /**经理代码*/
    val jldm:String?,
    /**经理名称*/
    val jlmc:String?


):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(jldm)
            writeString(jlmc)
        }
    }
    companion object CREATOR : Parcelable.Creator<QuestionManagerSimple> {
        override fun createFromParcel(parcel: Parcel): QuestionManagerSimple {
            // Swapping these two reads would silently exchange jldm and jlmc, since both are
            // strings.
            return QuestionManagerSimple(
                parcel.readString(),
               parcel.readString())
        }

        /**
         * Returns a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<QuestionManagerSimple?> {
            return arrayOfNulls(size)
        }
    }


}
