/*
 * Wraps the status string returned after answers are submitted and passes it through a Parcel as
 * one nullable string.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 提交答案接口返回数据
 */
data class SmAskInvestAnswerBody(private val status:String?):AbsNormalBody(),Parcelable{

    /**
     * Returns true only when status is exactly "1"; a null status or any other value, such as "0",
     * gives false.
     */
    fun getStatus() :Boolean{
        return TextUtils.equals("1",status)
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    /**
     * The companion object is named CREATOR, so it serves as the static creator that the
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<SmAskInvestAnswerBody> {
        override fun createFromParcel(`in`: Parcel): SmAskInvestAnswerBody {
            return  SmAskInvestAnswerBody(`in`.readString())
        }

        override fun newArray(size: Int): Array<SmAskInvestAnswerBody?> {
            return arrayOfNulls(size)
        }
    }
}
